/*
 * Each required lookup throws if its id is missing under the source view or the view has the wrong
 * type, so a layout lacking any of these four ids fails when binding. The dimensions are read once
 * here from the source view's resources and are not reread later. The constructor runs on the UI
 * thread.
 */
package com.kakao.playball.ui.player.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

/**
 * Fills SyriNiaPlayerView's bound views and pixel dimensions from its inflated layout.
 */
public class SyriNiaPlayerView_ViewBinding implements Unbinder {
    public SyriNiaPlayerView target;

    @UiThread
    public SyriNiaPlayerView_ViewBinding(SyriNiaPlayerView target) {
        // The player view itself is the search root.
        this(target, target);
    }

    @UiThread
    public SyriNiaPlayerView_ViewBinding(SyriNiaPlayerView target, View source) {
        this.target = target;

        target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_view,
                "field 'textureView'", AspectRatioTextureView.class);
        target.textBuffering = Utils.findRequiredViewAsType(source, R.id.text_buffering,
                "field 'textBuffering'", TextView.class);
        target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout,
                "field 'playerLayout'", ViewGroup.class);
        target.textBeforeMidroll = Utils.findRequiredViewAsType(source, R.id.text_reminder_midroll,
                "field 'textBeforeMidroll'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize rounds and gives at least one pixel for a non-zero size, whereas
        // RadioModeLayout's getDimensionPixelOffset truncates.
        target.marginMidrollWithRadio = res.getDimensionPixelSize(R.dimen.midroll_margin_with_radio);
        target.marginMidroll = res.getDimensionPixelSize(R.dimen.midroll_margin);
        target.distanceAnimateMidroll = res.getDimensionPixelSize(R.dimen.ad_bottom_controller_padding);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyriNiaPlayerView target = this.target;
        // A second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // The three dimension ints are not reset; only view references are cleared.
        target.textureView = null;
        target.textBuffering = null;
        target.playerLayout = null;
        target.textBeforeMidroll = null;
    }

}
