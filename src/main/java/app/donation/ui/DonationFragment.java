/*
 * Runs a donation screen where the user either picks a preset cookie item from a horizontal list
 * or types a count, then writes a message styled by that item and sends both through
 * DonationViewModel. onViewCreated builds the SectionAdapter and DonationAdapter list, wires the
 * click, editor and text listeners, observes the view model's donation data and action events, and
 * only then starts loading. The selection and typed-count callbacks set cookieCount and
 * chargedCookieCount and copy the item's message color, length limit and pin time, which
 * updateCounters renders. showBottomViews and hideBottomViews slide the message panel and send
 * button in and out. The sending flag, guarded by lock, lets one send start at a time until
 * resetSendState or the alert dialog's done button clears it.
 */
package app.donation.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.tracking.CompositeTracker;
import app.coroutine.ViewHelper;
import app.databinding.DonationBinding;
import com.kakao.playball.ui.home.listener.OnHomeListener;
import app.ads.LoadingHolders;
import app.ui.dialog.MessageDialog;
import app.ui.recycler.section.SectionAdapter;
import app.ui.tooltip.DonationPlusCookieTooltip;
import app.ui.tooltip.TooltipPopup;
import app.util.FormatUtils;
import app.util.ToastUtils;
import app.util.UiUtils;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.cookie.PlusCookie;
import com.kakao.playball.domain.model.donation.Donation;
import com.kakao.playball.ui.donation.DonationViewModel;
import com.squareup.phrase.Phrase;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import app.lifecycle.ObserverCallbackForwarder;

/**
 * Implements the item-select and count-input callbacks itself, and onViewCreated passes this
 * fragment twice into the DonationAdapter constructor.
 */
public final class DonationFragment extends HiltDonationFragment implements CookieItemViewHolder.ItemSelectCallback, CookieInputViewHolder.InputListener {
    /**
     * The outer adapter set on the RecyclerView; it is null until onViewCreated, and
     * onItemSelected, clearSelection and onInputReady do nothing while it is null.
     */
    public SectionAdapter listAdapter;
    /**
     * The section added to listAdapter; it holds normalItems and the count-input headerHolder that
     * the selection and input methods read.
     */
    public DonationAdapter donationListView;

    public List<PlusCookie> cookieList;
    /**
     * Upper bound on any count: isValidCookieCount rejects larger counts, and a value of zero or
     * less makes onItemSelected and onInputFocusChanged show a toast instead of acting.
     */
    public int maxCookieCount;
    /**
     * Limit on the trimmed message length that sendMessage enforces; it is 30 until an item's
     * limit replaces it.
     */
    public int maxMessageLength;
    /**
     * Toggled by onInputFocusChanged to show or hide the count field, and cleared whenever a
     * preset item is tapped.
     */
    public boolean inputVisible;
    /**
     * Count that sendMessage validates; clearSelection resets it to 0, which isValidCookieCount
     * refuses, so a send after deselection only shows a toast.
     */
    public int cookieCount;
    /**
     * True from the moment sendMessage starts a request until resetSendState or the alert's done
     * button clears it; it is only touched inside synchronized (lock).
     */
    public boolean sending;
    public TooltipPopup imageDialog;
    public LinearLayoutManager layoutManager;
    public MessageDialog playballMessageDialog;
    public OnHomeListener homeListener;

    public CompositeTracker tracker;

    public final Lazy<DonationViewModel> viewModelLazy;

    /**
     * Compared by reference in onItemSelected, so a second tap on the same item deselects it
     * instead of selecting it again.
     */
    public Donation.Companion.NormalItem selectedItem;
    /**
     * Color string fed to Color.parseColor for the message hint, text and counters; it starts as
     * the default color and is replaced by the chosen item's color.
     */
    public String messageColor;
    /**
     * Pin time rendered by updateCounters; only applyItemStyle changes it, so resetMessageStyle
     * keeps the last item's value.
     */
    public int exposureSeconds;
    /**
     * Count actually passed to sendCookie. onAmountChanged and onItemSelected keep it equal to
     * cookieCount, but clearSelection resets only cookieCount.
     */
    public int chargedCookieCount;
    public int pendingCount;
    public LoadingHolders imageLoadingDelegator;
    /**
     * Monitor for every read and write of sending, so that two send attempts cannot both see it as
     * false.
     */
    public final Object lock;

