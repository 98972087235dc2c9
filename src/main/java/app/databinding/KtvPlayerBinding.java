/*
 * Holds a player layout for view binding, keeping only the root FrameLayout and two image views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kakao.tv.player.widget.image.KTVImageView;

public final class KtvPlayerBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;

    /**
     * imageBg becomes firstImage and playerImageOriginSec becomes secondImage; the loading view,
     * playerImageOrigin, the container, retryFrame and imageRetry are taken but dropped, so
     * callers cannot reach them through this object.
     */
    public KtvPlayerBinding(FrameLayout rootView, AppCompatImageView imageBg, AppCompatImageView playerImageOriginSec, LinearLayoutCompat loading, KTVImageView playerImageOrigin, ConstraintLayout playerViewContainer, View retryFrame, AppCompatImageView imageRetry) {
        this.rootView = rootView;
        this.firstImage = imageBg;
        this.secondImage = playerImageOriginSec;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
