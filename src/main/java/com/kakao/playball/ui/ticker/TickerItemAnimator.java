/*
 * Animates RecyclerView item changes along the horizontal axis in staged phases. animateAdd,
 * animateMove and animateRemove only queue holders and set their starting state.
 * runPendingAnimations then starts removals at once, moves after the removals' 500 ms, and
 * additions after both. Removals shrink and fade, moves slide translationX back to zero, and
 * additions fade in. endAnimation and endAnimations put queued or running work into its final
 * state and report it finished, so the queues and pendingRemovalAnimators are the state every
 * method shares.
 */
package com.kakao.playball.ui.ticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

public class TickerItemAnimator extends SimpleItemAnimator {

    /**
     * One queued move: the holder plus its start and end X.
     */
    private static class MoveInfo {

        public final RecyclerView.ViewHolder holder;
        public final int fromX, toX;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int toX) {
            this.holder = holder;
            this.fromX = fromX;
            this.toX = toX;
        }
    }

    /**
     * Holders waiting for runPendingAnimations to start their removal. The list is emptied as soon
     * as those animations start.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    /**
     * Running alpha fades of removals, kept so endAnimations can cancel them. Each fade removes
     * itself when it ends.
     */
    public final ArrayList<ValueAnimator> pendingRemovalAnimators = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Starts invisible so the row does not show before its fade-in, which may be delayed.
        holder.itemView.setAlpha(0f);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // The view is drawn back where it was before layout, then slid to zero later. Example:
        // fromX 300, toX 100 and translation 0 give deltaX 200, so the view laid out at 100 is
        // drawn at 300. Translation left over from an interrupted move is added in. Y is ignored.
        int deltaX = fromX + (int) holder.itemView.getTranslationX() - toX;
        holder.itemView.setTranslationX(deltaX);
        pendingMoves.add(new MoveInfo(holder, fromX, toX));
        return true;
    }


    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        boolean changeAnimated = false;
        // A change is animated only when it stays on the same holder, and then as a move. Two
        // different holders return false, both finished at once so the old row leaves the list.
        if (oldHolder == newHolder) {
            // run move animation more than change
            changeAnimated = animateMove(newHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            dispatchChangeFinished(oldHolder, true);
            dispatchChangeFinished(newHolder, false);
        }
        return changeAnimated;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // The view is not touched yet; its scale and alpha change only when the removal starts.
        pendingRemovals.add(holder);
        return true;
    }


    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Stops any property animation, so the end states set below are not overwritten by a
        // running animation.
        item.itemView.animate().cancel();

        // backward remove
        if (pendingRemovals.contains(item)) {
            item.itemView.setScaleX(0);
            item.itemView.setScaleY(0);
            item.itemView.setAlpha(0);
            final int idx = pendingRemovals.indexOf(item);
            pendingRemovals.remove(idx);
            // A queued removal has no alpha animator yet: those start in runPendingAnimations.
            dispatchRemoveFinished(item);
        }

        if (pendingAdditions.contains(item)) {
            item.itemView.setAlpha(1f);
            pendingAdditions.remove(item);
            dispatchAddFinished(item);
        }

        // A matching move jumps to translation zero and is reported finished.
        for (int i = 0; i< pendingMoves.size(); i++) {
            MoveInfo info = pendingMoves.get(i);
            if (info.holder == item) {
                item.itemView.setTranslationX(0);
                pendingMoves.remove(info);
                dispatchMoveFinished(item);
            }
        }
    }

    @Override
    public void endAnimations() {
        // Removals not yet started finish at once, in their end state of zero scale and alpha.
        for (int i=0; i<pendingRemovals.size(); i++) {
            RecyclerView.ViewHolder item = pendingRemovals.get(i);
            item.itemView.setScaleX(0);
            item.itemView.setScaleY(0);
            item.itemView.setAlpha(0);
            dispatchRemoveFinished(item);
        }
        pendingRemovals.clear();
        // Alpha animators exist only for removals runPendingAnimations started; each one
        // cancelled finishes its removal.
        for (ValueAnimator animator : new ArrayList<>(pendingRemovalAnimators)) {
            // cancel() on a started ValueAnimator calls onAnimationEnd, which removes the animator
            // from pendingRemovalAnimators; that is why the loop walks a copy.
            animator.cancel();
        }

        for (RecyclerView.ViewHolder item : pendingAdditions) {
            item.itemView.setAlpha(1f);
            dispatchAddFinished(item);
        }
        pendingAdditions.clear();

        for (MoveInfo info : pendingMoves) {
            RecyclerView.ViewHolder item = info.holder;
            item.itemView.setTranslationX(0);
            dispatchMoveFinished(item);
        }
        pendingMoves.clear();
        // Tells RecyclerView that all work has ended, once every queue has been flushed.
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
    public boolean isRunning() {
        // Checks the three queues only. pendingRemovalAnimators is not consulted.
        return  !pendingAdditions.isEmpty() ||
                !pendingRemovals.isEmpty()  ||
                !pendingMoves.isEmpty();
    }

    @Override
    public void runPendingAnimations() {
        // The flags are read before any queue is emptied, because they decide both the delays and
        // which move interpolator is used.
        boolean removeAnimating = !pendingRemovals.isEmpty();
        boolean moveAnimating   = !pendingMoves.isEmpty();
        boolean addAnimating    = !pendingAdditions.isEmpty();

        if (removeAnimating) {

            for (final RecyclerView.ViewHolder item : pendingRemovals) {
                item.itemView.setAlpha(1f);
                // Scale shrinks to zero over 500 ms with a backswing first. Alpha runs on its own
                // ValueAnimator so that each removal's end can be tracked.
                item.itemView.animate().setDuration(500)
                        .setInterpolator(new AnticipateInterpolator())
                        .scaleX(0).scaleY(0)
                        .start();
                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, 0f);
                alphaAnimator.setDuration(500);
                alphaAnimator.setInterpolator(new AccelerateInterpolator());
                alphaAnimator.addUpdateListener(animation -> {
                    item.itemView.setAlpha((float) animation.getAnimatedValue());
                });
                // The removal is finished when its alpha animator ends or is cancelled.
                alphaAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        pendingRemovalAnimators.remove(animation);
                        dispatchRemoveFinished(item);
                    }
                });
                alphaAnimator.start();
                // Tracked so endAnimations can cancel it. Its end listener removes it again.
                pendingRemovalAnimators.add(alphaAnimator);
            }
            pendingRemovals.clear();
        }

        if (moveAnimating) {

            // Snapshot of the moves queued now, so the delayed runnable does not start moves
            // queued after this call.
            final ArrayList<MoveInfo> movingTargets = new ArrayList<>(pendingMoves);
            Runnable moving = () -> {
                int count = movingTargets.size();
                for (int i=0; i<count; i++) {
                    MoveInfo info = movingTargets.get(i);
                    // A move ended while it waited here was finished then.
                    if (!pendingMoves.contains(info)) continue;
                    View itemView = info.holder.itemView;
                    Animator.AnimatorListener moveEnd = new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // A view's animate() returns one shared animator, so the listener is
                            // cleared; left in place, it would report this move finished again at
                            // that view's next animation.
                            itemView.animate().setListener(null);
                            dispatchMoveFinished(info.holder);
                        }
                    };
                    // When additions follow, moves decelerate smoothly. Otherwise they overshoot
                    // and settle back.
                    if (addAnimating) {
                        itemView.animate().setDuration(500)
                                .setInterpolator(new DecelerateInterpolator())
                                .translationX(0)
                                .setListener(moveEnd)
                                .start();
                    } else {
                        itemView.animate().setDuration(500)
                                .setInterpolator(new AnticipateOvershootInterpolator())
                                .translationX(0)
                                .setListener(moveEnd)
                                .start();
                    }
                }
                // Moves leave the queue only here. Until the delayed runnable runs, isRunning
                // stays true and endAnimation can still finish them.
                pendingMoves.removeAll(movingTargets);
            };
            if (removeAnimating) {
                // Posted on the first moving view so the moves start on an animation frame after
                // the 500 ms removals.
                movingTargets.get(0).holder.itemView.postOnAnimationDelayed(moving,500);
            } else {
                moving.run();
            }
        }

        if (addAnimating) {

            final ArrayList<RecyclerView.ViewHolder> addTargets = new ArrayList<>(pendingAdditions);
            Runnable adding = () -> {
                int count = addTargets.size();
                for (int i = 0; i < count; i++) {
                    RecyclerView.ViewHolder item = addTargets.get(i);
                    item.itemView.setAlpha(0f);
                    item.itemView.animate().setDuration(250)
                            .setInterpolator(new DecelerateInterpolator())
                            .alpha(1f)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Clears the shared animator's listener so a later animation
                                    // of this view does not report the addition finished again.
                                    item.itemView.animate().setListener(null);
                                    dispatchAddFinished(item);
                                }
                            })
                            .start();
                }
                pendingAdditions.removeAll(addTargets);
            };
            if (removeAnimating || moveAnimating) {
                // Example: removals and moves both pending give 500 + 250 = 750 ms, so the 250 ms
                // fade ends at 1000 ms. Moves alone give 250 ms, so additions start midway through
                // the 500 ms slide. Removals alone give 500 ms.
                int delay = (removeAnimating ? 500 : 0) + (moveAnimating ? 250 : 0);
                addTargets.get(0).itemView.postOnAnimationDelayed(adding, delay);
            } else {
                adding.run();
            }
            // The queue is emptied as soon as the fade is scheduled. The runnable works from
            // addTargets instead.
            pendingAdditions.clear();
        }
    }
}
