/*
 * Holds a bottom sheet's title and its item list, assembled with Builder. The Builder's add
 * methods resolve title strings and icon drawables through the application context and append
 * items in call order. markSelected flags the first item with a given id, and build wraps the
 * builder's own list without copying it. Items added after build therefore still appear in the
 * built menu.
 */
package app.ui.bottomsheet;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.kakao.playball.AppApplication;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class BottomSheetMenu {
    public final ArrayList<BottomSheetItem> items;
    public final String title;

    public BottomSheetMenu(String title, ArrayList<BottomSheetItem> menuList) {
        Intrinsics.checkNotNullParameter(menuList, "menuList");
        this.title = title;
        this.items = menuList;
    }

    public static final class Builder {
        public final ArrayList<BottomSheetItem> items = new ArrayList<>();
        /**
         * Left null unless assigned directly; no builder method sets it.
         */
        public String title;

        /**
         * Default-argument helper: mask bit 4 replaces iconRes with null and bit 8 replaces
         * selected with false; other bits are ignored. For example, mask 12 calls
         * addFromResource(id, titleRes, null, false).
         */
        public static Builder addFromResourceDefaults$default(Builder builder, int id, int titleRes, Integer iconRes, boolean selected, int mask) {
            if ((mask & 4) != 0) {
                iconRes = null;
            }
            if ((mask & 8) != 0) {
                selected = false;
            }
            return builder.addFromResource(id, titleRes, iconRes, selected);
        }

        // The icon argument is used unless bit 4 of the mask makes it null.
        public static Builder addItemDefaults$default(Builder builder, int id, String name, Integer iconRes, boolean selected, int mask) {
            int iconMask = mask & 4;
            if (iconMask != 0) {
                iconRes = null;
            }
            if ((mask & 8) != 0) {
                selected = false;
            }
            return builder.addItem(id, name, iconRes, selected);
        }

        public final Builder addFromResource(int id, int titleRes, Integer iconRes, boolean selected) {
            // The title is looked up through the application context, so titleRes must be a string
            // resource id.
            String string = AppApplication.Companion.getContext().getString(titleRes);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
            addItem(id, string, iconRes, selected);
            return this;
        }

        public final Builder addItem(int id, String name, Integer iconRes, boolean selected) {
            Drawable drawable = null;
            Intrinsics.checkNotNullParameter(name, "name");
            ArrayList<BottomSheetItem> arrayList = this.items;
            // A null iconRes leaves the item without an icon; any other value is loaded as a
            // drawable and must be a valid resource id.
            if (iconRes != null) {
                Context context = AppApplication.Companion.getContext();
                drawable = context.getDrawable(iconRes);
            }
            arrayList.add(new BottomSheetItem(id, drawable, name, selected));
            return this;
        }

        public final BottomSheetMenu build() {
            return new BottomSheetMenu(this.title, this.items);
        }

        /**
         * Only the first item with a matching id is marked, and other items keep their flags, so
         * several items can end up selected; an unknown id changes nothing.
         */
        public final Builder markSelected(int id) {
            BottomSheetItem bottomSheetItem;
            Iterator<BottomSheetItem> it = this.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    bottomSheetItem = null;
                    break;
                }
                BottomSheetItem next = it.next();
                if (next.id == id) {
                    bottomSheetItem = next;
                    break;
                }
            }
            BottomSheetItem selectedItem = bottomSheetItem;
            if (selectedItem != null) {
                selectedItem.selected = true;
            }
            return this;
        }
    }
}
