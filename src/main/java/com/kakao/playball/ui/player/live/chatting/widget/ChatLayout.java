/*
 * Chat view that inflates its layout, binds the required child views and sets up a RecyclerView
 * with a vertical layout manager that can switch scrolling off, an item decoration and a scroll
 * listener. The view is its own LifecycleOwner: STARTED when construction succeeds and DESTROYED
 * in release. Observers registered in bindViewModels therefore stop when the view is detached.
 * Chatting state 3 hides the retry panel, loads stored history for the current group after a delay
 * and installs a fresh adapter; state 4 shows the retry panel. Loaded history is appended, and the
 * list then jumps to the player's selected index or to the newest row.
 */
package com.kakao.playball.ui.player.live.chatting.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LoadingHolders;
import app.databinding.FailJoinChatBinding;
import app.data.search.ChatHistoryDao;
import app.log.CompositeLogSink;
import app.data.SettingPrefs;
import app.analytics.tracking.CompositeTracker;
import app.chat.ui.history.ChatHistoryAdapter;
import app.ui.layout.FirstVisibleItemFinder;
import app.player.chat.listener.ChatErrorConsumer;
import app.player.chat.listener.ChatHistoryAppender;
import app.player.chat.listener.ChatItemDecoration;
import app.player.chat.listener.ChatLayoutBase;
import app.player.chat.listener.ChatLayoutBinder;
import app.player.chat.listener.ChatLayoutOwner;
import app.player.chat.listener.ChatRefreshObserver;
import app.player.chat.listener.ChatScrollListener;
import app.player.chat.listener.FailJoinListener;
import app.player.chat.listener.ResumeClickListener;
import app.player.chat.listener.ScrollLockReset;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.kakao.playball.R;
import com.kakao.playball.data.room.ChatHistory;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.chat.holder.FailJoinChatLayout;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;
import com.kakao.playball.ui.widget.FadingEdgeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ChatLayout extends ChatLayoutBase implements LifecycleOwner {
    public static final int DEFAULT_FLAG;
    public FailJoinChatBinding binding;
    public int firstPadding;
    public int newButtonMargin;
    /**
     * Defaults to 1, the value of Configuration.ORIENTATION_PORTRAIT. It is copied into a new
     * adapter's chatType and compared with ORIENTATION_LANDSCAPE in setOrientationType.
     */
    public int orientationType;
    public int spacing;
    public Context context;
    public Gson gson;
    public ChatLayoutListener listener;
    public CompositeLogSink chatManager;
    public ChatViewModel chatViewModel;
    public PlayerViewModel playerViewModel;
    public FirstVisibleItemFinder visibleItemHelper;
    /**
     * Holds the ChatItemDecoration, which is added to the list in the constructor and removed in
     * release.
     */
    public RecyclerView.ItemDecoration scrollListener;
    /**
     * Holds the ChatScrollListener, which is registered on the list in the constructor and
     * unregistered in release.
     */
    public RecyclerView.OnScrollListener touchListener;
    /**
     * Becomes true only after every required view is bound. release checks and clears it, so
     * teardown runs once.
     */
    public boolean attached;
    /**
     * While this is true, later configuration changes post no further ScrollLockReset, so at most
     * one is pending at a time.
     */
    public boolean configChangePosted;
    public final LifecycleRegistry lifecycleRegistry;
    public ScrollToggleLayoutManager layoutManager;
    public LoadingHolders chatConfig;
    public ChatHistoryDao chatHistoryRepository;
    public ChatHistoryAdapter chatAdapter;
    /**
     * Tracks the running history query. It is disposed before a new query starts and in release,
     * so a late result never reaches a replaced adapter.
     */
    public Disposable historyDisposable;
    public SettingPrefs chatSettings;
    public CompositeTracker chatNotifier;
    public Boolean pendingJoin;

    public ChatLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Looks up each required child in turn and moves missingId ahead before each lookup, so the
     * exception names the first absent view. For example, if the alert container and retry panel
     * exist but image_new does not, the message names image_new.
     */
    public ChatLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.orientationType = 1;
        this.attached = false;
        this.configChangePosted = false;
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.historyDisposable = null;
        this.pendingJoin = null;
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_chat2, this);
        View view = findViewById(R.id.container_alert);
        int missingId = R.id.fail_join_chat_layout;
        if (view != null) {
            FailJoinChatLayout failJoinChatLayout = findViewById(R.id.fail_join_chat_layout);
            if (failJoinChatLayout != null) {
                missingId = R.id.image_new;
                ImageView imageView = findViewById(R.id.image_new);
                if (imageView != null) {
                    missingId = R.id.recycler_chat;
                    FadingEdgeRecyclerView fadingEdgeRecyclerView = findViewById(R.id.recycler_chat);
                    if (fadingEdgeRecyclerView != null) {
                        this.binding = new FailJoinChatBinding(this, (FrameLayout)view, failJoinChatLayout, imageView, fadingEdgeRecyclerView);
                        // Dimensions are read once, in pixels, at construction.
                        Resources resources = this.getContext().getResources();
                        this.spacing = resources.getDimensionPixelSize(R.dimen.chat_spacing);
                        this.newButtonMargin = resources.getDimensionPixelSize(R.dimen.dimen_size_15dp);
                        this.firstPadding = resources.getDimensionPixelSize(R.dimen.dimen_size_10dp);
                        this.binding.imageView.setOnClickListener(new ResumeClickListener(this));
                        ScrollToggleLayoutManager scrollToggleLayoutManager = this.layoutManager = new ScrollToggleLayoutManager(this.getContext());
                        this.scrollListener = new ChatItemDecoration(this);
                        this.binding.recyclerView.setLayoutManager(scrollToggleLayoutManager);
                        this.binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        this.binding.recyclerView.addItemDecoration(this.scrollListener);
                        // With no item animator, inserts and changes show at once and are not
                        // animated.
                        this.binding.recyclerView.setItemAnimator(null);
                        FadingEdgeRecyclerView recyclerView = this.binding.recyclerView;
                        Objects.requireNonNull(recyclerView, "Recycler View is null");
                        this.visibleItemHelper = new FirstVisibleItemFinder((RecyclerView)recyclerView);
                        this.touchListener = new ChatScrollListener(this);
                        this.binding.recyclerView.addOnScrollListener(this.touchListener);
                        // These run only on the success path. If a view is missing, the
                        // constructor throws first and the lifecycle is never started.
                        this.attached = true;
                        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
                        return;
                    }
                }
            }
        } else {
            missingId = R.id.container_alert;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(missingId)));
    }

    // static entry points used by the chat helper classes
    public static void updateNewButton(ChatLayout layout, boolean visible) {
        layout.setVisibleForNewButton(visible);
    }

    public static int firstVisiblePosition(ChatLayout layout) {
        return layout.getFirstVisibleItemPosition();
    }

    /**
     * Returns -1 when the helper was never created.
     */
    private int getFirstVisibleItemPosition() {
        return visibleItemHelper == null ? -1 : visibleItemHelper.findFirstVisiblePosition();
    }

    /**
     * Only states 3 and 4 do anything; every other state is ignored. This runs from the observer
     * registered in bindViewModels, so chatViewModel is already set when it is called.
     */
    private void setChattingState(int state) {
        if (state != 3) {
            if (state != 4) {
                return;
            }
            this.setRetryVisible(true);
            return;
        }
        this.setRetryVisible(false);
        String groupId = this.chatViewModel.groupId;
        Disposable disposable = this.historyDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.historyDisposable = null;
        }
        // With no group id, the retry panel stays hidden but no history is loaded and no new
        // adapter is installed.
        if (groupId != null) {
            ArrayList chats = new ArrayList<>();
            // History is read after a 500 ms delay, off the main thread, and delivered on the main
            // thread to onChatHistoryLoaded.
            // The DAO gives the newest rows first; the list shows them oldest first.
            this.historyDisposable = this.chatHistoryRepository.findByGroupId(groupId)
                .delay(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .map(list -> { List<ChatHistory> rows = new ArrayList<>(list); Collections.reverse(rows); return rows; })
                .map(new ChatHistoryAppender(chats))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChatHistoryLoaded, new ChatErrorConsumer(this));
            // The adapter is replaced after the query starts. That is still safe because this runs
            // on the main thread, and results arrive at least 500 ms later through the main
            // thread, so onChatHistoryLoaded always sees this adapter.
            this.chatAdapter = new ChatHistoryAdapter(this.gson, this.chatConfig);
            this.chatAdapter.itemActions = new ChatLayoutOwner(this);
            this.chatAdapter.reactionCallbacks = new ChatLayoutBinder(this);
            // The chat type is fixed when the adapter is created; a later setOrientationType does
            // not change an adapter that already exists.
            this.chatAdapter.chatType = this.orientationType;
            this.binding.recyclerView.setAdapter(this.chatAdapter);
        }
    }

    /**
     * Makes the retry panel and the chat list mutually exclusive. Showing the retry panel also
     * hides the new-messages button; hiding it leaves that button as it was.
     */
    public final void setRetryVisible(boolean visible) {
        this.binding.failJoinLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.binding.recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (visible) {
            this.binding.imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding always takes effect, but showing needs chatViewModel.canShowNewButton() to allow it.
     */
    private void setVisibleForNewButton(boolean visible) {
        if (visible) {
            if (!this.chatViewModel.canShowNewButton()) {
                return;
            }
            this.binding.imageView.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.imageView.setVisibility(View.GONE);
    }

    public View getChatRecyclerView() {
        return this.binding.recyclerView;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    /**
     * Must run before any chat state is delivered. Observers use this view as their owner, so they
     * receive values only while its lifecycle is at least STARTED and are removed once it reaches
     * DESTROYED.
     */
    public void bindViewModels(PlayerViewModel playerViewModel, ChatViewModel chatViewModel) {
        this.playerViewModel = playerViewModel;
        this.chatViewModel = chatViewModel;
        ChatLayout layout = this;
        chatViewModel.chattingState.observe(this, state -> layout.setChattingState((int) state));
        chatViewModel.refreshEvent.observe(this, new ChatRefreshObserver(this));
        this.binding.failJoinLayout.setOnClickRetryListener(new FailJoinListener(chatViewModel));
    }

    /**
     * Appends the rows and notifies only the inserted range. If the player has a selected index
     * and is not auto-playing, the list scrolls to that index unless its row is already at least
     * partly visible, and the new-messages button is offered. Otherwise the list jumps to the
     * newest row and hides the button.
     */
    public void onChatHistoryLoaded(List list) {
        ChatHistoryAdapter chatHistoryAdapter = this.chatAdapter;
        chatHistoryAdapter.messages.addAll(list);
        // Computed after addAll, so it is the first appended index. For example, 10 existing plus
        // 5 new gives start 10.
        int start = chatHistoryAdapter.messages.size() - list.size();
        chatHistoryAdapter.notifyItemRangeInserted(start, list.size());
        PlayerViewModel model = this.playerViewModel;
        int selectedIndex = model.selectedIndex;
        if (selectedIndex != -1 && !model.autoPlay) {
            FirstVisibleItemFinder firstVisibleItemFinder = this.visibleItemHelper;
            boolean shown = false;
            if (firstVisibleItemFinder != null) {
                // findViewByPosition returns null for a row that is not laid out, and that counts
                // as not shown. Passing false, true to isViewPartiallyVisible accepts partial
                // visibility and includes rows touching the edges.
                View itemView = firstVisibleItemFinder.layoutManager.findViewByPosition(selectedIndex);
                if (itemView != null && firstVisibleItemFinder.layoutManager.isViewPartiallyVisible(itemView, false, true)) {
                    shown = true;
                }
            }
            if (!shown) {
                this.binding.recyclerView.scrollToPosition(selectedIndex);
            }
            this.setVisibleForNewButton(true);
            return;
        }
        this.scrollToLatest();
        this.setVisibleForNewButton(false);
    }

    /**
     * The new-messages button is hidden at once, and ScrollLockReset runs one second later.
     */
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.setVisibleForNewButton(false);
        if (!this.configChangePosted) {
            this.configChangePosted = true;
            this.postDelayed(new ScrollLockReset(this), 1000L);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timber.log.Timber.d("debug -- ChatLayout::onDetachedFromWindow ");
        this.release();
    }

    /**
     * Teardown order: the list's decoration and scroll listener are removed, DESTROYED drops the
     * LiveData observers, the pending history query is disposed, and the adapter is destroyed.
     */
    public void release() {
        if (!this.attached) {
            return;
        }
        this.attached = false;
        if (this.binding.recyclerView != null) {
            this.binding.recyclerView.removeItemDecoration(this.scrollListener);
            this.binding.recyclerView.removeOnScrollListener(this.touchListener);
        }
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        Disposable disposable = this.historyDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.historyDisposable = null;
        }
        ChatHistoryAdapter chatHistoryAdapter = this.chatAdapter;
        if (chatHistoryAdapter != null) {
            chatHistoryAdapter.destroyAll();
        }
    }

    /**
     * No-op before any adapter exists. Otherwise it targets the last index, clamped to 0; an empty
     * adapter gives -1, which becomes 0.
     */
    public void scrollToLatest() {
        ChatHistoryAdapter chatHistoryAdapter = this.chatAdapter;
        if (chatHistoryAdapter == null) {
            return;
        }
        int itemCount = chatHistoryAdapter.getItemCount() - 1;
        if (itemCount < 0) {
            itemCount = 0;
        }
        this.binding.recyclerView.scrollToPosition(itemCount);
    }

    public void setEnablePadding(boolean enablePadding) {
        this.binding.recyclerView.setEnablePadding(enablePadding);
    }

    /**
     * Besides the normal enabled state, this turns list scrolling on or off through the layout
     * manager flag.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.layoutManager.scrollingEnabled = enabled;
    }

    /**
     * Item 0 is rebound only when an adapter exists and has at least one row.
     */
    public void setFirstPadding(int padding) {
        this.firstPadding = padding;
        ChatHistoryAdapter chatHistoryAdapter = this.chatAdapter;
        if (chatHistoryAdapter != null && chatHistoryAdapter.getItemCount() > 0) {
            this.chatAdapter.notifyItemChanged(0);
        }
    }

    public void setOnChatLayoutListener(ChatLayoutListener chatLayoutListener) {
        this.listener = chatLayoutListener;
    }

    public void setOpaqueLayout(boolean opaque) {
        // opaque ^ true equals !opaque, so events pass through only when the layout is not opaque.
        this.binding.recyclerView.setByPassEvent(opaque ^ true);
    }

    /**
     * In landscape, the container width is capped and the retry panel gets a top margin. Any other
     * value gives full width and zero margin. The margin is changed on the retry panel's existing
     * params object in place, and requestLayout on the container applies the new width.
     */
    public void setOrientationType(int orientation) {
        this.orientationType = orientation;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.binding.failJoinLayout.getLayoutParams();
        ViewGroup.LayoutParams frameLayoutParams = this.binding.frameLayout.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            frameLayoutParams.width = this.getResources().getDimensionPixelSize(R.dimen.chat_message_max_width);
            layoutParams.topMargin = this.getResources().getDimensionPixelSize(R.dimen.chat_retry_connect_landscape_margin_top);
        } else {
            frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = 0;
        }
        this.binding.frameLayout.requestLayout();
    }

    static {
        DEFAULT_FLAG = 0;
    }

    public static interface ChatLayoutListener {
        public void onMessageAction(String key, String value);

        public void onMessageEvent(String key, String value);

        public Channel getChannel();
    }

    /**
     * A vertical, non-reversed linear layout manager. Scrolling on either axis is allowed only
     * while scrollingEnabled is true and the base class also allows it.
     */
    public class ScrollToggleLayoutManager extends LinearLayoutManager {
        public boolean scrollingEnabled;

        public ScrollToggleLayoutManager(Context context) {
            super(context, 1, false);
            this.scrollingEnabled = true;
        }

        @Override
        public boolean canScrollHorizontally() {
            return this.scrollingEnabled && super.canScrollHorizontally();
        }

        @Override
        public boolean canScrollVertically() {
            return this.scrollingEnabled && super.canScrollVertically();
        }
    }
}
