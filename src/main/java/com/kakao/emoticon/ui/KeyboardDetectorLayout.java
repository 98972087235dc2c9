/*
 * Detects when the soft keyboard covers the bottom of the window, and how tall it is, from each
 * measure pass, and forwards the result to an emoticon keyboard controller after a delay. From API
 * 23 the covered height is read from window insets; before that it comes from the activity's
 * visible display frame. A covered height over 100 pixels counts as the keyboard being shown.
 * onMeasure posts delayed state and size messages to KeyboardStateHandler, removing any pending
 * message of the same kind first, and the handler hides the emoticon panel or popup or stores and
 * applies a new height per orientation.
 */
package com.kakao.emoticon.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import app.data.EmoticonLayoutHelper;
import app.emoticon.keyboard.EmoticonKeyboardController;

public class KeyboardDetectorLayout extends FrameLayout {
    /**
     * Set true on the show transition and false on the hide transition; only these transitions
     * post state messages, so repeated measures with the keyboard up post only size messages.
     */
    public boolean keyboardShown;
    /**
     * Top offset saved by getHeightDiff when the visible frame starts at y=0 and the gap below it
     * is under 96 pixels, and reused when the gap is larger.
     */
    public int savedKeyboardHeight;
    /**
     * Set by any configuration change and cleared on the next show or hide transition; a hide that
     * follows one is reported after 500 ms instead of the usual delay.
     */
    public boolean configurationChanged;
    /**
     * Stays null until setKeyboardStateChangedListener runs, and onMeasure posts to it without a
     * check, so the listener must be set before the first measure pass.
     */
    public Handler keyboardHandler;

