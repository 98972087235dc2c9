/*
 * Abstract base for a donation screen's binding: it keeps final references to header, list,
 * message input, counter and overlay views, inflates fragment_donation, and leaves setViewModel to
 * subclasses such as CookieSendBinding. Several fields are second names for one view and stay in
 * step by being the same object. Because every field is final, the constructor is the only place
 * any of them is assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;

import com.kakao.playball.ui.donation.DonationViewModel;

public abstract class DonationBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final LinearLayout bottomLayout;
    public final TextView countText;
    public final RecyclerView donationList;
    public final RelativeLayout emptyLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final LinearLayout topLayout;
    public final RelativeLayout contentLayout;
    public final View divider;
    public final FrameLayout progressContainer;
    public final LinearLayout messageLayout;
    public final EditText messageInput;
    public final ImageView closeButton;
    public final FrameLayout sendContainer;
    public final TextView amountText;
    public final TextView unitText;
    public final TextView noticeText;
    public final TextView limitText;
    public final TextView balanceText;
    // The names the donation screen reads for the same views (by their ids): the message input row
    // (bottom_cookie_message_input_container), the send button (cookie_send_done), the over-limit
    // icon (icon_text_over_view), the close area (cookie_send_close) and the sheet
    // (cookie_send_container).
    public final LinearLayout bottomCookieMessageInputContainer;
    public final LinearLayout bottomMessageLayout;
    public final RelativeLayout cookieSendDone;
    public final ImageView overLimitView;
    public final View backgroundLayout;
    public final FrameLayout mainContainer;

    /**
     * Each field takes the argument at its position, whatever the parameter is called:
     * contentLayout gets the closeButton argument, and closeButton gets the limitText argument.
     * One argument can fill several fields: topLayout fills three, and topDimmedView,
     * bottomDimmedView, footerDimmedView and limitText fill two each.
     */
    public DonationBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout topLayout, TextView titleText, RecyclerView donationList, LinearLayout bottomLayout, TextView countText, ScrollView contentScrollView, RelativeLayout closeButton, View topDimmedView, FrameLayout bottomDimmedView, RelativeLayout footerDimmedView, LinearLayout retryButton, EditText countInput, ImageView limitText, FrameLayout balanceText, TextView noticeText, TextView countInputNotice, TextView limitNotice, TextView addNotice, TextView balanceLabel, LinearLayout messageText) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.donationList = donationList;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
        this.contentLayout = closeButton;
        this.divider = topDimmedView;
        this.progressContainer = bottomDimmedView;
        this.emptyLayout = footerDimmedView;
        this.messageLayout = retryButton;
        this.messageInput = countInput;
        this.closeButton = limitText;
        this.sendContainer = balanceText;
        this.amountText = noticeText;
        this.unitText = countInputNotice;
        this.noticeText = limitNotice;
        this.limitText = addNotice;
        this.balanceText = balanceLabel;
        this.footerLayout = messageText;
        // These alias assignments copy references, not views, so a visibility or text change made
        // through either name is seen through the other.
        this.bottomCookieMessageInputContainer = topLayout;
        this.bottomMessageLayout = topLayout;
        this.cookieSendDone = footerDimmedView;
        this.overLimitView = limitText;
        this.backgroundLayout = topDimmedView;
        this.mainContainer = bottomDimmedView;
    }

    /**
     * Inflates fragment_donation with no binding component; the library picks the binding class
     * registered for that layout, and attachToRoot decides whether the view is added to root.
     */
    public static DonationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_donation, root, attachToRoot, null);
    }

    /**
     * Subclasses decide what binding a view model does; this base class stores none.
     */
    public abstract void setViewModel(DonationViewModel donationViewModel);
}
