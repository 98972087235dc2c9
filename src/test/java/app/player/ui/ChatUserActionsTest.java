/*
 * Opens live 101 from home, waits for its chat panel to show a message, then long-presses that
 * message's row. It walks the resulting bottom-sheet menu and confirmation dialog, checking that
 * the user's id enters the chat view model's ignored set only after the positive button is
 * clicked. The row and shows helpers lay the chat list out at a phone-like size and search its
 * rows' visible text recursively, since a RecyclerView creates row views only during layout.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.ui.bottomsheet.BottomSheetFragment;
import standin.ProgramRun;

/**
 * In a live's chat, a long press on a user's message offers to ignore the user; the ignore asks
 * first, and confirmed, that user's messages are hidden from then on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatUserActionsTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void ignoringAChatUserAsksFirstThenHidesTheUser() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // by viewers the fourth live is 101, whose room 5001 holds a message of Joon (u1002)
        PlayerFragment player = ProgramRun.tapLive(home, 4);
        // The live's panel is the child fragment tagged "detail". Waiting on its type makes the
        // cast below hold.
        runUntil(() -> player.getChildFragmentManager().findFragmentByTag("detail") instanceof ui.player.live.fragment.PlayerFragment);
        ui.player.live.fragment.PlayerFragment panel =
                (ui.player.live.fragment.PlayerFragment) player.getChildFragmentManager().findFragmentByTag("detail");
        // row lays the list out anew on each check, so rows for newly arrived messages can be
        // found.
        runUntil(() -> panel.hasChatLayout() && row(panel, "Looks delicious!") != null);

        // a long press on Joon's message opens its menu, whose ignore row asks first
        row(panel, "Looks delicious!").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is a BottomSheetFragment on home's fragment manager. Its list is measured and
        // laid out by hand so its first row gets a view holder.
        RecyclerView menu = ((BottomSheetFragment) home.getSupportFragmentManager().findFragmentByTag("BottomSheetFragment")).binding.recyclerView;
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 2000);
        BottomSheetFragment.ItemViewHolder ignore = (BottomSheetFragment.ItemViewHolder) menu.findViewHolderForAdapterPosition(0);
        // The first menu row is expected to carry item id 3000, the ignore entry.
        assertEquals(3000, ignore.item.id);
        ignore.itemView.performClick();
        // The loading dialog serves as the confirmation. Its message must name the user, and the
        // ignore is not yet applied.
        runUntil(() -> player.getLoadingDialog().isShowing());
        assertTrue(player.getLoadingDialog().binding.messageText.getText().toString().contains("Joon"));
        assertFalse(player.getChatViewModel().ignoredUuids.contains("u1002"));

        // Clicking the positive button applies the ignore and closes the dialog.
        player.getLoadingDialog().binding.positiveText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getChatViewModel().ignoredUuids.contains("u1002"));
        assertFalse(player.getLoadingDialog().isShowing());
        // Leaves the chat room at the end of the test.
        player.getChatViewModel().leaveRoom();
    }

    /** The row of the panel's chat list that shows the text, laid out as on a phone. */
    private static View row(ui.player.live.fragment.PlayerFragment panel, String text) {
        // Each call re-measures the list at exactly 1080 by 4000 and lays it out, so rows in that
        // area exist as children. It returns the first child whose visible text contains the
        // target, or null when none does.
        RecyclerView list = (RecyclerView) panel.chatLayout.getChatRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // A text view matches only if it is visible and its text contains the target. A view group
        // is searched only if visible, so text inside a hidden row or part never matches. Any
        // other view fails.
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
