/*
 * Applies a Boolean from the view model to the shared ScrollRecyclerBinding, which is passed as
 * Object and cast on each call. The loading kind drives the loading view and the pull-to-refresh
 * spinner. The failure kind swaps the failure panel and the list with animation and picks the
 * error text by network state.
 */
package app.home.original;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;

import app.databinding.ScrollRecyclerBinding;
import app.ui.bindings.ViewExtensionsKt;
import app.util.NetworkStateMonitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// kind 0 reflects the loading state, kind 1 the failure state
public final class ListStateUpdater  extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final  int kind;
    public final Object binding;

    public ListStateUpdater(int kind, Object binding) {
        super(1);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Unit invoke(final Boolean value) {
        if(kind != 0) {
            // A kind other than 0 or 1 throws a NullPointerException.
            if(kind != 1) throw null;

            // Unboxing means a null value throws a NullPointerException here.
            final boolean isFailed = value;
            final ScrollView scrollView = ((ScrollRecyclerBinding)binding).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView, "failedItemView");
            ViewExtensionsKt.setVisibleAnimated(scrollView, isFailed, null);

            {
                // The list gets the opposite visibility to the panel. The message then uses the
                // network error text when NetworkStateMonitor reports a disconnect, and the
                // generic failure text otherwise.
                final RecyclerView recyclerView = ((ScrollRecyclerBinding)binding).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                ViewExtensionsKt.setVisibleAnimated(recyclerView, !isFailed, null);
            }

            ((ScrollRecyclerBinding)binding).textErrorMessage.setText(NetworkStateMonitor.isDisconnected() ? R.string.list_network_error_message : R.string.list_fail_message);

            return Unit.INSTANCE;
        }

        final ScrollRecyclerBinding recyclerBinding = (ScrollRecyclerBinding)binding;
        if(value) {
            // During a pull to refresh the swipe spinner already shows progress, so the separate
            // loading view stays hidden to avoid showing two indicators.
            if(!recyclerBinding.swipeRefresh.isRefreshing()) {
                recyclerBinding.loadingView.setVisibility(View.VISIBLE);
            }

        } else {
            // When loading ends, both indicators stop, whichever of the two started.
            recyclerBinding.swipeRefresh.setRefreshing(false);
            recyclerBinding.loadingView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

}
