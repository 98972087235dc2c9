/*
 * Maps a PDLevel to a level badge on a TextView or an ImageView, or to a name string. Every method
 * first turns a null level into C through Optional. C, like any value other than S, A and B, falls
 * to the default branch, which clears or hides the badge. The TextView methods set the badge as a
 * left compound drawable with padding from a dimension resource, and the ImageView methods switch
 * visibility. Small and large variants differ only in which drawables they use.
 */
package com.kakao.playball.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.user.PDLevel;

public final class LevelUtils {

    /**
     * S, A and B use the small level_s, level_p and level_r drawables. The padding resource is
     * read in pixels only when a badge is set, and the default branch resets padding to 0 so a
     * reused view keeps no gap.
     */
    public static void drawableTextViewIconLevel(@NonNull final TextView view, final PDLevel pdLevel, @DimenRes int padding) {
        switch (Optional.fromNullable(pdLevel).or(PDLevel.C)) {
            case S:
                // Only the left slot is filled; the other compound drawables are set to null in
                // the same call.
                view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.level_s), null, null, null);
                view.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(padding));
                break;
            case A:
                view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.level_p), null, null, null);
                view.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(padding));
                break;
            case B:
                view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.level_r), null, null, null);
                view.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(padding));
                break;
            default:
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                view.setCompoundDrawablePadding(0);
                break;
        }
    }

    /**
     * Same rules as drawableTextViewIconLevel, with the larger level_star, level_pro and
     * level_rookie drawables.
     */
    public static void drawableTextViewLargeIconLevel(@NonNull final TextView view, final PDLevel pdLevel, @DimenRes int padding) {
        switch (Optional.fromNullable(pdLevel).or(PDLevel.C)) {
            case S:
                view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.level_star), null, null, null);
                view.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(padding));
                break;
            case A:
                view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.level_pro), null, null, null);
                view.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(padding));
                break;
            case B:
                view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.level_rookie), null, null, null);
                view.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(padding));
                break;
            default:
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                view.setCompoundDrawablePadding(0);
                break;
        }
    }


    /**
     * Without a badge the view is GONE and takes no layout space. Each badge case sets it VISIBLE
     * again, since a view hidden by an earlier call would otherwise stay hidden.
     */
    public static void drawableSmallImageViewIconLevel(@NonNull final ImageView view, final PDLevel pdLevel) {
        switch (Optional.fromNullable(pdLevel).or(PDLevel.C)) {
            case S:
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.level_s);
                break;
            case A:
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.level_p);
                break;
            case B:
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.level_r);
                break;
            default:
                // The image resource is left as it is; only visibility changes.
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Large counterpart of drawableSmallImageViewIconLevel, using the same drawables as
     * drawableTextViewLargeIconLevel.
     */
    public static void drawableLargeImageViewIconLevel(@NonNull final ImageView view, final PDLevel pdLevel) {
        switch (Optional.fromNullable(pdLevel).or(PDLevel.C)) {
            case S:
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.level_star);
                break;
            case A:
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.level_pro);
                break;
            case B:
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.level_rookie);
                break;
            default:
                view.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Returns super, pro or rookie for S, A or B, and an empty string for null, C or any other
     * level.
     */
    public static String getLevelName(final PDLevel pdLevel) {
        String levelName = "";

        switch (Optional.fromNullable(pdLevel).or(PDLevel.C)) {
            case S:
                levelName = "super";
                break;
            case A:
                levelName = "pro";
                break;
            case B:
                levelName = "rookie";
                break;
            default:
                levelName = "";
                break;
        }
        return levelName;
    }
}
