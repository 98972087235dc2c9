package app.channel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.ChannelDetailBaseBinding;
import app.databinding.SearchLayoutBinding;
import app.search.SearchFragment;
import app.search.SearchSection;
import app.search.SearchTabFragment;
import standin.ProgramRun;
import standin.server.StandInServer;
import standin.server.Store;

/** Channel home from home: the channel's lives and clips, favourite (subscribe) on and off on the server, a clip tapped to play, a tag tapped to search. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChannelHomeTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void aChannelShowsItsVideosSubscribesAndPlaysATappedClip() throws Exception {
        // The store is the server's data, so queries on it see what the app's requests changed.
        Store store = StandInServer.start().store();
        // True while the store holds a subscription of user 1001 to channel 1, so the test checks
        // the server's state and not just the button.
        BooleanSupplier subscribed = () -> !store.where("subscriptions",
                s -> s.get("userId").getAsLong() == 1001L && s.get("channelId").getAsLong() == 1L).isEmpty();
        ProgramRun.signIn();
        try {
            // as the `channel` deep link and the channel taps open it (HomeActivity's channelHome extra)
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new android.content.Intent()
                    .putExtra("TYPE", "channelHome").putExtra("CHANNEL_ID", 1L)).setup().get();
            // Runs the fragment work the intent started so the fragment can be found under its
            // tag.
            shadowOf(Looper.getMainLooper()).idle();
            ChannelHomeFragment channel = (ChannelHomeFragment) home.getSupportFragmentManager().findFragmentByTag("channelHome");
            ChannelDetailBaseBinding binding = ChannelHomeFragment.access$getBinding(channel);

            // The header, the channel's live first, then its clips.
            runUntil(() -> channel.getChannelHomeViewModel().items.getValue() != null);
            // Item 0 must be the header and item 1 the first video, id 101.
            List<ChannelHomeItem> items = channel.getChannelHomeViewModel().items.getValue();
            assertTrue(items.get(0) instanceof ChannelHomeItem.Header);
            assertEquals("101", ((ChannelHomeItem.Video) items.get(1)).model.video.getId());
            assertEquals("Mina's kitchen", binding.textChannelName.getText().toString());

            // Favourite: subscribes on the server, and the button shows it; again (confirmed) unsubscribes.
            ProgramRun.assertTappable(binding.buttonFavorite);
            // The wait needs both the server record and the selected button, so a button that
            // changed without the request would not pass.
            binding.buttonFavorite.performClick();
            runUntil(() -> subscribed.getAsBoolean() && binding.buttonFavorite.isSelected());
            // Unsubscribing asks for confirmation: the second tap opens the message dialog, and
            // its positive button sends the request.
            binding.buttonFavorite.performClick();
            channel.getPlayballMessageDialog().binding.positiveText.performClick();
            runUntil(() -> !subscribed.getAsBoolean() && !binding.buttonFavorite.isSelected());

            // A tap on a clip asks home to play it.
            RecyclerView list = binding.recyclerView;
            // The list gets no layout pass on its own here, so measuring and laying it out at 1080
            // by 4000 pixels, then idling, creates and binds holders for the visible items.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            shadowOf(Looper.getMainLooper()).idle();
            // Taps the image of the first bound video holder whose id is not 101; if none is
            // bound, nothing is tapped and the assertion below fails.
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof ChannelHomeViewHolder.VideoViewHolder
                        && !"101".equals(((ChannelHomeViewHolder.VideoViewHolder) holder).binding.item.video.getId())) {
                    ((ChannelHomeViewHolder.VideoViewHolder) holder).binding.actionImage.performClick();
                    break;
                }
            }
            // The tap is seen through home's view model, which holds the item for the player; 302
            // is the expected link id.
            HomeActivityViewModel homeViewModel = new ViewModelProvider(home).get(HomeActivityViewModel.class);
            assertEquals("302", homeViewModel.getPlayerVideoItemLiveData().getValue().linkId);
            // the player opens over channel home and takes the taps
            runUntil(() -> home.getPlayerFragment() != null && home.getPlayerFragment().getView() != null
                    && app.player.ui.PlayerFragment.bindingOf((app.player.ui.PlayerFragment) home.getPlayerFragment()).tvPlayerView.isPlaying());
            ProgramRun.assertTappable(app.player.ui.PlayerFragment.bindingOf((app.player.ui.PlayerFragment) home.getPlayerFragment()).tvPlayerView);
        } finally {
            // Removes every channel-1 subscription, whoever made it, so later tests start
            // unsubscribed even after a failure.
            for (JsonObject s : store.where("subscriptions", s -> s.get("channelId").getAsLong() == 1L)) {
                store.remove("subscriptions", s);
            }
        }
    }

    /** A tap on the channel's tag opens the search for it, with its results. */
    @Test
    public void aTagsTapSearchesIt() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new android.content.Intent()
                .putExtra("TYPE", "channelHome").putExtra("CHANNEL_ID", 1L)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChannelHomeFragment channel = (ChannelHomeFragment) home.getSupportFragmentManager().findFragmentByTag("channelHome");
        TagFlowLayout tags = ChannelHomeFragment.access$getBinding(channel).layoutTagContainer;
        // Tags appear only after the channel loads, so the wait is on the container having a
        // child.
        runUntil(() -> tags.getChildCount() > 0);
        ProgramRun.assertTappable(tags.getChildAt(0));
        tags.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap opens the search fragment with the tag's text in its input; the wait ends when
        // the pager's first tab has results that include channel 1.
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentByTag("search");
        assertEquals("cooking", ((SearchLayoutBinding) search.getBinding()).searchInput.getText().toString());
        SearchTabFragment total = search.getPagerAdapter().fragments.get(0);
        runUntil(() -> total.getViewModel().getResultsLiveData().getValue() != null && total.getViewModel().getResultsLiveData()
                .getValue().stream().anyMatch(row -> row instanceof SearchSection.ChannelItem && ((SearchSection.ChannelItem) row).id == 1L));
    }

    /** Subscribed meanwhile elsewhere: the server answers Duplicated, and the screen shows the favourite as set. */
    @Test
    public void aRepeatedSubscribeShowsTheChannelSubscribed() throws Exception {
        Store store = StandInServer.start().store();
        ProgramRun.signIn();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new android.content.Intent()
                    .putExtra("TYPE", "channelHome").putExtra("CHANNEL_ID", 1L)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ChannelHomeFragment channel = (ChannelHomeFragment) home.getSupportFragmentManager().findFragmentByTag("channelHome");
            ChannelDetailBaseBinding binding = ChannelHomeFragment.access$getBinding(channel);
            // The channel is loaded before the record is planted; otherwise the screen could start
            // out subscribed and the tap would unsubscribe.
            runUntil(() -> channel.getChannelHomeViewModel().items.getValue() != null);
            // A subscription record for user 1001 and channel 1 goes straight into the store, so
            // the app's next subscribe meets an existing one.
            JsonObject elsewhere = new JsonObject();
            elsewhere.addProperty("userId", 1001L);
            elsewhere.addProperty("channelId", 1L);
            elsewhere.addProperty("setAlarm", false);
            store.add("subscriptions", elsewhere);

            // The favourite still ends up selected, and the latest toast must be the app's
            // duplicate_subscribe string.
            binding.buttonFavorite.performClick();
            runUntil(() -> binding.buttonFavorite.isSelected());
            assertEquals(home.getString(com.kakao.playball.R.string.duplicate_subscribe), ShadowToast.getTextOfLatestToast());
        } finally {
            // Same cleanup as the first test: every channel-1 subscription is removed.
            for (JsonObject s : store.where("subscriptions", s -> s.get("channelId").getAsLong() == 1L)) {
                store.remove("subscriptions", s);
            }
        }
    }
}
