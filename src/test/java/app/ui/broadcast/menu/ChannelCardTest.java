/*
 * Inflates the broadcast-complete layout and binds it through ChannelCardViewHolder with a
 * BroadcastStat and a small last-frame bitmap. It then checks the channel name, play count, time
 * on air and fallback picture, and that one click on close runs the close callback once.
 */
package app.ui.broadcast.menu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads.LoadingHolders;
import app.video.model.BroadcastStat;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The card shown when a broadcast ends: channel, plays and the time on air; its close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelCardTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @Test
    public void theEndCardShowsTheBroadcastAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View card = LayoutInflater.from(activity).inflate(com.kakao.playball.R.layout.layout_broadcast_complete, null);
        // The assertion below compares errorProfileDrawable from these holders by identity.
        LoadingHolders holders = new LoadingHolders(activity);
        // On air from 10:00:00 to 11:02:05.
        BroadcastStat stat = new BroadcastStat("5001", "Night Kitchen live", "", "", "", "", 0L, 0L,
                36_000_000L, 39_725_000L, "42", 7001L, "Night Kitchen", null);
        Bitmap lastFrame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // closed::incrementAndGet serves as the close callback, so the count shows how many times
        // it ran.
        AtomicInteger closed = new AtomicInteger();

        ChannelCardViewHolder holder = new ChannelCardViewHolder(card, holders, stat, lastFrame, closed::incrementAndGet);

        // The expected name is the stat's thirteenth argument, "Night Kitchen", not the broadcast
        // title "Night Kitchen live".
        assertEquals("Night Kitchen", holder.binding.textChannelName.getText().toString());
        assertEquals("42", holder.binding.textPlayCount.getText().toString());
        // End minus start is 39,725,000 − 36,000,000 = 3,725,000 ms, which is 3,725 s, or 1 h 2
        // min 5 s, shown as "01:02:05".
        assertEquals("01:02:05", holder.binding.textTotalTime.getText().toString());
        // No channel picture: the error picture, without a load.
        assertSame(holders.errorProfileDrawable, holder.binding.imageChannel.getDrawable());
        holder.binding.imageClose.performClick();
        assertEquals(1, closed.get());
    }
}
