/*
 * Builds the splash binding, gets SplashViewModel and wires two of its streams. Home events go to
 * a NavigateHomeFunction, and version info goes to a ShowUpdateDialogFunction, with null values
 * skipped. proceed and showUpdateDialog call the same two functions directly, each with a new
 * instance. The activity keeps one MessageDialog and dismisses it in onDestroy if it is still
 * showing.
 */
package com.kakao.playball.ui.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.var.AppVersionInfo;

import javax.inject.Inject;

import app.analytics.tracking.CompositeTracker;
import app.data.TemporaryPrefs;
import app.databinding.SplashBindingImpl;
import app.databinding.SplashLayoutBinding;
import app.splash.version.BaseSplashActivity;
import app.splash.version.NavigateHomeFunction;
import app.splash.version.ShowUpdateDialogFunction;
import app.ui.dialog.MessageDialog;
import kotlin.Unit;

/**
 * The launcher: shows the splash while SplashViewModel checks the app version with the server, then
 * either shows the update dialog (forced or optional) or goes home (NavigateHomeFunction).
 */
public final class SplashActivity extends BaseSplashActivity<SplashLayoutBinding> {
    public static final int DEFAULT_FLAG = 0;

    @Inject
    public CompositeTracker tracker;

    @Inject
    public TemporaryPrefs pref;

    public SplashViewModel viewModel;
    public MessageDialog playballMessageDialog;

    @Override
    public SplashLayoutBinding createBinding() {
        // The layout is inflated with no parent and not attached, and the binding is built on that
        // root view.
        return new SplashBindingImpl(null, getLayoutInflater().inflate(R.layout.activity_splash, null, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy reads this field without a null check, so it has to be set here.
        playballMessageDialog = new MessageDialog(this);
        // The provider is scoped to this activity, so the same model survives a configuration
        // change and the observers below attach to it again.
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        getBinding().setViewModel(viewModel);

        NavigateHomeFunction navigateHome = new NavigateHomeFunction(this);
        viewModel.getHomeEvent().observe(this, navigateHome::invoke);
        ShowUpdateDialogFunction showUpdateDialog = new ShowUpdateDialogFunction(this);
        viewModel.getVersionInfo().observe(this, info -> {
            // A null version info brings up no dialog; only a non-null value reaches the update
            // dialog.
            if (info != null) {
                showUpdateDialog.invoke(info);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog that is still showing from outliving
        // its window.
        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }
        super.onDestroy();
    }

    public TemporaryPrefs getPref() {
        return pref;
    }

    public SplashViewModel getViewModel() {
        return viewModel;
    }

    public MessageDialog getPlayballMessageDialog() {
        return playballMessageDialog;
    }

    public void showUpdateDialog(AppVersionInfo versionInfo) {
        new ShowUpdateDialogFunction(this).invoke(versionInfo);
    }

    /** Goes home now, without waiting for the splash time (after a login or a skipped update). */
    public void proceed() {
        // NavigateHomeFunction takes a Unit, the same type the home event observer passes it.
        new NavigateHomeFunction(this).invoke(Unit.INSTANCE);
    }

    public static void finishWithoutAnimation(SplashActivity activity) {
        // overridePendingTransition(0, 0) has to follow finish to replace the exit animation with
        // none.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
