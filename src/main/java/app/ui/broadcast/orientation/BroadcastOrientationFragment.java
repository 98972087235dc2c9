package app.ui.broadcast.orientation;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

import app.ads.OrientationHelper;
import app.ads.ScreenOrientationListener;
import app.databinding.ImageViewerBindingBase;
import app.player.callback.VoidCallback;
import app.video.model.OnFrameTimeListener;

import f2.a.m;
import f2.a.t.e.b.g_2;
import f2.a.t.e.b.l;

import h2.n.c.k;
import h2.n.c.t;

import java.util.concurrent.TimeUnit;

import unnamed.PlaybackStatePredicate;

@TargetApi(21)
public final class BroadcastOrientationFragment extends HiltFragmentBase implements VoidCallback {

    /**
     * Read only through getOrientationDelegator, which throws while this is still null.
     */
    public OrientationHelper orientationDelegator;
    public final h2.b viewModelDelegate = c2.n.a.d(
            this,
            t.a(BroadcastOrientationViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)),
            null
    );

    public interface OrientationFragmentListener {
        void onCloseRequested();
    }


    public BroadcastOrientationFragment.OrientationFragmentListener listener;


    /**
     * Fails fast instead of returning null when the helper was never assigned.
     */
    public final OrientationHelper getOrientationDelegator() {
        OrientationHelper orientationHelper = this.orientationDelegator;
        if (orientationHelper == null) {
            k.l("orientationDelegator");
            throw null;
        }
        return orientationHelper;
    }

    public final BroadcastOrientationViewModel getViewModel() {
        return (BroadcastOrientationViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void E0(Context context) {
        k.e(context, "context");
        super.E0(context);
        // Close requests reach the host only if the attaching context implements the listener;
        // otherwise the countdown ends silently.
        if (context instanceof BroadcastOrientationFragment.OrientationFragmentListener) {
            this.listener = (BroadcastOrientationFragment.OrientationFragmentListener) context;
        }
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k.e(inflater, "inflater");

        ImageViewerBindingBase bind = (ImageViewerBindingBase) ViewDataBinding.j(
                inflater,
                R.layout.fragment_broadcast_orientation,
                container,
                false,
                null
        );

        bind.setHandler(getViewModel());
        k.d(bind, "inflate(\n        inflater,\n        container,\n        false\n    ).apply {\n        vm = viewModel\n    }");
        return bind;
    }

    @Override
    public void N0() {
        I = true;

        // Disables and drops the orientation listener, then restores currentOrientation 1 and
        // unlocks rotation, so the next view setup starts from a known state.
        OrientationHelper orientationHelper = getOrientationDelegator();
        OrientationEventListener listener = orientationHelper.listener;
        if (listener != null) {
            listener.disable();
            orientationHelper.listener = null;
        }

        orientationHelper.currentOrientation = 1;
        orientationHelper.rotationLocked = false;
    }

    @Override
    public void W0() {
        I = true;

        // Marks the view model as not resumed; b1() sets it back to true.
        getViewModel().resumed.set(false);
    }

    @Override
    public void run() {
        BroadcastOrientationViewModel viewModel = getViewModel();
        // Resets to 5 ticks before stopping the timer, so a later countdown starts full.
        viewModel.resetCountdown();
        viewModel.disposeSubscription();
    }

    @Override
    public void b1() {
        I = true;

        getViewModel().resumed.set(true);
    }

    @Override
    public void f1(View view, Bundle savedInstanceState) {
        k.e(view, "view");

        ((ImageViewerBindingBase) getBinding()).imageView.setVisibility(View.GONE);
        ((ImageViewerBindingBase) getBinding()).containerLayout.setVisibility(View.VISIBLE);

        // Rotation is marked locked before the sensor listener starts.
        getOrientationDelegator().rotationLocked = true;
        OrientationHelper helper = getOrientationDelegator();
        OrientationHelper.OrientationCallback callback = new OrientationHelper.OrientationCallback() {
            @Override
            public final void onOrientation(int orientation) {

                // Disable orientation listener
                OrientationEventListener listener = getOrientationDelegator().listener;
                // The listener is disabled on the first reported orientation, so at most one
                // orientation request is made per setup.
                if (listener != null) {
                    listener.disable();
                }

                Activity activity = b0();
                if (activity != null) {
                    // Only callback values 2 and 4 request an orientation; any other value changes
                    // nothing.
                    if (orientation != 2) {
                        if (orientation == 4) {
                            // Reverse landscape.
                            activity.setRequestedOrientation(8);
                        }
                    } else {
                        // Landscape.
                        activity.setRequestedOrientation(0);
                    }
                }
            }
        };
        helper.listener = new ScreenOrientationListener(helper, helper.context, 3, callback);
        // The listener is enabled only when the device can detect orientation; otherwise no
        // callback ever runs.
        if (helper.listener.canDetectOrientation()) {
            helper.listener.enable();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        k.e(newConfig, "newConfig");
        I = true;
        // Only a change to landscape swaps to the image and starts the countdown.
        if (newConfig.orientation == 2) {
            ((ImageViewerBindingBase) getBinding()).imageView.setVisibility(View.VISIBLE);
            ((ImageViewerBindingBase) getBinding()).containerLayout.setVisibility(View.GONE);


            BroadcastOrientationViewModel viewModel = this.getViewModel();
            OnFrameTimeListener callback = new OnFrameTimeListener() {
                @Override
                public void onFrameTime(long remainingTimeInSec, boolean isFinished) {
                    if (isFinished) {
                        OrientationFragmentListener listener = BroadcastOrientationFragment.this.listener;
                        if (listener != null) {
                            k.c(listener);
                            listener.onCloseRequested();
                        }
                    } else {
                        // Values 1 to 5 each pick one image; any other remaining value leaves the
                        // image unchanged.
                        switch ((int) remainingTimeInSec) {
                            case 1: {
                                ((ImageViewerBindingBase) getBinding()).imageView.setImageResource(2131231248);
                                return;
                            }
                            case 2: {
                                ((ImageViewerBindingBase) getBinding()).imageView.setImageResource(2131231249);
                                return;
                            }
                            case 3: {
                                ((ImageViewerBindingBase) getBinding()).imageView.setImageResource(2131231250);
                                return;
                            }
                            case 4: {
                                ((ImageViewerBindingBase) getBinding()).imageView.setImageResource(2131231251);
                                return;
                            }
                            case 5: {
                                ((ImageViewerBindingBase) getBinding()).imageView.setImageResource(2131231252);
                                return;
                            }
                        }
                    }
                }
            };
            k.e(callback, "func");
            // The previous subscription is disposed first so two timers never drive the same
            // counters.
            viewModel.disposeSubscription();
            // Resets state before subscribing, because the first tick fires at once with no delay.
            viewModel.tickCount.set(5);
            viewModel.resumed.set(true);
            viewModel.countdownReset.set(false);
            // Ticks every second on the computation scheduler and is observed on the main thread.
            m scheduler = f2.a.v.a.c;
            f2.a.d timer = f2.a.d.a(0L, 1L, TimeUnit.SECONDS, scheduler).h(scheduler);
            f2.a.t.e.b.i unmappedEvent = new f2.a.t.e.b.i(timer);

            // Ticks pass the two predicates, are mapped to elapsed seconds, then drive the
            // countdown consumer.
            viewModel.disposable = new g_2(
                    new f2.a.t.e.b.c(
                            new l(unmappedEvent
                                    .c(f2.a.q.a.a.a()),
                                    new PlaybackStatePredicate(0, viewModel)
                            ),
                            new PlaybackStatePredicate(1, viewModel)
                    ),
                    new TimerTickMapper(viewModel)
            ).e(
                    new TimerTickConsumer(viewModel, callback),
                    f2.a.t.b.a.d,
                    f2.a.t.b.a.b,
                    f2.a.t.e.b.e.INSTANCE
            );
        }
    }
}
