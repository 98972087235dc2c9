/*
 * Checks a laid-out view tree the way a finger would meet it. faults walks the visible views
 * depth-first through collect. For each enabled view that is clickable or has click listeners,
 * fault tests its size and its visible rectangle, then hit-tests the centre of that rectangle with
 * touchTaker, which must land on the view or inside it. record writes an indented tree from tree
 * and describe, followed by FAULT lines, to a text file, and draws the window into a PNG. shows
 * marks tap targets that display nothing, and all members are static with no shared state.
 */
package standin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A drawn screen as a finger meets it: each shown view's place and size, and the controls a finger cannot use. */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /**
     * The shown controls (views that take a tap) of the part of the window that are 0 px, lie off
     * the window (where no scrolling brings them in), or are not what takes a touch at their centre.
     */
    public static List<String> faults(View window, View part) {
        // Each entry is a reason followed by describe's text for the view, in depth-first drawing
        // order.
        List<String> faults = new ArrayList<>();
        collect(window, part, faults);
        return faults;
    }

    /**
     * Checks the whole window, so the part is the window itself.
     */
    public static List<String> faults(View window) {
        return faults(window, window);
    }

    /**
     * A view that is not VISIBLE, whether INVISIBLE or GONE, prunes its whole subtree, because its
     * children are never reached.
     */
    private static void collect(View window, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view is checked when it takes clicks and is enabled, and its children are still walked
        // afterwards, so nested controls are each checked as well.
        if ((view.hasOnClickListeners() || view.isClickable()) && view.isEnabled()) {
            String fault = fault(window, view);
            if (fault != null) {
                faults.add(fault + ": " + describe(view));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(window, group.getChildAt(i), faults);
            }
        }
    }

    /**
     * Returns null when the view passes, or else the first reason that applies: zero size, then
     * off the window, then covered.
     */
    private static String fault(View window, View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return "0 px";
        }
        Rect shown = new Rect();
        // A false result or an empty rectangle means nothing of the view survives its ancestors'
        // clipping; this is not a fault if a scrolling ancestor can bring it in.
        if (!view.getGlobalVisibleRect(shown) || shown.width() <= 0 || shown.height() <= 0) {
            return scrolls(view) ? null : "off the screen";
        }
        // The centre is shifted by the window view's screen origin into the frame that touchTaker
        // compares with getLocationInWindow. For example, a rectangle spanning y 150–250 with the
        // origin at y 50 gives y 150.
        int[] origin = new int[2];
        window.getLocationOnScreen(origin);
        View taker = touchTaker(window, shown.centerX() - origin[0], shown.centerY() - origin[1]);
        View inside = taker;
        // Climbs from the view that takes the touch towards the root, so a tap landing on a
        // clickable child of the view (for example, a text inside a clickable row) still counts as
        // reaching it.
        while (inside != null && inside != view && inside.getParent() instanceof View) {
            inside = (View) inside.getParent();
        }
        // When nothing takes the touch, inside stays null and never equals the view, so the view
        // is reported as covered by nothing that takes it.
        if (inside != view) {
            return "covered by " + (taker == null ? "nothing that takes the touch" : describe(taker));
        }
        return null;
    }

    /** Whether the view (or a view inside it) shows a word, a picture or a background. */
    public static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A background counts only once the view has a width, so a zero-width view's background is
        // ignored here, although a zero-height one still counts.
        if (view.getBackground() != null && view.getWidth() > 0) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A TextView counts when its text is non-empty or any of its four compound drawables
            // is set.
            if (text.getText().length() > 0 || Arrays.stream(text.getCompoundDrawables()).anyMatch(d -> d != null)) {
                return true;
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // A group shows something as soon as any visible child, at any depth, does.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a scrolling view (a list, a scroll view, a pager, a sliding panel) holds the view, so that it can come into the window. */
    private static boolean scrolls(View view) {
        // The walk stops at the first parent that is not a View, which is the top of the
        // hierarchy.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager
                    || parent.getClass().getSimpleName().equals("SlidingUpPanelLayout")) {
                return true;
            }
        }
        return false;
    }

    /** The view that takes a touch at (x, y) of the window: the topmost (by z, then drawing order) that takes clicks. */
    private static View touchTaker(View view, int x, int y) {
        // Bounds are tested per level against each view's own window location, as a half-open
        // range: x equal to left plus width is outside.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE
                || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            // List.sort is stable, so children with equal Z keep their index order. Walking from
            // the end therefore tries the highest Z first and, among equal Z, the child drawn
            // last.
            children.sort(java.util.Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View taker = touchTaker(children.get(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        // Reached only when no child takes the touch. A clicking group then takes it itself, so
        // the deepest clicking view wins; enabled state is not considered here.
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    public static String describe(View view) {
        String id = "";
        // The id shows as its resource entry name, or as its number when the resources have no
        // entry for it. For example, a 200x96 Button with entry name send at 40,1700 showing Send
        // yields Button#send 200x96 at 40,1700 "Send".
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "#" + view.getId();
            }
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight()
                + " at " + at[0] + "," + at[1] + text;
    }

    /** Writes the shown views' tree with their place and size to dir/name.txt, and a picture of the window to dir/name.png. */
    public static void record(View window, File dir, String name) throws Exception {
        // The text file is written before the picture, with the tree first and the faults after
        // it.
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            tree(window, "", out);
            for (String fault : faults(window)) {
                out.println("FAULT " + fault);
            }
        }
        // Bitmap.createBitmap rejects a zero width or height, so a window that has not been laid
        // out gets no picture.
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            try (FileOutputStream stream = new FileOutputStream(new File(dir, name + ".png"))) {
                // PNG is lossless and ignores the quality argument.
                picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
    }

    private static void tree(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only click listeners mark [tap] here, unlike collect, which also accepts isClickable. A
        // [tap] view for which shows finds nothing to display is flagged.
        out.println(indent + describe(view) + (view.hasOnClickListeners() ? " [tap]" : "")
                + (view.hasOnClickListeners() && !shows(view) ? " [no word or picture]" : ""));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
