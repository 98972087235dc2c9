/*
 * Shows an emoticon or its thumbnail, loaded through EmoticonResourceLoader with the view itself
 * as the load callback. loadEmoticon and loadThumbnail store the param, draw type and caller
 * listener and clear loadDone before starting a load. onLoadSuccess and onLoadFailure set loadDone
 * and forward to the stored listener. When flagged as a RecyclerView child, attaching to a window
 * reloads from the stored param and draw type.
 */
package com.kakao.emoticon.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.emoticon.model.DrawType;
import com.kakao.emoticon.model.EmoticonLoadParam;
import com.kakao.emoticon.model.EmoticonViewParam;

import app.emoticon.core.callback.EmoticonLoadListener;
import app.data.EmoticonResourceLoader;
import app.emoticon.view.EmoticonClickListener;
import app.emoticon.view.EmoticonLongClickListener;
import app.emoticon.graphics.image.view.EmoticonCallback;

public final class EmoticonView extends EmoticonCallback implements EmoticonLoadListener {
    public boolean reserved;
    public EmoticonViewParam viewParam;
    public boolean childOfRecyclerView;
    public DrawType drawType;
    public EmoticonLoadListener loadListener;
    public boolean loadDone;

    public EmoticonView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        loadDone = false;
        if (KakaoEmoticon.isSupportDecodeScale()) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.layout_width, android.R.attr.layout_height });
            try {
                int w = 0;
                int h = 0;
                // getLayoutDimension returns MATCH_PARENT (-1) or WRAP_CONTENT (-2) for those
                // values, so only a fixed size passes this test; layout_width="48dp" yields its
                // pixel size, while match_parent leaves w at 0.
                if (a.getLayoutDimension(0, ViewGroup.LayoutParams.MATCH_PARENT) > 0) {
                    w = a.getDimensionPixelSize(0, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                if (a.getLayoutDimension(1, ViewGroup.LayoutParams.MATCH_PARENT) > 0) {
                    h = a.getDimensionPixelSize(1, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                a.recycle();
                // The decode size is set when at least one side is fixed, so 48dp by wrap_content
                // gives a decodeWidth in pixels and a decodeHeight of 0.
                if (w > 0 || h > 0) {
                    decodeWidth = w;
                    decodeHeight = h;
                }
            } catch (Exception ex) {
            }
        }

        setOnLongClickListener(new EmoticonLongClickListener(this));

        setOnLongClickListener(new EmoticonLongClickListener(this));
    }

    @Override public void onLoadSuccess() {
        loadDone = true;
        if (loadListener != null) {
            loadListener.onLoadSuccess();
        }
    }

    @Override public void onLoadFailure() {
        loadDone = true;
        if (loadListener != null) {
            loadListener.onLoadFailure();
        }
    }

    @Override public void stopAnimation() {
        super.stopAnimation();
        if (animatedDrawable != null) {
            animatedDrawable.stop();
        }
    }

    public void loadEmoticon(final EmoticonViewParam viewParam, final EmoticonLoadListener loadListener) {

        setLongClickable(true);
        setOnClickListener(new EmoticonClickListener(this, viewParam, null));

        // The current image is cleared and reset only when the new param differs, so a repeated
        // load of the same param keeps showing the current image while the load runs.
        if (this.viewParam != null) {
            if (!this.viewParam.equals(viewParam)) {
                setImageBitmap(null);
                reset();
            }
        }

        // The draw type and param are stored so that onAttachedToWindow can repeat this same load
        // later.
        this.drawType = DrawType.EMOTICON;
        this.loadDone = false;
        this.viewParam = viewParam;

        this.loadListener = loadListener;
        EmoticonResourceLoader.INSTANCE.loadEmoticon(this, viewParam, this);
    }

    public void loadThumbnail(final EmoticonViewParam viewParam, final EmoticonLoadListener loadListener) {
        this.drawType = DrawType.THUMB;
        setLongClickable(false);
        // Unlike loadEmoticon, this resets on every call, even for the same param.
        reset();
        this.loadDone = false;
        this.viewParam = viewParam;
        this.loadListener = loadListener;
        EmoticonResourceLoader.INSTANCE.executeLoadResource(this, new EmoticonLoadParam(viewParam, drawType), this);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading starts again only after loadEmoticon or loadThumbnail has run on a view flagged
        // as a RecyclerView child.
        if (childOfRecyclerView && viewParam != null && drawType != null) {
            if (drawType == DrawType.EMOTICON) {
                // A finished load is repeated with a null callback, so loadDone stays set and the
                // listener is not called a second time; a pending load still reports back.
                EmoticonResourceLoader.INSTANCE.loadEmoticon(this, viewParam, loadDone ? null : this);
            } else {
                EmoticonResourceLoader.INSTANCE.executeLoadResource(this, new EmoticonLoadParam(viewParam, DrawType.THUMB), loadDone ? null : this);
            }
        }
    }

    public void setChildOfRecyclerView(boolean childOfRecyclerView) {
        this.childOfRecyclerView = childOfRecyclerView;
    }

    @Override public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // Both INVISIBLE and GONE stop the animation.
        if (visibility != VISIBLE) {
            stopAnimation();
        }
    }

    /**
     * Any scale type passed here leaves the current scale type unchanged.
     */
    @Override public void setScaleType(final ImageView.ScaleType scaleType) {
    }
}
