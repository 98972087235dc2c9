/*
 * Hook through which HiltBaseFragment's generated component injects a QualitySettingFragment.
 */
package app.setting.quality;

public interface FragmentInjector {

	void inject2(final QualitySettingFragment fragment);
}
