/*
 * Injects a SelectedTickerDialog; HiltBaseFragment casts its generated component to this type.
 */
package app.ticker;

public interface FragmentInjector {
    void inject(SelectedTickerDialog selectedTickerDialog);
}
