/*
 * Binds a PlayerLiveCompleteInfoLayout by finding its child views by id inside a source view and
 * assigning them to the layout's fields, then reads a color and three pixel sizes from the
 * source's resources. unbind later clears the view fields and the stored target, and a second
 * unbind call throws. The color and size fields are left holding their values after unbinding.
 */
package com.kakao.playball.ui.player.widget.complete;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class PlayerLiveCompleteInfoLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats a null here as proof that the
   * bindings were already cleared.
   */
  public PlayerLiveCompleteInfoLayout target;

  @UiThread
  public PlayerLiveCompleteInfoLayout_ViewBinding(PlayerLiveCompleteInfoLayout target) {
    // Uses the layout itself as the root view searched for the child ids.
    this(target, target);
  }

  @UiThread
  public PlayerLiveCompleteInfoLayout_ViewBinding(PlayerLiveCompleteInfoLayout target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, and the quoted field name
    // appears in that error; the typed lookups below also cast the found view to the given class.
    target.mainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.frameNormal = Utils.findRequiredViewAsType(source, R.id.frame_normal, "field 'frameNormal'", FrameLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textComplete = Utils.findRequiredViewAsType(source, R.id.text_complete, "field 'textComplete'", TextView.class);
    target.textCompleteMini = Utils.findRequiredViewAsType(source, R.id.text_complete_mini, "field 'textCompleteMini'", TextView.class);
    target.imageFavorite = Utils.findRequiredViewAsType(source, R.id.image_favorite, "field 'imageFavorite'", ImageView.class);
    target.imageThumb = Utils.findRequiredViewAsType(source, R.id.image_thumb, "field 'imageThumb'", ImageView.class);
    target.imageDown = Utils.findRequiredViewAsType(source, R.id.image_down, "field 'imageDown'", ImageView.class);
    target.imageFull = Utils.findRequiredViewAsType(source, R.id.image_full, "field 'imageFull'", ImageView.class);
    target.textVideoList = Utils.findRequiredViewAsType(source, R.id.text_video_list, "field 'textVideoList'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    // Colors and dimensions are resolved through the source view's context, so they follow that
    // context's theme and screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.borderColor = ContextCompat.getColor(context, R.color.ktv_c_0F000000);
    // getDimensionPixelSize converts dp to whole pixels, so 5dp at a density of 3.0 gives 15 px.
    target.spaceSize = res.getDimensionPixelSize(R.dimen.dimen_size_5dp);
    target.sideSize = res.getDimensionPixelSize(R.dimen.dimen_size_15dp);
    target.profileBorderSize = res.getDimensionPixelSize(R.dimen.profile_border_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is nulled.
    PlayerLiveCompleteInfoLayout target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; borderColor and the size fields keep their values.
    target.mainContainer = null;
    target.frameNormal = null;
    target.textName = null;
    target.textComplete = null;
    target.textCompleteMini = null;
    target.imageFavorite = null;
    target.imageThumb = null;
    target.imageDown = null;
    target.imageFull = null;
    target.textVideoList = null;
    target.recyclerView = null;
  }
}
