/*
 * Enum singleton that converts dp to pixels and reports screen orientation from the resources of
 * the application held by KakaoEmoticon. Density is read once, when INSTANCE is first created, so
 * later density changes are not picked up. Orientation is read fresh on every call.
 */
package app.media.support;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.kakao.emoticon.KakaoEmoticon;

public enum DisplayHelper {
    INSTANCE;
    public float density;
    public int densityDpi;

    DisplayHelper() {
        // The application must already be available from KakaoEmoticon before INSTANCE is first
        // touched, because the constructor reads it.
        DisplayMetrics displayMetrics = KakaoEmoticon.getApplication().getApplicationContext().getResources().getDisplayMetrics();
        this.density = displayMetrics.density;
        this.densityDpi = displayMetrics.densityDpi;
    }

    public int dpToPx(float dp) {
        // The cast truncates toward zero. With density 2.75, 3dp gives 8px (8.25 truncated), and
        // 0.2dp gives 0 before the floor below lifts it to 1.
        int px = (int) (this.density * dp);
        // A positive size never rounds down to zero pixels
        if (0.0f < dp && px == 0) {
            px = 1;
        }
        return px;
    }

    public int getOrientation() {
        return KakaoEmoticon.getApplication().getApplicationContext().getResources().getConfiguration().orientation;
    }

    public boolean isLandscape() {
        return KakaoEmoticon.getApplication().getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
