/*
 * Animates a RecyclerView of tickers. Removals, additions and moves are queued as they are
 * reported and played in runPendingAnimations. Removals shrink and fade, moves go to
 * AnimateSlideRunnable, and additions start transparent and go to FadeInRunnable. endAnimation and
 * endAnimations set queued items to their final look and report them finished.
 */
package app.ticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

public class TickerItemAnimator extends SimpleItemAnimator {

    /**
     * Holds holders from animateRemove until runPendingAnimations starts them or an end call
     * finishes them.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals;
    /**
     * One alpha animator per removal started in runPendingAnimations, appended in the order the
     * removals were iterated; each leaves when it ends, which finishes its removal.
     */
    public final ArrayList<ValueAnimator> animators;
    /**
     * These views are already transparent; an end call sets alpha back to 1 for any still queued.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions;
    public final ArrayList<MoveInfo> pendingMoves;

    public TickerItemAnimator() {
        pendingRemovals = new ArrayList<>();
        animators = new ArrayList<>();
        pendingAdditions = new ArrayList<>();
        pendingMoves = new ArrayList<>();
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder viewHolder) {
        // Returning true asks RecyclerView to call runPendingAnimations later.
        pendingRemovals.add(viewHolder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        // Alpha 0 keeps the new row hidden until its fade starts.
        viewHolder.itemView.setAlpha(0f);
        pendingAdditions.add(viewHolder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Only a holder changing in place is animated, and only as a move; false means nothing was
        // queued for this change, and both holders are finished at once so the old row leaves.
        if (oldHolder != newHolder) {
            dispatchChangeFinished(oldHolder, true);
            dispatchChangeFinished(newHolder, false);
            return false;
        } else {
            return animateMove(newHolder, fromLeft, fromTop, toLeft, toTop);
        }
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder item, int fromX, int fromY, int toX, int toY) {
        // Keep the view at its old horizontal position until the move runs
        int prevTranslationX = (int) item.itemView.getTranslationX();
        // A view at translation 0 moving from x=0 to x=120 gets -120, so it still appears at x=0.
        // The int casts drop any fractional translation.
        int newTranslationX = prevTranslationX + fromX - toX;
        item.itemView.setTranslationX(newTranslationX);

        // MoveInfo keeps the holder; the offset is already on the view.
        final MoveInfo moveInfo = new MoveInfo(item, fromX, toX);
        pendingMoves.add(moveInfo);
        return true;
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty()
                || !pendingRemovals.isEmpty()
                || !pendingMoves.isEmpty();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Cancelling the view's property animation first stops it from overwriting the final
        // values set below.
        item.itemView.animate().cancel();

        if (pendingRemovals.contains(item)) {
            // The row is set to its end state, fully shrunk and transparent.
            // dispatchRemoveFinished then calls onRemoveFinished, which sets scale and alpha back
            // to 1.
            item.itemView.setScaleX(0f);
            item.itemView.setScaleY(0f);
            item.itemView.setAlpha(0f);

            final int index = pendingRemovals.indexOf(item);
            pendingRemovals.remove(index);
            dispatchRemoveFinished(item);
        }

        if (pendingAdditions.contains(item)) {
            item.itemView.setAlpha(1f);
            pendingAdditions.remove(item);
            dispatchAddFinished(item);
        }

        for (int i = 0; i < pendingMoves.size(); i++) {
            final MoveInfo moveInfo = pendingMoves.get(i);
            if (moveInfo.viewHolder == item) {
                // Clearing the offset leaves the row at its laid-out position.
                item.itemView.setTranslationX(0f);
                pendingMoves.remove(moveInfo);
                dispatchMoveFinished(item);
            }
        }
    }

    @Override
    public void endAnimations() {
        // Removals that were queued but never started are finished in their end state, and
        // onRemoveFinished then sets them back to full size.
        for (int i = 0; i < pendingRemovals.size(); i++) {
            RecyclerView.ViewHolder holder = pendingRemovals.get(i);
            holder.itemView.setScaleX(0f);
            holder.itemView.setScaleY(0f);
            holder.itemView.setAlpha(0f);
            dispatchRemoveFinished(holder);
        }
        pendingRemovals.clear();
        // animators holds the removals runPendingAnimations started; each one cancelled finishes
        // its removal.
        for (ValueAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }

        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            holder.itemView.setAlpha(1f);
            dispatchAddFinished(holder);
        }
        pendingAdditions.clear();

        for (final MoveInfo moveInfo : pendingMoves) {
            moveInfo.viewHolder.itemView.setTranslationX(0f);
            dispatchMoveFinished(moveInfo.viewHolder);
        }
        pendingMoves.clear();
        // Tells RecyclerView that this animator has nothing left running.
        dispatchAnimationsFinished();
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
        // The removed row may be bound again: it gets back its scale and alpha.
        item.itemView.animate().cancel();
        item.itemView.setScaleX(1f);
        item.itemView.setScaleY(1f);
        item.itemView.setAlpha(1f);
    }

    @Override
    public void runPendingAnimations() {
        // The three flags are read before any queue is cleared below, and they decide each later
        // delay.
        final boolean hasRemovals = !pendingRemovals.isEmpty();
        final boolean hasMoves = !pendingMoves.isEmpty();
        final boolean hasAdditions = !pendingAdditions.isEmpty();

        // Removals run first, moves after them, additions last
        if (hasRemovals) {
            for (RecyclerView.ViewHolder holder : pendingRemovals) {
                // Alpha goes back to 1 so the fade starts from opaque.
                holder.itemView.setAlpha(1f);
                // AnticipateInterpolator pulls the scale slightly the wrong way before shrinking
                // to zero over 500 ms.
                holder.itemView.animate()
                        .setDuration(500)
                        .setInterpolator(new AnticipateInterpolator())
                        .scaleX(0)
                        .scaleY(0)
                        .start();

                // The alpha runs 1 to 0 over the same 500 ms, and each frame is passed to
                // AlphaUpdateListener for this holder.
                ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
                animator.setDuration(500);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.addUpdateListener(new AlphaUpdateListener(holder));
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The animator leaves the list before the removal is reported, so
                        // endAnimations never cancels one that has already ended.
                        animators.remove(animation);
                        dispatchRemoveFinished(holder);
                    }
                });
                animator.start();
                animators.add(animator);
            }
            pendingRemovals.clear();
        }

        if (hasMoves) {
            // The runnable gets a copy of the queued moves.
            ArrayList<MoveInfo> moves = new ArrayList<>(pendingMoves);
            AnimateSlideRunnable slide = new AnimateSlideRunnable(this, moves, hasAdditions);

            // The 500 ms delay matches the removal duration, so slides begin once removals end;
            // the runnable is posted on the first moved view.
            final int delay = hasRemovals ? 500 : 0;
            if (hasRemovals) {
                moves.get(0).viewHolder.itemView.postOnAnimationDelayed(slide, delay);
            } else {
                slide.run();
            }
        }

        if (hasAdditions) {
            ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>(pendingAdditions);
            FadeInRunnable fadeIn = new FadeInRunnable(this, additions);

            // Removals and moves give 750 ms, only moves give 250 ms, and only removals give 500
            // ms.
            final int delay = (hasRemovals ? 500 : 0) + (hasMoves ? 250 : 0);
            if (!hasRemovals && !hasMoves) {
                fadeIn.run();
            } else {
                additions.get(0).itemView.postOnAnimationDelayed(fadeIn, delay);
            }
            // The additions were handed to the runnable, so the queue is emptied.
            pendingAdditions.clear();
        }
    }

    /**
     * Records which holder a queued move belongs to.
     */
    public static class MoveInfo {
        public final RecyclerView.ViewHolder viewHolder;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int toX) {
            this.viewHolder = holder;
        }
    }
}
