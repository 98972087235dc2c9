/*
 * Shows a list of tag strings as styled TextViews in a flow layout. Each addTags call discards the
 * previous tags and builds one TextView per string, with text from the channel_tag template and
 * margins from dimension resources. Click handling is decided when the tags are built: a listener
 * set after addTags does not reach tags that already exist.
 */
package com.kakao.playball.ui.channel.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.group.FlowLayout;

import channel.home.widget.TagClickListener;
import app.util.DeviceVersion;

import com.squareup.phrase.Phrase;

import java.util.List;

public class TagFlowLayout extends FlowLayout {
  public OnTagClickListener listener;

  public TagFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void addTags(List<String> tagList) {
    // Clearing first keeps repeated calls from piling up tags; an empty list leaves the layout
    // empty.
    removeAllViews();

    for (int i = 0; i < tagList.size(); i++) {
      final String tag = tagList.get(i);
      final TextView textView = new TextView(getContext());
      // The context-taking setTextAppearance overload is the one available before Android M.
      if (DeviceVersion.isAtLeastM()) {
        textView.setTextAppearance(R.style.ChannelTag);
      } else {
        textView.setTextAppearance(getContext(), R.style.ChannelTag);
      }
      FlowLayoutParams layoutParams = new FlowLayoutParams(
          FlowLayoutParams.WRAP_CONTENT, FlowLayoutParams.WRAP_CONTENT);

      int topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.channel_home_tag_margin_top);
      // Bottom margin equals the top one and the left margin is zero, so horizontal spacing comes
      // only from the right margin.
      int bottomMargin = topMargin;
      int rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.channel_home_tag_margin_right);
      layoutParams.setMargins(0, topMargin, rightMargin, bottomMargin);

      textView.setLayoutParams(layoutParams);
      Phrase phrase = Phrase.from(getContext(), R.string.channel_tag);
      phrase.put("tag_name", tag);
      textView.setText(phrase.format().toString());
      // View.setForeground exists only from API 23, so older devices get no pressed-state
      // foreground.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        textView.setForeground(getContext().getDrawable(R.drawable.selector_default_button));
      }
      // Without a listener the tag views get no click handler at all.
      if (listener != null) {
        textView.setOnClickListener(new TagClickListener(this, tag));
      }
      addView(textView);
    }
  }

  public void setOnTagClickListener(OnTagClickListener listener) {
    this.listener = listener;
  }

  public interface OnTagClickListener {
    void onTagClick(String tag);
  }
}
