/*
 * Injection entry point that HiltBaseFragment.injectOnce reaches by casting its generated
 * component to this interface.
 */
package app.alarm.push;

public interface FragmentInjector {
    void injectFragment(AlarmSetFragment alarmSetFragment);
}
