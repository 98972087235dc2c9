/*
 * Drives drag-to-reorder in a RecyclerView through ItemTouchHelper, forwarding each accepted move
 * to a DragListener and reporting the end of the drag once the item's view is reset. Moves that
 * involve adapter position 0 are refused. Long-press drag and swiping are both disabled. While an
 * item is selected it is drawn slightly transparent and enlarged, and clearView restores alpha and
 * scale to 1. Auto-scroll at the list edges grows with how far the dragged view overhangs and how
 * long scrolling has lasted, capped by a per-frame maximum read from resources.
 */
package emoticon.callback;

import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.kakao.playball.R;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDragCallback extends ItemTouchHelper.Callback {
   /**
    * Per-frame auto-scroll cap in pixels; -1 means it has not been read yet, and the first scroll
    * call loads it from the dimension resource.
    */
   public int maxDragScroll;
   public final Interpolator distanceInterpolator;
   public final DragListener callback;
   public final Interpolator timeInterpolator;

   public ItemDragCallback(DragListener callback) {
      super();
      Intrinsics.checkNotNullParameter(callback, "mAdapter");
      this.callback = callback;
      this.maxDragScroll = -1;
      // Both interpolators in effect return their input, so scroll speed grows linearly with
      // overhang and with elapsed time.
      this.timeInterpolator = Interpolators.linear;
      this.distanceInterpolator = Interpolators.identity;
   }

   /**
    * Scales the capped scroll by the overhang ratio (at most 1) and by elapsed time (full after
    * 500 ms). Example: viewSize 100, overhang -50, cap 20, 250 ms gives ratio 0.5, cappedScroll
    * (int)(0.5 * -20) = -10, time ratio 0.5, result -5.
    */
   @Override
   public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
      int maxScroll;
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      int direction;
      if (this.maxDragScroll == -1) {
         this.maxDragScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
      }

      maxScroll = this.maxDragScroll;
      int outOfBounds = Math.abs(viewSizeOutOfBounds);
      direction = (int)Math.signum((float)viewSizeOutOfBounds);
      float outOfBoundsRatio = Math.min(1.0F, (float)1 * (float)outOfBounds / (float)viewSize);
      int cappedScroll = (int)(this.distanceInterpolator.getInterpolation(outOfBoundsRatio) * (float)(direction * maxScroll));
      float timeRatio;
      if (msSinceStartScroll > 500L) {
         timeRatio = 1.0F;
      } else {
         timeRatio = (float)msSinceStartScroll / (float)500L;
      }

      outOfBounds = (int)((float)cappedScroll * this.timeInterpolator.getInterpolation(timeRatio));
      // A zero result becomes 1 when the overhang is positive and -1 otherwise, so at least one
      // pixel of scroll is returned each call.
      return outOfBounds == 0 ? (viewSizeOutOfBounds > 0 ? 1 : -1) : outOfBounds;
   }

   /**
    * Delegates drawing to the default implementation only when actionState is 2; in every other
    * state this override draws nothing.
    */
   @Override
   public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      Intrinsics.checkNotNullParameter(c, "c");
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      if (actionState == 2) {
         super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      }

   }

   @Override
   public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // Fixed movement flags for every item
      return 196611;
   }

   /**
    * Position 0 can neither be moved nor be a drop target, so the first item stays put; any other
    * move goes to the listener and returns true so the helper treats it as done.
    */
   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(target, "target");
      if (source.getAdapterPosition() != 0 && target.getAdapterPosition() != 0) {
         this.callback.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
         return true;
      } else {
         return false;
      }
   }

   /**
    * Left empty because swiping is disabled.
    */
   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
   }

   /**
    * With long-press drag off, a drag starts only through ItemTouchHelper.startDrag.
    */
   @Override
   public boolean isLongPressDragEnabled() {
      return false;
   }

   @Override
   public boolean isItemViewSwipeEnabled() {
      return false;
   }

   /**
    * Calls super first, then undoes the lift effect from onSelectedChanged, and only then tells
    * the listener the drag finished, so the listener sees the view at normal alpha and scale.
    */
   @Override
   public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      super.clearView(recyclerView, viewHolder);
      View itemView = viewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
      itemView.setAlpha(1.0F);
      itemView = viewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
      itemView.setScaleX(1.0F);
      itemView = viewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
      itemView.setScaleY(1.0F);
      this.callback.onDragFinished();
   }

   /**
    * Any non-zero state with a holder lifts the item to alpha 0.9 and scale 1.05; state 0 or a
    * null holder is ignored, and clearView reverses the effect.
    */
   @Override
   public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      if (actionState != 0 && viewHolder != null) {
         View itemView = viewHolder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
         itemView.setAlpha(0.9F);
         itemView = viewHolder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
         itemView.setScaleX(1.05F);
         itemView = viewHolder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
         itemView.setScaleY(1.05F);
      }

   }

   /**
    * Interpolator chosen by type: 0 returns its input, and 1 returns input minus one plus one,
    * which in effect is the input too.
    */
   public static final class Interpolators implements Interpolator {
      public final int type;
      public static final Interpolators linear = new Interpolators(0);
      public static final Interpolators identity = new Interpolators(1);

      @Override
      public final float getInterpolation(float input) {
         switch(this.type) {
         case 0:
            return input;
         case 1:
            return input - (float)1 + (float)1;
         default:
            throw null;
         }
      }

      public Interpolators(int i) {
         this.type = i;
      }
   }
}
