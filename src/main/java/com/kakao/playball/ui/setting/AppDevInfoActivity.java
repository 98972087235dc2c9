/*
 * Shows a screen holding a toolbar and an image, with a close action in the options menu that ends
 * the activity. The toolbar and image fields are filled by the matching view binding, and onInit
 * installs the toolbar as the action bar. The injection and presenter hooks are empty, and both
 * the component and presenter accessors return null, so the screen depends on no injected objects.
 */
package com.kakao.playball.ui.setting;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.kakao.playball.R;
import com.kakao.playball.base.activity.BaseActivity;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.mvp.presenter.Presenter;

public class AppDevInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.image_app_dev_info)
    public ImageView appDevInfo;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_syrinia_app_dev;
    }

    @Override
    public void onInject(@Nullable ActivityComponent activityComponent) {}

    @Override
    public void bindingPresenter() {}

    @Override
    public void unbindingPresenter() {}

    @Override
    public void onInit() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    @Override
    public void onUnInit() {}

    @Override
    public ActivityComponent getInitializeComponent() {
        return null;
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what makes Android display the inflated close menu; the close item is
        // then handled in onOptionsItemSelected below.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_close:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
