/*
 * Template for the app's dialog fragments that ties the Android lifecycle to a presenter and to
 * screen tracking. onCreate injects the fragment through the application component, lets the
 * subclass inject itself, and takes its presenter. The other lifecycle methods then forward to
 * that presenter when it is non-null. onCreateView and onDestroyView wrap ButterKnife binding
 * around the subclass's setup and teardown hooks. onResume opens the tracker and reports the
 * screen name, and onPause closes it. An optional listener hears true when the fragment is created
 * and false when it is destroyed.
 */
package com.kakao.playball.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kakao.playball.AppApplication;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.HasComponent;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.mvp.view.FragmentViewListener;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.AndroidUtils;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * BaseDialogFragment Abstract
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Filled in onCreate and used by onPause and onResume, so injection must happen before the
     * fragment first resumes.
     */
    @Inject
    public Tracker tracker;

    public Unbinder unbinder;
    public FragmentViewListener viewListener;
    public OnAvailableChangedListener onAvailableChangedListener;
    /**
     * Needs an attached activity whose application is AppApplication; otherwise getActivity() is
     * null or the cast throws.
     */
    public ApplicationComponent getApplicationComponent() {
        return ((AppApplication) getActivity().getApplication()).getApplicationComponent();
    }

    /**
     * The host activity must implement HasComponent, and its component must be of componentType,
     * or a ClassCastException is thrown.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Application-level injection fills the tracker first, and then the subclass injects its
        // own members, which getViewListener below may rely on.
        getApplicationComponent().inject(this);
        injectComponent();

        // The returned presenter must also implement FragmentViewListener, or this cast throws; a
        // null presenter makes every forwarded callback a no-op.
        viewListener = (FragmentViewListener) getViewListener();
        if (viewListener != null) {
            viewListener.onCreate();
        }

        if(onAvailableChangedListener != null) {
            // This pairs with the false sent from onDestroy.
            onAvailableChangedListener.OnAvailableChanged(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is bound before inflation, so it is attached by the time onInitView and
        // the presenter's onCreateView run.
        bindingPresenter();
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Binding happens before onInitView so that the subclass can use the bound views there.
        unbinder = ButterKnife.bind(BaseDialogFragment.this, view);

        // Returning true consumes every touch that reaches the root without being handled by a
        // child, so it is not passed on to the container.
        view.setOnTouchListener((v, event) -> {
            return true;
        });

        onInitView(view);

        if (viewListener != null) {
            viewListener.onCreateView();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewListener != null) {
            viewListener.onDestroy();
        }

        if(onAvailableChangedListener != null) {
            onAvailableChangedListener.OnAvailableChanged(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown mirrors onCreateView: presenter and subclass cleanup run first, and unbinding
        // comes last so onUnInitView can still use the bound views.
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
        // The keyboard is hidden and the tracker closed before the framework pause, the reverse of
        // onResume, which opens the tracker after super.onResume.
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

        // The tracker is opened on every resume and closed on every pause, so each visible period
        // is reported under the current screen name.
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

    /**
     * Set this before the dialog is created so that the true event from onCreate is also received.
     */
    public void setOnAvailableChangedListener(OnAvailableChangedListener listener) {
        onAvailableChangedListener = listener;
    }

    @LayoutRes
    public abstract int getLayoutResource();

    /**
     * May return null when the dialog has no presenter.
     */
    @Nullable
    public abstract Presenter getViewListener();
    public abstract void injectComponent();
    public abstract void bindingPresenter();
    public abstract void unBindingPresenter();
    public abstract void onInitView(View rootView);
    public abstract void onUnInitView();

    /**
     * Receives true at the end of onCreate and false in onDestroy.
     */
    public interface OnAvailableChangedListener {
        void OnAvailableChanged(boolean isAvailable);
    }
}
