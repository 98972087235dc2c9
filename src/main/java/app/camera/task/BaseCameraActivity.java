/*
 * Base activity for the camera screen that lazily builds one ActivityComponentManager, asks its
 * component to inject the concrete CameraActivity, and supplies the default ViewModel factory.
 * onCreate runs injection before super.onCreate, so injected members exist when the platform's own
 * creation steps run.
 */
package app.camera.task;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.camera.CameraActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base.BindingActivity;
import app.player.util.PlayerUtilsKt;

public abstract class BaseCameraActivity<BINDING extends ViewDataBinding> extends BindingActivity<BINDING> implements GeneratedComponentManager<Object> {
	/**
	 * Volatile so the double-checked creation in generatedComponent publishes a fully built
	 * manager to other threads.
	 */
	public volatile ActivityComponentManager componentHolder;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Asks the player utility for a factory on every call, passing this activity.
		return PlayerUtilsKt.createViewModelFactory(this);
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked so the component manager is created only once
		if (componentHolder == null) {
			synchronized (componentLock) {
				if (componentHolder == null) {
					componentHolder = new ActivityComponentManager(this);
				}
			}
		}

		return componentHolder.generatedComponent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The flag limits injection to one pass per instance; the cast fails unless the subclass
		// is a CameraActivity.
		if (!injected) {
			injected = true;
			((CameraActivityInjector) generatedComponent()).inject((CameraActivity) this);
		}

		super.onCreate(savedInstanceState);
	}
}
