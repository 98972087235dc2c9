/*
 * A base activity that fixes the setup order: injection, then the activity component, layout, view
 * binding, the subclass's presenter binding and init, and only then the presenter's onCreate.
 * Later lifecycle calls go to the presenter only when it is an ActivityViewListener. Resume and
 * pause also open and close the tracker session. Teardown runs the subclass hooks first and
 * unbinds the views last.
 */
package com.kakao.playball.base.activity;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kakao.playball.AppApplication;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.HasComponent;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.mvp.view.ActivityViewListener;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.AndroidUtils;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * MVP base of the activities: injects, sets the content view and binds the views, then forwards
 * the lifecycle to the presenter (when it is an ActivityViewListener), as BaseFragment does.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasComponent<ActivityComponent> {

    /**
     * These injected fields are filled by getApplicationComponent().inject(this) at the start of
     * onCreate, so they are null before that.
     */
    @Inject
    public Tracker tracker;

    @Inject
    public KakaoOpenSDK kakaoOpenSDK;

    @Inject
    public SimpleRequestProvider simpleRequestProvider;

    /** This activity, for the inner classes and lambdas of the screens that pass it as their Context. */
    public final BaseActivity self = this;

    public Unbinder unbinder;
    public ActivityViewListener viewListener;
    public ActivityComponent activityComponent;

    public ApplicationComponent getApplicationComponent() {
        return ((AppApplication) getApplication()).getApplicationComponent();
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }

    /**
     * Reads the ScreenName id from the concrete class and gives "undefined" when the annotation is
     * absent. If reading it throws, it falls back to the class name.
     */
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first, so the tracker and the component given to onInject exist before
        // the presenter is chosen and the layout is set.
        getApplicationComponent().inject(this);
        activityComponent = getInitializeComponent();
        onInject(activityComponent);

        Presenter presenter = getViewListener();
        // A null presenter, or one that is not an ActivityViewListener, leaves viewListener null,
        // so every lifecycle forward below is skipped.
        viewListener = presenter instanceof ActivityViewListener ? (ActivityViewListener) presenter : null;

        setContentView(getContentViewResource());
        // Views are bound before bindingPresenter and onInit, which may use them, and the
        // presenter's onCreate runs last on a fully set-up screen.
        unbinder = ButterKnife.bind(this);
        bindingPresenter();
        onInit();

        if (viewListener != null) {
            viewListener.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (viewListener != null) {
            viewListener.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewListener != null) {
            viewListener.onResume();
        }
        tracker.open();
        tracker.screen(getKinsightScreenName());
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden and the tracker session closed before the framework's pause,
        // while the presenter hears of the pause only after it.
        AndroidUtils.hideSoftKeyboard(this);
        tracker.close();
        super.onPause();
        if (viewListener != null) {
            viewListener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewListener != null) {
            viewListener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The subclass unbinds its presenter and runs onUnInit before the presenter's onDestroy,
        // and the views are unbound just before super.
        unbindingPresenter();
        onUnInit();
        if (viewListener != null) {
            viewListener.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @LayoutRes
    public abstract int getContentViewResource();

    @Nullable
    public abstract Presenter getViewListener();

    public abstract ActivityComponent getInitializeComponent();

    public abstract void onInject(@Nullable ActivityComponent component);

    public abstract void bindingPresenter();

    public abstract void unbindingPresenter();

    public abstract void onInit();

    public abstract void onUnInit();
}
