/*
 * Runs a dialog where a viewer picks a preset cookie item or types a cookie count, writes a
 * message and sends the cookies as a donation to a live stream. The presenter delivers page data
 * to setItems, which fills the horizontal RecyclerView section and the user's cookie balances.
 * Item taps (onSelectedItemPosition) or direct-input text (onTextHit) set cookieItemCount, split
 * it between plus and charged cookies, and apply that item's message color, length limit and
 * exposure time. Sending checks the count and the message, blocks double sends with syncLock and
 * sending, builds a body that spreads plus cookies across transactions, and passes it to the
 * presenter. Panels slide with 400 ms TranslateAnimations that start after layout, once measured
 * sizes are known.
 */
package com.kakao.playball.ui.donation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.kakao.playball.R;
import com.kakao.playball.base.dialog.BaseDialogFragment;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.cookie.Cookie;
import com.kakao.playball.domain.model.cookie.CountSummary;
import com.kakao.playball.domain.model.cookie.MyCookieInfo;
import com.kakao.playball.domain.model.cookie.PlusCookie;
import com.kakao.playball.domain.model.donation.Donation;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.tracking.TrackerValueManager;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.home.listener.OnHomeListener;
import com.kakao.playball.ui.player.PlayerFragment;
import com.kakao.playball.ui.tooltip.DonationPlusCookieToolTip;
import com.kakao.playball.ui.tooltip.ToolTip;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.RxUtils;
import com.kakao.playball.utils.StringDateComparator;
import com.kakao.playball.utils.TimeCompareUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.squareup.phrase.Phrase;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the listener for both the preset item holders and the
 * direct-input footer holder, so the section built in onInitView calls back into this class.
 */
