/*
 * Shows a prompt to turn the device to landscape, then runs a countdown before telling the host it
 * may start broadcasting. When the view is set up, a listener on the orientation delegator locks
 * the activity to landscape or reverse landscape for delegator values 2 and 4. The resulting
 * landscape configuration change swaps the prompt for the counter image and starts the presenter's
 * timer. Each tick updates the counter image, and the final tick calls onRotatedComplete on the
 * host activity if it implements OnStartBroadcastListener.
 */
package com.kakao.playball.ui.camera.orientation;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.delegator.OrientationDelegator;
import com.kakao.playball.common.listener.OnBackPressedListener;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.ui.camera.model.Function1;
import com.squareup.otto.Bus;

import javax.inject.Inject;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class OrientationFragment extends BaseFragment
    implements OrientationFragmentView, OnBackPressedListener {

  /**
   * The host activity implements this to be told when the countdown has finished.
   */
  public interface OnStartBroadcastListener {
    void onRotatedComplete();
  }

  @BindView(R.id.layout_orientation_view)
  public View portOrientationView;

  @BindView(R.id.image_counter)
  public ImageView imageCounter;

  @Inject
  public OrientationFragmentPresenterImpl presenter;

  @Inject
  public OrientationDelegator orientationDelegator;

  @Inject
  public Bus bus;

  /**
   * Set only when the attaching context implements the interface. Otherwise it stays null and the
   * end of the countdown is reported to no one.
   */
  @Nullable
  public OnStartBroadcastListener listener;

  public OrientationFragment() {}

  @NonNull
  public static Fragment newInstance() {
    final Bundle args = new Bundle();
    final Fragment fragment = new OrientationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutResource() {
    return R.layout.fragment_broadcast_orientation;
  }

  @Override
  public void onAttach(@NonNull final Context context) {
    super.onAttach(context);
    if (context instanceof OnStartBroadcastListener) {
      listener = (OnStartBroadcastListener) context;
    }
  }

  @Override
  public void onInitView(@NonNull final View rootView) {
    imageCounter.setVisibility(View.GONE);
    portOrientationView.setVisibility(View.VISIBLE);

    orientationDelegator.unuseAccelerometerRotation(true);
    // The listener disables the delegator on the first event it receives, so only one orientation
    // value is acted on. Values other than 2 and 4 leave the requested orientation unchanged, but
    // the delegator is still disabled.
    orientationDelegator.setEventListener((orientation) -> {
      if (orientationDelegator != null) {
        orientationDelegator.disable();
      }

      final Activity activity;
      // getActivity() is null if the fragment is detached when the event arrives, and then no
      // orientation is requested.
      if ((activity = getActivity()) != null) {
        switch (orientation) {
          case 2:
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            break;
          case 4:
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            break;
        }
      }
    });
  }

  @Override
  public void onUnInitView() {
    orientationDelegator.removeEventListener();
  }

  @Override
  public void onBackPressed() {
    // The presenter can be null if injection has not run. Stopping first makes the stream end at
    // its next tick, and dispose then cancels the subscription at once.
    if (presenter == null) {
      return;
    }
    presenter.stopTimer();
    presenter.dispose();
  }

  @Override
  public void onConfigurationChanged(@NonNull final Configuration configuration) {
    super.onConfigurationChanged(configuration);
    // Only a change to landscape starts the countdown, and a portrait change leaves the views and
    // timer as they are. Each landscape change restarts the count from 5, because startTimer
    // disposes any earlier subscription.
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      imageCounter.setVisibility(View.VISIBLE);
      portOrientationView.setVisibility(View.GONE);

      if (presenter == null) {
        return;
      }

      presenter.startTimer(new Function1() {
        @Override
        public void call(long counter, boolean isEnd) {
          // Non-final ticks carry 5 down to 1, each mapped to its image; the isEnd call comes on
          // the tick after 1. imageCounter is null once the views are unbound, so late ticks are
          // ignored.
          if (isEnd) {
            if (listener != null) {
              listener.onRotatedComplete();
            }
          } else {
            if (imageCounter == null) {
              return;
            }
            switch ((int) counter) {
              case 5:
                imageCounter.setImageResource(R.drawable.image_count_05);
                break;
              case 4:
                imageCounter.setImageResource(R.drawable.image_count_04);
                break;
              case 3:
                imageCounter.setImageResource(R.drawable.image_count_03);
                break;
              case 2:
                imageCounter.setImageResource(R.drawable.image_count_02);
                break;
              case 1:
                imageCounter.setImageResource(R.drawable.image_count_01);
                break;
            }
          }
        }
      });
    }
  }

  @Override
  public void bindingPresenter() {
    presenter.bindView(this);
  }

  @Override
  public void unBindingPresenter() {
    presenter.unbindView(this);
  }

  @Nullable
  @Override
  public Presenter getViewListener() {
    return presenter;
  }

  @Override
  public void injectComponent() {
    // A new component is built on each call, so every call also creates a new presenter; the
    // module is handed this fragment.
    DaggerOrientationFragmentComponent.builder()
        .orientationFragmentModule(new OrientationFragmentModule(this))
        .applicationComponent(getApplicationComponent())
        .build()
        .inject(this);
  }
}
