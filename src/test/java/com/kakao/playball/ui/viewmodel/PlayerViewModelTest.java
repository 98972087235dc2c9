/*
 * Builds PlayerViewModel through the factory that the app's root component registers under the
 * class's canonical name, then checks how its LiveData react to bus events, to new live links and
 * to the screen mode. Each test attaches an empty observer before reading a value, so that values
 * derived from other sources get computed. The main looper is paused, so it is idled after each
 * bus post to let the delivery run before the asserts.
 */
package com.kakao.playball.ui.viewmodel;

import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.LiveLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

import app.core.AppRootComponent;
import app.event.bus.RxBus;
import app.event.message.IndexedFrame;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player screen's view model, as the app's factory makes it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerViewModelTest {

    @Test
    public void loginAndLogoutOnTheBusSwitchLoggedIn() {
        PlayerViewModel model = create();
        model.loggedIn.observeForever(v -> { });
        // The test expects a frame whose second value is 1 to set loggedIn to true, and one whose
        // second value is 2 to set it to false.
        RxBus.post(new IndexedFrame(16, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.loggedIn.getValue());
        RxBus.post(new IndexedFrame(16, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(model.loggedIn.getValue());
    }

    @Test
    public void aLiveWithoutAChannelKeepsTheChannelShown() {
        PlayerViewModel model = create();
        model.channel.observeForever(v -> { });
        Channel channel = Channel.Companion.empty();
        // The first link carries a channel; the second link, with no channel, must leave that same
        // channel object in place rather than clear it.
        model.mutableLiveLink.setValue(LiveLink.Companion.builder().id("5001").channel(channel).build());
        model.mutableLiveLink.setValue(LiveLink.Companion.builder().id("5002").build());
        assertSame(channel, model.channel.getValue());
        // fullMode follows the screen mode once it has an observer.
        model.setScreenMode(PlayerViewModel.ScreenMode.FULL);
        model.fullMode.observeForever(v -> { });
        assertEquals(Boolean.TRUE, model.fullMode.getValue());
    }

    private static PlayerViewModel create() {
        AppRootComponent component = ProgramRun.component();
        // Gets the provider by canonical class name, takes its factory and creates the model with
        // an empty SavedStateHandle.
        return (PlayerViewModel) component.viewModelFactories.get(PlayerViewModel.class.getCanonicalName()).get()
                .create(new SavedStateHandle(Collections.emptyMap()));
    }
}