public class DonationDialogFragment extends BaseDialogFragment implements DonationDialogFragmentView,
        DonationDialogFragmentViewHolder.OnSelectedItemListener, DonationDialogFragmentViewHolderDirectInput.OnDonationChangeListener {

    /**
     * Set to horizontal in onInitView and attached to the RecyclerView; scrollToCenter scrolls
     * through this same instance, so it must stay the RecyclerView's manager.
     */
    @Inject
    public LinearLayoutManager layoutManager;
    /**
     * Bound and unbound through the base-class hooks; loadPageData, rangeHitItem and sendCookie
     * are called on it.
     */
    @Inject
    public DonationDialogFragmentPresenterImpl presenter;
    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;

    /**
     * A single reused dialog; onNotFoundPlusCookies dismisses it if it is already showing before
     * it shows it again.
     */
    @Inject
    public PlayballMessageDialog playballMessageDialog;

    /**
     * Passed to RxUtils.clickFirst for the send, cancel and close buttons.
     */
    @Inject
    public CrashReporter crashReporter;

    @Inject
    public Tracker tracker;
    /**
     * Holds the message input. Its visibility is the flag openSubPanel and closeSubPanel read to
     * decide whether to animate at all.
     */
    @BindView(R.id.bottom_cookie_message_input_container)
    public View bottomCookieMessageInputContainer;
    @BindView(R.id.edit_cookie_message_input)
    public EditText editCookieMessageInput;
    @BindView(R.id.text_limit_count)
    public TextView textLimitCountView;
    @BindView(R.id.icon_text_over_view)
    public ImageView iconTextOverView;
    @BindView(R.id.my_cookie_count)
    public TextView myCookieCountView;
    @BindView(R.id.my_plus_cookie_count)
    public TextView myPlusCookieCountView;
    @BindView(R.id.text_cookie_and_plus_count)
    public TextView textCookieAndPlusCountView;
    @BindView(R.id.top_my_cookie_and_recharge)
    public View topMyCookieContainer;
    @BindView(R.id.text_cookie_time)
    public TextView textCookieTimeView;
    @BindView(R.id.cookie_send_cancel)
    public View cookieSendCancel;
    @BindView(R.id.cookie_send_done)
    public View cookieSendDone;
    @BindView(R.id.cookie_send_close)
    public View cookieSendClose;
    @BindView(R.id.main_container)
    public FrameLayout mainContainer;
    @BindView(R.id.cookie_send_container)
    public FrameLayout cookieSendContainer;
    @BindView(R.id.cookie_top_container)
    public LinearLayout cookieTopContainer;
    @BindView(R.id.center_cookie_scroll_view)
    public RecyclerView recyclerView;
    @BindView(R.id.cookie_page_fail)
    public View cookiePageFailView;

    /**
     * Built in onInitView. Holds the Donation items and the direct-input footer holder; methods
     * that can run before it exists check it for null.
     */
    public DonationDialogFragmentViewSection section;
    public KotlinRecyclerViewAdapter adapter;

    /**
     * The count now chosen, from a preset item or typed text; zero means nothing is chosen, and
     * validCookieCount rejects zero with a hint toast.
     */
    public int cookieItemCount = 0;
    /**
     * Taken from the chosen item and shown in the time text; setDefaultMessageInput leaves it
     * unchanged.
     */
    public int exposureSecond = 0;
    /**
     * Message length limit: 30 by default, otherwise the chosen item's messageLength.
     * validMessageCount compares the trimmed message against it.
     */
    public int cookieMaxLength;
    /**
     * Hex color string passed both to Color.parseColor and into the HTML counter text, so it must
     * be in a form parseColor accepts.
     */
    public String cookieItemColor = "#929292";
    /**
     * Charged plus plus-cookie balance, recomputed in setItems; item selection and direct input
     * are refused while it is not positive.
     */
    public int myTotalCookieCount = 0;
    public int myCookieCount = 0;
    public int myPlusCookieCount = 0;
    public int myAcceptablePromotionCount = 0;
    /**
     * needCookieCount and needPlusCookieCount split cookieItemCount and are written only by
     * setNeedCookieCount. The charged part goes into the body as chargedCookieCount, and the plus
     * part is spread across plus cookies on send.
     */
    public int needCookieCount = 0;
    public int needPlusCookieCount = 0;
    /**
     * Filled by setItems. On send it is sorted in place and each entry's priority is overwritten;
     * it is read only when myPlusCookieCount is positive.
     */
    public List<PlusCookie> availablePlusCookies;
    public ToolTip popupWindow;
    /**
     * True while the direct-input footer is open; onExtendButtonClicked toggles it, and any preset
     * item tap sets it back to false.
     */
    public boolean extended = false;
    /**
     * Both view models are set only when the parent fragment is a PlayerFragment; otherwise they
     * stay null and the fullscreen chat-mode switch on send is skipped.
     */
    public PlayerSizeViewModel playerSizeViewModel;
    public PlayerStateViewModel playerStateViewModel;

    /**
     * Set in onAttach only when the host context implements OnHomeListener; when null, onNeedLogin
     * just closes the dialog.
     */
    public OnHomeListener onHomeListener;

    /**
     * Compared by reference in onSelectedItemPosition, so tapping the same item object a second
     * time deselects it.
     */
    public Donation.Companion.NormalItem selectedItem;

    /**
     * syncLock guards sending so only one send request is in flight. sending is set just before
     * the request and cleared by onResultFailed or closeDialog.
     */
    public final Object syncLock = new Object();
    public boolean sending = false;

    /**
     * The LiveLink is stored under "LIVE_LINK"; onCookieSendDoneClick reads it back and silently
     * returns when it is missing, so instances must come from this factory.
     */
    public static DonationDialogFragment newInstance(@NonNull LiveLink liveLink) {
        Bundle args = new Bundle();
        args.putParcelable("LIVE_LINK", liveLink);

        DonationDialogFragment fragment = new DonationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_donation;
    }

    @Override
    public void injectComponent() {
        DonationDialogFragmentComponent component = DaggerDonationDialogFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .donationDialogFragmentModule(new DonationDialogFragmentModule(this))
                .build();
        component.inject(this);
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a translucent no-title theme makes the dialog draw its own panels over a
        // see-through window.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    /**
     * Order matters: view models first, then the section and adapter, the tooltip, the click
     * wiring and the initial counter text, and last openMainPanel, which waits for layout before
     * sliding the panel in.
     */
    @Override
    public void onInitView(View view) {
        // Init ViewModel
        initViewModel();

        // Init RecyclerView
        section = new DonationDialogFragmentViewSection(imageLoadingDelegator, this, this);

        // A single section holds every item, including the direct-input footer that scrollToEnd
        // targets as the last position.
        adapter = new KotlinRecyclerViewAdapter(view.getContext());
        adapter.addSection(section);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Horizontal scrolling is what scrollToCenter's width-based offset assumes.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        // Init Tooltip
        popupWindow = new DonationPlusCookieToolTip(view.getContext());

        // Cancel and close both go to onCookieSendCancelClick, so both dismiss with the same
        // slide-down animation.
        RxUtils.clickFirst(cookieSendDone, this::onCookieSendDoneClick, crashReporter);
        RxUtils.clickFirst(cookieSendCancel, this::onCookieSendCancelClick, crashReporter);
        RxUtils.clickFirst(cookieSendClose, this::onCookieSendCancelClick, crashReporter);

        // The fake-bold flag is ORed into the existing paint flags so the flags already set on
        // each view are kept.
        textLimitCountView.setPaintFlags(textLimitCountView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        myCookieCountView.setPaintFlags(myCookieCountView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        myPlusCookieCountView.setPaintFlags(myPlusCookieCountView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

        textCookieTimeView.setPaintFlags(textCookieTimeView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

        // Init Text
        setCookieAndPlusCookieCountView(0, 0);
        // Default limit and color until an item is chosen; the counter is then drawn once with the
        // current input length.
        cookieMaxLength = 30;
        cookieItemColor = "#929292";
        setLimitedMessage(editCookieMessageInput.getText().length(), cookieMaxLength, cookieItemColor, exposureSecond);

        // Only registers a layout listener; the slide-in runs after the first layout pass.
        openMainPanel();
    }

    /**
     * Life Cycle 시작
     */

    @Override
    public void onUnInitView() {
    }

    /**
     * ViewModelProviders.of(parent) scopes the models to the PlayerFragment, so this dialog shares
     * the player's own instances and can switch its chat mode.
     */
    private void initViewModel() {
        Fragment parent = getParentFragment();
        if (parent instanceof PlayerFragment) {
            playerStateViewModel = ViewModelProviders.of(parent).get(PlayerStateViewModel.class);
            playerSizeViewModel = ViewModelProviders.of(parent).get(PlayerSizeViewModel.class);
        }
    }

    /**
     * The tooltip is told about configuration changes such as rotation so it can update itself.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tool Tip Update
        popupWindow.onConfigurationChanged();
    }

    /**
     * Only a context that implements OnHomeListener is kept; any other context leaves
     * onHomeListener null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof OnHomeListener) {
                onHomeListener = (OnHomeListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHomeListener");
        }
    }

    /**
     * Closing also clears sending through closeDialog.
     */
    @Override
    public void onResultSuccess() {
        closeDialog();
    }

    /**
     * Only clears the in-flight flag so the user can retry; the dialog stays open with its input
     * intact.
     */
    @Override
    public void onResultFailed() {
        synchronized (syncLock) {
            sending = false;
        }
    }

    /**
     * Tells the host first, then closes; without a host listener it only closes.
     */
    @Override
    public void onNeedLogin() {
        if (onHomeListener != null) {
            onHomeListener.onNeedLogin(1006);
        }

        closeDialog();
    }

    /**
     * Clears sending, hides the main container and the keyboard, then dismisses. The keyboard is
     * hidden while the EditText is still attached.
     */
    private void closeDialog() {
        synchronized (syncLock) {
            sending = false;
        }
        if (mainContainer != null && mainContainer.getVisibility() == View.VISIBLE) {
            mainContainer.setVisibility(View.INVISIBLE);
        }
        hideSoftKeyboard();
        dismiss();
    }

    /**
     * Shown on load failure; tapping it reloads through onClickPageReload, and setItems hides it
     * again.
     */
    @Override
    public void onPageLoadFailed() {
        if (cookiePageFailView != null && cookiePageFailView.getVisibility() != View.VISIBLE) {
            cookiePageFailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Butter Knife Binding Event
     */

    @OnEditorAction(R.id.edit_cookie_message_input)
    public boolean onCookieSendAction(int actionId, KeyEvent event) {
        // The IME send or done action, or a hardware Enter key-down, acts as the send button. The
        // event can be null for IME actions. Returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            onCookieSendDoneClick();

            return true;
        }

        return false;
    }

    /**
     * Redraws the counter on each keystroke with the current item's limit, color and exposure
     * time.
     */
    @OnTextChanged(value = R.id.edit_cookie_message_input, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setLimitedMessage(s.length(), cookieMaxLength, cookieItemColor, exposureSecond);
    }

    /**
     * Request code 2000 must match the check in onActivityResult, which reloads balances after a
     * successful charge.
     */
    @OnClick(R.id.buy_cookie)
    public void onClickCharge(View v) {
        tracker.event("쿠키 충전");
        NavigationUtils.goCookieCharge(this, 2000);
    }

    @OnClick(R.id.cookie_page_fail)
    public void onClickPageReload() {
        presenter.loadPageData();
    }

    /**
     * Anchored under the top balance container.
     */
    @OnClick(R.id.my_cookie_count_tooltip)
    public void onClickTooltip() {
        popupWindow.showAsDropDown(topMyCookieContainer);
    }

    /**
     * Donation Event
     */
    @Override
    public void onTextHit(Donation.Companion.Item item, String text) {
        // The text comes from the direct-input footer. Integer.parseInt throws on non-digits or
        // values beyond int range. Example: with no plus cookies and 50 charged, "30" gives
        // needCookieCount 30 and passes; with item null, the presenter picks the range item
        // matching 30 from the section's range items and applies its layout.
        if (text.length() > 0) {
            cookieItemCount = Integer.parseInt(text);
            setNeedCookieCount(cookieItemCount);
            // Total Count
            if (!validCookieCount(cookieItemCount)) {
                // Invalid counts hide the combined count view and return before the sub panel is
                // toggled, so the panel keeps its earlier state.
                textCookieAndPlusCountView.setVisibility(View.GONE);
                return;
            }
            // Set Count Layout
            setCookieAndPlusCookieCountView(needCookieCount, needPlusCookieCount);

            // Set Item Min Max Layout
            if (item == null) {
                presenter.rangeHitItem(section.getMessageRagneItems(), cookieItemCount, rangeItem -> setCookieItemLayout(rangeItem), throwable -> Timber.e(throwable));
            } else {
                // Set Message Layout
                setCookieItemLayout(item);
            }
        } else {
            // Empty text restores the default message settings, and the panel closes below.
            setCookieAndPlusCookieCountView(0, 0);
            setDefaultMessageInput();
        }

        // The sub panel opens for non-empty text only once the count has passed validation.
        if (text.length() > 0) {
            openSubPanel();
        } else {
            closeSubPanel();
        }
    }

    @Override
    public void onCookieDirectInputStateChanged() {
        // The footer is the last item, so scrolling to the end keeps it visible as its input
        // changes.
        scrollToEnd();
    }

    @Override
    public void onSelectedItemPosition(View view, Donation.Companion.NormalItem selectedItem, int position) {
        // Taps that arrive before the adapter and section exist, or with no item, are ignored.
        if (adapter == null || section == null || selectedItem == null) {
            return;
        }

        // A tap needs a positive balance and an item count within it. Example: total 100 and item
        // 500 shows the shortage toast and changes nothing.
        if (myTotalCookieCount > 0 && selectedItem.getItemCount() <= myTotalCookieCount) {
            if (selectedItem != this.selectedItem) {
                this.selectedItem = selectedItem;

                // Marks only the tapped position as selected; assumes the first
                // getContentItemsTotal items are NormalItem, then refreshes the whole list.
                for (int i = 0; i < section.getContentItemsTotal(); i++) {
                    ((Donation.Companion.NormalItem) section.getItems().get(i)).setSelected(i == position);
                }

                adapter.notifyDataSetChanged();

                // The item's count drives the plus/charged split and its message layout, just as
                // typed text does.
                cookieItemCount = selectedItem.getItemCount();
                // Set Count Layout
                setNeedCookieCount(cookieItemCount);
                setCookieAndPlusCookieCountView(needCookieCount, needPlusCookieCount);

                // Set Message Layout
                setCookieItemLayout(selectedItem);

                // TrackerValueManager
                TrackerValueManager.getInstance().addEventAttribute("후원하기", "쿠키 보내기 방법", cookieItemCount + "버튼 실행");

                // Choosing a preset closes the direct input, so the two modes never show together.
                closeDirectCookieInput();
                openSubPanel();
            } else {
                hideSoftKeyboard();
                setCookieAndPlusCookieCountView(0, 0);
                this.selectedItem = null;
                unSelectCookieItem();
                closeSubPanel();
            }

            // Set in both branches, matching the footer being closed or left closed.
            extended = false;

            // Centers the tapped item using its own width.
            scrollToCenter(view, position);

        } else {
            ToastUtils.show(R.string.cookie_count_lack, Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    /**
     * Receives the loaded page data: hides the failure view, refreshes the balances, keeps the
     * plus cookies for sending, then hands the data to the section and redraws the list.
     */
    @Override
    public void setItems(@NonNull Donation donation) {
        // Cookie Page Fail View
        if (cookiePageFailView != null && cookiePageFailView.getVisibility() == View.VISIBLE) {
            cookiePageFailView.setVisibility(View.INVISIBLE);
        }
        // Set MyCount Layout, Usable Cookies
        MyCookieInfo myCookieInfo = donation.getUsableCookieInfo();
        if (myCookieInfo != null) {
            // Set Count
            CountSummary countSummary = myCookieInfo.getCountSummary();
            if (countSummary != null) {
                myCookieCount = countSummary.getChargedCookieCount();
                // The total adds the charged count to the current plus count; the plus count is
                // not read from countSummary here.
                myTotalCookieCount = myCookieCount + myPlusCookieCount;
                myCookieCountView.setText(FormatUtils.parse(myCookieCount));
                myPlusCookieCountView.setText(FormatUtils.parse(myPlusCookieCount));
            }

            // Set UsableCookies
            availablePlusCookies = myCookieInfo.getAvailablePlusCookies();
        }

        // Adapter Items Change
        section.setDonation(donation);
        adapter.notifyDataSetChanged();
    }

    /**
     * EVENT 시작
     */

    @Override
    public void onExtendButtonClicked(boolean isEmpty) {
        // Direct input needs a positive balance; otherwise a toast is shown and no state changes.
        if (myTotalCookieCount <= 0) {
            ToastUtils.show(R.string.cookie_count_lack, Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }

        TrackerValueManager.getInstance().addEventAttribute("후원하기", "쿠키 보내기 방법", "직접입력 실행");

        // Any toggle clears the preset selection and closes the sub panel before the footer opens
        // or closes.
        selectedItem = null;
        unSelectCookieItem();

        closeSubPanel();
        if (extended) {
            extended = false;
            closeDirectCookieInput();
        } else {
            extended = true;
            showDirectCookieInput();
            // A footer with no text starts from the default message settings.
            if (isEmpty) {
                // Set Count Layout
                setDefaultMessageInput();
            }
        }
    }

    private void scrollToEnd() {
        if (adapter != null && recyclerView != null) {
            // Clamped to 0 so an empty adapter never gets position -1.
            int index = adapter.getItemCount() - 1;
            if (index < 0) {
                index = 0;
            }

            recyclerView.smoothScrollToPosition(index);
        }
    }

    /**
     * Example: a 1080 px RecyclerView and a 200 px item give 540 - 100 = 440, so the item's
     * leading edge sits 440 px in and the item is centered. Integer division may lose a pixel.
     */
    private void scrollToCenter(View view, int position) {
        // 현재 뷰의 가로 길이를 리사이클러 뷰 가로 길이에서 뺀 수치의 절반.
        int itemMarginInCaseOfFullWidth = recyclerView.getWidth() / 2 - view.getWidth() / 2;
        layoutManager.scrollToPositionWithOffset(position, itemMarginInCaseOfFullWidth);
    }

    /**
     * Notifies only the positions that change, then resets cookieItemCount to 0.
     */
    private void unSelectCookieItem() {
        if (adapter == null || section == null) {
            return;
        }

        for (int i = 0; i < section.getContentItemsTotal(); i++) {
            if (((Donation.Companion.NormalItem) section.getItems().get(i)).getSelected()) {
                ((Donation.Companion.NormalItem) section.getItems().get(i)).setSelected(false);
                adapter.notifyItemChanged(i);
            }
        }

        cookieItemCount = 0;
    }

    /**
     * Checks in order: zero, over balance, over 20000; the first failure shows its toast and
     * returns false. Example: balance 30000 and count 25000 pass the balance check but fail the
     * maximum.
     */
    private boolean validCookieCount(int count) {
        if (count == 0) {
            ToastUtils.show(R.string.cookie_hint_count, Toast.LENGTH_SHORT, Gravity.CENTER);
        } else if (count > myTotalCookieCount) {
            ToastUtils.show(R.string.cookie_count_lack, Toast.LENGTH_SHORT, Gravity.CENTER);
        } else if (count > 20000) {
            ToastUtils.show(Phrase.from(getContext(), R.string.cookie_hint_max_count)
                    .put("max_count", FormatUtils.parse(20000))
                    .format().toString(), Gravity.CENTER);
        } else {
            return true;
        }

        return false;
    }

    /**
     * Plus cookies are used first. Example: 10 plus and 50 charged with need 25 gives plus 10,
     * charged 15, true; need 5 gives plus 5, charged 0, true; with no plus cookies, need 60 gives
     * charged 60 and false because 50 is less than 60.
     */
    private boolean setNeedCookieCount(int needCount) {
        if (myPlusCookieCount > 0) {
            if (needCount > myPlusCookieCount) {
                needPlusCookieCount = myPlusCookieCount;
                needCookieCount = (needCount - needPlusCookieCount);

                return !(myCookieCount < needCookieCount);

            } else {
                needCookieCount = 0;
                needPlusCookieCount = needCount;

                return true;
            }
        } else {
            needCookieCount = needCount;
            needPlusCookieCount = 0;

            return !(myCookieCount < needCookieCount);
        }
    }

    private void setCookieAndPlusCookieCountView(int needCookie, int needPlusCookie) {
    }

    /**
     * The toast shows the chosen count and the limit; messages up to the limit pass.
     */
    private boolean validMessageCount(int messageLength) {
        if (messageLength > cookieMaxLength) {
            ToastUtils.showToast(
                    Phrase.from(editCookieMessageInput.getContext(), R.string.cookie_message_max_length)
                            .put("cookie_count", cookieItemCount).put("max_count", cookieMaxLength)
                            .format().toString(), Toast.LENGTH_SHORT, Gravity.CENTER);
            return false;
        }

        return true;
    }

    /**
     * The chat-mode switch runs before any check. Every validation returns before the lock, so a
     * failed check never leaves sending set to true.
     */
    private void onCookieSendDoneClick() {

        // 전체화면일때 쿠키를 보내려 하면 채팅모드 자동 on
        if (playerSizeViewModel != null && playerStateViewModel != null && playerSizeViewModel.isFullscreen()) {
            playerStateViewModel.setChatModeOnOffState(true);
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        LiveLink liveLink = bundle.getParcelable("LIVE_LINK");
        if (liveLink == null) {
            return;
        }

        if (!validCookieCount(cookieItemCount)) {
            return;
        }

        // Trimming keeps leading and trailing spaces from counting toward the limit.
        String message = StringUtils.trim(editCookieMessageInput.getText().toString());
        if (!validMessageCount(message.length())) {
            return;
        }

        // Check and set are done together under the lock, so a second tap or Enter while a request
        // is out returns here.
        synchronized (syncLock) {
            if (sending) {
                return;
            }
            sending = true;
        }

        Map<String, Object> body = Maps.newHashMap();

        if (myPlusCookieCount > 0) {
            // Returns with sending still true; the alert's done button calls onResultFailed and
            // closeDialog, which clear it.
            if (!hasAvailablePlusCookie()) {
                onNotFoundPlusCookies(getString(R.string.cookie_not_found_plus_cookie_message));
                return;
            }

            // A working copy, so needPlusCookieCount itself stays as computed.
            int currentNeedPlusCookieCount = needPlusCookieCount;

            // 쿠키 정렬
            for (PlusCookie plusCookie : availablePlusCookies) {
                if (plusCookie.getChannels().size() > 0) {
                    plusCookie.setPriority(0);
                } else {
                    plusCookie.setPriority(1);
                }
            }
            Collections.sort(availablePlusCookies, new StringDateComparator());

            // 쿠키 처리
            List<Map<String, Object>> plusCookieList = Lists.newArrayList();

            // Greedy fill in sorted order: cookies that are not ACCEPTED, are past their end time
            // or have no sendable cookie are skipped. Example: need 12 with sendable 5 then 10
            // gives entries 5 and 7, then the loop stops.
            for (int i = 0; i < availablePlusCookies.size(); i++) {
                if (currentNeedPlusCookieCount <= 0) {
                    break;
                }

                PlusCookie plusCookie = availablePlusCookies.get(i);

                if (!StringUtils.equals("ACCEPTED", plusCookie.getStatus()) || !TimeCompareUtils.isValidTime(plusCookie.getEndTime())) {
                    continue;
                }

                Cookie sendableCookie = plusCookie.getSendableCookie();

                if (sendableCookie == null) {
                    continue;
                }

                int chargeCount = 0;
                if (currentNeedPlusCookieCount >= sendableCookie.getCount()) {
                    chargeCount = sendableCookie.getCount();
                    currentNeedPlusCookieCount -= sendableCookie.getCount();
                } else {
                    chargeCount = currentNeedPlusCookieCount;
                    currentNeedPlusCookieCount = 0;
                }

                // One entry per cookie used, keyed by its transaction id with the count taken from
                // it.
                Map<String, Object> plusCookies = Maps.newHashMap();

                plusCookies.put("transactionId", plusCookie.getTransactionId());
                plusCookies.put("sendCookieCount", chargeCount);

                plusCookieList.add(plusCookies);
            }

            body.put("plusCookieList", plusCookieList);
        }

        // message and chargedCookieCount are always sent; plusCookieList is added only when the
        // user has plus cookies.
        body.put("message", message);
        body.put("chargedCookieCount", needCookieCount);
        // The in-flight flag is cleared only through onResultFailed or closeDialog, which
        // onResultSuccess and onNeedLogin call.
        presenter.sendCookie(liveLink.getId(), body, needCookieCount);
    }

    private void onCookieSendCancelClick() {
        // Slides the panel out first; the dialog closes when the animation ends.
        closeMainPanel();
    }

    /**
     * True at the first ACCEPTED cookie whose end time is still valid; unlike the send loop, it
     * does not check for a sendable cookie.
     */
    private boolean hasAvailablePlusCookie() {
        for (PlusCookie plusCookie : availablePlusCookies) {
            if (StringUtils.equals("ACCEPTED", plusCookie.getStatus())
                    && TimeCompareUtils.isValidTime(plusCookie.getEndTime())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Slides the send container down by its measured height over 400 ms. The end callback posts
     * the close to a Handler so it runs after the callback returns, and skips it if the activity
     * is gone or finishing.
     */
    private void closeMainPanel() {
        cookieSendContainer.clearAnimation();
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, cookieSendContainer.getMeasuredHeight());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().post(() -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (mainContainer != null && mainContainer.getVisibility() == View.VISIBLE) {
                            mainContainer.setVisibility(View.INVISIBLE);
                        }

                        closeDialog();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation.setDuration(400);
        cookieSendContainer.startAnimation(animation);
    }

    /**
     * Measured height is 0 before layout, so the slide-in waits for the first global layout. The
     * listener removes itself so it runs once, and the end callback requests a fresh layout.
     */
    private void openMainPanel() {
        cookieSendContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (cookieSendContainer == null) {
                    return;
                }

                cookieSendContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                cookieSendContainer.clearAnimation();

                TranslateAnimation animation = new TranslateAnimation(0, 0, cookieSendContainer.getMeasuredHeight(), 0);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (cookieSendContainer == null) {
                            return;
                        }

                        cookieSendContainer.requestLayout();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                animation.setDuration(400);
                cookieSendContainer.startAnimation(animation);
            }
        });
    }

    /**
     * Animates only on a change to VISIBLE. After layout, the top container starts shifted down by
     * the input's height and moves up as the input appears.
     */
    private void openSubPanel() {
        if (bottomCookieMessageInputContainer.getVisibility() != View.VISIBLE) {

            bottomCookieMessageInputContainer.setVisibility(View.VISIBLE);
            bottomCookieMessageInputContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (bottomCookieMessageInputContainer == null || cookieTopContainer == null) {
                        return;
                    }

                    bottomCookieMessageInputContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    cookieTopContainer.clearAnimation();

                    TranslateAnimation animation = new TranslateAnimation(0, 0, bottomCookieMessageInputContainer.getMeasuredHeight(), 0);
                    animation.setDuration(400);
                    cookieTopContainer.startAnimation(animation);
                }
            });
        }

        // After layout, cancel slides in from half of done's width and done from its full width,
        // both over 400 ms.
        if (cookieSendDone.getVisibility() != View.VISIBLE) {
            cookieSendDone.setVisibility(View.VISIBLE);
            cookieSendDone.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (cookieSendCancel == null || cookieSendDone == null) {
                        return;
                    }

                    cookieSendDone.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    cookieSendCancel.clearAnimation();

                    TranslateAnimation animationLeft = new TranslateAnimation(cookieSendDone.getMeasuredWidth() / 2.f, 0, 0, 0);
                    animationLeft.setDuration(400);
                    cookieSendCancel.startAnimation(animationLeft);

                    cookieSendDone.clearAnimation();
                    TranslateAnimation animationRight = new TranslateAnimation(cookieSendDone.getMeasuredWidth(), 0, 0, 0);
                    animationRight.setDuration(400);
                    cookieSendDone.startAnimation(animationRight);
                }
            });
        }
    }

    /**
     * The reverse of openSubPanel. GONE is set only after the animation ends, through a posted
     * call, so the slide is seen before the views leave the layout.
     */
    private void closeSubPanel() {
        if (bottomCookieMessageInputContainer.getVisibility() == View.VISIBLE) {
            cookieTopContainer.clearAnimation();
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, bottomCookieMessageInputContainer.getMeasuredHeight());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().post(() -> {
                        if (bottomCookieMessageInputContainer == null) {
                            return;
                        }

                        bottomCookieMessageInputContainer.setVisibility(View.GONE);
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animation.setDuration(400);
            cookieTopContainer.startAnimation(animation);
        }

        if (cookieSendDone.getVisibility() == View.VISIBLE) {
            cookieSendCancel.clearAnimation();
            TranslateAnimation animationLeft = new TranslateAnimation(0, cookieSendDone.getMeasuredWidth() / 2.f, 0, 0);
            animationLeft.setDuration(400);
            cookieSendCancel.startAnimation(animationLeft);

            cookieSendDone.clearAnimation();
            TranslateAnimation animationRight = new TranslateAnimation(0, cookieSendDone.getMeasuredWidth(), 0, 0);
            animationRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().post(() -> {
                        if (cookieSendDone == null) {
                            return;
                        }

                        cookieSendDone.setVisibility(View.GONE);
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animationRight.setDuration(400);
            cookieSendDone.startAnimation(animationRight);
        }
    }

    /**
     * Applies the item's color, length limit, exposure time and placeholder, then redraws the
     * counter. Color.parseColor throws IllegalArgumentException on a color it cannot parse.
     */
    private void setCookieItemLayout(Donation.Companion.Item selectedCookie) {

        if (editCookieMessageInput == null) {
            return;
        }
        cookieItemColor = selectedCookie.getMessageColor();
        cookieMaxLength = selectedCookie.getMessageLength();
        exposureSecond = selectedCookie.getExposureSecond();
        editCookieMessageInput.setHint(selectedCookie.getPlaceholder());

        editCookieMessageInput.setHintTextColor(Color.parseColor(cookieItemColor));
        editCookieMessageInput.setTextColor(Color.parseColor(cookieItemColor));
        setLimitedMessage(editCookieMessageInput.getText().length(), cookieMaxLength, cookieItemColor, exposureSecond);
    }

    /**
     * Restores the default limit and color; exposureSecond keeps its last value.
     */
    private void setDefaultMessageInput() {
        cookieItemColor = "#929292";
        cookieMaxLength = 30;
        editCookieMessageInput.setHint("응원 메세지를 입력해 보세요");
        editCookieMessageInput.setHintTextColor(Color.parseColor(cookieItemColor));
        editCookieMessageInput.setTextColor(Color.parseColor(cookieItemColor));
        setLimitedMessage(editCookieMessageInput.getText().length(), cookieMaxLength, cookieItemColor, exposureSecond);

    }

    /**
     * Not cancelable, so the user must press done, which clears the in-flight flag and closes this
     * dialog as well.
     */
    @Override
    public void onNotFoundPlusCookies(String message) {

        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }

        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.alert))
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(getString(R.string.done), (dialog, which) -> {
                    dialog.dismiss();
                    onResultFailed();
                    closeDialog();
                })
                .setOnCancelListener(DialogInterface::dismiss));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the charge screen, request 2000, reloads balances.
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                // 충전 후 쿠키 수 갱신
                if (presenter != null) {
                    presenter.loadPageData();
                }
            }
        }
    }

    /**
     * No-op once the input view is unbound.
     */
    private void hideSoftKeyboard() {
        if (editCookieMessageInput == null) {
            return;
        }
        AndroidUtils.hideSoftKeyboard(editCookieMessageInput.getContext(), editCookieMessageInput);
    }

    /**
     * Over the limit, the icon appears, both texts turn bold, and the current count uses its own
     * fixed color. Example: length 35 with max 30 shows the icon in bold; length 10 uses the item
     * color in regular weight.
     */
    private void setLimitedMessage(int length, int maxLength, String color, int exposureSecond) {
        if (iconTextOverView == null || textLimitCountView == null) {
            return;
        }

        if (length > maxLength) {
            iconTextOverView.setVisibility(View.VISIBLE);
        } else {
            iconTextOverView.setVisibility(View.GONE);
        }

        String rawText1 = Phrase.from(textLimitCountView.getContext(), R.string.cookie_message_max_length_format_html_limited)
                .put("current_color", length > maxLength ? "#000000" : color)
                .put("target_color", color)
                .put("current_count", length)
                .put("max_count", maxLength)
                .format().toString();

        textLimitCountView.setText(AndroidUtils.fromHtml(rawText1), TextView.BufferType.SPANNABLE);
        textLimitCountView.setTypeface(length > maxLength ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // The time line uses the item color and exposureSecond, formatted by FormatUtils.
        String rawText2 = Phrase.from(textLimitCountView.getContext(), R.string.cookie_message_expired_time_format_html)
                .put("current_color", color)
                .put("expired_time", FormatUtils.getCookieExpiredTimeFormat(exposureSecond))
                .format().toString();

        textCookieTimeView.setText(AndroidUtils.fromHtml(rawText2), TextView.BufferType.SPANNABLE);
        textCookieTimeView.setTypeface(length > maxLength ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * The footer holder can be null, and then nothing happens; extended is still toggled by the
     * caller.
     */
    private void showDirectCookieInput() {
        if (section == null) {
            return;
        }

        DonationDialogFragmentViewHolderDirectInput viewHolder = section.getFooterViewHolder();

        if (viewHolder != null) {
            viewHolder.showCookieText();
        }
    }

    /**
     * Same null handling as showDirectCookieInput.
     */
    private void closeDirectCookieInput() {
        if (section == null) {
            return;
        }

        DonationDialogFragmentViewHolderDirectInput viewHolder = section.getFooterViewHolder();

        if (viewHolder != null) {
            viewHolder.closeCookieText();
        }
    }
}
