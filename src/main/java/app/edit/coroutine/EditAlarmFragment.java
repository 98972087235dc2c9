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

import java.util.List;

import unnamed.ObserverCallbackForwarder;

@AnalyticsScreen(
        actionName = "즐겨찾기 편집 페이지 조회",
        pageName = "my_favorite_edit",
        section = "my"
)
public final class EditAlarmFragment extends InjectableBindingFragment implements VoidCallback {

    // Injected dependencies
    public LoadingHolders imageLoader;
    public CompositeLogSink crashReporter;
    public CompositeTracker tracker;
    public MessageDialog playballMessageDialog;
    public LinearLayoutManager layoutManager;

    /**
     * Both are built on first use, because the adapter needs fields that are not set yet at
     * construction.
     */
    public final h2.b viewModelLazy;
    public final h2.b adapterLazy;

    public static final int DEFAULT_FLAG = 0;

    public EditAlarmFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModelLazy = c2.n.a.d(
                this,
                h2.n.c.t.a(EditAlarmViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                null
        );
        class AdapterProvider extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements h2.n.b.a {

            @Override
            public Object invoke() {
                EditAlarmFragment safeThis = EditAlarmFragment.this;
                int DEFAULT_FLAG = EditAlarmFragment.DEFAULT_FLAG;
                Paginator paginator = safeThis.getViewModel().paginator;
                // Calling getAdapter() before crashReporter and imageLoader are set throws here.
                if (crashReporter == null) {
                    h2.n.c.k.l("crashReporter");
                    throw null;
                }
                if (imageLoader == null) {
                    h2.n.c.k.l("imageLoadingDelegator");
                    throw null;
                }
                AlarmActionHandler listener2 = new AlarmActionHandler(EditAlarmFragment.this);
                return new EditAlarmAdapter(paginator, crashReporter, imageLoader, listener2);
            }

            AdapterProvider() {
                super(0);
            }
        }
        adapterLazy = f2.a.u.a.O(new AdapterProvider());
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int y = EditAlarmBinding.y;
        EditAlarmBinding inflate = (EditAlarmBinding) ViewDataBinding.inflateInternal(layoutInflater,
                com.kakao.playball.R.layout.fragment_edit_alarm, viewGroup, false, null);

        inflate.setVm(getViewModel());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false).apply {\n        vm = viewModel\n    }");
        return inflate;
    }

    public final EditAlarmAdapter getAdapter() {
        return (EditAlarmAdapter) this.adapterLazy.getValue();
    }

    /**
     * Throws when read before the dialog field has been set.
     */
    public final MessageDialog getPlayballMessageDialog() {
        MessageDialog playballMessageDialog = this.playballMessageDialog;
        if (playballMessageDialog != null) {
            return playballMessageDialog;
        }
        h2.n.c.k.l("playballMessageDialog");
        throw null;
    }

    /**
     * Throws when read before the tracker field has been set.
     */
    public final CompositeTracker getTracker() {
        CompositeTracker trackingManager = this.tracker;
        if (trackingManager != null) {
            return trackingManager;
        }
        h2.n.c.k.l("tracker");

        throw null;
    }

    public final EditAlarmViewModel getViewModel() {
        return (EditAlarmViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void run() {
        if (getViewModel().hasMore) {
            RxBus instance = RxBus.INSTANCE;
            RxBus.post(new UserFrame(20));
        }
        // Pop the back stack
        c2.n.c.b0 fragmentManager = m1().C();
        fragmentManager.A(fragmentManager.new m(null, -1, 0), false);
    }

    @Override
    public void b1() {
        // Records a page view each time b1() runs.
        this.I = true;
        TrackingKt.page$default(getTracker(), getTrackingTitle(), getTrackingId(), getTrackingName(), null, 8, null);
    }

    @Override
    public void f1(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        EditAlarmBinding _binding = (EditAlarmBinding) getBinding();

        // setHasFixedSize(true) holds only while list changes do not alter the RecyclerView's own
        // size.
        _binding.recyclerView.setAdapter(getAdapter());
        _binding.recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView = _binding.recyclerView;
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            h2.n.c.k.l("layoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(layoutManager);
        _binding.toolbar.setNavigationOnClickListener(new BackClickListener(this));


        EditAlarmViewModel viewModel = getViewModel();

        // An empty list closes the screen instead of being shown (see ChannelListObserver).
        LiveData<List<ChannelSubscription>> liveData = viewModel.subscriptions;

        ChannelListObserver observer = new ChannelListObserver(this, viewModel);

        c2.r.m lifecycleOwner = v0();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        liveData.e(lifecycleOwner, new ObserverCallbackForwarder(2, observer));

        LiveData<EditAlarmUiState> liveData3 = viewModel.stateLiveData;
        UiStateObserver uiStateObserver = new UiStateObserver(this);
        c2.r.m lifecycleOwner2 = v0();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycleOwner2, "viewLifecycleOwner");
        liveData3.e(lifecycleOwner2, new ObserverCallbackForwarder(2, uiStateObserver));
    }

    /**
     * Reads the store from the owner on every call; here the owner is this fragment via
     * FragmentProvider.
     */
    public static final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<c2.r.f0> {
        public final h2.n.b.a producer;

        @Override
        public c2.r.f0 invoke() {
            c2.r.f0 viewModelStore = ((c2.r.g0) producer.invoke()).U();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreProvider(h2.n.b.a ownerProducer) {
            super(0);
            this.producer = ownerProducer;
        }
    }

    /**
     * Supplies this fragment as the owner of the view model store.
     */
    public static final class FragmentProvider extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements h2.n.b.a {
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