    public KeyboardDetectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configurationChanged = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightDiff;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            heightDiff = getHeightDiff();
        } else {
            heightDiff = getHeightDiffOverAPI23();
        }

        // Example: an inset difference of 774 pixels means shown, while 40 pixels, as from a
        // navigation bar, means hidden.
        if (heightDiff > 100) {
            if (!keyboardShown) {
                keyboardShown = true;
                configurationChanged = false;
                // Removing the pending state message means a hide then show within the delay
                // delivers only the latest state.
                keyboardHandler.removeMessages(KeyboardStateHandler.KEYBOARD_STATE_CHANGED);
                keyboardHandler.sendMessageDelayed(Message.obtain(keyboardHandler, KeyboardStateHandler.KEYBOARD_STATE_CHANGED,
                        keyboardShown ? 1 : 0, 0), 300);
            }

            // Each measure while shown replaces the pending size message, so only the height seen
            // 300 ms after the last measure reaches the controller.
            keyboardHandler.removeMessages(KeyboardStateHandler.KEYBOARD_SIZE_CHANGED);
            // Orientation comes from display metrics, not the configuration; a square display
            // counts as portrait, and 1080x2220 gives portrait.
            final int orientation = getContext().getResources().getDisplayMetrics().heightPixels
                    >= getContext().getResources().getDisplayMetrics().widthPixels ?
                    Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
            keyboardHandler.sendMessageDelayed(Message.obtain(keyboardHandler, KeyboardStateHandler.KEYBOARD_SIZE_CHANGED,
                    heightDiff, orientation), 300);
        } else {
            if (keyboardShown) {
                keyboardShown = false;
                keyboardHandler.removeMessages(KeyboardStateHandler.KEYBOARD_STATE_CHANGED);
                if (configurationChanged) {
                    configurationChanged = false;
                    keyboardHandler.sendMessageDelayed(Message.obtain(keyboardHandler, KeyboardStateHandler.KEYBOARD_STATE_CHANGED,
                            keyboardShown ? 1 : 0, 0), 500);
                } else {
                    // from API 29 the hidden state is reported without delay
                    int delayForKeyboardVisibilityChange = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 0 : 300;
                    keyboardHandler.sendMessageDelayed(Message.obtain(keyboardHandler, KeyboardStateHandler.KEYBOARD_STATE_CHANGED,
                            keyboardShown ? 1 : 0, 0), delayForKeyboardVisibilityChange);
                }
            }
        }
    }

    private int getHeightDiffOverAPI23() {
        WindowInsets insets = getRootWindowInsets();
        // Example: a system window inset of 900 and a stable inset of 126 give 774, the part of
        // the bottom covered beyond the navigation bar.
        int heightDiff = insets.getSystemWindowInsetBottom() - insets.getStableInsetBottom();
        // mandatory gesture insets exist from API 29; subtract them when the stable inset differs from them
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Example: a stable inset of 126 and a gesture inset of 63 differ, so 63 is subtracted
            // and 774 becomes 711; with equal insets nothing is subtracted.
            if (insets.getStableInsetBottom() - insets.getMandatorySystemGestureInsets().bottom != 0) {
                heightDiff -= insets.getMandatorySystemGestureInsets().bottom;
            }
        }
        // A negative difference is clamped to 0, which onMeasure reads as hidden.
        return Math.max(heightDiff, 0);
    }

    private int getHeightDiff() {
        int heightDiff = 0;
        Rect rect;
        // If the context chain holds no Activity, the method returns 0 and the keyboard counts as
        // hidden.
        Activity activity = getActivity(getContext());
        if (activity != null) {
            rect = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            int heightOfScreen = getContext().getResources().getDisplayMetrics().heightPixels;
            int heightOfVisibleFrame = rect.bottom - rect.top;
            // height above the visible frame; estimated and remembered when the frame starts at the top
            int delta = rect.top;
            // Example: screen 2000, frame top 0 and bottom 1200 give a gap of 800, which is at
            // least 96, so the saved offset, say 60, is used instead; a gap of 60 would itself be
            // saved.
            if (delta <= 0) {
                delta = heightOfScreen - heightOfVisibleFrame;
                if (delta < 96) {
                    savedKeyboardHeight = delta;
                } else {
                    delta = savedKeyboardHeight;
                }
            }

            int screenHeightExceptStatusBar = heightOfScreen - delta;
            // Continuing the example: 2000 - 60 = 1940, and 1940 - 1200 = 740 pixels of keyboard.
            heightDiff = screenHeightExceptStatusBar - heightOfVisibleFrame;
            // A zero-height frame, as before layout, yields 0 rather than a full-screen height.
            if (heightOfVisibleFrame == 0) {
                heightDiff = 0;
            }
        }
        return heightDiff;
    }

    private Activity getActivity(Context context) {
        // Walks down the base-context chain until it finds an Activity; it stops at the first
        // context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setKeyboardStateChangedListener(KeyboardStateListener keyboardStateChangedListener) {
        // Only the first call creates the handler, so a listener passed later is ignored.
        if (keyboardHandler == null) {
            keyboardHandler = new KeyboardStateHandler(keyboardStateChangedListener);
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, so
     * messages are handled on that thread.
     */
    public static class KeyboardStateHandler extends Handler {
        private static final int KEYBOARD_STATE_CHANGED = 2;
        private static final int KEYBOARD_SIZE_CHANGED = 3;
        private static final int KEYBOARD_REQUEST_SHOW = 4;
        public KeyboardStateListener listener;

        public KeyboardStateHandler(KeyboardStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case KEYBOARD_STATE_CHANGED: {
                    boolean shown = message.arg1 == 1;
                    if (listener != null) {
                        // The listener is cast without a check, so it must be an
                        // EmoticonKeyboardController.
                        EmoticonKeyboardController controller = (EmoticonKeyboardController) listener;
                        // When the keyboard appears, a visible emoticon panel is hidden; when it
                        // disappears, only an open popup is hidden.
                        if (shown) {
                            FrameLayout emoticonLayout = controller.container;
                            if (emoticonLayout != null && emoticonLayout.getVisibility() == View.VISIBLE) {
                                controller.hide();
                            }
                        } else {
                            if (controller.isPopupShowing()) {
                                controller.hide();
                            }
                        }
                    }
                    break;
                }
                case KEYBOARD_SIZE_CHANGED: {
                    final int height = message.arg1;
                    final int orientation = message.arg2;
                    if (listener != null) {
                        EmoticonKeyboardController controller = (EmoticonKeyboardController) listener;
                        EmoticonLayoutHelper layoutHelper = controller.layoutHelper;
                        int savedHeight = 0;
                        // For any other orientation value savedHeight stays 0, so a height over
                        // 100 is always stored.
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            savedHeight = layoutHelper.getPortraitHeight();
                        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            savedHeight = layoutHelper.getLandscapeHeight();
                        }
                        // Equal heights are skipped, so repeated measures at the same keyboard
                        // size cause no resize.
                        if (savedHeight != height) {
                            controller.layoutHelper.setKeyboardHeight(height, orientation);
                            if (controller.isVisible()) {
                                controller.resizeToLayoutHeight();
                            }
                        }
                    }
                    break;
                }
                case KEYBOARD_REQUEST_SHOW: {
                    EmoticonKeyboardController controller = (EmoticonKeyboardController) listener;
                    if (controller.isPopupShowing()) {
                        controller.hide();
                    }
                    break;
                }
                default:
                    super.handleMessage(message);
            }
        }
    }

    public interface KeyboardStateListener {
    }
}
