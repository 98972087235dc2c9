/*
 * Preview layout with a purchase button and a line of guide text. A purchase click goes through
 * PurchaseClickHandler to whatever PurchaseListener is set at that moment. guideObserver wraps
 * setGuideMessage as a LiveData observer. On detach it is removed from dataSource's guide data
 * when both are non-null. Child views are fetched through findCachedView, which keeps findViewById
 * results.
 */
package app.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.Observer;

import com.kakao.playball.R;

import java.util.HashMap;

import app.player.util.PlayerUtilsKt;

public final class TvodPreviewView extends ConstraintLayout {
    public TvodPreviewView.PurchaseListener purchaseListener;
    public final Observer<String> guideObserver;
    public TvodPreviewView.GuideSource dataSource;
    public HashMap viewCache;

    private final void setGuideMessage(String message) {
        TextView guideText = (TextView) this.findCachedView(R.id.ktv_text_guide);
        guideText.setText((CharSequence) message);
    }

    /**
     * Static bridge that lets GuideMessageReference reach the private setGuideMessage.
     */
    public static final void applyGuideMessage(TvodPreviewView view, String message) {
        view.setGuideMessage(message);
    }

    public final TvodPreviewView.PurchaseListener getListener() {
        return this.purchaseListener;
    }

    public final void setListener(TvodPreviewView.PurchaseListener listener) {
        this.purchaseListener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Either the source or its LiveData may be null, and in both cases removal is skipped.
        GuideSource source = this.dataSource;
        if (source != null) {
            LiveData<String> data = source.getGuideData();
            if (data != null) {
                data.removeObserver(this.guideObserver);
            }
        }

    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // As in the purchase view's cache, an id that is not in the layout keeps giving null and
        // is searched for again on each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public TvodPreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Same style masking as in TvodPurchaseView, where the value-4 bit of defStyleRes forces
        // defStyleAttr to 0; here attrs is passed through.
        super(context, attrs, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
        View.inflate(context, R.layout.ktv_player_tvod_preview_layout, this);

        PlayerUtilsKt.setThrottledClickListener((TextView) findCachedView(R.id.ktv_button_purchase), 0L, new PurchaseClickHandler(this), 1);
        // Built once per view, so onDetachedFromWindow removes this exact instance.
        guideObserver = new ObserverAdapter(new GuideMessageReference(this));
    }

    public interface GuideSource {
        LiveData<String> getGuideData();
    }

    public interface PurchaseListener {
        void onPurchaseClick();
    }
}
