/*
 * Hosts the alarm edit screen. It inflates the data-bound layout, creates a view model scoped to
 * itself and an EditAlarmAdapter built on first use, then wires the RecyclerView and toolbar in
 * onViewCreated. Two LiveData streams from the view model drive the screen: the subscription list
 * goes to ChannelListObserver and UI states go to UiStateObserver, both tied to the view
 * lifecycle. Injected fields must be set before the view is created, since the getters and the
 * adapter factory throw while they are null. run() posts a UserFrame event when the view model's
 * hasMore flag is set, then pops the back stack.
 */
package app.edit.coroutine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.ui.my.edit.EditAlarmViewModel;

import app.ads.LoadingHolders;
import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.databinding.EditAlarmBinding;
import app.event.bus.RxBus;
import app.event.message.UserFrame;
import app.log.CompositeLogSink;
import app.paging.Paginator;
import app.player.callback.VoidCallback;
import app.tracking.AnalyticsScreen;
import app.ui.dialog.MessageDialog;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.lifecycle.ObserverCallbackForwarder;

/**
 * Implements VoidCallback through run(), which ChannelListObserver also calls when the
 * subscription list becomes empty.
 */
@AnalyticsScreen(
        actionName = "즐겨찾기 편집 페이지 조회",
        pageName = "my_favorite_edit",
        section = "my"
)
public final class EditAlarmFragment extends InjectableBindingFragment<EditAlarmBinding> implements VoidCallback {

    // Injected dependencies
    public LoadingHolders imageLoader;
    public CompositeLogSink crashReporter;
    public CompositeTracker tracker;
    public MessageDialog playballMessageDialog;
    /**
     * Injected layout manager; onViewCreated throws if it is still null.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Created with the fragment as ViewModelStoreOwner via FragmentProvider and
     * ViewModelStoreProvider, so every getViewModel() call returns the same instance from this
     * fragment's store.
     */
    public final kotlin.Lazy viewModelLazy;
    /**
     * Built on the first getAdapter() call; only then are the injected fields and the view model
     * read.
     */
    public final kotlin.Lazy adapterLazy;

    public static final int DEFAULT_FLAG = 0;

    public EditAlarmFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditAlarmViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                null
        );
        // Factory for adapterLazy. It is an inner class so it reads the injected fields at first
        // use rather than in the constructor, when they are still null.
        class AdapterProvider extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

            @Override
            public Object invoke() {
                EditAlarmFragment safeThis = EditAlarmFragment.this;
                int DEFAULT_FLAG = EditAlarmFragment.DEFAULT_FLAG;
                Paginator paginator = safeThis.getViewModel().paginator;
                // Throws UninitializedPropertyAccessException if injection has not run; the check
                // for imageLoader reports the name imageLoadingDelegator.
                if (crashReporter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("crashReporter");
                    throw null;
                }
                if (imageLoader == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageLoadingDelegator");
                    throw null;
                }
                // The action handler gets this fragment, so row clicks reach the fragment's
                // dialog, tracker and view model.
                AlarmActionHandler actionHandler = new AlarmActionHandler(EditAlarmFragment.this);
                return new EditAlarmAdapter(paginator, crashReporter, imageLoader, actionHandler);
            }

            AdapterProvider() {
                super(0);
            }
        }
        adapterLazy = kotlin.LazyKt.lazy(new AdapterProvider());
    }

    @Override
    public EditAlarmBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        EditAlarmBinding inflate = (EditAlarmBinding) ViewDataBinding.inflateInternal(layoutInflater,
                com.kakao.playball.R.layout.fragment_edit_alarm, viewGroup, false, null);

        // Puts the view model on the binding so layout expressions can read it.
        inflate.setModel(getViewModel());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false).apply {\n        vm = viewModel\n    }");
        return inflate;
    }

    public final EditAlarmAdapter getAdapter() {
        return (EditAlarmAdapter) this.adapterLazy.getValue();
    }

    /**
     * Throws if the dialog was not injected; AlarmActionHandler reuses this single instance for
     * every confirmation.
     */
    public final MessageDialog getPlayballMessageDialog() {
        MessageDialog playballMessageDialog = this.playballMessageDialog;
        if (playballMessageDialog != null) {
            return playballMessageDialog;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playballMessageDialog");
        throw null;
    }

    public final CompositeTracker getTracker() {
        CompositeTracker trackingManager = this.tracker;
        if (trackingManager != null) {
            return trackingManager;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tracker");

        throw null;
    }

    public final EditAlarmViewModel getViewModel() {
        return (EditAlarmViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void run() {
        // hasMore is set by the delete and modify paths in AlarmActionHandler; only then is the
        // UserFrame(20) event posted before leaving.
        if (getViewModel().hasMore) {
            RxBus instance = RxBus.instance;
            RxBus.post(new UserFrame(20));
        }
        // Pop the back stack
        androidx.fragment.app.FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.popBackStack();
    }

    @Override
    public void onResume() {
        // Records a page view each time onResume() runs.
        super.onResume();
        TrackingKt.page(getTracker(), getTrackingTitle(), getTrackingId(), getTrackingName());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        EditAlarmBinding _binding = getBinding();

        // getAdapter() builds the adapter on its first call, so crashReporter and imageLoader must
        // already be injected here.
        _binding.recyclerView.setAdapter(getAdapter());
        // Tells RecyclerView that adapter changes do not resize the RecyclerView itself.
        _binding.recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView = _binding.recyclerView;
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(layoutManager);
        _binding.toolbar.setNavigationOnClickListener(new BackClickListener(this));


        EditAlarmViewModel viewModel = getViewModel();

        LiveData<List<ChannelSubscription>> liveData = viewModel.subscriptions;

        ChannelListObserver observer = new ChannelListObserver(this, viewModel);

        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // restarts them with the next view.
        liveData.observe(lifecycleOwner, new ObserverCallbackForwarder(2, observer));

        LiveData<EditAlarmUiState> stateLiveData = viewModel.stateLiveData;
        UiStateObserver uiStateObserver = new UiStateObserver(this);
        androidx.lifecycle.LifecycleOwner stateOwner = getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stateOwner, "viewLifecycleOwner");
        stateLiveData.observe(stateOwner, new ObserverCallbackForwarder(2, uiStateObserver));
    }

    /**
     * Resolves the ViewModelStore lazily from the owner that producer returns, here the fragment
     * itself.
     */
    public static final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
        public final kotlin.jvm.functions.Function0 producer;

        @Override
        public androidx.lifecycle.ViewModelStore invoke() {
            androidx.lifecycle.ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) producer.invoke()).getViewModelStore();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreProvider(kotlin.jvm.functions.Function0 ownerProducer) {
            super(0);
            this.producer = ownerProducer;
        }
    }

    /**
     * Returns the fragment it was given, which serves as the ViewModelStoreOwner for the view
     * model.
     */
    public static final class FragmentProvider extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
        public final Fragment fragment;
        @Override
        public Object invoke() {
            return fragment;
        }

        public FragmentProvider(Fragment myFragment) {
            super(0);
            fragment = myFragment;
        }
    }
}
