/*
 * Shows one of two alarm lists, chosen by the ChannelKind in the "TYPE" argument, and turns item
 * and header clicks into navigation, dialogs or live-link requests. getPageType decides which view
 * model LiveData fields onViewCreated observes, which tracking values are reported and which
 * paging state onLoadMore advances. Network work runs as CoroutineBuilder requests launched in the
 * view model's scope. Their success and error handlers write back into the view model, and the
 * observers then redraw the binding.
 */
package app.alarm.coroutine;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.RequestLaunch;

import app.databinding.LoadingListBinding;
import app.event.bus.RxBus;
import app.event.message.UserFrame;
import app.request.ChannelKind;
import app.request.CoroutineBuilder;
import app.tracking.AnalyticsScreen;
import app.ui.dialog.MessageDialog;

import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * These fixed values match what getTrackingId and getTrackingName return for ordinal 0; the
 * ordinal-1 page reports different ones through those overrides.
 */
@AnalyticsScreen(actionName = "즐겨찾기탭 조회", pageName = "my_favorite", section = "my")
public final class AlarmFragment extends BaseAlarmFragment<LoadingListBinding> implements AlarmListAdapter.AlarmItemListener {
    public static final int defaultType = 0;
    /**
     * Created eagerly with this fragment as its click listener; ItemsObserver replaces its item
     * list wholesale on each emission.
     */
    public final AlarmListAdapter adapter = new AlarmListAdapter(this);
    /**
     * Lazy so requireContext runs only on first use, after attach; getContext returns null before
     * injection, so building this at construction would throw.
     */
    public final Lazy<MessageDialog> dialogHelper = kotlin.LazyKt.lazy(new DialogHelperFactory());
    public final Lazy<LinearLayoutManager> layoutManager = kotlin.LazyKt.lazy(new LayoutManagerFactory());
    /**
     * Uses the activity's ViewModelStore and default factory rather than the fragment's, so
     * fragments for both page types in one activity share a single AlarmFragmentViewModel. That
     * shared instance keeps separate talk and tv lists, loading and failure flags, and page
     * counters.
     */
    public final Lazy<AlarmFragmentViewModel> viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlarmFragmentViewModel.class), new ParentViewModelStoreProvider(this), new ParentViewModelFactoryProvider(this));

    public final class LayoutManagerFactory extends Lambda<LinearLayoutManager> implements Function0<LinearLayoutManager> {
        public LayoutManagerFactory() {
            super(0);
        }

        @Override
        public LinearLayoutManager invoke() {
            return new LinearLayoutManager(AlarmFragment.this.requireContext(), LinearLayoutManager.VERTICAL, false);
        }
    }

    public final class DialogHelperFactory extends Lambda<MessageDialog> implements Function0<MessageDialog> {
        public DialogHelperFactory() {
            super(0);
        }

        @Override
        public MessageDialog invoke() {
            return new MessageDialog(AlarmFragment.this.requireContext());
        }
    }

    @Override
    public void onChannelClick(AlarmItem.ChannelItem channelItem) {
        Intrinsics.checkNotNullParameter(channelItem, "item");
        // channelId is passed as its decimal string. The result arrives asynchronously:
        // LinksLoadedHandler posts a LinkEvent for the first link or an EmptyEvent when there is
        // none, and ErrorHandler posts EmptyEvent on failure, so consumers of events must handle
        // both.
        if (channelItem.live) {
            AlarmFragmentViewModel viewModel = getViewModel();
            String valueOf = String.valueOf(channelItem.channelId);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(valueOf, "channelId");
            LiveLinkLoader loader = new LiveLinkLoader(viewModel, valueOf);
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineBuilder builder = new CoroutineBuilder<>((s, c) -> loader.invoke(c));
            builder.setOnSuccess(new LinksLoadedHandler(viewModel));
            builder.setOnError(new ErrorHandler(viewModel));
            // viewModelScope ties the request to the view model, so it survives view recreation
            // and is cancelled when the view model is cleared.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(builder).invoke(c));
        } else {
            int ordinal = channelItem.channelType.ordinal();
            if (ordinal == 0) {
                Context requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                long j = channelItem.channelId;
                String str = channelItem.pdName;
                Intrinsics.checkNotNullParameter(requireActivity, "context");
                Intent intent = new Intent(requireActivity, HomeActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front and
                // delivers the intent to it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("TYPE", "channelHome");
                intent.putExtra("CHANNEL_ID", j);
                // A null pdName becomes an empty string, so CHANNEL_NAME is always present as a
                // String.
                intent.putExtra("CHANNEL_NAME", Optional.fromNullable(str).or(""));
                intent.putExtra("from", Optional.fromNullable("").or(""));
                requireActivity.startActivity(intent);
            } else if (ordinal == 1) {
                Context context = this.context;
                // this.context is the wrapper set during injection and is null before the fragment
                // is attached; in that case the click is silently dropped.
                if (context != null) {
                    int i = MessageDialog.DEFAULT_FLAGS;
                    MessageDialog.Builder builder = new MessageDialog.Builder(context);
                    String dialogTitle = channelItem.channelName;
                    builder.title = dialogTitle;
                    builder.message = getString(R.string.open_kakao_talk_channel_home_message);
                    String string = getString(R.string.open_kakao_talk_channel_button_label);
                    ChannelOpenClickListener channelOpenClickListener = new ChannelOpenClickListener(context, channelItem);
                    builder.positiveText = string;
                    builder.positiveListener = channelOpenClickListener;
                    String cancelText = getString(R.string.cancel);
                    CancelClickListener cancelClickListener = CancelClickListener.INSTANCE;
                    builder.negativeText = cancelText;
                    builder.negativeListener = cancelClickListener;
                    builder.create().show();
                }
            }
        }
    }

    @Override
    public void onHeaderClick(AlarmItem.HeaderItem headerItem) {
        Intrinsics.checkNotNullParameter(headerItem, "item");
        int ordinal = headerItem.sectionType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                String string = getString(R.string.my_page_kakao_talk_channel_edit_toast_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.my_page_kakao_talk_channel_edit_toast_message)");
                // The lazily created MessageDialog is reused for every header click, while a fresh
                // Builder carries each click's text and listeners.
                MessageDialog value = this.dialogHelper.getValue();
                ContextWrapper contextWrapper = this.context;
                int i = MessageDialog.DEFAULT_FLAGS;
                MessageDialog.Builder builder = new MessageDialog.Builder(contextWrapper);
                builder.title = getString(R.string.alert);
                builder.message = string;
                String okText = getString(R.string.player_alert_positive_default);
                NoOpClickListener noOpClickListener = NoOpClickListener.INSTANCE;
                builder.positiveText = okText;
                builder.positiveListener = noOpClickListener;
                builder.dismissListener = NoOpDismissListener.INSTANCE;
                value.showWithBuilder(builder);
            }
        } else {
            RxBus rxBus = RxBus.instance;
            RxBus.post(new UserFrame(19));
        }
    }

    @Override
    public LoadingListBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates fragment_my_alarm without attaching it, because the fragment machinery adds the
        // returned root to the container itself.
        LoadingListBinding inflate = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_my_alarm, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    /**
     * Falls back to ChannelKind.TV when arguments are missing, the key is absent, or the value is
     * some other Serializable. For example, a fragment created with no arguments behaves as a TV
     * page. The lookup is repeated on every call.
     */
    public final ChannelKind getPageType() {
        Serializable serializable;
        Bundle arguments = getArguments();
        if (arguments == null) {
            serializable = null;
        } else {
            serializable = arguments.getSerializable("TYPE");
        }
        if (!(serializable instanceof ChannelKind)) {
            serializable = null;
        }
        ChannelKind channelKind = (ChannelKind) serializable;
        if (channelKind == null) {
            channelKind = ChannelKind.TV;
        }
        return channelKind;
    }

    @Override
    public String getTrackingId() {
        // Only ordinals 0 and 1 are mapped. An enum with more constants would throw
        // NoWhenBranchMatchedException here and in the other ordinal switches.
        int ordinal = getPageType().ordinal();
        if (ordinal == 0) {
            return "my_favorite";
        }
        if (ordinal == 1) {
            return "my_talk_channel";
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String getTrackingName() {
        int ordinal = getPageType().ordinal();
        if (ordinal == 0) {
            return "즐겨찾기탭 조회";
        }
        if (ordinal == 1) {
            return "카카오 채널탭 조회";
        }
        throw new NoWhenBranchMatchedException();
    }

    public final AlarmFragmentViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    @Override
    public void onLoadMore() {
        int ordinal = getPageType().ordinal();
        if (ordinal == 0) {
            AlarmFragmentViewModel viewModel = getViewModel();
            if (viewModel.talkEnded) {
                List<AlarmItem> value = viewModel.talkItems.getValue();
                if (!(value == null || value.isEmpty())) {
                    // The page is bumped and the flag cleared before launching, so a second scroll
                    // event during the request sees false and returns. Example: talkPage 1 with
                    // the flag true becomes talkPage 2 with the flag false.
                    viewModel.talkPage++;
                    viewModel.talkEnded = false;
                    SyriNiaMorePageLoader loader = new SyriNiaMorePageLoader(viewModel);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineBuilder builder = new CoroutineBuilder<>((s, c) -> loader.invoke(c));
                    // The success handler receives the list shown before this request; the error
                    // handler receives only the view model.
                    builder.setOnSuccess(new SubscriptionListLoaded(viewModel, value));
                    builder.setOnError(new SubscriptionListFailed(viewModel));
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(builder).invoke(c));
                }
            }
        } else if (ordinal == 1) {
            AlarmFragmentViewModel viewModel = getViewModel();
            if (viewModel.tvEnded) {
                List<AlarmItem> items = viewModel.tvItems.getValue();
                if (!(items == null || items.isEmpty())) {
                    viewModel.tvPage++;
                    viewModel.tvEnded = false;
                    KakaoTalkChannelLoader loader = new KakaoTalkChannelLoader(viewModel);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineBuilder builder = new CoroutineBuilder<>((s, c) -> loader.invoke(c));
                    builder.setOnSuccess(new ChannelListLoaded(viewModel, items));
                    builder.setOnError(new ChannelListFailed(viewModel));
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(builder).invoke(c));
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        LiveData liveData;
        LiveData loadingLive;
        LiveData failedLive;
        Intrinsics.checkNotNullParameter(view, "view");
        LoadingListBinding loadingListBinding = getBinding();
        loadingListBinding.recyclerView.setHasFixedSize(true);
        loadingListBinding.recyclerView.setLayoutManager(this.layoutManager.getValue());
        loadingListBinding.recyclerView.setAdapter(this.adapter);
        int ordinal = getPageType().ordinal();
        if (ordinal == 0) {
            liveData = getViewModel().talkItemsLive;
        } else if (ordinal == 1) {
            liveData = getViewModel().tvItemsLive;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        liveData.observe(getViewLifecycleOwner(), new ItemsObserver(loadingListBinding, this));
        int loadingOrdinal = getPageType().ordinal();
        if (loadingOrdinal == 0) {
            loadingLive = getViewModel().talkLoadingLive;
        } else if (loadingOrdinal == 1) {
            loadingLive = getViewModel().tvLoadingLive;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        loadingLive.observe(getViewLifecycleOwner(), new LoadingObserver(loadingListBinding));
        int failedOrdinal = getPageType().ordinal();
        if (failedOrdinal == 0) {
            failedLive = getViewModel().talkFailedLive;
        } else if (failedOrdinal == 1) {
            failedLive = getViewModel().tvFailedLive;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        failedLive.observe(getViewLifecycleOwner(), new EmptyStateObserver(loadingListBinding, this));
    }
}
