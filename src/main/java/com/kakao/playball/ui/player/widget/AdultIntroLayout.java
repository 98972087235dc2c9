/*
 * Adapts the player library's adult intro layout for this app: the base gets fresh PlayerSettings,
 * NORMAL screen mode and false. init inflates the app's own layout into this view before the base
 * init runs.
 */
package com.kakao.playball.ui.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.SyriNiaAdultIntroLayout;

@SuppressLint("ViewConstructor")
public class AdultIntroLayout extends SyriNiaAdultIntroLayout {
  public AdultIntroLayout(@NonNull Context context,
                          @NonNull OnSyriNiaAdultIntroLayoutListener listener) {
    super(context, new PlayerSettings(), SyriNiaEnums.ScreenMode.NORMAL, false, listener);

  }

  @Override
  public void init() {
    // Inflating first means the app layout's children exist before the base setup runs.
    LayoutInflater.from(getContext()).inflate(R.layout.layout_adult_intro_app, this, true);
    super.init();
  }
}
