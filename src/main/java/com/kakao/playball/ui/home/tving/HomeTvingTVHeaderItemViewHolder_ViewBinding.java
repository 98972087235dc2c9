/*
 * Connects a HomeTvingTVHeaderItemViewHolder to the views in its layout: the title text, the two
 * sort radio buttons as a list, and a click listener on each button that calls
 * onRadioButtonClicked. unbind reverses this and may run only once. The click listeners and the
 * field values must stay in step with the view ids the holder declares.
 */
package com.kakao.playball.ui.home.tving;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class HomeTvingTVHeaderItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound; set to null by unbind, which marks the binding as cleared.
     */
    public HomeTvingTVHeaderItemViewHolder target;

    /**
     * Both buttons are kept so that unbind can detach their listeners.
     */
    public View buttonSortCcuView;
    public View buttonSortTimeView;

    @UiThread
    public HomeTvingTVHeaderItemViewHolder_ViewBinding(HomeTvingTVHeaderItemViewHolder target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_header_title, "field 'titleTextView'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_sort_ccu, "method 'onRadioButtonClicked'");
		buttonSortCcuView = view;
	// DebouncingOnClickListener ignores further clicks that arrive right after one it has handled,
	// so a double tap reloads at most once.
	view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to RadioButton so the holder can look it up in its
                // sortButtons list.
                target.onRadioButtonClicked(
                        Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.button_sort_time, "method 'onRadioButtonClicked'");
		buttonSortTimeView = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(
                        Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        // The list is built in ccu, time order, which gives the sort indexes 0 and 1 that the
        // holder stores.
        target.sortButtons = Utils.listFilteringNull(Utils.<RadioButton>findRequiredViewAsType(source,
                R.id.button_sort_ccu, "field 'sortButtons'", RadioButton.class), Utils.<RadioButton>findRequiredViewAsType(
                source, R.id.button_sort_time, "field 'sortButtons'", RadioButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTvingTVHeaderItemViewHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;
        target.sortButtons = null;

        // Removing the listeners stops later clicks from reaching a holder whose fields are now
        // null.
        buttonSortCcuView.setOnClickListener(null);
		buttonSortCcuView = null;
	buttonSortTimeView.setOnClickListener(null);
		buttonSortTimeView = null;
	}
}