    public DonationFragment() {
        // Scopes the view model to this fragment's own ViewModelStore: FragmentProvider returns
        // this fragment and ViewModelStoreProvider asks it for its store. The null factory
        // producer leaves the fragment's default factory in use.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DonationViewModel.class), new DonationFragment.ViewModelStoreProvider(new DonationFragment.FragmentProvider(this)), null);
        this.messageColor = "#929292";
        this.lock = new Object();
    }

    /**
     * Static accessor that casts the base class binding to DonationBinding for callers outside
     * this class.
     */
    public static final DonationBinding accessBinding(DonationFragment $this) {
        return (DonationBinding) $this.getBinding();
    }

    /**
     * Slides messageLayout downward and hands the animation end to SlideOutAnimationListener.
     * ClickActionHandler ids 1 and 2 call this.
     */
    public static final void hideInputPanel(DonationFragment $this) {
        ((DonationBinding) $this.getBinding()).messageLayout.clearAnimation();
        // Moves from no offset to the layout's own measured height on the Y axis, so a 300 px
        // panel ends 300 px lower, just out of its own bounds.
        Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float) ((DonationBinding) $this.getBinding()).messageLayout.getMeasuredHeight());
        animation.setAnimationListener(new SlideOutAnimationListener($this));
        animation.setDuration(400L);
        ((DonationBinding) $this.getBinding()).messageLayout.startAnimation(animation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so the page data is reloaded only when request 2000 comes back
        // successfully.
        if (requestCode == 2000 && resultCode == -1) {
            this.getViewModel().loadPageData();
        }

    }

    @Override
    public void onInputFocusChanged(boolean inputFocus) {
        // With no cookies available, the input toggle is refused and only a toast is shown.
        if (this.maxCookieCount <= 0) {
            ToastUtils.showResToastWithGravity(R.string.cookie_count_lack, 0, 17);
        } else {
            CompositeTracker compositeTracker = this.tracker;
            compositeTracker.logClick("player", "player_live", "sponsor", "input", "쿠키 개수 직접 입력", null, null);
            // Typing a count and choosing a preset are exclusive, so the selected item, the
            // highlighted rows and the bottom panel are cleared before the input is toggled.
            this.selectedItem = null;
            this.clearSelection();
            this.hideBottomViews();
            // A second focus event while the field is showing hides it again.
            if (this.inputVisible) {
                this.inputVisible = false;
                this.hideEditText();
            } else {
                this.inputVisible = true;
                DonationAdapter adapter = this.donationListView;
                if (adapter != null) {
                    CookieInputViewHolder holder = adapter.headerHolder;
                    if (holder != null) {
                        EditText countInput = holder.inputBinding.textEdit;
                        // The field is only reset and shown when it is hidden. The layout listener
                        // waits until the field has been laid out before acting on it.
                        if (countInput != null && countInput.getVisibility() != View.VISIBLE) {
                            holder.lastDigits = "";
                            holder.inputBinding.textEdit.setVisibility(View.VISIBLE);
                            holder.inputBinding.textEdit.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(holder));
                        }
                    }
                }

                // A focused input starts from the default message style, since no item has been
                // matched yet.
                if (inputFocus) {
                    this.resetMessageStyle();
                }
            }
        }

    }

    @Override
    public void onAmountChanged(Donation.Companion.Item item, String text) {
        // Empty text resets the style and hides the bottom panel; non-empty text is counted and
        // validated first.
        if (text.length() > 0) {
            // text holds only digits; a count past int range counts as the largest int, which
            // isValidCookieCount refuses. Both counts get the same value here, as they do in
            // onItemSelected.
            int typedCount;
            try {
                typedCount = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                typedCount = Integer.MAX_VALUE;
            }
            this.cookieCount = typedCount;
            this.chargedCookieCount = typedCount;
            // An invalid count shows its toast from isValidCookieCount, hides noticeText and
            // returns before the bottom panel toggle, so the panel stays as it was.
            if (!this.isValidCookieCount(typedCount)) {
                TextView noticeView = ((DonationBinding) this.getBinding()).noticeText;
                noticeView.setVisibility(View.GONE);
                return;
            }

            // With no item from the holder, the style comes from the largest preset the typed
            // count reaches; a count of 0 or less matches nothing.
            if (item == null) {
                List<Donation.Companion.NormalItem> items = this.donationListView.normalItems;
                int count = this.cookieCount;
                if (count > 0) {
                    Donation.Companion.Item matched = null;
                    if (items != null) {
                        // Walk from the end and take the last item whose count does not exceed the entered count.
                        ListIterator<Donation.Companion.NormalItem> iterator = items.listIterator(items.size());
                        while (iterator.hasPrevious()) {
                            Donation.Companion.NormalItem candidate = iterator.previous();
                            if (candidate.getItemCount() <= count) {
                                matched = candidate;
                                break;
                            }
                        }
                    }

                    // For example, items of 10, 50 and 100 with 70 typed: 100 is skipped, 50
                    // matches and its color, limit and pin time are applied; typing 5 matches
                    // nothing and keeps the current style.
                    if (matched != null) {
                        this.applyItemStyle(matched);
                    }
                }
            } else {
                this.applyItemStyle(item);
            }
        } else {
            this.resetMessageStyle();
        }

        if (text.length() > 0) {
            this.showBottomViews();
        } else {
            this.hideBottomViews();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A context that does not implement OnHomeListener leaves homeListener null.
            if (context instanceof OnHomeListener) {
                this.homeListener = (OnHomeListener) context;
            }

        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnHomeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a translucent, title-less theme to the fragment's window.
        this.setStyle(2, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the view model is set on the binding so
        // layout expressions can read it.
        DonationBinding binding = DonationBinding.inflate(inflater, container, false);
        binding.setViewModel(this.getViewModel());
        return binding;
    }

    @Override
    public void onItemSelected(View itemView, Donation.Companion.NormalItem item, int position) {
        if (this.listAdapter != null && this.donationListView != null) {
            // A tap is accepted only when cookies are available and the item costs no more than
            // maxCookieCount; otherwise the toast below is shown. With either adapter still null,
            // nothing happens.
            if (this.maxCookieCount > 0 && item.getItemCount() <= this.maxCookieCount) {
                int itemCount2;
                // A new item is selected: every row's flag is rewritten so that only the row at
                // position stays selected.
                if (item != this.selectedItem) {
                    this.selectedItem = item;
                    DonationAdapter adapter = this.donationListView;
                    itemCount2 = adapter.getContentCount();
                    if (itemCount2 > 0) {
                        int i = 0;

                        do {
                            int index = i++;
                            DonationAdapter donationAdapter = this.donationListView;
                            donationAdapter.normalItems.get(index).setSelected(index == position);
                        } while (i < itemCount2);
                    }

                    SectionAdapter sectionAdapter = this.listAdapter;
                    // The whole list is refreshed because any number of rows may have changed
                    // their flag.
                    sectionAdapter.notifyDataSetChanged();
                    // The preset count becomes both the validated and the charged count, which
                    // replaces any typed value.
                    this.cookieCount = item.getItemCount();
                    this.chargedCookieCount = this.cookieCount;
                    this.applyItemStyle(item);
                    this.hideEditText();
                    this.showBottomViews();
                } else {
                    // Tapping the already selected item deselects it and closes the keyboard and
                    // bottom panel.
                    this.hideKeyboard();
                    this.selectedItem = null;
                    this.clearSelection();
                    this.hideBottomViews();
                }

                // Either way the count field is considered closed, and the tapped item is scrolled
                // to the middle.
                this.inputVisible = false;
                // The offset centers the item: a 1080 px list and a 200 px item give 540 - 100 =
                // 440 px from the left edge.
                itemCount2 = ((DonationBinding) this.getBinding()).donationList.getWidth() / 2 - itemView.getWidth() / 2;
                this.getLayoutManager().scrollToPositionWithOffset(position, itemCount2);
                return;
            }

            ToastUtils.showResToastWithGravity(R.string.cookie_count_lack, 0, 17);
        }
    }

    /**
     * Ends a send cycle: clears sending under the lock, hides the send container, closes the
     * keyboard and calls the inherited dismiss.
     */
    public final void resetSendState() {
        Object monitor = this.lock;
        synchronized (monitor) {
            this.sending = false;
        }

        // INVISIBLE rather than GONE keeps the container's space in the layout.
        if (((DonationBinding) this.getBinding()).sendContainer.getVisibility() == View.VISIBLE) {
            ((DonationBinding) this.getBinding()).sendContainer.setVisibility(View.INVISIBLE);
        }

        this.hideKeyboard();
        this.dismiss();
    }

    /**
     * Hides the header's count field only when it is showing; with no adapter or no header holder
     * it does nothing.
     */
    public final void hideEditText() {
        DonationAdapter adapter = this.donationListView;
        if (adapter == null) {
            return;
        }

        CookieInputViewHolder holder = adapter.headerHolder;
        if (holder != null) {
            EditText countInput = holder.inputBinding.textEdit;
            if (countInput != null && countInput.getVisibility() == View.VISIBLE) {
                holder.inputBinding.textEdit.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Reverses showBottomViews: each view that is visible slides out over 400 ms and is set to
     * GONE when its animation ends.
     */
    public final void hideBottomViews() {
        DonationBinding $this$apply = (DonationBinding) this.getBinding();
        if ($this$apply.bottomCookieMessageInputContainer.getVisibility() == View.VISIBLE) {
            $this$apply.bottomMessageLayout.clearAnimation();
            // The message layout moves down by the container's measured height, out of its own
            // area.
            Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float) $this$apply.bottomCookieMessageInputContainer.getMeasuredHeight());
            animation.setAnimationListener(new DonationFragment.HideBottomAnimationListener($this$apply));
            animation.setDuration(400L);
            $this$apply.bottomMessageLayout.startAnimation(animation);
        }

        if ($this$apply.cookieSendDone.getVisibility() == View.VISIBLE) {
            $this$apply.contentLayout.clearAnimation();
            // The content moves right by half the send button's width while the button moves by
            // its full width; a 120 px button gives 60 px and 120 px.
            Animation slide = new TranslateAnimation(0.0F, (float) $this$apply.cookieSendDone.getMeasuredWidth() / 2, 0.0F, 0.0F);
            slide.setDuration(400L);
            $this$apply.contentLayout.startAnimation(slide);
            $this$apply.cookieSendDone.clearAnimation();
            slide = new TranslateAnimation(0.0F, (float) $this$apply.cookieSendDone.getMeasuredWidth(), 0.0F, 0.0F);
            slide.setAnimationListener(new DonationFragment.HideCookieAnimationListener($this$apply));
            slide.setDuration(400L);
            $this$apply.cookieSendDone.startAnimation(slide);
        }

    }

    /**
     * Returns the field as it is; onViewCreated sets its orientation and recycling before
     * attaching it to the list.
     */
    public final LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public final MessageDialog getPlayballMessageDialog() {
        return this.playballMessageDialog;
    }

    /**
     * The first call creates the view model through viewModelLazy; later calls return the same
     * instance.
     */
    public final DonationViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    /**
     * Hides the keyboard that belongs to the message input.
     */
    public final void hideKeyboard() {
        UiUtils.hideKeyboardFromContext(((DonationBinding) this.getBinding()).messageInput.getContext(), ((DonationBinding) this.getBinding()).messageInput);
    }

    /**
     * Sends only when a LINK_ID argument exists, cookieCount passes isValidCookieCount and the
     * trimmed message fits maxMessageLength; every other case returns, possibly after a toast.
     */
    public final void sendMessage() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String linkId = arguments.getString("LINK_ID");
            if (linkId == null) {
                return;
            }

            if (this.isValidCookieCount(this.cookieCount)) {
                String message = ((DonationBinding) this.getBinding()).messageInput.getText().toString().trim();
                boolean withinLimit = false;
                // The limit applies to the trimmed text, so leading and trailing spaces do not
                // count; the toast shows both the count and the limit.
                if (message.length() > this.maxMessageLength) {
                    Phrase formatter = Phrase.from(((DonationBinding) this.getBinding()).messageInput.getContext(), R.string.cookie_message_max_length);
                    formatter.put("cookie_count", this.cookieCount);
                    formatter.put("max_count", this.maxMessageLength);
                    ToastUtils.displayToastWithGravity(formatter.format().toString(), 0, 17);
                } else {
                    withinLimit = true;
                }

                if (withinLimit) {
                    // Checking and setting sending inside the lock lets only the first of several
                    // quick taps start sendCookie; the rest do nothing until the flag is cleared.
                    Object monitor = this.lock;
                    synchronized (monitor) {
                        if (!this.sending) {
                            this.sending = true;
                            Map<String, Object> params = new HashMap<>();
                            params.put("message", message);
                            params.put("chargedCookieCount", this.chargedCookieCount);
                            // The message and chargedCookieCount go both in the params map and, as
                            // the count, in a separate argument.
                            this.getViewModel().sendCookie(linkId, params, this.chargedCookieCount);
                        }
                    }
                }
            }

        }
    }

    /**
     * Replaces any dialog already showing with a non-cancelable alert whose done button ends the
     * send cycle.
     */
    public final void showAlertDialog(String message) {
        if (this.getPlayballMessageDialog().isShowing()) {
            this.getPlayballMessageDialog().dismiss();
        }

        MessageDialog messageDialog = this.getPlayballMessageDialog();
        MessageDialog.Builder $this$apply = new MessageDialog.Builder(this.contextWrapper);
        $this$apply.title = this.getString(R.string.alert);
        $this$apply.cancelable = false;
        $this$apply.message = message;
        String doneText = this.getString(R.string.done);
        // Done clears sending and then calls resetSendState, which clears it again, closes the
        // keyboard and dismisses the fragment.
        DialogInterface.OnClickListener doneListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Object monitor = DonationFragment.this.lock;
                synchronized (monitor) {
                    DonationFragment.this.sending = false;
                }

                DonationFragment.this.resetSendState();
            }
        };
        $this$apply.positiveText = doneText;
        $this$apply.positiveListener = doneListener;
        // The shared singleton listener just dismisses the dialog on cancel.
        $this$apply.cancelListener = DonationFragment.DismissOnCancelListener.instance;
        messageDialog.showWithBuilder($this$apply);
    }

    /**
     * Makes each hidden view VISIBLE first and starts its animation in a layout listener, because
     * measured sizes are only known after layout.
     */
    public final void showBottomViews() {
        DonationBinding $this$apply = (DonationBinding) this.getBinding();
        if ($this$apply.bottomCookieMessageInputContainer.getVisibility() != View.VISIBLE) {
            $this$apply.bottomCookieMessageInputContainer.setVisibility(View.VISIBLE);
            $this$apply.bottomCookieMessageInputContainer.getViewTreeObserver().addOnGlobalLayoutListener(new DonationFragment.ShowBottomLayoutListener($this$apply));
        }

        if ($this$apply.cookieSendDone.getVisibility() != View.VISIBLE) {
            $this$apply.cookieSendDone.setVisibility(View.VISIBLE);
            $this$apply.cookieSendDone.getViewTreeObserver().addOnGlobalLayoutListener(new DonationFragment.ShowCookieLayoutListener($this$apply));
        }

    }

    /**
     * Copies the item's color, message limit and pin time into the fields, then restyles the input
     * and refreshes the counters with the current text length.
     */
    public final void applyItemStyle(Donation.Companion.Item item) {
        DonationBinding $this$apply = (DonationBinding) this.getBinding();
        this.messageColor = item.getMessageColor();
        this.maxMessageLength = item.getMessageLength();
        this.exposureSeconds = item.getExposureSecond();
        $this$apply.messageInput.setHint(item.getPlaceholder());
        // Color.parseColor throws IllegalArgumentException if the item's color string is not a
        // valid color.
        $this$apply.messageInput.setHintTextColor(Color.parseColor(this.messageColor));
        $this$apply.messageInput.setTextColor(Color.parseColor(this.messageColor));
        this.updateCounters($this$apply.messageInput.getText().length(), this.maxMessageLength, this.messageColor, this.exposureSeconds);
    }

    /**
     * Restores the default color, the 30-character limit and the default hint; exposureSeconds
     * keeps its last value.
     */
    public final void resetMessageStyle() {
        DonationBinding $this$apply = (DonationBinding) this.getBinding();
        this.messageColor = "#929292";
        this.maxMessageLength = 30;
        $this$apply.messageInput.setHint("응원 메세지를 입력해 보세요");
        $this$apply.messageInput.setHintTextColor(Color.parseColor(this.messageColor));
        $this$apply.messageInput.setTextColor(Color.parseColor(this.messageColor));
        this.updateCounters($this$apply.messageInput.getText().length(), this.maxMessageLength, this.messageColor, this.exposureSeconds);
    }

    /**
     * Renders the length counter and the pin label. Going over maxLength shows overLimitView,
     * switches the current count to a fixed color and makes both texts bold.
     */
    public final void updateCounters(int inputLength, int maxLength, String color, int exposureSeconds) {
        DonationBinding $this$apply = (DonationBinding) this.getBinding();
        // For example, 35 characters against a 30 limit shows the over-limit view and prints the
        // current count in the fixed color.
        $this$apply.overLimitView.setVisibility(inputLength > maxLength ? View.VISIBLE : View.GONE);
        Phrase formatter = Phrase.from($this$apply.balanceText.getContext(), R.string.cookie_message_max_length_format_html_limited);
        formatter.put("current_color", inputLength > maxLength ? "#000000" : color);
        formatter.put("target_color", color);
        formatter.put("current_count", inputLength);
        formatter.put("max_count", maxLength);
        String balance = formatter.format().toString();
        $this$apply.balanceText.setText(UiUtils.fromHtml(balance), TextView.BufferType.SPANNABLE);
        TextView counterText = $this$apply.balanceText;
        counterText.setTypeface(inputLength > maxLength ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        formatter = Phrase.from($this$apply.balanceText.getContext(), R.string.cookie_message_expired_time_format_html);
        formatter.put("current_color", color);
        String pinText;
        // No pin time gives an empty label; 60 seconds or more is shown in whole minutes,
        // otherwise in seconds, each with its own unit suffix.
        if (exposureSeconds <= 0) {
            pinText = "";
        } else if (exposureSeconds >= 60) {
            // Integer division drops the remainder: 90 seconds shows as PIN 1 with the minute
            // suffix.
            pinText = String.format("PIN %d%s", Integer.valueOf(exposureSeconds / 60), "\ubd84");
        } else {
            // For example, 45 seconds shows as PIN 45 with the second suffix.
            pinText = String.format("PIN %d%s", Integer.valueOf(exposureSeconds), "\ucd08");
        }

        formatter.put("expired_time", pinText);
        String expiredTime = formatter.format().toString();
        $this$apply.limitText.setText(UiUtils.fromHtml(expiredTime), TextView.BufferType.SPANNABLE);
        counterText = $this$apply.limitText;
        counterText.setTypeface(inputLength > maxLength ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Unselects every selected row and notifies each changed position; with either adapter null it
     * does nothing and leaves cookieCount as it is.
     */
    public final void clearSelection() {
        if (this.listAdapter != null && this.donationListView != null) {
            DonationAdapter adapter = this.donationListView;
            int itemCount = adapter.getContentCount();
            if (itemCount > 0) {
                int i = 0;

                do {
                    int index = i++;
                    DonationAdapter donationAdapter = this.donationListView;
                    if (donationAdapter.normalItems.get(index).getSelected()) {
                        DonationAdapter selectedAdapter = this.donationListView;
                        selectedAdapter.normalItems.get(index).setSelected(false);
                        SectionAdapter sectionAdapter = this.listAdapter;
                        sectionAdapter.notifyItemChanged(index);
                    }
                } while (i < itemCount);
            }

            // Only cookieCount is reset; chargedCookieCount keeps the old value.
            this.cookieCount = 0;
        }
    }

    /**
     * Checks run in a fixed order and show a toast for the first failure: zero, then above
     * maxCookieCount, then above the fixed cap of 20000.
     */
    public final boolean isValidCookieCount(int cookieCount) {
        boolean valid = false;
        if (cookieCount == 0) {
            ToastUtils.showResToastWithGravity(R.string.cookie_hint_count, 0, 17);
        } else if (cookieCount > this.maxCookieCount) {
            ToastUtils.showResToastWithGravity(R.string.cookie_count_lack, 0, 17);
        } else if (cookieCount > 20000) {
            Phrase formatter = Phrase.from(this.contextWrapper, R.string.cookie_hint_max_count);
            formatter.put("max_count", FormatUtils.formatInt(20000));
            ToastUtils.showToastWithGravity(formatter.format().toString(), 17);
        } else {
            valid = true;
        }

        return valid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((DonationBinding) this.getBinding()).unitText.setOnClickListener(new CookieChargeClickListener(0, this));
        ((DonationBinding) this.getBinding()).messageInput.setOnEditorActionListener(new EditorActionHandler(this));
        ((DonationBinding) this.getBinding()).titleText.setOnClickListener(new CookieChargeClickListener(1, this));
        ((DonationBinding) this.getBinding()).messageInput.addTextChangedListener(new AmountTextWatcher(this));
        ((DonationBinding) this.getBinding()).countText.setOnClickListener(new CookieChargeClickListener(2, this));
        // The adapter is built only here, so the selection and input callbacks are inert until the
        // view exists.
        LoadingHolders loadingHolders = this.imageLoadingDelegator;
        this.donationListView = new DonationAdapter(loadingHolders, this, this);
        Context context = view.getContext();
        SectionAdapter sectionAdapter = new SectionAdapter(context);
        this.listAdapter = sectionAdapter;
        DonationAdapter donationAdapter = this.donationListView;
        // DonationAdapter is the only section in listAdapter, and positions in the section match
        // indexes in normalItems.
        sectionAdapter.addSection(donationAdapter);
        DonationBinding binding = (DonationBinding) this.getBinding();
        binding.donationList.setHasFixedSize(true);
        binding.donationList.setAdapter(this.listAdapter);
        binding.donationList.setNestedScrollingEnabled(false);
        // Horizontal scrolling makes the centering offset in onItemSelected depend on the list
        // width.
        this.getLayoutManager().setOrientation(LinearLayoutManager.HORIZONTAL);
        this.getLayoutManager().setRecycleChildrenOnDetach(true);
        binding.donationList.setLayoutManager(this.getLayoutManager());
        context = view.getContext();
        // The tooltip is created per view; onConfigurationChanged dismisses it when it is showing.
        this.imageDialog = new DonationPlusCookieTooltip(context);
        // Tapping the send button sends; tapping the content or background area slides the input
        // panel away.
        ViewHelper.setDebouncedClickListener(binding.cookieSendDone, new DonationFragment.ClickActionHandler(0, this));
        ViewHelper.setDebouncedClickListener(binding.contentLayout, new DonationFragment.ClickActionHandler(1, this));
        ViewHelper.setDebouncedClickListener(binding.backgroundLayout, new DonationFragment.ClickActionHandler(2, this));
        TextView textView = binding.balanceText;
        // ORs the same paint flag into each of the four texts, keeping their other flags.
        textView.setPaintFlags(textView.getPaintFlags() | 0x20);
        textView = binding.amountText;
        textView.setPaintFlags(textView.getPaintFlags() | 0x20);
        textView = binding.unitText;
        textView.setPaintFlags(textView.getPaintFlags() | 0x20);
        textView = binding.limitText;
        textView.setPaintFlags(textView.getPaintFlags() | 0x20);
        // The same defaults as resetMessageStyle, set before the first counter render.
        this.maxMessageLength = 30;
        this.messageColor = "#929292";
        this.updateCounters(binding.messageInput.getText().length(), this.maxMessageLength, this.messageColor, this.exposureSeconds);
        ((DonationBinding) this.getBinding()).messageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAnimationStarter(this));
        // Both observers use the view lifecycle, so they stop when the view is destroyed; loading
        // is started only after both are attached.
        DonationViewModel viewModel = this.getViewModel();
        LiveData<Donation> donation = viewModel.getDonation();
        DonationItemsHandler itemsHandler = new DonationItemsHandler(this);
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        donation.observe(lifecycleOwner, new ObserverCallbackForwarder<>(1, itemsHandler));
        LiveData<DonationState> actionEvents = viewModel.getActionEvents();
        StateChangeHandler stateHandler = new StateChangeHandler(this);
        LifecycleOwner eventsLifecycleOwner = this.getViewLifecycleOwner();
        actionEvents.observe(eventsLifecycleOwner, new ObserverCallbackForwarder<>(1, stateHandler));
        this.getViewModel().loadPageData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A tooltip anchored to the old layout is closed when the configuration changes.
        TooltipPopup tooltipPopup = this.imageDialog;
        if (tooltipPopup.popupWindow.isShowing()) {
            tooltipPopup.popupWindow.dismiss();
        }

    }

    @Override
    public void onInputReady() {
        SectionAdapter sectionAdapter = this.listAdapter;
        if (sectionAdapter != null) {
            // Scrolls to the last adapter position, clamped to 0: an empty list gives -1, which
            // becomes 0.
            int last = sectionAdapter.getItemCount() - 1;
            int position = last < 0 ? 0 : last;
            ((DonationBinding) this.getBinding()).donationList.smoothScrollToPosition(position);
        }
    }

    /**
     * Lazily gets a ViewModelStore by asking the wrapped provider for its owner.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Function0<?> provider;

        @Override
        public ViewModelStore invoke() {
            // The provider's result is cast to ViewModelStoreOwner; any other type throws
            // ClassCastException.
            return ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        }

        public ViewModelStoreProvider(Function0<?> provider) {
            super(0);
            this.provider = provider;
        }
    }

    /**
     * Always returns the fragment it was built with.
     */
    public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        @Override
        public Fragment invoke() {
            return this.fragment;
        }

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Stateless, so the one shared instance serves every dialog.
     */
    public static final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
        public static final DismissOnCancelListener instance = new DismissOnCancelListener();

        @Override
        public final void onCancel(DialogInterface obj) {
            obj.dismiss();
        }
    }

    /**
     * One click handler class for three views: id 0 sends the message, while ids 1 and 2 both
     * slide the input panel away.
     */
    public static final class ClickActionHandler extends Lambda<Unit> implements Function1<View, Unit> {
        public final int id;
        public final Object target;

        @Override
        public final Unit invoke(View it) {
            // The id is fixed at construction, so each instance always takes the same branch.
            int i = this.id;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw null;
                    }
                    DonationFragment.hideInputPanel((DonationFragment) this.target);
                    return Unit.INSTANCE;
                }
                DonationFragment.hideInputPanel((DonationFragment) this.target);
                return Unit.INSTANCE;
            }
            ((DonationFragment) this.target).sendMessage();
            return Unit.INSTANCE;
        }

        public ClickActionHandler(int id, Object target) {
            super(1);
            this.id = id;
            this.target = target;
        }
    }

    /**
     * On animation end, hides the bottom message container.
     */
    public static final class HideBottomAnimationListener implements Animation.AnimationListener {
        public final DonationBinding $this_apply;

        public HideBottomAnimationListener(DonationBinding binding) {
            this.$this_apply = binding;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            DonationBinding binding = this.$this_apply;
            // Posting defers the GONE change until after the animation callback has returned.
            binding.bottomCookieMessageInputContainer.post(new DonationFragment.HideBottomAnimationListener.HideInputContainerRunnable(binding));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        /**
         * Sets the bottom message container to GONE.
         */
        public static final class HideInputContainerRunnable implements Runnable {
            public final DonationBinding binding;

            @Override
            public final void run() {
                View bottomCookieMessageInputContainer = this.binding.bottomCookieMessageInputContainer;
                bottomCookieMessageInputContainer.setVisibility(View.GONE);
            }

            public HideInputContainerRunnable(DonationBinding binding) {
                this.binding = binding;
            }
        }
    }

    /**
     * On animation end, hides the send button.
     */
    public static final class HideCookieAnimationListener implements Animation.AnimationListener {
        public final DonationBinding binding;

        public HideCookieAnimationListener(DonationBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            DonationBinding binding = this.binding;
            // Posting defers the GONE change until after the animation callback has returned.
            binding.cookieSendDone.post(new DonationFragment.HideCookieAnimationListener.HideSendDoneRunnable(binding));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        public static final class HideSendDoneRunnable implements Runnable {
            public final DonationBinding binding;

            @Override
            public final void run() {
                View cookieSendDone = this.binding.cookieSendDone;
                cookieSendDone.setVisibility(View.GONE);
            }

            public HideSendDoneRunnable(DonationBinding binding) {
                this.binding = binding;
            }
        }
    }

    /**
     * Runs once after the bottom container has been laid out and slides the message layout up from
     * below.
     */
    public static final class ShowBottomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final DonationBinding $this_apply;

        public ShowBottomLayoutListener(DonationBinding binding) {
            this.$this_apply = binding;
        }

        @Override
        public void onGlobalLayout() {
            // Removing itself first makes it run only once per showBottomViews call; otherwise
            // every later layout pass would restart the animation.
            this.$this_apply.bottomCookieMessageInputContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.$this_apply.bottomMessageLayout.clearAnimation();
            // Starts one container height below and ends at the resting position, mirroring the
            // hide animation.
            Animation animation = new TranslateAnimation(0.0F, 0.0F, (float) this.$this_apply.bottomCookieMessageInputContainer.getMeasuredHeight(), 0.0F);
            animation.setDuration(400L);
            this.$this_apply.bottomMessageLayout.startAnimation(animation);
        }
    }

    /**
     * Runs once after the send button has been laid out and slides the content and the button in
     * from the right.
     */
    public static final class ShowCookieLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final DonationBinding binding;

        public ShowCookieLayoutListener(DonationBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onGlobalLayout() {
            this.binding.cookieSendDone.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.binding.contentLayout.clearAnimation();
            // The content starts half the button width to the right and the button a full width,
            // then both settle at zero over 400 ms.
            Animation animation = new TranslateAnimation((float) this.binding.cookieSendDone.getMeasuredWidth() / 2, 0.0F, 0.0F, 0.0F);
            animation.setDuration(400L);
            this.binding.contentLayout.startAnimation(animation);
            this.binding.cookieSendDone.clearAnimation();
            Animation buttonAnimation = new TranslateAnimation((float) this.binding.cookieSendDone.getMeasuredWidth(), 0.0F, 0.0F, 0.0F);
            buttonAnimation.setDuration(400L);
            this.binding.cookieSendDone.startAnimation(buttonAnimation);
        }
    }

    public static final int defaultLimit = 0;

}
