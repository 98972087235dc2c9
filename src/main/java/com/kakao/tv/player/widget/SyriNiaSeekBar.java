/*
 * A seek bar that reads four custom padding attributes from XML and applies them with a single
 * setPadding call. Each attribute defaults to the padding already in effect. The one-argument
 * constructor leaves padding unchanged.
 */
package com.kakao.tv.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.kakao.tv.player.R;

public class SyriNiaSeekBar extends AppCompatSeekBar {
    public SyriNiaSeekBar(Context context) {
        super(context);
        // With no attributes there is nothing to read, so init does nothing.
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SyriNiaSeekBar);

            // Falling back to the current padding keeps any value set by the super constructor,
            // for example through android:padding, when an attribute is absent.
            int left = typedArray.getDimensionPixelSize(R.styleable.SyriNiaSeekBar_padding_left, getPaddingLeft());
            int top = typedArray.getDimensionPixelSize(R.styleable.SyriNiaSeekBar_padding_top, getPaddingTop());
            int right = typedArray.getDimensionPixelSize(R.styleable.SyriNiaSeekBar_padding_right, getPaddingRight());
            int bottom = typedArray.getDimensionPixelSize(R.styleable.SyriNiaSeekBar_padding_bottom, getPaddingBottom());
            // The TypedArray is recycled once all four values have been read, before they are
            // applied.
            typedArray.recycle();

            setPadding(left, top, right, bottom);
        }
    }

    public SyriNiaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SyriNiaSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }
}
