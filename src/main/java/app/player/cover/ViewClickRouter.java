/*
 * Routes four clicks on a purchase cover view by id: 0 sends a message request with the content
 * id, 1 asks for a retry, 2 reports a fullscreen toggle and 3 reports a mini-player tap. Ids 0 and
 * 1 go to the controller listener, and 2 and 3 go to the custom cover listener. A null listener
 * makes the click do nothing, and any other id throws a NullPointerException.
 */
package app.player.cover;

import android.view.View;

import app.player.error.BaseControllerView;

public final class ViewClickRouter implements View.OnClickListener {
    // Selects which click action this instance performs on the target.
    public final int id;
    public final Object target;

    public ViewClickRouter(int n, Object object) {
        this.id = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int n = this.id;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        throw null;
                    } else {
                        CoverViewListener coverViewListener = ((PurchaseView)this.target).customViewListener;
                        if (coverViewListener != null) {
                            coverViewListener.onMiniPlayerClick();
                        }
                        return;
                    }
                }
                CoverViewListener coverViewListener = ((PurchaseView)this.target).customViewListener;
                if (coverViewListener != null) {
                    // Passes the clicked view's selected state as it is at click time, not an
                    // inverted value.
                    coverViewListener.onFullScreenClick(view.isSelected());
                }
                return;
            }
            BaseControllerView.ControllerListener listener = ((PurchaseView)this.target).getListener();
            if (listener != null) {
                listener.onRetry();
            }
            return;
        }
        BaseControllerView.ControllerListener listener = ((PurchaseView)this.target).getListener();
        if (listener != null) {
            String contentId = ((PurchaseView)this.target).contentId;
            // A missing content id is sent as an empty string, so the listener never receives null
            // here.
            listener.onMessage(contentId != null ? contentId : "");
        }
    }
}
