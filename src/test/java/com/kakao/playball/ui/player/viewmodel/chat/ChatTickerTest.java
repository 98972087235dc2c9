/*
 * Feeds reward chat messages to a chat view model that is wired to a fresh ticker view model, then
 * checks the ticker count and the events its count listener logs. The messages come from a JSON
 * template with the exposure seconds filled in. A three-second reward is added once and removed
 * only after at least three seconds of main-looper time. A zero exposure adds nothing, and a
 * reward with no background colour still adds a ticker.
 */
package com.kakao.playball.ui.player.viewmodel.chat;

import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.SavedStateHandle;

import app.ticker.TickerViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppRootComponent;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A reward in the chat is shown on the ticker bar for its exposure time, then removed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatTickerTest {
    /**
     * The %d takes the exposure seconds. One test deletes the backgroundColor entry, with its
     * trailing comma, as a whole so the JSON stays valid.
     */
    private static final String REWARD = "{\"type\":\"REWARD\",\"data\":{\"nickname\":\"Joon\",\"reward\":\"5\",\"msg\":\"cheers\","
            + "\"chatData\":{\"userData\":{\"userId\":1002},\"setupData\":{\"backgroundColor\":\"#FF8800\",\"exposureSecond\":%d}}}}";

    @Test
    public void aRewardIsShownForItsExposureThenRemoved() {
        List<String> events = new ArrayList<>();
        TickerViewModel tickers = tickers(events);
        ChatViewModel chat = chat(tickers);

        // Uptime is taken before the message so the ticker's lifetime can be measured.
        long shown = SystemClock.uptimeMillis();
        chat.onNewMessage(String.format(REWARD, 3));
        assertEquals(1, tickers.getTickerCount());
        // removed once its 3 s are over, not before (the clock is shared: another thread may move it on, never back)
        while (tickers.getTickerCount() > 0 && SystemClock.uptimeMillis() - shown < 10_000) {
            // The looper is advanced 100 ms at a time, and the loop gives up at 10 s so that a
            // ticker that never leaves cannot hang the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(0, tickers.getTickerCount());
        assertTrue(SystemClock.uptimeMillis() - shown >= 3_000);
        // Exactly one add and one removal: the add reports size 1, and the removal reports size 0
        // at index 0.
        assertEquals(Arrays.asList("added 1", "removed 0 at 0"), events);
    }

    @Test
    public void aRewardWithoutExposureGetsNoTicker() {
        List<String> events = new ArrayList<>();
        TickerViewModel tickers = tickers(events);
        chat(tickers).onNewMessage(String.format(REWARD, 0));
        assertEquals(0, tickers.getTickerCount());
        // No listener call at all, not an add followed by a removal.
        assertEquals(new ArrayList<String>(), events);
    }

    @Test
    public void aRewardWithoutABackgroundColourIsShown() {
        TickerViewModel tickers = tickers(new ArrayList<>());
        chat(tickers).onNewMessage(String.format(REWARD, 3).replace("\"backgroundColor\":\"#FF8800\",", ""));
        assertEquals(1, tickers.getTickerCount());
    }

    /**
     * Builds a bare ticker view model whose count listener logs each callback as a line in the
     * given list, so that a test can compare the whole sequence.
     */
    private static TickerViewModel tickers(List<String> events) {
        TickerViewModel tickers = new TickerViewModel();
        tickers.countListener = new TickerViewModel.CountListener() {
            // A sender's ticker came in at the front, making the count size.
            @Override
            public void onItemRemoved(int size) {
                events.add("added " + size);
            }

            @Override
            public void onRangeChanged(int size, int index) {
                // Logged as a removal, with the size left and the index.
                events.add("removed " + size + " at " + index);
            }
        };
        return tickers;
    }

    /**
     * Creates the chat view model through the component's factory with an empty saved state, then
     * sets the given ticker model so that rewards reach it.
     */
    private static ChatViewModel chat(TickerViewModel tickers) {
        AppRootComponent component = ProgramRun.component();
        ChatViewModel chat = (ChatViewModel) component.viewModelFactories.get(ChatViewModel.class.getCanonicalName()).get()
                .create(new SavedStateHandle());
        chat.tickerViewModel = tickers;
        return chat;
    }
}
