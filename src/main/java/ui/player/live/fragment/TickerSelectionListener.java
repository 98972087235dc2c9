package ui.player.live.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.databinding.LiveBaseBinding;
import app.ticker.SelectedTickerDialog;
import app.ticker.Ticker;
import app.ticker.TickerViewModel;

import h2.n.c.Intrinsics;

public final class TickerSelectionListener implements TickerViewModel.TickerListener {
    public final PlayerFragment fragment;

    public TickerSelectionListener(final PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTickerChanged(final Ticker ticker) {
        if (ticker != null) {
            // Distance from the ticker's bottom edge to the container bottom. For example, a
            // 1800px container, a 120px ticker and a 48px inset give 1632.
            final int marginBottom = ((LiveBaseBinding) fragment.getBinding()).mainContainer.getHeight() - fragment.tickerHeight - fragment.bottomInset;
            Intrinsics.e(ticker, "ticker");
            final Bundle tickerData = new Bundle();
            tickerData.putParcelable("TICKER", ticker);
            tickerData.putInt("MARGIN_BOTTOM", marginBottom);
            final SelectedTickerDialog dialog = new SelectedTickerDialog();
            dialog.t1(tickerData);
            // This tag must match the lookup in the null branch, or the dialog can never be found
            // again.
            dialog.K1(fragment.d0(), "FRAGMENT_STACK_SELECTED_TICKER");
        }
        else {
            // A null ticker closes the dialog under that tag. If none is found, nothing happens.
            final Fragment selected = fragment.d0().I("FRAGMENT_STACK_SELECTED_TICKER");
            if (selected instanceof SelectedTickerDialog) {
                ((SelectedTickerDialog) selected).F1(false, false);
            }
        }
    }
}
