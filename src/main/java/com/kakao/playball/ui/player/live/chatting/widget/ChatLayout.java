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
import app.data2.SettingPrefs;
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

import c2.r.h;
import c2.r.m;
import c2.r.o;

import com.google.gson.Gson;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.chat.holder.FailJoinChatLayout;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;
import com.kakao.playball.ui.widget.FadingEdgeRecyclerView;

import f2.a.r.c;
import f2.a.t.e.b.e;
import f2.a.t.e.b.j;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ChatLayout extends ChatLayoutBase implements m {
    public static final int DEFAULT_FLAG;
    public FailJoinChatBinding binding;
    public int firstPadding;
    public int newButtonMargin;
    public int orientationType;
    public int spacing;
    public Context context;
    public Gson gson;
    public ChatLayoutListener listener;
    public CompositeLogSink chatManager;
    public ChatViewModel chatViewModel;
    public PlayerViewModel playerViewModel;
    public FirstVisibleItemFinder visibleItemHelper;
    public RecyclerView.l scrollListener;
    public RecyclerView.r touchListener;
    public boolean attached;
    public boolean configChangePosted;
    public final o lifecycleRegistry;
    public ScrollToggleLayoutManager layoutManager;
    public LoadingHolders chatConfig;
    public ChatHistoryDao chatHistoryRepository;
    public ChatHistoryAdapter chatAdapter;
    public c historyDisposable;
    public SettingPrefs chatSettings;
    public CompositeTracker chatNotifier;
    public Boolean pendingJoin;

    public ChatLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChatLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.orientationType = 1;
        this.attached = false;
        this.configChangePosted = false;
        this.lifecycleRegistry = new o(this);
        this.historyDisposable = null;
        this.pendingJoin = null;
        // Every required view is looked up in turn. missingId tracks the next one expected, so the
        // exception names the first view that is absent.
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
                        Resources resources = this.getContext().getResources();
                        this.spacing = resources.getDimensionPixelSize(R.dimen.chat_spacing);
                        this.newButtonMargin = resources.getDimensionPixelSize(R.dimen.dimen_size_15dp);
                        this.firstPadding = resources.getDimensionPixelSize(R.dimen.dimen_size_10dp);
                        this.binding.imageView.setOnClickListener(new ResumeClickListener(this));
                        ScrollToggleLayoutManager scrollToggleLayoutManager = this.layoutManager = new ScrollToggleLayoutManager(this.getContext());
                        this.scrollListener = new ChatItemDecoration(this);
                        this.binding.recyclerView.setLayoutManager(scrollToggleLayoutManager);
                        // 2 is View.OVER_SCROLL_NEVER.
                        this.binding.recyclerView.setOverScrollMode(2);
                        this.binding.recyclerView.g(this.scrollListener);
                        this.binding.recyclerView.setItemAnimator(null);
                        FadingEdgeRecyclerView recyclerView = this.binding.recyclerView;
                        Objects.requireNonNull(recyclerView, "Recycler View is null");
                        this.visibleItemHelper = new FirstVisibleItemFinder((RecyclerView)recyclerView);
                        this.touchListener = new ChatScrollListener(this);
                        this.binding.recyclerView.h(this.touchListener);
                        // attached lets release() run its teardown once only. The registry is
                        // advanced to STARTED here and set to DESTROYED in release().
                        // getLifecycle() exposes it, so registrations made in bindViewModels with
                        // this as owner follow that span.
                        this.attached = true;
                        h.b state = h.b.STARTED;
                        this.lifecycleRegistry.e("setCurrentState");
                        this.lifecycleRegistry.h(state);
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
     * Returns -1 while no finder exists.
     */
    private int getFirstVisibleItemPosition() {
        return visibleItemHelper == null ? -1 : visibleItemHelper.findFirstVisiblePosition();
    }

    /**
     * State 3 loads history and state 4 shows the retry view. Every other state is ignored. Needs
     * bindViewModels() to have run first, because chatViewModel is read.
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
        // Any earlier history subscription is disposed first, so two loads never append into the
        // same list.
        c disposable = this.historyDisposable;
        if (disposable != null) {
            disposable.e();
            this.historyDisposable = null;
        }
        if (groupId != null) {
            ArrayList chats = new ArrayList<>();
            f2.a.d observable = this.chatHistoryRepository.findByGroupId(groupId);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            f2.a.m scheduler = f2.a.v.a.b;
            Objects.requireNonNull(observable);
            Objects.requireNonNull(timeUnit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // History is read after a 500 ms delay, off the main thread, and delivered on the main
            // thread to onChatHistoryLoaded.
            this.historyDisposable = new j<>(observable, 500L, timeUnit, scheduler, false)
                .b(item -> ((g.d.b.b.c) null).b(item))
                .b(new ChatHistoryAppender(chats))
                .h(f2.a.v.a.c)
                .c(f2.a.q.a.a.a())
                .e(this::onChatHistoryLoaded, new ChatErrorConsumer(this), f2.a.t.b.a.b, e.INSTANCE);
            // A new adapter replaces the old one on each state 3. orientationType is copied in
            // here, so a later setOrientationType() affects only the next adapter.
            this.chatAdapter = new ChatHistoryAdapter(this.gson, this.chatConfig);
            this.chatAdapter.actionListener = new ChatLayoutOwner(this);
            this.chatAdapter.eventListener = new ChatLayoutBinder(this);
            this.chatAdapter.chatType = this.orientationType;
            this.binding.recyclerView.setAdapter(this.chatAdapter);
        }
    }

    /**
     * The retry view and the list are mutually exclusive (0 = VISIBLE, 8 = GONE). Showing retry
     * also hides the new-message button. Hiding retry does not bring the button back.
     */
    public final void setRetryVisible(boolean visible) {
        this.binding.failJoinLayout.setVisibility(visible ? 0 : 8);
        this.binding.recyclerView.setVisibility(visible ? 8 : 0);
        if (visible) {
            this.binding.imageView.setVisibility(8);
        }
    }

    /**
     * Showing the button also needs canShowNewButton(). Hiding is unconditional.
     */
    private void setVisibleForNewButton(boolean visible) {
        if (visible) {
            if (!this.chatViewModel.canShowNewButton()) {
                return;
            }
            this.binding.imageView.setVisibility(0);
            return;
        }
        this.binding.imageView.setVisibility(8);
    }

    public View getChatRecyclerView() {
        return this.binding.recyclerView;
    }

    @Override
    public h getLifecycle() {
        return this.lifecycleRegistry;
    }

    public void bindViewModels(PlayerViewModel playerViewModel, ChatViewModel chatViewModel) {
        this.playerViewModel = playerViewModel;
        this.chatViewModel = chatViewModel;
        ChatLayout layout = this;
        chatViewModel.chattingState.e(this, state -> layout.setChattingState((int) state));
        chatViewModel.refreshEvent.e(this, new ChatRefreshObserver(this));
        this.binding.failJoinLayout.setOnClickRetryListener(new FailJoinListener(chatViewModel));
    }

    public void onChatHistoryLoaded(List list) {
        ChatHistoryAdapter chatHistoryAdapter = this.chatAdapter;
        chatHistoryAdapter.histories.addAll(list);
        // Computed after addAll, so it is the first appended index. For example, 10 existing plus
        // 5 new gives start 10 and last 14.
        int start = chatHistoryAdapter.histories.size() - list.size();
        int last = chatHistoryAdapter.histories.size() - 1;
        chatHistoryAdapter.a_4.e(start, last);
        PlayerViewModel model = this.playerViewModel;
        int selectedIndex = model.selectedIndex;
        // With a selected item and no autoplay, the list scrolls to that item only when the finder
        // does not report its view as shown. The new button is then offered. In all other cases
        // the list jumps to the latest entry and the button is hidden.
        if (selectedIndex != -1 && !model.autoPlay) {
            FirstVisibleItemFinder firstVisibleItemFinder = this.visibleItemHelper;
            boolean shown = false;
            if (firstVisibleItemFinder != null) {
                View itemView = firstVisibleItemFinder.layoutManager.v(selectedIndex);
                if (itemView != null && firstVisibleItemFinder.layoutManager.b0(itemView, false)) {
                    shown = true;
                }
            }
            if (!shown) {
                this.binding.recyclerView.m0(selectedIndex);
            }
            this.setVisibleForNewButton(true);
            return;
        }
        this.scrollToLatest();
        this.setVisibleForNewButton(false);
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.setVisibleForNewButton(false);
        // While configChangePosted is true, further configuration changes post no extra
        // ScrollLockReset. The reset runs 1000 ms after the first change.
        if (!this.configChangePosted) {
            this.configChangePosted = true;
            this.postDelayed(new ScrollLockReset(this), 1000L);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        m2.a.a.a("debug -- ChatLayout::onDetachedFromWindow ");
        this.release();
    }

    /**
     * Runs from onDetachedFromWindow. The attached flag makes repeat calls a no-op.
     */
    public void release() {
        if (!this.attached) {
            return;
        }
        this.attached = false;
        if (this.binding.recyclerView != null) {
            this.binding.recyclerView.g0(this.scrollListener);
            this.binding.recyclerView.h0(this.touchListener);
        }
        this.lifecycleRegistry.e("setCurrentState");
        this.lifecycleRegistry.h(h.b.DESTROYED);
        c disposable = this.historyDisposable;
        if (disposable != null) {
            disposable.e();
            this.historyDisposable = null;
        }
        ChatHistoryAdapter chatHistoryAdapter = this.chatAdapter;
        if (chatHistoryAdapter != null) {
            chatHistoryAdapter.destroyAll();
        }
    }

    public void scrollToLatest() {
        ChatHistoryAdapter chatHistoryAdapter = this.chatAdapter;
        if (chatHistoryAdapter == null) {
            return;
        }
        // Clamped so an empty adapter still yields position 0. For example, a count of 0 gives 0
        // instead of -1.
        int itemCount = chatHistoryAdapter.f() - 1;
        if (itemCount < 0) {
            itemCount = 0;
        }
        this.binding.recyclerView.m0(itemCount);
    }

    public void setEnablePadding(boolean enablePadding) {
        this.binding.recyclerView.setEnablePadding(enablePadding);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the view also blocks scrolling through the layout manager.
        this.layoutManager.scrollingEnabled = enabled;
    }

    public void setFirstPadding(int padding) {
        this.firstPadding = padding;
        // Only the first item is refreshed, since the padding applies to it alone.
        ChatHistoryAdapter chatHistoryAdapter = this.chatAdapter;
        if (chatHistoryAdapter != null && chatHistoryAdapter.f() >= 0) {
            this.chatAdapter.i(0);
        }
    }

    public void setOnChatLayoutListener(ChatLayoutListener chatLayoutListener) {
        this.listener = chatLayoutListener;
    }

    public void setOpaqueLayout(boolean opaque) {
        // Touch events pass through the list when the layout is not opaque.
        this.binding.recyclerView.setByPassEvent(opaque ^ true);
    }

    public void setOrientationType(int orientation) {
        this.orientationType = orientation;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.binding.failJoinLayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = this.binding.frameLayout.getLayoutParams();
        // Orientation 2 uses a fixed width and the landscape retry margin. Any other value fills
        // the parent (-1 = MATCH_PARENT) with no top margin.
        if (orientation == 2) {
            layoutParams2.width = this.getResources().getDimensionPixelSize(2131165317);
            layoutParams.topMargin = this.getResources().getDimensionPixelSize(R.dimen.chat_retry_connect_landscape_margin_top);
        } else {
            layoutParams2.width = -1;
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
     * Vertical, non-reversed manager. Both overridden checks return false while scrollingEnabled
     * is false, which is toggled by setEnabled().
     */
    public class ScrollToggleLayoutManager extends LinearLayoutManager {
        public boolean scrollingEnabled;

        public ScrollToggleLayoutManager(Context context) {
            super(1, false);
            this.scrollingEnabled = true;
        }

        @Override
        public boolean g() {
            return this.scrollingEnabled && super.g();
        }

        @Override
        public boolean h() {
            return this.scrollingEnabled && super.h();
        }
    }
}
