package app.broadcast.setting;

/**
 * BaseInjectFragment.inject casts the object from h() to this type to inject the fragment.
 */
public interface BroadcastSettingInjector  {
	/**
	 * Injects dependencies into {@link BroadcastSettingFragment}.
	 */
	void inject10(BroadcastSettingFragment injectee);
}
