/*
 * Shows and hides the emoticon panel in one of two places: inline in a container when the soft
 * keyboard is hidden, or in a PopupWindow laid over the keyboard area when the keyboard is up. The
 * constructor sets only the activity and view manager, so rootLayout, container, layoutHelper and
 * popupWindows must be assigned before show, hide or resize calls. popupWindow holds the newest
 * popup and popupWindows maps each content view to its popup; PopupDismissListener removes entries
 * and DismissOtherPopupsTask closes all but the newest. Each show and hide is reported to
 * visibilityCallback when it is set.
 */
package app.emoticon.keyboard;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import app.data.EmoticonLayoutHelper;
import app.data.EmoticonViewManager;
import app.emoticon.listener.EmoticonClickHandler;
import app.emoticon.listener.EmoticonVisibilityCallback;
import app.media.support.DisplayHelper;
import app.media.support.EmoticonLogger;
import app.util.UiUtils;

import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.emoticon.ui.KeyboardDetectorLayout;

import java.util.Map;

public class EmoticonKeyboardController implements KeyboardDetectorLayout.KeyboardStateListener {
    public final Activity activity;
    /**
     * Its keyboardShown flag decides between popup and inline display.
     */
    public KeyboardDetectorLayout rootLayout;
    public FrameLayout container;
    public FrameLayout backgroundLayout;
    public final EmoticonViewManager viewManager;
    public EmoticonLayoutHelper layoutHelper;
    public EmoticonVisibilityCallback visibilityCallback;

    /**
     * The most recently created popup; the posted tasks act on whatever this field holds when they
     * run.
     */
    public PopupWindow popupWindow;
    /**
     * Keyed by content view, so while an entry exists showInPopup will not open a second popup for
     * that view.
     */
    public Map<View, PopupWindow> popupWindows;

    public enum DisplayMode {
        DEFAULT,
        POPUP,
        ADD_VIEW
    }

    // Resizes the popup or the inline container to the current layout height
    public final void resizeToLayoutHeight() {
        DisplayHelper.INSTANCE.getOrientation();
        int computeHeight = layoutHelper.computeHeight();

        // While the keyboard is up the panel lives in the popup, so only the popup is resized;
        // otherwise the inline container is.
        if (rootLayout.keyboardShown) {
            PopupWindow popupWindow = this.popupWindow;
            if (popupWindow != null) {
                popupWindow.setHeight(computeHeight);
                // setHeight alone does not resize a popup that is already on screen; update
                // applies the new height immediately.
                if (popupWindow.isShowing()) {
                    popupWindow.update(popupWindow.getWidth(), computeHeight);
                }
            }
        } else {
            ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
            // setLayoutParams is skipped when the height already matches, which avoids a needless
            // layout pass.
            if (layoutParams.height != computeHeight) {
                layoutParams.height = computeHeight;
                this.container.setLayoutParams(layoutParams);
            }
        }
    }

    public EmoticonKeyboardController(Fragment fragment, EmoticonClickHandler clickHandler) {
        this.activity = fragment.getActivity();
        this.viewManager = new EmoticonViewManager(fragment.getActivity(), clickHandler);
    }

