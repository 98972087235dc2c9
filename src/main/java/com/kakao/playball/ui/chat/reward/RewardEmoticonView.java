/*
 * Displays a reward emoticon, loading png files through Glide straight into this view and webp
 * files through the EmoticonRequester in loader, inside a coroutine on the IO dispatcher. The
 * constructor turns explicit layout_width and layout_height values into a decode size when
 * KakaoEmoticon supports decode scaling. loadEmoticon clears the previous image when the url
 * changes. When childOfRecyclerView is set, detaching stops animation, cancels loading and
 * releases the bitmap instead of running the base detach logic. loader has to be set before a webp
 * load.
 */
package com.kakao.playball.ui.chat.reward;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kakao.emoticon.KakaoEmoticon;

import app.chat.reward.EmoticonLoadCallback;
import app.chat.reward.EmoticonRequester;
import app.chat.reward.RewardEmoticonClickListener;
import app.chat.reward.RewardEmoticonViewBase;
import app.chat.reward.SetEmoticonViewCoroutineKt;
import app.util.PlayBallUtils;


import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.apache.commons.lang3.StringUtils;

public class RewardEmoticonView extends RewardEmoticonViewBase {
    public boolean childOfRecyclerView;
    public EmoticonRequester loader;
    public String url;

    public RewardEmoticonView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // h stays 0 unless the height attribute is an explicit positive size.
        int h = 0;
        if (KakaoEmoticon.isSupportDecodeScale()) {
            TypedArray arr = getContext()
                    .obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_width, android.R.attr.layout_height});
            try {
                // getLayoutDimension returns match_parent as -1 and wrap_content as -2, so only
                // exact sizes pass the check; layout_width="48dp" gives its pixel size,
                // match_parent gives 0.
                int w = arr.getLayoutDimension(0, -1) > 0 ? arr.getDimensionPixelSize(0, -2) : 0;
                if (arr.getLayoutDimension(1, -1) > 0) {
                    h = arr.getDimensionPixelSize(1, -2);
                }
                arr.recycle();
                // Both are written when either is positive; with a 48dp width and a wrap_content
                // height, decodeWidth gets the pixel size and decodeHeight gets 0.
                if (w > 0 || h > 0) {
                    this.decodeWidth = w;
                    this.decodeHeight = h;
                }
            } catch (Exception e) {
                // Unreadable size attributes leave the decode size unset.
            }
        }
    }

    public void loadEmoticon(String url, String fileExt, EmoticonLoadCallback listener) {
        // The click listener is replaced on every call so it carries the current file extension.
        setOnClickListener(new RewardEmoticonClickListener(this, fileExt));

        // Only a different, non-empty previous url triggers the reset; the first load and a reload
        // of the same url keep the current image.
        if (!StringUtils.isEmpty(this.url) && !StringUtils.equals(url, this.url)) {
            setImageBitmap(null);
            resetEmoticon();
        }
        this.url = url;

        // Extensions other than png and webp only record the url and click listener; nothing is
        // loaded.
        if (StringUtils.equals(fileExt, "png")) {
            PlayBallUtils.getViewImageManager(this).asDrawable()
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            listener.onLoadStart();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                         boolean isFirstResource) {
                            // Returning false lets Glide go on and set the drawable on this view
                            // itself.
                            return false;
                        }
                    })
                    .into(this);
        } else if (StringUtils.equals(fileExt, "webp")) {
            EmoticonRequester emoticonRequester = this.loader;
            // Fails immediately when no requester was set, before a coroutine is launched.
            Objects.requireNonNull(emoticonRequester);
            // Webp emoticons are decoded in a coroutine launched in the global scope.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> SetEmoticonViewCoroutineKt.setEmoticonView(scope, emoticonRequester, url, this, listener, continuation));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Recycled rows release their resources here and skip the base class's detach handling.
        if (this.childOfRecyclerView) {
            stopAnimation();
            cancelLoading();
            releaseBitmap();
        } else {
            super.onDetachedFromWindow();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any state other than VISIBLE pauses animation; becoming visible again does not resume it
        // here.
        if (visibility != View.VISIBLE) {
            pauseAnimation();
        }
    }

    public void setChildOfRecyclerView(boolean childOfRecyclerView) {
        this.childOfRecyclerView = childOfRecyclerView;
    }

}
