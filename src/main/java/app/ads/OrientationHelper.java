/*
 * Holds orientation state that ScreenOrientationListener reads and updates. It keeps the last
 * reported orientation code, starting at 1, a flag that skips the auto-rotate setting check, and
 * whether the device's natural orientation is landscape, computed once from rotation and
 * configuration.
 */
package app.ads;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class OrientationHelper {
    public int currentOrientation = 1;
    public Context context;
    public OrientationEventListener listener;
    public boolean rotationLocked;
    public boolean landscape;

    public interface OrientationCallback {
        void onOrientation(int orientation);
    }

    public OrientationHelper(Context context) {
        this.context = context;
        int rotation = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRotation();
        int orientation = context.getResources().getConfiguration().orientation;
        // 현재 회전과 화면 방향으로 기기의 기본 방향이 가로인지 판단한다
        this.landscape = rotation != 0 && rotation != 2 ? orientation == 1 : orientation == 2;
    }
}
