/*
 * Inflates the failed-chat-join layout as this view's only child and makes its whole root
 * clickable through a FailJoinClickListener wrapping this view. The retry listener is only stored
 * by its setter.
 */
package com.kakao.playball.ui.chat.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.kakao.playball.R;

import app.chat.history.view.FailJoinClickListener;

import java.util.Objects;

public class FailJoinChatLayout extends FrameLayout {
  public OnClickRetryListener retryListener;

  public FailJoinChatLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_fail_join_chat, this, false);
    addView(root);
    Objects.requireNonNull(root, "rootView");
    // The layout's root must be a FrameLayout or this cast throws.
    FrameLayout rootLayout = (FrameLayout) root;
    rootLayout.setOnClickListener(new FailJoinClickListener(this));
  }

  public void setOnClickRetryListener(OnClickRetryListener retryListener) {
    this.retryListener = retryListener;
  }

  /**
   * Declares no methods.
   */
  public interface OnClickRetryListener {}
}
