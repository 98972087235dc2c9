/*
 * Shows or closes the selected ticker dialog as the chosen ticker changes. A non-null ticker opens
 * a new SelectedTickerDialog with the ticker and a bottom margin in its arguments; null finds the
 * dialog by its tag and dismisses it.
 */
package ui.player.live.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ticker.SelectedTickerDialog;
import app.ticker.Ticker;
import app.ticker.TickerViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TickerSelectionListener implements TickerViewModel.TickerListener {
    public final PlayerFragment fragment;

    public TickerSelectionListener(final PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTickerChanged(final Ticker ticker) {
        if (ticker != null) {
            // The margin is the container height minus the ticker height and bottom inset; for
            // example, 1000 - 120 - 48 = 832.
            final int marginBottom = fragment.getBinding().mainContainer.getHeight() - fragment.tickerHeight - fragment.bottomInset;
            Intrinsics.checkNotNullParameter(ticker, "ticker");
            final Bundle tickerData = new Bundle();
            tickerData.putParcelable("TICKER", ticker);
            tickerData.putInt("MARGIN_BOTTOM", marginBottom);
            final SelectedTickerDialog dialog = new SelectedTickerDialog();
            dialog.setArguments(tickerData);
            // The same tag is used to find this dialog again when the ticker becomes null.
            dialog.show(fragment.getChildFragmentManager(), "FRAGMENT_STACK_SELECTED_TICKER");
        }
        else {
            final Fragment selected = fragment.getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_SELECTED_TICKER");
            if (selected instanceof SelectedTickerDialog) {
                ((SelectedTickerDialog) selected).dismiss();
            }
        }
    }
}
