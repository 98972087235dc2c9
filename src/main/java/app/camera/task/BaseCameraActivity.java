package app.camera.task;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.camera.CameraActivity;

import app.ui.base.BindingActivity;
import app.player.util.PlayerUtilsKt;

public abstract class BaseCameraActivity<BINDING extends ViewDataBinding> extends BindingActivity<BINDING> implements e2.a.b.b {
	/**
	 * Volatile so that a thread passing the unlocked null check sees a fully built holder.
	 */
	public volatile e2.a.a.c.c.a componentHolder;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public c2.r.e0.b F() {
		return PlayerUtilsKt.createViewModelFactory(this);
	}

	@Override
	public final Object h() {
		// Double-checked so the component manager is created only once
		if (componentHolder == null) {
			synchronized (componentLock) {
				if (componentHolder == null) {
					componentHolder = new e2.a.a.c.c.a(this);
				}
			}
		}

		return componentHolder.h();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs only once, and before super.onCreate, so injected fields are set when the
		// base onCreate runs. Any subclass other than CameraActivity fails the cast.
		if (!injected) {
			injected = true;
			((CameraActivityInjector) h()).inject((CameraActivity) this);
		}

		super.onCreate(savedInstanceState);
	}
}
