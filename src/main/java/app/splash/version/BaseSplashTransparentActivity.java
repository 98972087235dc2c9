/*
 * Gives the transparent splash the same lazy Hilt component and one-time injection as the other
 * splash base. generatedComponent creates its ActivityComponentManager at most once, and onCreate
 * casts the component to SplashTransparentActivityInjector. View model creation goes through
 * PlayerUtilsKt.createViewModelFactory.
 */
package app.splash.version;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.kakao.playball.ui.splash.transparent.SplashTransparentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.player.util.PlayerUtilsKt;

public abstract class BaseSplashTransparentActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createViewModelFactory(this);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, because another thread may have created the
                // manager while this one waited.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Later calls skip the lock and reuse the same manager.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects once, before super.onCreate uses any injected field. The cast means only a
        // SplashTransparentActivity may extend this (it goes through Object: the program's
        // SplashTransparentActivity extends the older BaseActivity, not this base).
        if (!injected) {
            injected = true;
            ((SplashTransparentActivityInjector) generatedComponent())
                    .inject((SplashTransparentActivity) (Object) this);
        }
        super.onCreate(savedInstanceState);
    }
}
