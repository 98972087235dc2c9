/*
 * Shows the available video qualities as selectable labels and reports the one chosen.
 * setProfileList stores the Output list and hands its labels, in the same order, to the
 * QualityFlowLayout, together with the index of the current profile. A tap on a label comes back
 * as a position that indexes the stored list, so the two orders must match. Closing, by the close
 * icon or by a tap on the panel background, is only reported to the Listener; the panel does not
 * hide itself.
 */
package com.kakao.tv.player.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.kakao.tv.player.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.playball.domain.model.clip.Output;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.screensize.ScreenSizeLayout;
import com.kakao.tv.player.widget.tag.QualityFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PlayerQualityLayout extends ScreenSizeLayout implements View.OnClickListener {

    public QualityFlowLayout flowLayout;
    public ImageView imageClose;
    public Listener listener;

    public List<Output> profileList;

    public PlayerQualityLayout(@NonNull Context context, @NonNull PlayerSettings playerSettings, @NonNull SyriNiaEnums.ScreenMode screenMode, @NonNull boolean isDualMode, boolean isAppToAppFullScreen) {
        super(context, playerSettings, screenMode, isDualMode, isAppToAppFullScreen);
    }

    public PlayerQualityLayout(@NonNull Context context, @NonNull PlayerSettings playerSettings, @NonNull SyriNiaEnums.ScreenMode screenMode, @NonNull boolean isDualMode) {
        super(context, playerSettings, screenMode, isDualMode);
    }

    public PlayerQualityLayout(Context context) {
        super(context);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_player_quality, this, true);
        setOnClickListener(this);

        flowLayout = (QualityFlowLayout) findViewById(R.id.flow_layout);
        flowLayout.setOnClickChildListener(new QualityFlowLayout.OnClickChildListener() {
            @Override
            public void onClickChild(int position) {
                // profileList must already be set before a label can be tapped, since position is
                // looked up in it without a check.
                if (listener != null) {
                    listener.onProfileBtnClick(profileList.get(position).getProfile());
                    listener.sendLoggingAction("click_change_profile");
                }
            }
        });

        imageClose = (ImageView) findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);
    }

    /**
     * Screen mode changes leave this panel as it is.
     */
    @Override
    public void fullScreen() {

    }

    @Override
    public void normalize() {

    }

    @Override
    public void minimalize() {

    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored when no listener is set.
        int id = view.getId();

        if (id == R.id.image_close) {
            if (listener != null) {
                listener.onClickClose();
            }
        } else if (view == this) {
            if (listener != null) {
                listener.onClickClose();
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setProfileList(List<Output> profileList, SyriNiaEnums.VideoProfile videoProfile) {
        this.profileList = profileList;

        ArrayList<String> labelList = new ArrayList<>();
        // Stays -1 when no Output matches videoProfile, and that value is passed to the flow
        // layout as is. If several outputs match, the last match wins. indexOf returns the first
        // element equal to out, so equal duplicates map to the earliest one.
        int checkedPosition = -1;
        for (Output out : profileList) {
            labelList.add(out.getLabel());

            if (out.getProfile() == videoProfile) {
                checkedPosition = profileList.indexOf(out);
            }
        }

        flowLayout.setQualities(labelList);
        flowLayout.setSelectedIndex(checkedPosition);
    }

    public interface Listener {
        void onProfileBtnClick(SyriNiaEnums.VideoProfile videoProfile);

        void onClickClose();

        void sendLoggingAction(String action);
    }
}
