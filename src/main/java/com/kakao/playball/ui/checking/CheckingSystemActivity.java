/*
 * Shows a system-check screen whose layout is bound to a view model created lazily from the
 * activity's store and default factory. createBinding inflates the layout and attaches that view
 * model. onCreate reads the binding only after super.onCreate returns, clears the toolbar title
 * and installs the toolbar as the action bar. Both the toolbar close item and the back key end the
 * app process.
 */
package com.kakao.playball.ui.checking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.kakao.playball.AppApplication;
import com.kakao.playball.R;

import app.databinding.CheckingSystemBindingBase;
import app.ui.base.BindingActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CheckingSystemActivity extends BindingActivity {
    /**
     * Created on the first getValue call, from the ViewModelStore and default factory that the two
     * provider lambdas supply; it then lives as long as that store.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CheckingSystemViewModel.class),
        new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));

    @Override
    public ViewDataBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, so where the root view goes is left to the
        // base activity.
        CheckingSystemBindingBase binding = (CheckingSystemBindingBase) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_checking_system, null, false, null);
        // Reading the lazy value here creates the view model if it does not exist yet.
        binding.setViewModel((CheckingSystemViewModel) viewModel.getValue());

        return binding;
    }

    @Override
    public void onBackPressed() {
        // Default back handling, then the app is shut down.
        getOnBackPressedDispatcher().onBackPressed();
        AppApplication.AppUtils.INSTANCE.killApp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((CheckingSystemBindingBase) getBinding()).toolbar.setTitle("");
        setSupportActionBar(((CheckingSystemBindingBase) getBinding()).toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        int id = item.getItemId();

        // Only the close item ends the app; every other item falls through to the base handling.
        if (id == R.id.action_close) {
            AppApplication.AppUtils.INSTANCE.killApp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
