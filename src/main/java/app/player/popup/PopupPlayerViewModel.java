package app.player.popup;

import com.google.gson.Gson;
import com.kakao.playball.domain.model.clip.ClipLink;

import app.data2.SettingPrefs;
import app.nextvideo.NextVideoViewModel;
import app.provider.user.ClipLinkSource;

import h2.n.b.p;
import h2.n.c.k;
import h2.n.c.l;

import t1.a.a0;
import t1.a.i1;
import t1.a.r;
import t1.a.a.n;

/**
 * Owns the popup's coroutine scope and the next-video view model that shares it.
 */
public final class PopupPlayerViewModel {
    public final SettingPrefs settingPref;
    public final ClipLinkSource clipLinkProvider;
    public final r job = f2.a.u.a.c(null, 1);
    // Scope on the main dispatcher, bound to the job above.
    public final a0 scope = f2.a.u.a.a(h2.k.f.a.a_2.d((i1) job, n.b.x0()));
    /**
     * Built by the factory below; getClipInfoProvider reads it through getValue.
     */
    public final h2.b nextVideoViewModel = f2.a.u.a.O(new NextVideoViewModelFactory());

    // Restores the saved next clip link from the settings into the next-video view model.
    static final class LoadClipLinkJob extends h2.k.j.a.i implements p<a0, h2.k.d<? super h2.g_2>, Object> {
        public a0 scope;
        final PopupPlayerViewModel viewModel;

        LoadClipLinkJob(PopupPlayerViewModel viewModel, h2.k.d continuation) {
            super(2, continuation);
            this.viewModel = viewModel;
        }

        @Override
        public final Object l(Object obj) {
            f2.a.u.a.j0(obj);
            String json = viewModel.settingPref.vodAutoReplayNextItem().get();
            // Gson returns null for a null string, so currentLink may receive null; malformed JSON
            // throws JsonSyntaxException here.
            ClipLink data = new Gson().fromJson(json, ClipLink.class);
            viewModel.getClipInfoProvider().currentLink.k(data);
            return h2.g_2.a;
        }

        @Override
        public Object f(Object obj, Object continuation) {
            // Each invocation gets its own job instance, so the scope field is not shared between
            // runs.
            LoadClipLinkJob job = new LoadClipLinkJob(viewModel, (h2.k.d) continuation);
            job.scope = (a0) obj;
            return job.l(h2.g_2.a);
        }


        @Override
        public final h2.k.d<h2.g_2> a(Object obj, h2.k.d<?> continuation) {
            LoadClipLinkJob job = new LoadClipLinkJob(viewModel, continuation);
            job.scope = (a0) obj;
            return (h2.k.d<h2.g_2>) (h2.k.d) job;
        }
    }

    final class NextVideoViewModelFactory extends l implements h2.n.b.a<NextVideoViewModel> {
        @Override
        public Object invoke() {
            PopupPlayerViewModel viewModel = PopupPlayerViewModel.this;
            return new NextVideoViewModel(viewModel.scope, viewModel.settingPref);
        }

        NextVideoViewModelFactory() {
            super(0);
        }
    }

    public PopupPlayerViewModel(SettingPrefs settingPref, ClipLinkSource clipLinkProvider) {
        k.e(settingPref, "settingPref");
        k.e(clipLinkProvider, "clipLinkProvider");
        this.settingPref = settingPref;
        this.clipLinkProvider = clipLinkProvider;
        // Launched last, after settingPref is assigned, because the job reads it.
        f2.a.u.a.N(this.scope, null, null, new LoadClipLinkJob(this, null), 3, null);
    }

    public final NextVideoViewModel getClipInfoProvider() {
        return (NextVideoViewModel)this.nextVideoViewModel.getValue();
    }
}
