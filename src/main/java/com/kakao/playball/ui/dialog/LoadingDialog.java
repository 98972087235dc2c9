/*
 * Shows a full-screen translucent loading overlay. onCreate runs on the first show and does three
 * things: it inflates the layout, binds the two views, and installs the show and dismiss
 * listeners. On show, the container gets a dimmed or transparent background and the loading view
 * starts. On dismiss, the loading view stops and any timer a caller stored is released.
 */
package com.kakao.playball.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.Timer;

public class LoadingDialog extends Dialog {

    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @BindView(R.id.layout_loading_container)
    public RelativeLayout layoutLoadingContainer;

    /**
     * Read each time the dialog is shown, so setting it before a show changes the background of
     * that showing.
     */
    public boolean isDimmed = false;
    /**
     * Callers store a timer here; dismissing the dialog releases it and sets the field back to
     * null.
     */
    public Timer timer;


    public LoadingDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public LoadingDialog(Context context, boolean dimmed) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.isDimmed = dimmed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this, LoadingDialog.this);

        // Both listeners are set inside onCreate, so they replace any dismiss or show listener a
        // caller set before the first show.
        setOnDismissListener(dialog -> {
            layoutLoading.hideLoading();
            if (timer != null) {
                timer.release();
                timer = null;
            }
        });

        setOnShowListener(dialog -> {
            if (isDimmed) {
                layoutLoadingContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_dimmed));
            } else {
                layoutLoadingContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }
            layoutLoading.showLoading();
        });
    }

}
