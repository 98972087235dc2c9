/*
 * Channel list adapter that also tells a FlexibleDividerDecoration which rows get a divider.
 */
package com.kakao.playball.ui.channel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

public class ChannelSectionedRecyclerViewAdapter  extends KotlinRecyclerViewAdapter
    implements FlexibleDividerDecoration.VisibilityProvider {

  public ChannelSectionedRecyclerViewAdapter(@NonNull Context context) {
    super(context);
  }

  /**
   * Returns true only for position 0, so the first row has no divider and every later row keeps
   * one.
   */
  @Override
  public boolean shouldHideDivider(int position, RecyclerView parent) {
    return position == 0;
  }
}
