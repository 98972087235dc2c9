/*
 * Drives drag-to-reorder and drag-to-trash for the emoticon set tab strip through ItemTouchHelper.
 * onSelectedChanged starts a drag on an EmoticonItem or ExpiredEmoticonItem: it resets the shared
 * fields, enlarges the view and computes trashBounds. Each frame, onChildDraw tests the dragged
 * view against those bounds and records hoveredPosition, while onMove swaps items of equal view
 * type and records pendingSwapPosition. On release, a hovered position becomes
 * pendingRemovePosition; otherwise the swap target is reported as selected. clearView restores the
 * view, and removal of an EmoticonItem there relies on pendingRemovePosition having been set by
 * the release first.
 */
package app.emoticon.tabdrag;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;

import java.util.Objects;

public class TabDragCallback extends ItemTouchHelper.Callback {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    public final EmoticonSetListener listener;
    /**
     * Set true only when a trash target is available at drag start. While false, onChildDraw does
     * nothing, so the dragged view is not translated.
     */
    public boolean isDragging;
    /**
     * True while the dragged view sticks out past the list's left or right edge, as computed in
     * onChildDraw. It is read by getBoundingBoxMargin.
     */
    public boolean isOverTrash;
    /**
     * Rectangle in the list's own coordinates, recomputed at each drag start and tested against
     * the dragged view's frame.
     */
    public final RectF trashBounds = new RectF();

    public final TabDragListener trashListener;
    public final RecyclerView recyclerView;
    /**
     * Adapter position of the item currently over the trash, or -1 when it is not over the trash.
     */
    public int hoveredPosition = -1;
    /**
     * Set on release from hoveredPosition. While it is not -1, onChildDraw stops drawing and
     * clearView removes the item.
     */
    public int pendingRemovePosition = -1;
    /**
     * Target of the last successful onMove, or -1. It is cleared when the item enters the trash,
     * so a drop there never also selects.
     */
    public int pendingSwapPosition = -1;
    /**
     * -1 until the first out-of-bounds scroll reads the dimension resource; after that the pixel
     * value is cached here.
     */
    public int maxScrollPerFrame = -1;

    /**
     * instanceof is false for null, so a null item is never draggable.
     */
    public static boolean isDraggableItem(TabMenuItem item) {
        return item instanceof EmoticonItem || item instanceof ExpiredEmoticonItem;
    }

