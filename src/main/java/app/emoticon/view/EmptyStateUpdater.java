/*
 * Coroutine-style block run on an ApiError that switches the detail screen to its empty state. a
 * builds a fresh updater holding the error. Both f and l load the current param's thumbnail into
 * the emoticon view and make the empty message visible. f does this directly on this instance's
 * fragment rather than through a new updater.
 */
package app.emoticon.view;

import android.view.View;
import android.widget.TextView;

import app.emoticon.net.ApiError;

import h2.n.b.p;

/**
 * Shows the thumbnail and the empty message when loading fails.
 */
public final class EmptyStateUpdater extends h2.k.j.a.i implements p<ApiError, h2.k.d<? super h2.g_2>, Object> {
    public ApiError emoticonImage;
    public final EmoticonCallback fragment;

    public EmptyStateUpdater(h2.k.d continuation, EmoticonCallback fragment) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final h2.k.d<h2.g_2> a(Object object, h2.k.d<?> continuation) {
        h2.n.c.k.e(continuation, "completion");
        EmptyStateUpdater updater = new EmptyStateUpdater(continuation, fragment);
        updater.emoticonImage = (ApiError) object;
        return (h2.k.d<h2.g_2>) (h2.k.d) updater;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        h2.k.d continuation = (h2.k.d) obj2;
        h2.n.c.k.e(continuation, "completion");
        EmoticonCallback fragment = this.fragment;
        // Called on the completion before the screen is updated.
        continuation.c();
        ApiError error = (ApiError) obj;
        h2.g_2 unit = h2.g_2.a;
        f2.a.u.a.j0(unit);
        // Both f and l share this sequence, so the emoticon view and the empty text end in the
        // same state whichever one runs.
        EmoticonCallback.getBinding(fragment).emoticonView.loadThumbnail(fragment.currentParam, null);
        TextView emptyText = EmoticonCallback.getBinding(fragment).tvEmoticonEmpty;
        h2.n.c.k.d(emptyText, "binding.tvEmoticonEmpty");
        emptyText.setVisibility(View.VISIBLE);
        return unit;
    }

    @Override
    public final Object l(Object p0) {

        f2.a.u.a.j0(p0);

        // getBinding is used here and in f, not a null-checked field.
        EmoticonCallback.getBinding(fragment).emoticonView.loadThumbnail(fragment.currentParam, null);
        TextView emptyText = EmoticonCallback.getBinding(fragment).tvEmoticonEmpty;
        h2.n.c.k.d(emptyText, "binding.tvEmoticonEmpty");
        emptyText.setVisibility(View.VISIBLE);
        return h2.g_2.a;
    }
}
