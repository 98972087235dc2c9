/*
 * Shows at most one bottom-sheet menu at a time, using static state. show turns a menu's visible
 * items into list entries, stores the click listener and adds a CustomBottomSheetDialogFragment to
 * the activity. A row tap comes back through performClick, which runs the listener and then
 * dismiss. dismiss removes the sheet and clears both static fields. Only AppCompatActivity
 * contexts can show a sheet, and other contexts are ignored.
 */
package com.kakao.playball.ui.widget.bottomsheet;

import app.ui.bottomsheet.BottomSheetItem;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.internal.view.SupportMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class BottomSheetWrapper {

    public interface OnClickListener {

        void onClick(int itemId);

    }

    public static String TAG = "BottomSheetWrapper";
    /**
     * Shared by every caller, replaced on each show and cleared on dismiss.
     */
    public static OnClickListener onClickListener;
    @SuppressLint("StaticFieldLeak")
    public static DialogFragment bottomSheet;

    public static void dismiss() {
        Fragment currentSheet = bottomSheet;
        // A sheet that was never added, or is already detached, has no fragment manager, so in
        // that case only the static fields are reset.
        if (currentSheet != null && currentSheet.getFragmentManager() != null) {
            // The state-loss variant does not throw when the activity has already saved its state.
            bottomSheet.dismissAllowingStateLoss();
        }

        onClickListener = null;
        bottomSheet = null;
    }

    public static FragmentManager getFragmentManager(Context context) {
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).getSupportFragmentManager();
        }

        return null;
    }

    public static ArrayList<BottomSheetItem> getListFromMenu(SupportMenu menu) {
        ArrayList<BottomSheetItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.isVisible()) {
                // Checked items become selected entries, and the order follows the menu. Every
                // visible item needs a non-null title, or toString throws.
                items.add(new BottomSheetItem(menuItem.getItemId(), menuItem.getIcon(), menuItem.getTitle().toString(), menuItem.isChecked()));
            }
        }
        return items;
    }

    public static void performClick(int itemId) {
        if (onClickListener != null) onClickListener.onClick(itemId);
        // dismiss runs after the listener, so a sheet that the listener itself shows is dismissed
        // right away.
        dismiss();
    }

    public static void show(@NonNull Context context,
                            SupportMenu menu,
                            @NonNull OnClickListener listener) {

        // Any earlier sheet is removed first, even when this context cannot show a new one.
        dismiss();

        if (getFragmentManager(context) != null) {
            onClickListener = listener;
            bottomSheet = CustomBottomSheetDialogFragment.newInstance(getListFromMenu(menu));
            showDialogFragment(context, bottomSheet);

        }
    }

    public static void show(@NonNull Context context,
                            String title,
                            SupportMenu menu,
                            @NonNull OnClickListener listener) {

        dismiss();

        if (getFragmentManager(context) != null) {
            onClickListener = listener;
            bottomSheet = CustomBottomSheetDialogFragment.newInstance(title, getListFromMenu(menu));
            showDialogFragment(context, bottomSheet);
        }
    }

    public static void show(@NonNull Context context,
                            @MenuRes int menuId,
                            int selectedMenuId,
                            @NonNull OnClickListener listener) {

        MenuBuilder builder = new MenuBuilder(context);
        new MenuInflater(context).inflate(menuId, builder);

        // findItem returns null when no item has that id, and then no item is checked.
        MenuItem selectedMenuItem = builder.findItem(selectedMenuId);
        if (selectedMenuItem != null) {
            selectedMenuItem.setChecked(true);
        }

        // MenuBuilder implements SupportMenu, so this call reaches the untitled overload.
        show(context, builder, listener);
    }

    public static void showDialogFragment(Context context, DialogFragment dialogFragment) {
        // commitAllowingStateLoss adds the sheet without throwing even after the activity has
        // saved its state.
        if( context instanceof AppCompatActivity ) {
            ((AppCompatActivity) context).getSupportFragmentManager()
                                         .beginTransaction()
                                         .add(dialogFragment, TAG)
                                         .commitAllowingStateLoss();
        }
    }

}