    public TabDragCallback(final RecyclerView recyclerView, final EmoticonSetListener listener, final TabDragListener trashListener) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.trashListener = trashListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag begins only when ItemTouchHelper.startDrag is called
        // for a holder.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getBoundingBoxMargin() {
        // While the dragged view is outside the list horizontally, this widens the area searched
        // for swap targets by the list's height. Otherwise it adds no margin.
        if (this.recyclerView != null && this.isOverTrash)
            return this.recyclerView.getHeight();
        return 0;
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // Drag in all four directions, no swipe
        return 983055;
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder fromItem,
                     final RecyclerView.ViewHolder toItem) {
        // Only holders of the same view type can swap, and the check runs before any adapter
        // lookup.
        if (fromItem.getItemViewType() != toItem.getItemViewType())
            return false;
        // requireNonNull throws if the list has no adapter. The adapter is assumed to be an
        // EmoticonSetAdapter.
        TabMenuItem firstItem = ((EmoticonSetAdapter) Objects.requireNonNull(this.recyclerView.getAdapter())).getItem(fromItem.getAdapterPosition());
        TabMenuItem secondItem = ((EmoticonSetAdapter) this.recyclerView.getAdapter()).getItem(toItem.getAdapterPosition());
        if (isDraggableItem(firstItem) && isDraggableItem(secondItem)) {
            // Remembered so that a release outside the trash reports this position as selected in
            // onSelectedChanged.
            pendingSwapPosition = toItem.getAdapterPosition();
            // The listener performs the actual reorder. Returning true tells ItemTouchHelper that
            // the move took place.
            listener.onItemMoved(fromItem.getAdapterPosition(), toItem.getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        TabMenuItem item = ((EmoticonSetAdapter) Objects.requireNonNull(this.recyclerView.getAdapter())).getItem(viewHolder.getAdapterPosition());

        // Every item except the adapter's selected one has its icon switched back off, undoing the
        // drawIconOn done at drag start.
        if (((EmoticonSetAdapter) this.recyclerView.getAdapter()).getSelectedItem() != null
                && item != null && !item.getItemId().equals(((EmoticonSetAdapter) this.recyclerView.getAdapter()).getSelectedItem().getItemId()))
            ((EmoticonSetAdapter) this.recyclerView.getAdapter()).getItem(viewHolder.getAdapterPosition())
                    .drawIconOff(((EmoticonSetAdapter.EmoticonViewHolder) viewHolder).icon);
        // Undoes the 1.3 scale and the selection background applied in onSelectedChanged.
        viewHolder.itemView.setAlpha(1);
        viewHolder.itemView.setScaleX(1);
        viewHolder.itemView.setScaleY(1);
        viewHolder.itemView.setBackgroundResource(R.drawable.emoticon_bottom);
        trashListener.onDragStarted();

        // Only an EmoticonItem is removed. An ExpiredEmoticonItem dropped on the trash is just
        // restored. Alpha 0 hides the view until the listener removes the item.
        if (pendingRemovePosition > -1 && item instanceof EmoticonItem) {
            viewHolder.itemView.setAlpha(0);
            listener.onItemRemoved(pendingRemovePosition);
        } else {
            viewHolder.itemView.setAlpha(1);
        }
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int swipeDir) {
        // No swipe directions are enabled by the movement flags
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
        // 0 is ItemTouchHelper's idle state, meaning the drag has just ended. A drop over the
        // trash takes priority over a pending swap.
        if (actionState == 0) {
            if (hoveredPosition > -1) {
                pendingRemovePosition = hoveredPosition;
                hoveredPosition = -1;
            } else if (pendingSwapPosition > -1) {
                listener.onItemSelected(pendingSwapPosition);
                pendingSwapPosition = -1;
            }
        } else if (viewHolder instanceof EmoticonSetAdapter.EmoticonViewHolder &&
                isDraggableItem(((EmoticonSetAdapter) this.recyclerView.getAdapter()).getItem(viewHolder.getAdapterPosition()))) {
            isOverTrash = false;
            pendingRemovePosition = -1;
            hoveredPosition = -1;
            ((EmoticonSetAdapter) this.recyclerView.getAdapter()).getItem(viewHolder.getAdapterPosition())
                    .drawIconOn(((EmoticonSetAdapter.EmoticonViewHolder) viewHolder).icon);
            viewHolder.itemView.setAlpha(1);
            viewHolder.itemView.setScaleX(1.3f);
            viewHolder.itemView.setScaleY(1.3f);
            viewHolder.itemView.setBackgroundResource(R.drawable.tab_menu_select);

            // Without a trash target, clearView restores the view at once. Because
            // pendingRemovePosition was just reset, that call removes nothing. isDragging stays
            // false, so the view is not moved in onChildDraw.
            if (trashListener.isTrashAvailable()) {
                isDragging = true;

                Resources resources = this.recyclerView.getContext().getResources();
                // Trash bounds are one tab height either side of the list's centre and vertically
                // centred on it, in the list's own coordinates. E.g. width 1080, tab height 48,
                // height 120, trash height 60 gives (492, 30, 588, 90).
                float left = this.recyclerView.getWidth() / 2f - resources.getDimension(R.dimen.emoticon_tab_height);
                float right = this.recyclerView.getWidth() / 2f + resources.getDimension(R.dimen.emoticon_tab_height);
                float top = (this.recyclerView.getHeight() - resources.getDimension(R.dimen.emoticon_tab_trash_btn_height)) / 2f;
                float bottom = top + resources.getDimension(R.dimen.emoticon_tab_trash_btn_height);
                trashBounds.set(left, top, right, bottom);
            } else {
                clearView(this.recyclerView, viewHolder);
                isDragging = false;
            }

            // The listener gets the dragged item's position whether or not a trash target exists.
            listener.setPendingPosition(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onChildDraw(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
                  final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        // 2 is the drag state. Once a removal is pending, no further frames are drawn for the
        // item. When these conditions fail, the default translation is skipped.
        if (isDragging && actionState == 2
                && pendingRemovePosition == -1 && isDraggableItem(((EmoticonSetAdapter) Objects.requireNonNull(this.recyclerView.getAdapter())).getItem(viewHolder.getAdapterPosition()))) {
            // The view's X and Y include its current translation and are in the list's
            // coordinates, the same space as trashBounds.
            if (trashBounds.intersects(viewHolder.itemView.getX(), viewHolder.itemView.getY(),
                    viewHolder.itemView.getX() + viewHolder.itemView.getWidth(),
                    viewHolder.itemView.getY() + viewHolder.itemView.getHeight())) {
                trashListener.setTrashHighlighted(true);
                viewHolder.itemView.setAlpha(0.9f);
                hoveredPosition = viewHolder.getAdapterPosition();
                // Entering the trash cancels a pending swap, so the release will not select the
                // swap target.
                pendingSwapPosition = -1;
            } else {
                trashListener.setTrashHighlighted(false);
                hoveredPosition = -1;
                viewHolder.itemView.setAlpha(1);
            }
            // Compares the view's edges with the list's left and right, e.g. X 1050 and width 96
            // against right 1080 gives true.
            isOverTrash = viewHolder.itemView.getX() + viewHolder.itemView.getWidth() > recyclerView.getRight() ||
                    viewHolder.itemView.getX() < recyclerView.getLeft();

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, 2, isCurrentlyActive);
        }
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        int maxScroll;
        // The dimension is looked up only while the cache is -1, then stored for later frames.
        maxScroll = this.maxScrollPerFrame;
        if (maxScroll == -1)
            maxScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        this.maxScrollPerFrame = maxScroll;
        final int direction = (int) Math.signum(viewSizeOutOfBounds);
        // Calc. how far we're into the out-of-bounds area
        final int outOfBoundsDistance = Math.abs(viewSizeOutOfBounds);
        // Capped at 1: a 100 px view that is 50 px out of bounds gives 0.5, and one that is 150 px
        // out gives 1.
        final float outOfBoundsProgress = Math.min(1f, (float) outOfBoundsDistance / viewSize);
        // The scroll speed is determined by how far in the user is from the 'hotspot', that is,
        // how far into the hidden part of the item the touch actually is.
        final float outOfBoundsInterpolatedProgress =
                EqualInterpolator.INSTANCE.getInterpolation(outOfBoundsProgress);
        // The result is signed by direction, and the int cast truncates toward zero.
        final int cappedScroll = (int) (outOfBoundsInterpolatedProgress * (direction * maxScroll));
        final float dragScrollProgress;
        // A time ramp: 250 ms after scrolling starts gives 0.5, and from 500 ms onward it gives 1.
        if (msSinceStartScroll <= 500) {
            dragScrollProgress = (float) msSinceStartScroll / 500;
        } else {
            dragScrollProgress = 1;
        }
        int scrollBoost = (int) (LinearOutInterpolator.INSTANCE.getInterpolation(dragScrollProgress) * (float) cappedScroll);
        // A zero result is never returned, so scrolling keeps moving at least 1 px. A zero or
        // negative overflow gives -1.
        if (scrollBoost == 0) {
            if (viewSizeOutOfBounds > 0)
                return 1;
            return -1;
        }
        return scrollBoost;
    }
}
