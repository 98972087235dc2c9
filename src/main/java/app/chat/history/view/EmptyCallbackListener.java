/*
 * Emoticon load listener that ignores both success and failure.
 */
package app.chat.history.view;

public final class EmptyCallbackListener implements app.emoticon.core.callback.EmoticonLoadListener {
	@Override
	public void onLoadSuccess() {
	}

	@Override
	public void onLoadFailure() {
	}
}
