/*
 * Connects HomeTagLiveHeaderViewHolder to its layout. Each bound field is filled by a required
 * lookup that fails with a message naming the field, and each clickable view gets a debouncing
 * listener that forwards to the holder's handler. Colors and dimension sizes are resolved from
 * resources into the holder's int fields. The clickable views are kept so that unbind can detach
 * their listeners. unbind clears the target and every reference and may run only once.
 */
package com.kakao.playball.ui.home.holder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class HomeTagLiveHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public HomeTagLiveHeaderViewHolder target;

  /**
   * The image_channel view, kept only so unbind can remove its click listener.
   */
  public View view7f090178;

  /**
   * The text_theme_live_more view, kept for listener removal in unbind.
   */
  public View view7f09041b;

  /**
   * The radio_sort_ccu_count view, kept for listener removal in unbind.
   */
  public View view7f0902bd;

  /**
   * The radio_sort_start_time view, kept for listener removal in unbind.
   */
  public View view7f0902be;

  /**
   * The image_list_more view, which has no holder field and is kept only for listener removal.
   */
  public View view7f090198;

  /**
   * Must run on the UI thread. Any id missing from the layout makes its required lookup throw, so
   * the layout must contain every id used here.
   */
  @UiThread
  public HomeTagLiveHeaderViewHolder_ViewBinding(HomeTagLiveHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.layoutOperationItem = Utils.findRequiredViewAsType(source, R.id.layout_header_operation, "field 'layoutOperationItem'", LinearLayout.class);
    target.liveTitleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'liveTitleView'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textVideoPlayCount = Utils.findRequiredViewAsType(source, R.id.text_view_playcount, "field 'textVideoPlayCount'", TextView.class);
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.text_like_count, "field 'likeCountView'", TextView.class);
    target.textLiveViewerCount = Utils.findRequiredViewAsType(source, R.id.text_live_viewer_count, "field 'textLiveViewerCount'", TextView.class);
    target.imageThumb = Utils.findRequiredViewAsType(source, R.id.image_thumb, "field 'imageThumb'", ImageView.class);
    target.layoutItemView = Utils.findRequiredView(source, R.id.layout_item_view, "field 'layoutItemView'");
    // image_channel is both a field and a click target. It is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.image_channel, "field 'imageChannel' and method 'onChannelImageClick'");
    target.imageChannel = Utils.castView(view, R.id.image_channel, "field 'imageChannel'", ImageView.class);
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChannelImageClick();
      }
    });
    target.viewLiveInfo = Utils.findRequiredViewAsType(source, R.id.layout_live_info, "field 'viewLiveInfo'", ViewGroup.class);
    target.textTagLiveTitle = Utils.findRequiredViewAsType(source, R.id.text_tag_live, "field 'textTagLiveTitle'", TextView.class);
    target.layoutOperationThemeLiveContainer = Utils.findRequiredViewAsType(source, R.id.layout_header_operation_theme_live, "field 'layoutOperationThemeLiveContainer'", LinearLayout.class);
    target.themeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_theme_live, "field 'themeRecyclerView'", RecyclerView.class);
    target.textThemeLiveTitle = Utils.findRequiredViewAsType(source, R.id.text_theme_live_title, "field 'textThemeLiveTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_theme_live_more, "field 'textThemeLiveMore' and method 'onThemeLiveMoreButtonClicked'");
    target.textThemeLiveMore = Utils.castView(view, R.id.text_theme_live_more, "field 'textThemeLiveMore'", TextView.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThemeLiveMoreButtonClicked();
      }
    });
    target.layoutHeaderOption = Utils.findRequiredViewAsType(source, R.id.layout_header_option, "field 'layoutHeaderOption'", LinearLayout.class);
    // The radio buttons are found here only to attach click listeners. They are looked up again
    // below to fill sortButtons.
    view = Utils.findRequiredView(source, R.id.radio_sort_ccu_count, "method 'onRadioButtonClicked'");
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into the RadioButton that the handler's index lookup
        // needs.
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_sort_start_time, "method 'onRadioButtonClicked'");
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.image_list_more, "method 'onMoreButtonClicked'");
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreButtonClicked();
      }
    });
    // The list order, ccu first and start time second, sets the indexes the holder stores as sort
    // values. listFilteringNull drops any null entries.
    target.sortButtons = Utils.listFilteringNull(
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.radio_sort_ccu_count, "field 'sortButtons'", RadioButton.class), 
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.radio_sort_start_time, "field 'sortButtons'", RadioButton.class));

    // Colors and sizes come from the source view's context, so they follow its theme and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.firstColor = ContextCompat.getColor(context, R.color.ktv_c_703FCD);
    target.secondColor = ContextCompat.getColor(context, R.color.ktv_c_3477CC);
    target.borderColor = ContextCompat.getColor(context, R.color.ktv_c_1A000000);
    // getDimensionPixelSize converts each dimension to a whole pixel count for the holder's int
    // fields.
    target.profileBorderSize = res.getDimensionPixelSize(R.dimen.profile_border_size);
    target.decoSize = res.getDimensionPixelSize(R.dimen.dimen_size_20dp);
  }

  /**
   * The target is cleared before the fields, so a second call throws IllegalStateException instead
   * of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeTagLiveHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, and any handler or bind call that touches
    // them throws NullPointerException.
    target.layoutOperationItem = null;
    target.liveTitleView = null;
    target.textName = null;
    target.textVideoPlayCount = null;
    target.likeCountView = null;
    target.textLiveViewerCount = null;
    target.imageThumb = null;
    target.layoutItemView = null;
    target.imageChannel = null;
    target.viewLiveInfo = null;
    target.textTagLiveTitle = null;
    target.layoutOperationThemeLiveContainer = null;
    target.themeRecyclerView = null;
    target.textThemeLiveTitle = null;
    target.textThemeLiveMore = null;
    target.layoutHeaderOption = null;
    target.sortButtons = null;

    // Listeners are detached so these views no longer hold the anonymous listeners that reference
    // the old target.
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
  }
}
