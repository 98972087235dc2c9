package com.kakao.playball.ui.chat.reward;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bumptech.glide.load.engine.GlideException;
import com.kakao.emoticon.KakaoEmoticon;

import app.glide.CircleCropRequestBuilder;
import app.chat.reward.EmoticonLoadCallback;
import app.chat.reward.EmoticonRequester;
import app.chat.reward.RewardEmoticonClickListener;
import app.chat.reward.RewardEmoticonViewBase;
import app.chat.reward.SetEmoticonViewCoroutine;
import app.util.PlayBallUtils;

import g.c.a.s.k.i;

import java.util.Objects;

import t1.a.j0;
import t1.a.x0;

public class RewardEmoticonView extends RewardEmoticonViewBase {
    public boolean childOfRecyclerView;
    public EmoticonRequester loader;
    public String url;

    public RewardEmoticonView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int h = 0;
        // The decode size is taken from layout_width and layout_height only when decode scaling is
        // supported. Index 0 is width and 1 is height, in the order of the requested attribute
        // array.
        if (KakaoEmoticon.isSupportDecodeScale()) {
            TypedArray arr = getContext()
                    .obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_width, android.R.attr.layout_height});
            try {
                // match_parent and wrap_content are negative and a missing attribute defaults to
                // -1, so only explicit sizes count. For example, width 48dp with height
                // wrap_content gives width in pixels and height 0.
                int w = arr.getLayoutDimension(0, -1) > 0 ? arr.getDimensionPixelSize(0, -2) : 0;
                if (arr.getLayoutDimension(1, -1) > 0) {
                    h = arr.getDimensionPixelSize(1, -2);
                }
                arr.recycle();
                // With neither size explicit, the base class's decode size is left unchanged.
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
        setOnClickListener(new RewardEmoticonClickListener(this, fileExt));

        // This check must run before this.url is replaced, because it compares the new url with
        // the previous one.
        if (!k2.a.a.b.a.c(this.url) && !k2.a.a.b.a.a(url, this.url)) {
            setImageBitmap(null);
            resetEmoticon();
        }
        this.url = url;

        // If fileExt matches neither check, no load starts, although the click listener and url
        // are still updated.
        if (k2.a.a.b.a.a(fileExt, "png")) {
            ((CircleCropRequestBuilder) ((CircleCropRequestBuilder) PlayBallUtils.getViewImageManager(this).n())
                    .V(url))
                    .j()
                    .S(new g.c.a.s.f() {
                        @Override
                        public boolean m(GlideException e, Object model, i target, boolean isFirstResource) {
                            listener.onLoadStart();
                            return false;
                        }

                        @Override
                        public boolean g(Object resource, Object model, i target, g.c.a.o.a dataSource,
                                         boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            return false;
                        }
                    })
                    .R(this);
        } else if (k2.a.a.b.a.a(fileExt, "webp")) {
            EmoticonRequester emoticonRequester = this.loader;
            // A webp load needs loader to be set first; a null loader throws NullPointerException
            // here.
            Objects.requireNonNull(emoticonRequester);
            // Webp emoticons are decoded in a coroutine launched in the global scope.
            f2.a.u.a.N(x0.e, j0.b_3, null, new SetEmoticonViewCoroutine(emoticonRequester, url, this, listener, null), 2, null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Inside a RecyclerView, detaching stops the animation, cancels loading and frees the
        // bitmap instead of running the superclass detach.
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
        // Any value other than VISIBLE pauses the animation; becoming visible again does not
        // resume it here.
        if (visibility != 0) {
            pauseAnimation();
        }
    }

    public void setChildOfRecyclerView(boolean childOfRecyclerView) {
        this.childOfRecyclerView = childOfRecyclerView;
    }

}
