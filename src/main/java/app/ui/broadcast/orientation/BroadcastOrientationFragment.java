/*
 * Shows a container first and, once the device turns to landscape, a countdown image before asking
 * its host to close. onViewCreated locks rotation and starts a sensor listener that requests a
 * landscape orientation on its first reading. The resulting configuration change swaps the views
 * and starts a one-second Rx interval. The interval's stages share state in
 * BroadcastOrientationViewModel. onPause and onResume keep the view model's resumed flag in step
 * with the fragment. run, onDestroyView and the view model's own clearing stop the timer or reset
 * the orientation state.
 */
package app.ui.broadcast.orientation;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import java.util.concurrent.TimeUnit;


@TargetApi(21)
public final class BroadcastOrientationFragment extends HiltFragmentBase implements VoidCallback {

    /**
     * getOrientationDelegator throws UninitializedPropertyAccessException while this is null, so
     * it must be assigned before onViewCreated or onDestroyView runs.
     */
    public OrientationHelper orientationDelegator;
    /**
     * Lazily obtains the view model from this fragment's own ViewModelStore; the null factory
     * producer means the default factory, which HiltFragmentBase overrides, creates it.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(BroadcastOrientationViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)),
            null
    );

    public interface OrientationFragmentListener {
        void onCloseRequested();
    }


    /**
     * Set in onAttach only when the host context implements OrientationFragmentListener; otherwise
     * it stays null and a finished countdown closes nothing.
     */
    public BroadcastOrientationFragment.OrientationFragmentListener listener;


    public final OrientationHelper getOrientationDelegator() {
        OrientationHelper orientationHelper = this.orientationDelegator;
        if (orientationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orientationDelegator");
            throw null;
        }
        return orientationHelper;
    }

    public final BroadcastOrientationViewModel getViewModel() {
        return (BroadcastOrientationViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof BroadcastOrientationFragment.OrientationFragmentListener) {
            this.listener = (BroadcastOrientationFragment.OrientationFragmentListener) context;
        }
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        ImageViewerBindingBase bind = (ImageViewerBindingBase) DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_broadcast_orientation,
                container,
                false
        );

        // The layout receives the same view model instance that holds the countdown state.
        bind.setHandler(getViewModel());
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(\n        inflater,\n        container,\n        false\n    ).apply {\n        vm = viewModel\n    }");
        return bind;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disables and drops the sensor listener so no orientation callback reaches a destroyed
        // view, then sets the helper's orientation back to 1 and unlocks rotation.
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
    public void onPause() {
        super.onPause();

        getViewModel().resumed.set(false);
    }

    @Override
    public void run() {
        // As a VoidCallback, run stops the countdown: tickCount returns to 5, countdownReset is
        // raised and the interval subscription is disposed.
        BroadcastOrientationViewModel viewModel = getViewModel();
        viewModel.resetCountdown();
        viewModel.disposeSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();

        getViewModel().resumed.set(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ((ImageViewerBindingBase) getBinding()).imageView.setVisibility(View.GONE);
        ((ImageViewerBindingBase) getBinding()).containerLayout.setVisibility(View.VISIBLE);

        getOrientationDelegator().rotationLocked = true;
        OrientationHelper helper = getOrientationDelegator();
        // The callback acts on only the first reading, because it disables the listener at once. A
        // value of 2 requests landscape, 4 requests reverse landscape, and any other value
        // requests nothing.
        OrientationHelper.OrientationCallback callback = new OrientationHelper.OrientationCallback() {
            @Override
            public final void onOrientation(int orientation) {

                // Disable orientation listener
                OrientationEventListener listener = getOrientationDelegator().listener;
                if (listener != null) {
                    listener.disable();
                }

                Activity activity = getActivity();
                if (activity != null) {
                    if (orientation != 2) {
                        if (orientation == 4) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        }
                    } else {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            }
        };
        // The listener is built with the helper, its context and 3. It is enabled only when the
        // device can detect orientation, so without that no orientation is ever requested.
        helper.listener = new ScreenOrientationListener(helper, helper.context, 3, callback);
        if (helper.listener.canDetectOrientation()) {
            helper.listener.enable();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Only a landscape configuration starts the countdown; other changes leave the views as
        // they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((ImageViewerBindingBase) getBinding()).imageView.setVisibility(View.VISIBLE);
            ((ImageViewerBindingBase) getBinding()).containerLayout.setVisibility(View.GONE);


            BroadcastOrientationViewModel viewModel = this.getViewModel();
            // Remaining values 1 to 5, truncated to int, pick the matching count drawable, and
            // other values change nothing. A finished tick asks the listener to close instead.
            OnFrameTimeListener callback = new OnFrameTimeListener() {
                @Override
                public void onFrameTime(long remainingTimeInSec, boolean isFinished) {
                    if (isFinished) {
                        OrientationFragmentListener listener = BroadcastOrientationFragment.this.listener;
                        if (listener != null) {
                            listener.onCloseRequested();
                        }
                    } else {
                        switch ((int) remainingTimeInSec) {
                            case 1: {
                                ((ImageViewerBindingBase) getBinding()).imageView.setImageResource(R.drawable.image_count_01);
                                return;
                            }
                            case 2: {
                                ((ImageViewerBindingBase) getBinding()).imageView.setImageResource(R.drawable.image_count_02);
                                return;
                            }
                            case 3: {
                                ((ImageViewerBindingBase) getBinding()).imageView.setImageResource(R.drawable.image_count_03);
                                return;
                            }
                            case 4: {
                                ((ImageViewerBindingBase) getBinding()).imageView.setImageResource(R.drawable.image_count_04);
                                return;
                            }
                            case 5: {
                                ((ImageViewerBindingBase) getBinding()).imageView.setImageResource(R.drawable.image_count_05);
                                return;
                            }
                        }
                    }
                }
            };
            // Disposing first means a repeated landscape change restarts the count from 5 instead
            // of running two timers against one tickCount.
            viewModel.disposeSubscription();
            viewModel.tickCount.set(5);
            viewModel.resumed.set(true);
            // takeWhile can end the stream and filter can skip ticks, each through a
            // PlaybackStatePredicate on the view model, before the mapper and consumer run. With
            // all ticks passing, the first five show 5 down to 1 and the sixth finishes.
            viewModel.countdownReset.set(false);
            // Ticks every second on the computation scheduler and is observed on the main thread.
            viewModel.disposable = Flowable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeWhile(new PlaybackStatePredicate(0, viewModel))
                    .filter(new PlaybackStatePredicate(1, viewModel))
                    .map(new TimerTickMapper(viewModel))
                    .subscribe(new TimerTickConsumer(viewModel, callback));
        }
    }
}
