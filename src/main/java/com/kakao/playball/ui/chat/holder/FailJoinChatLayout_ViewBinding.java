/*
 * Wires the main_container view of a FailJoinChatLayout so that a tap calls its
 * onClickMainContainer. unbind removes the listener and drops both references, and throws
 * IllegalStateException on a second call.
 */
package com.kakao.playball.ui.chat.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class FailJoinChatLayout_ViewBinding implements Unbinder {
    public FailJoinChatLayout target;
    public View mainContainer;

    @UiThread
    public FailJoinChatLayout_ViewBinding(FailJoinChatLayout source) {
        // Passing the layout twice makes it both the click target and the view searched for the
        // container.
        this(source, source);
    }

    @UiThread
    public FailJoinChatLayout_ViewBinding(FailJoinChatLayout target, View source) {
        this.target = target;

        mainContainer = Utils.findRequiredView(source, R.id.main_container, "method 'onClickMainContainer'");
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap makes one call.
        mainContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickMainContainer();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener releases the anonymous class, which holds a reference to the
        // target.
        mainContainer.setOnClickListener(null);
        mainContainer = null;
    }
}
