/*
 * Bundles the views of one alarm edit row: check and delete buttons, a thumbnail frame with a
 * thumbnail image and two badge images, and three text views. Construction only stores the ten
 * views passed in. Nothing is looked up or validated, so the caller supplies views already found
 * in the row. getRoot returns the row's LinearLayout for the list to display.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of viewholder_edit_alarm_item: one row of the alarm edit list. getRoot returns the
 * row.
 */
public final class ViewholderEditAlarmItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnAlarmCheck;
    public final ImageView btnDelete;
    public final RelativeLayout frameThumb;
    public final ImageView imageLevelBadge;
    public final ImageView imageLiveBadge;
    public final ImageView imageThumbView;
    public final TextView textChannelTitle;
    public final TextView textPdName;
    public final TextView textSubscribeCount;

    /**
     * The five ImageView and three TextView parameters are positional. Swapping two of the same
     * type, such as btnAlarmCheck and btnDelete, still compiles, so every call site must follow
     * this order.
     */
    public ViewholderEditAlarmItemBinding(LinearLayout rootView, ImageView btnAlarmCheck, ImageView btnDelete,
            RelativeLayout frameThumb, ImageView imageLevelBadge, ImageView imageLiveBadge, ImageView imageThumbView,
            TextView textChannelTitle, TextView textPdName, TextView textSubscribeCount) {
        this.rootView = rootView;
        this.btnAlarmCheck = btnAlarmCheck;
        this.btnDelete = btnDelete;
        this.frameThumb = frameThumb;
        this.imageLevelBadge = imageLevelBadge;
        this.imageLiveBadge = imageLiveBadge;
        this.imageThumbView = imageThumbView;
        this.textChannelTitle = textChannelTitle;
        this.textPdName = textPdName;
        this.textSubscribeCount = textSubscribeCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
