/*
 * Footer row holder for the home list; bind ignores its argument, so the row shows only its
 * layout.
 */
package com.kakao.playball.ui.home.holder;

import android.view.View;

import com.kakao.playball.ui.widget.adapter.GenericViewHolder;

import org.jetbrains.annotations.Nullable;

public class FooterLoadingViewHolder extends GenericViewHolder {

    public FooterLoadingViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@Nullable Object obj) {

    }
}
