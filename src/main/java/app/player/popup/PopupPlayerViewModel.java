/*
 * Popup player state holder built from settings and a clip link source. Its coroutine scope runs
 * on the main thread's immediate dispatcher under a supervisor job, and a lazily created
 * NextVideoViewModel shares that scope and the settings. The constructor launches a job that reads
 * the saved next-item JSON from settings, parses it with Gson into a ClipLink, and publishes it as
 * the next-video model's current link. That publish also forces the next-video model to be
 * created.
 */
package app.player.popup;

import com.google.gson.Gson;
import com.kakao.playball.domain.model.clip.ClipLink;

import app.data.SettingPrefs;
import app.nextvideo.NextVideoViewModel;
import app.provider.user.ClipLinkSource;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class PopupPlayerViewModel {
    public final SettingPrefs settingPref;
    public final ClipLinkSource clipLinkProvider;
    /**
     * A supervisor job, so one failing child coroutine does not cancel its siblings or the scope.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);
    // Scope on the main dispatcher, bound to the job above.
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
    /**
     * Created on the first getValue, which getClipInfoProvider performs.
     */
    public final Lazy<NextVideoViewModel> nextVideoViewModel = LazyKt.lazy(new NextVideoViewModelFactory());

    // Restores the saved next clip link from the settings into the next-video view model.
    static final class LoadClipLinkJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public CoroutineScope scope;
        final PopupPlayerViewModel viewModel;

        LoadClipLinkJob(PopupPlayerViewModel viewModel, Continuation continuation) {
            super(2, continuation);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows the failure if the coroutine resumed with one.
            ResultKt.throwOnFailure(obj);
            String json = viewModel.settingPref.vodAutoReplayNextItem().get();
            ClipLink data = new Gson().fromJson(json, ClipLink.class);
            ((MutableLiveData<ClipLink>) viewModel.getClipInfoProvider().getCurrentLinkLive()).setValue(data);
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
            // invoke makes a fresh instance for each start, so each run holds its own scope field.
            LoadClipLinkJob job = new LoadClipLinkJob(viewModel, (Continuation) continuation);
            job.scope = obj;
            return job.invokeSuspend(Unit.INSTANCE);
        }


        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Used by the coroutine machinery to build the instance it resumes.
            LoadClipLinkJob job = new LoadClipLinkJob(viewModel, continuation);
            job.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) job;
        }
    }

    final class NextVideoViewModelFactory extends Lambda<NextVideoViewModel> implements Function0<NextVideoViewModel> {
        @Override
        public NextVideoViewModel invoke() {
            // Passes this model's scope, so coroutines the next-video model starts run under the
            // same supervisor job.
            PopupPlayerViewModel viewModel = PopupPlayerViewModel.this;
            return new NextVideoViewModel(viewModel.scope, viewModel.settingPref);
        }

        NextVideoViewModelFactory() {
            super(0);
        }
    }

    public PopupPlayerViewModel(SettingPrefs settingPref, ClipLinkSource clipLinkProvider) {
        Intrinsics.checkNotNullParameter(settingPref, "settingPref");
        Intrinsics.checkNotNullParameter(clipLinkProvider, "clipLinkProvider");
        this.settingPref = settingPref;
        this.clipLinkProvider = clipLinkProvider;
        // On the main thread, the immediate dispatcher lets this load run before the constructor
        // returns; from any other thread it is posted to the main thread.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadClipLinkJob(this, null));
    }

    public final NextVideoViewModel getClipInfoProvider() {
        return this.nextVideoViewModel.getValue();
    }
}
