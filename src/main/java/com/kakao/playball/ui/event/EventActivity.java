/*
 * Pop-up event screen. Its layout is bound to a lazily made view model, and the image, close and
 * stop-today views get click listeners built with this activity and indices 0, 1 and 2. The web
 * view is set up with a minimum font size, overview mode and no zoom controls. The container is
 * sized for the current orientation on create and again on each configuration change delivered to
 * the activity. onCreate then observes the view model's action events and asks it for the next
 * event.
 */
package com.kakao.playball.ui.event;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.kakao.playball.R;

import app.databinding.EventBaseBinding;
import app.ui.event.InjectableBindingActivity;
import app.ui.event.EventStateHandler;
import app.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.lifecycle.ObserverCallbackForwarder;

public final class EventActivity extends InjectableBindingActivity<ViewDataBinding> {
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EventViewModel.class),
        new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    public static final int initialIndex;

    public final EventViewModel getViewModel() {
        return (EventViewModel) viewModel.getValue();
    }

    @Override
    public ViewDataBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        EventBaseBinding binding = (EventBaseBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_event, null, false, null);
        binding.setViewModel(getViewModel());

        return binding;
    }

    // In landscape the container size is left to the layout (0), otherwise it gets a fixed dp size.
    public final void applyLayoutForOrientation(boolean isLandscape) {
        ViewGroup.LayoutParams params = ((EventBaseBinding) getBinding()).containerLayout.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(params, "binding.containerEvent.layoutParams");

        // The dp results are cast to int, so any fractional pixels are dropped; 0 in landscape
        // leaves the size to the layout constraints.
        params.width = isLandscape ? 0 : (int) UiUtils.dpToPx(this, 300f);
        params.height = isLandscape ? 0 : (int) UiUtils.dpToPx(this, 400f);

        ((EventBaseBinding) getBinding()).containerLayout.setLayoutParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);

        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Reached only for configuration changes the activity handles itself; otherwise the
        // activity is recreated and onCreate applies the layout.
        applyLayoutForOrientation(isLandscape);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 상태바 색상 변경
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.activity_bg_event));

        EventBaseBinding binding = (EventBaseBinding) getBinding();

        binding.imageView.setOnClickListener(new EventClickListener(0, this));
        binding.closeButton.setOnClickListener(new EventClickListener(1, this));
        binding.stopTodayButton.setOnClickListener(new EventClickListener(2, this));

        WebSettings settings = ((EventBaseBinding) getBinding()).eventWebView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.webEvent.settings");

        // Page text is never drawn smaller than size 18.
        settings.setMinimumFontSize(18);
        // Together with the wide viewport, this zooms the page out so its full width fits the web
        // view.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        String deviceName = UiUtils.deviceName;

        // 레이아웃 적용
        applyLayoutForOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        getViewModel().getActionEvents().observe(this, new ObserverCallbackForwarder<>(0, new EventStateHandler(this)));

        // Runs on every onCreate, including recreation. After observe: the action events reach only
        // observers that were there when the value was set.
        getViewModel().showNextEvent();
    }

    static {
        initialIndex = 0;
    }
}
