/*
 * Checks EventBus delivery with the test instance as its own subscriber. A post made on the main
 * thread reaches onRefresh before post returns. A post made on another thread waits until the main
 * looper runs its queue.
 */
package com.kakao.playball.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kakao.playball.event.ItemRefreshEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A plain Application: these rules need none of the app's start-up.
@Config(application = android.app.Application.class)
public class EventBusTest {

    public final List<Integer> received = new ArrayList<>();

    @Subscribe
    public void onRefresh(ItemRefreshEvent event) {
        received.add(event.getEventCode());
    }

    @Test
    public void postsFromOtherThreadsArriveLaterOnTheMainThread() throws InterruptedException {
        EventBus bus = new EventBus("test");
        bus.register(this);

        bus.post(new ItemRefreshEvent(1));
        assertEquals(1, received.size());

        Thread worker = new Thread(() -> bus.post(new ItemRefreshEvent(2)));
        worker.start();
        worker.join();
        // After join the worker's post has returned, yet the count is still 1. So that delivery
        // was queued for the main looper rather than run on the worker thread.
        assertEquals(1, received.size());

        // Running the main looper's queue delivers event 2, which lands second in received.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        assertEquals(2, (int) received.get(1));
    }
}
