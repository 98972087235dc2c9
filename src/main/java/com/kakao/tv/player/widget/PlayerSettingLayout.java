/*
 * Shows the player's settings panel, with share and report entries that can each be reached by
 * their text or their icon, and a close icon. init inflates the layout, sets accessibility
 * descriptions on the icons through the inherited contentDescriptionFunc, and routes clicks on
 * these views and on the panel to onClick. onClick forwards each click to the
 * OnPlayerSettingLayoutListener. showSettingView opens the panel, optionally without the share and
 * report entries, and switching to minimal screen mode closes the panel through the same listener.
 */
package com.kakao.tv.player.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.kakao.tv.player.R;
import com.kakao.tv.player.widget.screensize.ScreenSizeLayout;

public class PlayerSettingLayout extends ScreenSizeLayout implements View.OnClickListener {

    public Group groupSetting;
    public View textShare;
    public View imageShare;
    public View textReport;
    public View imageReport;

    public OnPlayerSettingLayoutListener listener;

    public PlayerSettingLayout(Context context) {
        super(context);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_player_setting, this, true);
        setOnClickListener(this);

        // The Group controls the visibility of the views it references, and showSettingView relies
        // on this.
        groupSetting = (Group) findViewById(R.id.group_setting);

        textShare = findViewById(R.id.text_share);
        textShare.setOnClickListener(this);
        imageShare = findViewById(R.id.image_share);
        imageShare.setContentDescription(contentDescriptionFunc.callback(R.string.content_description_shared));
        imageShare.setOnClickListener(this);

        textReport = findViewById(R.id.text_report);
        textReport.setOnClickListener(this);
        imageReport = findViewById(R.id.image_report);
        imageReport.setContentDescription(contentDescriptionFunc.callback(R.string.content_description_report));
        imageReport.setOnClickListener(this);

        findViewById(R.id.image_close).setOnClickListener(this);
    }

    public void setOnPlayerSettingLayoutListener(@NonNull OnPlayerSettingLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Unlike the minimalize path, a click with no listener set fails with a
        // NullPointerException instead of being ignored.
        if (listener == null) {
            throw new NullPointerException("OnPlayerSettingLayoutListener must be not null!!");
        }
        int i = v.getId();

        // Text and icon ids are paired, so either view triggers the same action. Only the report
        // action also sends a logging event.
        if (i == R.id.text_share || i == R.id.image_share) {
            listener.onShareBtnClick();

        } else if (i == R.id.text_report || i == R.id.image_report) {
            listener.onReportClick();
            listener.sendLoggingAction("click_report");

        } else if (i == R.id.image_close) {
            listener.onCloseClick();

        } else if (v == this) {
            listener.onCloseClick();
        }
    }

    @Override
    public void minimalize() {
        // Entering minimal mode asks the listener to close the panel. With no listener set, this
        // step is skipped.
        if (listener != null)
            listener.onCloseClick();
    }

    @Override
    public void fullScreen() {

    }

    @Override
    public void normalize() {

    }

    public void showSettingView(boolean hideShareAndReportBtn) {
        // Showing the Group makes all the views it references visible, so it is done before any
        // entry is hidden.
        groupSetting.setVisibility(View.VISIBLE);

        // Both the text entries and their icons are hidden. A later call with false shows them
        // again through the Group.
        if (hideShareAndReportBtn) {
            textShare.setVisibility(GONE);
            imageShare.setVisibility(GONE);
            textReport.setVisibility(GONE);
            imageReport.setVisibility(GONE);
        }

        // Then the panel itself is shown.
        setVisibility(VISIBLE);
    }

    public interface OnPlayerSettingLayoutListener {
        void onShareBtnClick();

        void onCloseClick();

        void onReportClick();

        void sendLoggingAction(String action);

    }
}
