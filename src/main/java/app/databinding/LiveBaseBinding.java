/*
 * Base for the live screen binding. It keeps references to the screen's containers, chat input,
 * sliding panel, ticker list and title texts, so code can reach them without view lookups. It
 * declares no variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.chat.widget.ChatInputView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class LiveBaseBinding extends ViewDataBinding {

    public static final int sDefault;

    // views
    public final ImageView fanRankButton;
    public final ChatInputView chatInputView;
    public final FrameLayout chatContainer;
    public final RelativeLayout mainContainer;
    /**
     * In the live main binding this field receives slot 0, the root view itself, whose tag the
     * subclass clears.
     */
    public final FrameLayout rootLayout;
    public final FrameLayout tickerFrame;
    public final ImageView foldImage;
    public final LinearLayout collapsedTitleLayout;
    public final RelativeLayout expandedTitleLayout;
    public final RecyclerView tickerRecyclerView;
    public final SlidingUpPanelLayout slidingPanel;
    public final TextView liveChatText;
    public final TextView slidingMessageText;
    public final TextView slidingNicknameText;

    static {
        sDefault = 0;
    }

    // frameLiveInfoContainer, openImage and chatTop are accepted but not kept
    public LiveBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView fanRankButton
        , ChatInputView chatInputView
        , FrameLayout chatContainer
        , RelativeLayout mainContainer
        , FrameLayout rootLayout
        , FrameLayout frameLiveInfoContainer
        , FrameLayout tickerFrame
        , ImageView foldImage
        , ImageView openImage
        , LinearLayout collapsedTitleLayout
        , RelativeLayout expandedTitleLayout
        , FrameLayout chatTop
        , RecyclerView tickerRecyclerView
        , SlidingUpPanelLayout slidingPanel
        , TextView liveChatText
        , TextView slidingMessageText
        , TextView slidingNicknameText) {
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned from parameters by name, but a subclass passes views by position.
        // Many parameters share a type (five FrameLayout, three ImageView, three TextView, two
        // RelativeLayout), so swapping two of them still compiles and points fields at the wrong
        // views.
        this.fanRankButton = fanRankButton;
        this.chatInputView = chatInputView;
        this.chatContainer = chatContainer;
        this.mainContainer = mainContainer;
        this.rootLayout = rootLayout;
        this.tickerFrame = tickerFrame;
        this.foldImage = foldImage;
        this.collapsedTitleLayout = collapsedTitleLayout;
        this.expandedTitleLayout = expandedTitleLayout;
        this.tickerRecyclerView = tickerRecyclerView;
        this.slidingPanel = slidingPanel;
        // The live main binding passes slot 10 here, then slot 12 for the message and slot 11 for
        // the nickname, in the order these three parameters are declared.
        this.liveChatText = liveChatText;
        this.slidingMessageText = slidingMessageText;
        this.slidingNicknameText = slidingNicknameText;
    }
}
