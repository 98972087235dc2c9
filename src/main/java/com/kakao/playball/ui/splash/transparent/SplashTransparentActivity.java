/*
 * An invisible entry screen that, when its presenter calls back, forwards either to the regular
 * splash screen or to a screen chosen from the launching intent's URI, then closes itself. It
 * builds its own component in getInitializeComponent, receives the presenter and Foreground
 * through onInject, and binds and unbinds itself as the presenter's view. Both presenter callbacks
 * route the same way. Transitions are turned off on entry and exit so the hop is not visible.
 */
package com.kakao.playball.ui.splash.transparent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.kakao.playball.R;
import com.kakao.playball.base.activity.BaseActivity;
import com.kakao.playball.common.Foreground;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.ui.splash.SplashActivity;
import com.kakao.playball.utils.SyriNiaLiveSchemeHelper;
import com.kakao.playball.utils.VersionUtils;

import javax.inject.Inject;

public class SplashTransparentActivity extends BaseActivity implements SplashTransparentActivityView {

    @Inject
    public SplashTransparentActivityPresenter presenter;
    @Inject
    public Foreground foreground;

    @Override
    public void onInject(@Nullable ActivityComponent activityComponent) {
        // Only a SplashTransparentActivityComponent injects here; with any other component, or
        // null, presenter and foreground stay unset.
        if (activityComponent instanceof SplashTransparentActivityComponent) {
            ((SplashTransparentActivityComponent) activityComponent).inject(this);
        }
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_splash_transparent;
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onUnInit() {

    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unbindingPresenter() {
        presenter.unbindView(this);
    }

    @Override
    @Nullable
    public Presenter getViewListener() {
        return presenter;
    }

    /**
     * The module is given this activity. Both the module and the application component must be
     * set, or build() throws IllegalStateException.
     */
    @Override
    public ActivityComponent getInitializeComponent() {
        return DaggerSplashTransparentActivityComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .splashTransparentActivityModule(new SplashTransparentActivityModule(this))
                .build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // No transition animation and a transparent status bar
        overridePendingTransition(0, 0);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if(VersionUtils.hasLollipop()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        // Called before super.finish() so that the closing of this screen also runs without an
        // exit animation.
        overridePendingTransition(0, 0);
        super.finish();
    }

    @Override
    public void onGoHomeActivity() {
        // Without data, for example a plain launch, SplashActivity starts. With a URI, the helper
        // builds the target intent from that URI, whether the home screen is running, and the
        // intent extras. Either way this screen then finishes.
        Uri uri = getIntent().getData();
        if(uri == null) {
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            startActivity(SyriNiaLiveSchemeHelper.INSTANCE.getParsingUri(self, uri, foreground.isHomeRunning(), getIntent().getExtras()));
        }
        finish();
    }

    @Override
    public void onAppUpdateGoSplashActivity() {
        // Routes exactly like onGoHomeActivity: no URI starts SplashActivity, a URI goes through
        // the helper, and then the screen finishes.
        Uri uri = getIntent().getData();
        if(uri == null) {
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            startActivity(SyriNiaLiveSchemeHelper.INSTANCE.getParsingUri(self, uri, foreground.isHomeRunning(), getIntent().getExtras()));
        }
        finish();
    }
}
