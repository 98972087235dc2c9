/*
 * Contract the generated component is cast to so that it can inject a CameraActivity.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraActivity;

public interface CameraActivityInjector {
	void inject(CameraActivity activity);
}
