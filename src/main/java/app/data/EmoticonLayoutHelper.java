package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import app.emoticon.keyboard.EmoticonKeyboardController;
import app.media.support.DisplayHelper;

/**
 * Height of the emoticon keyboard: the last soft-keyboard height seen in each orientation (kept in
 * preferences), else the given default, held between the minimum and the maximum.
 */
public class EmoticonLayoutHelper {
    public final SharedPreferences preferences;
    public final int portraitDefault;
    public final int landscapeDefault;
    public final int minHeight;
    public final int maxHeight;
    public EmoticonKeyboardController.DisplayMode displayMode = EmoticonKeyboardController.DisplayMode.DEFAULT;

    public EmoticonLayoutHelper(Context context, int portraitDefault, int landscapeDefault, int minHeight, int maxHeight) {
        this.preferences = context.getSharedPreferences("emoticon_keyboard", Context.MODE_PRIVATE);
        this.portraitDefault = portraitDefault;
        this.landscapeDefault = landscapeDefault;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }

    public int getPortraitHeight() {
        return preferences.getInt("portrait_height", 0);
    }

    public int getLandscapeHeight() {
        return preferences.getInt("landscape_height", 0);
    }

    public void setKeyboardHeight(int height, int orientation) {
        preferences.edit().putInt(orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape_height" : "portrait_height", height).apply();
    }

    public int computeHeight() {
        boolean landscape = DisplayHelper.INSTANCE.isLandscape();
        int height = landscape ? getLandscapeHeight() : getPortraitHeight();
        if (height <= 0) {
            height = landscape ? landscapeDefault : portraitDefault;
        }
        return Math.max(minHeight, Math.min(height, maxHeight));
    }

    /** ADD_VIEW always puts the emoticons in place of the soft keyboard, after closing it. */
    public boolean isLayoutShowing() {
        return displayMode == EmoticonKeyboardController.DisplayMode.ADD_VIEW;
    }
}
