/*
 * Checks that RxBus delivers each posted event only to observers of its class that subscribed
 * before the post: "before" reaches no one, strings gets "first" then "second", numbers gets 7.
 */
package app.event.bus;

import static org.junit.Assert.assertEquals;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

public class RxBusTest {

    @Test
    public void observersGetOnlyEventsOfTheirTypePostedAfterSubscribing() {
        RxBus.post("before");
        TestObserver<String> strings = RxBus.observe(String.class).test();
        TestObserver<Integer> numbers = RxBus.observe(Integer.class).test();

        RxBus.post("first");
        RxBus.post(7);
        RxBus.post("second");

        strings.assertValues("first", "second");
        numbers.assertValues(7);
        assertEquals(0, strings.errorCount());
    }
}