    public final void addToContainer(View view) {
        boolean z = false;
        // The search for an existing child runs only for a non-null, VISIBLE view. If the view is
        // found, the whole block below is skipped, so repeat calls neither add the view twice nor
        // fire the log and callback again.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            int i = 0;
            while (true) {
                if (i >= this.container.getChildCount()) {
                    break;
                } else if (view == this.container.getChildAt(i)) {
                    z = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (!z) {
            // The two -1 values are MATCH_PARENT for width and height, so the view fills the
            // container; the container's own height is then taken from the layout helper.
            this.container.addView(view, -1, -1);
            int computeHeight = layoutHelper.computeHeight();
            ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
            if (layoutParams.height != computeHeight) {
                layoutParams.height = computeHeight;
                this.container.setLayoutParams(layoutParams);
            }
            this.container.setVisibility(View.VISIBLE);
            if (this.viewManager != null) {
                this.viewManager.refresh();
            }
            EmoticonLogger.logEvent("A001", "01", null);
            if (this.visibilityCallback != null) {
                this.visibilityCallback.onShow();
            }
        }
    }

    public final void showInPopup(View view) {
        if (!this.popupWindows.containsKey(view)) {
            // Width is MATCH_PARENT and height is WRAP_CONTENT until it is set below. The popup is
            // not focusable, so the focused input field keeps the keyboard.
            this.popupWindow = new PopupWindow(view, -1, -2, false);

            // The popup does not need the input method, so it may sit over the keyboard area
            // instead of being pushed above it.
            this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            int computeHeight = this.layoutHelper.computeHeight();

            if (this.popupWindow != null) {
                this.popupWindow.setHeight(computeHeight);
            }

            int popupHeight = this.layoutHelper.computeHeight();

            int safeInsetTop = 0;
            // On API 28 and above, a display cutout's safe top inset is added to the offset.
            if (this.rootLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && this.rootLayout.getRootWindowInsets().getDisplayCutout() != null) {
                safeInsetTop = this.rootLayout.getRootWindowInsets().getDisplayCutout().getSafeInsetTop();
            }
            int gestureInsetBottom = 0;
            // On API 29 and above, the mandatory bottom gesture inset is subtracted only when it
            // differs from the stable bottom inset.
            if (this.rootLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && (this.rootLayout.getRootWindowInsets().getStableInsetBottom() - this.rootLayout.getRootWindowInsets().getMandatorySystemGestureInsets().bottom) != 0) {
                gestureInsetBottom = this.rootLayout.getRootWindowInsets().getMandatorySystemGestureInsets().bottom;
            }
            // The y offset is measured from the top with NO_GRAVITY. For example, a 2400 px screen
            // height, an 80 px cutout inset, a 700 px popup and no gesture inset give y = 2400 +
            // 80 - 700 - 0 = 1780.
            this.popupWindow.showAtLocation(this.rootLayout, Gravity.NO_GRAVITY, 0,
                    KakaoEmoticon.getApplication().getApplicationContext().getResources().getDisplayMetrics().heightPixels
                            + safeInsetTop - popupHeight - gestureInsetBottom);

            // On dismissal the map entry is removed, so the same view can be shown in a popup
            // again.
            this.popupWindow.setOnDismissListener(new PopupDismissListener(this, this.popupWindow));
            this.popupWindows.put(view, this.popupWindow);

            if (this.viewManager != null) {
                this.viewManager.refresh();
            }
            // After 100 ms, every other tracked popup is dismissed, leaving only this one.
            KakaoEmoticon.getMainHandler().postDelayed(new DismissOtherPopupsTask(this), 100);
            EmoticonLogger.logEvent("A001", "01", null);
            if (this.visibilityCallback != null) {
                this.visibilityCallback.onShow();
            }
        }
    }

    public void show() {
        // Clears any previously added inline view before choosing where to show the panel.
        this.container.removeAllViews();

        DisplayHelper.INSTANCE.getOrientation();
        // When the helper reports its layout as showing, the keyboard is hidden first and
        // ShowInlineViewTask adds the inline view 100 ms later, giving the keyboard time to close.
        if (layoutHelper.isLayoutShowing()) {
            UiUtils.hideKeyboardFromContext(this.container.getContext(), this.container);
            KakaoEmoticon.getMainHandler().postDelayed(new ShowInlineViewTask(this), 100);
        } else if (rootLayout.keyboardShown) {
            showInPopup(this.viewManager.getView());
        } else {
            addToContainer(this.viewManager.getView());
        }
    }

    public void hide() {
        // With no popup on screen, the inline container is emptied and set to GONE so it takes no
        // space. Otherwise the popup is dismissed on a later pass of the container's message
        // queue.
        if (this.popupWindow == null || !this.popupWindow.isShowing()) {
            this.container.removeAllViews();
            this.container.setVisibility(View.GONE);
        } else {
            this.container.post(new DismissPopupTask(this));
        }
        // The section root is made INVISIBLE, so it keeps its space. onHide fires on both paths
        // above.
        if (this.viewManager != null && this.viewManager.sectionBinding != null && this.viewManager.sectionBinding.rootView != null) {
            this.viewManager.sectionBinding.rootView.setVisibility(View.INVISIBLE);
        }
        if (this.visibilityCallback != null) {
            this.visibilityCallback.onHide();
        }
    }

    public final boolean isPopupShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    /**
     * The panel counts as visible when a popup is on screen or the inline container is VISIBLE; a
     * null container counts as hidden.
     */
    public boolean isVisible() {
        if (!isPopupShowing()) {
            FrameLayout frameLayout = this.container;
            if (frameLayout == null || frameLayout.getVisibility() != View.VISIBLE) {
                return false;
            }
            return true;
        }
        return true;
    }
}
