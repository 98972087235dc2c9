/*
 * Binds the child views of a PDInfoView into its fields, wires the profile image and the info
 * layout so a click on either calls the view's onClick, and reads the profile image size in
 * pixels. The constructor does every lookup at once and fails fast when a required id is missing
 * from the source hierarchy. unbind then clears the fields and detaches both click listeners, so
 * the views no longer call into the target.
 */
package com.kakao.playball.ui.chat.widget;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.profile.RoundBadgeView;

public class PDInfoView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public PDInfoView target;

    /**
     * Kept only so unbind can remove the listener attached to the profile image view.
     */
    public View view7f09022b;

    public View view7f090291;

    @UiThread
    public PDInfoView_ViewBinding(PDInfoView target) {
        // The PDInfoView is itself the root that is searched for its children.
        this(target, target);
    }

    @UiThread
    public PDInfoView_ViewBinding(final PDInfoView target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent; the quoted text names the field and method in that error
        // message.
        view = Utils.findRequiredView(source, R.id.layout_pd_profile, "field 'pdProfileImage' and method 'onClick'");
        target.pdProfileImage = Utils.castView(view, R.id.layout_pd_profile, "field 'pdProfileImage'", RoundBadgeView.class);
        view7f09022b = view;
        // The debouncing listener drops taps that arrive before the main thread comes round again,
        // so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pd_info_layout, "field 'pdInfoLayout' and method 'onClick'");
        target.pdInfoLayout = Utils.castView(view, R.id.pd_info_layout, "field 'pdInfoLayout'", LinearLayout.class);
        view7f090291 = view;
        // Both clickable views share the same handler, so a tap on the image or on the surrounding
        // layout has the same effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.pdNameView = Utils.findRequiredViewAsType(source, R.id.text_pd_name, "field 'pdNameView'", TextView.class);
        target.plusFriendCountView = Utils.findRequiredViewAsType(source, R.id.text_plus_friend_count, "field 'plusFriendCountView'", TextView.class);
        target.subscribeCountView = Utils.findRequiredViewAsType(source, R.id.text_subscribe_count, "field 'subscribeCountView'", TextView.class);
        target.btnFavorites = Utils.findRequiredViewAsType(source, R.id.button_favorites, "field 'btnFavorites'", ImageView.class);
        target.btnPlusFriend = Utils.findRequiredViewAsType(source, R.id.button_plus_friend, "field 'btnPlusFriend'", ImageView.class);

        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density.
        Resources resources = source.getContext().getResources();
        target.profileImageSize = resources.getDimensionPixelSize(R.dimen.profile_image_size);
    }

    @Override
    @CallSuper
    public void unbind() {
        PDInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind throw at the check above
        // instead of touching the views again.
        this.target = null;

        target.pdProfileImage = null;
        target.pdInfoLayout = null;
        target.pdNameView = null;
        target.plusFriendCountView = null;
        target.subscribeCountView = null;
        target.btnFavorites = null;
        target.btnPlusFriend = null;

        // Listeners are removed before the references are dropped, so the detached views keep no
        // callback into the target.
        view7f09022b.setOnClickListener(null);
        view7f09022b = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
    }
}
