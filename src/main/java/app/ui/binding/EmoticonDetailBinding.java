/*
 * Holds the views of a detail screen in final fields: a buy button, an EmoticonView, an info
 * layout and five text views. They are held under a FrameLayout root, and getRoot returns that
 * root for the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kakao.emoticon.ui.widget.EmoticonView;

public final class EmoticonDetailBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final Button emoticonBtnBuy;
    public final EmoticonView emoticonImage;
    public final RelativeLayout emoticonLayoutInfo;
    public final FrameLayout emoticonViewWrap;
    public final TextView emoticonDescription;
    public final TextView emoticonDownloadCount;
    public final TextView emoticonInfoLabel;
    public final TextView emoticonName;
    public final TextView emoticonTapToBottom;

    /**
     * Two FrameLayouts are passed in. The first, named emoticonViewWrap, is stored as rootView,
     * and the second, emoticonViewWrap2, becomes the emoticonViewWrap field. Swapping them changes
     * which layout getRoot returns.
     */
    public EmoticonDetailBinding(FrameLayout emoticonViewWrap, Button emoticonBtnBuy, EmoticonView emoticonImage, RelativeLayout emoticonLayoutInfo, FrameLayout emoticonViewWrap2,
                                 TextView emoticonDescription, TextView emoticonDownloadCount, TextView emoticonInfoLabel, TextView emoticonName, TextView emoticonTapToBottom) {
        this.rootView = emoticonViewWrap;
        this.emoticonBtnBuy = emoticonBtnBuy;
        this.emoticonImage = emoticonImage;
        this.emoticonLayoutInfo = emoticonLayoutInfo;
        this.emoticonViewWrap = emoticonViewWrap2;
        this.emoticonDescription = emoticonDescription;
        this.emoticonDownloadCount = emoticonDownloadCount;
        this.emoticonInfoLabel = emoticonInfoLabel;
        this.emoticonName = emoticonName;
        this.emoticonTapToBottom = emoticonTapToBottom;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
