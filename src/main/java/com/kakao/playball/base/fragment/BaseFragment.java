/*
 * Template for the app's fragments that ties the Android lifecycle to a presenter and to screen
 * tracking, like the dialog base but without the availability listener. onCreate injects the
 * fragment, lets the subclass inject itself, and fetches its presenter. The other lifecycle
 * methods forward to that presenter when it is non-null. The view methods wrap ButterKnife binding
 * around the subclass's setup and teardown hooks, and onResume and onPause open and close the
 * tracker. Any configuration change dismisses the bottom sheet through BottomSheetWrapper.
 */
package com.kakao.playball.base.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kakao.playball.AppApplication;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.HasComponent;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.mvp.view.FragmentViewListener;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.widget.bottomsheet.BottomSheetWrapper;
import com.kakao.playball.utils.AndroidUtils;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment {

    /**
     * Injected in onCreate and used by onPause and onResume.
     */
    @Inject
    public Tracker tracker;

    public Unbinder unbinder;
    public FragmentViewListener viewListener;

    /**
     * Requires an attached activity whose application is AppApplication.
     */
    public ApplicationComponent getApplicationComponent() {
        return ((AppApplication) getActivity().getApplication()).getApplicationComponent();
    }

    /**
     * The activity must implement HasComponent with a component of componentType, or the casts
     * throw ClassCastException.
     */
    public <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }

    public String getKinsightScreenName() {
        String value;

        try {
            ScreenName screenName = getClass().getAnnotation(ScreenName.class);
            value = screenName == null ? "undefined" : screenName.id();
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            value = getClass().getName();
        }

        return value;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewListener != null) {
            viewListener.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change that reaches this fragment closes the bottom sheet.
        BottomSheetWrapper.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getApplicationComponent().inject(this);
        injectComponent();

        // The presenter must also implement FragmentViewListener, or this cast throws; a null
        // presenter skips all forwarding.
        viewListener = (FragmentViewListener) getViewListener();
        if (viewListener != null) {
            viewListener.onCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The presenter is bound before inflation and onInitView, so both the subclass setup and
        // viewListener.onCreateView see it attached.
        bindingPresenter();
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);

        onInitView(view);

        if (viewListener != null) {
            viewListener.onCreateView();
        }

        // Consuming the touches the root receives unhandled stops them from reaching the views
        // beneath this fragment.
        view.setOnTouchListener((v, event) -> {
            return true;
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewListener != null) {
            viewListener.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleanup runs before unbind so that onUnInitView can still use the bound views.
        unBindingPresenter();
        onUnInitView();
        if (viewListener != null) {
            viewListener.onDestroyView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden and tracking closed before the framework pause.
        AndroidUtils.hideSoftKeyboard(getActivity());
        tracker.close();
        super.onPause();
        if (viewListener != null) {
            viewListener.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewListener != null) {
            viewListener.onResume();
        }
        // Tracking restarts after the presenter resumes, and then the screen is reported under
        // getKinsightScreenName.
        tracker.open();
        tracker.screen(getKinsightScreenName());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewListener != null) {
            viewListener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewListener != null) {
            viewListener.onStop();
        }
    }

    @LayoutRes
    public abstract int getLayoutResource();

    /**
     * A null return means there is no presenter, and every forwarded callback is then skipped.
     */
    @Nullable
    public abstract Presenter getViewListener();

    public abstract void injectComponent();

    public abstract void bindingPresenter();

    public abstract void unBindingPresenter();

    public abstract void onInitView(View rootView);

    public abstract void onUnInitView();
}
