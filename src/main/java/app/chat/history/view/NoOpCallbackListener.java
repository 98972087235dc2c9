package app.chat.history.view;

/**
 * Both callbacks are empty, so passing this ignores both events.
 */
public final class NoOpCallbackListener implements g.a.a.k.f {
	@Override
	public void a() {
	}

	@Override
	public void b() {
	}
}
