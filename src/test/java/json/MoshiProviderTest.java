/*
 * Checks that JSON read through the app's Moshi instance from MoshiProvider lands in the domain
 * models as the app expects. Covers home slots, video metadata, link and user models, push
 * payloads, paged live lists read through the Retrofit converter factory, and play info read
 * through JsonConverter's parser. Each test builds a JSON string, parses it, and either checks the
 * getters or expects a JsonDataException whose message names the offending field or JSON path. The
 * meta helper supplies the fields every VideoMeta in these strings carries, so each test states
 * only what differs.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.MoshiConverter;
import app.player.util.JsonConverter;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;
import com.kakao.playball.domain.model.home.HomeSlotResponse;
import com.kakao.playball.domain.model.home.VideoListSlot;
import com.kakao.playball.domain.model.live.Live;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.live.LiveStatus;
import com.kakao.playball.domain.model.push.PushPayload;
import com.kakao.playball.domain.model.user.User;
import com.kakao.tv.player.model.VideoMeta;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.enums.VideoType;
import com.kakao.tv.player.model.katz.KatzReadyNPlay;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;

import org.junit.Test;

/** The models read through the app's Moshi (MoshiProvider) and the generated adapters' rules. */
public class MoshiProviderTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets this field afresh from
     * the provider.
     */
    private final Moshi moshi = MoshiProvider.getMoshi();

    /**
     * The extra text is spliced in just before the closing brace, so it must be empty or begin
     * with a comma; meta(12, "LIVE", "") gives
     * {"videoId":12,"programId":7,"videoType":"LIVE",...,"ratingAge":0}.
     */
    private static String meta(long id, String type, String extra) {
        return "{\"videoId\":" + id + ",\"programId\":7,\"videoType\":\"" + type
                + "\",\"playCount\":30,\"likeCount\":2,\"ratingAge\":0" + extra + "}";
    }

    @Test
    public void homeSlotsKeepUsableSlotsInOrder() throws Exception {
        // Five slots go in: a titled slot with two videos, an "other" group with an empty list, an
        // unknown slotType, a ranking slot whose only video has videoType SHORTS, and a ranking
        // slot with a FULL video.
        String json = "{\"slots\":["
                + "{\"slotType\":\"videoList\",\"slotTitle\":\"Top\",\"groupType\":\"general\",\"list\":["
                + meta(11, "CLIP", ",\"title\":\"a\",\"tags\":[\"x\",\"y\"],\"linkList\":[{\"title\":\"t\",\"url\":\"u\"}]")
                + "," + meta(12, "LIVE", "") + "]},"
                + "{\"slotType\":\"videoList\",\"groupType\":\"other\",\"list\":[]},"
                + "{\"slotType\":\"mystery\"},"
                // an unknown enum value breaks only its own slot
                + "{\"slotType\":\"videoList\",\"groupType\":\"ranking\",\"list\":[" + meta(13, "SHORTS", "") + "]},"
                + "{\"slotType\":\"videoList\",\"groupType\":\"ranking\",\"list\":[" + meta(14, "FULL", "") + "]}"
                + "],\"_links\":{\"channelAlarmMap\":\"/alarms\"}}";

        HomeSlotResponse response = moshi.adapter(HomeSlotResponse.class).fromJson(json);

        // Of the five slots only the first and the last remain, still in their order.
        assertEquals(2, response.getSlots().size());
        VideoListSlot first = (VideoListSlot) response.getSlots().get(0);
        assertEquals("Top", first.getSlotTitle());
        assertEquals(2, first.getList().size());
        VideoMeta clip = first.getList().get(0);
        assertEquals(11L, clip.getVideoId());
        assertEquals(VideoType.CLIP, clip.getVideoType());
        assertEquals(2, clip.getTags().size());
        assertEquals("u", clip.getLinkList().get(0).getUrl());
        // The second entry was built with videoType LIVE.
        assertTrue(first.getList().get(1).isLive());
        assertEquals(14L, ((VideoListSlot) response.getSlots().get(1)).getList().get(0).getVideoId());
        // The channelAlarmMap link inside "_links" is read straight off the response.
        assertEquals("/alarms", response.getChannelAlarmMapLink());
    }

    @Test
    public void requiredFieldsMissingOrNullAreRejected() throws Exception {
        try {
            // Every other field VideoMeta needs is present, so the error can only come from the
            // missing videoId.
            moshi.adapter(VideoMeta.class).fromJson("{\"programId\":7,\"videoType\":\"CLIP\",\"playCount\":1,\"likeCount\":1,\"ratingAge\":0}");
            fail("videoId is required");
        } catch (JsonDataException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("videoId"));
        }
        try {
            // An explicit null is not treated like an absent key, so the field's default does not
            // apply.
            moshi.adapter(ClipLink.class).fromJson("{\"id\":null}");
            fail("id may be absent but not null");
        } catch (JsonDataException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("id"));
        }
    }

    @Test
    public void missingFieldsTakeTheModelDefaults() throws Exception {
        // These go through each class's defaults constructor, which must match its adapter.
        ClipLink clipLink = moshi.adapter(ClipLink.class).fromJson("{\"id\":\"5@my\"}");
        // An absent numeric id reads as -1 and an absent text as "", while fbId stays null.
        assertEquals("5@my", clipLink.getId());
        assertEquals(-1L, clipLink.getChannelId());
        assertEquals("", clipLink.getDisplayTitle());
        assertNull(clipLink.getFbId());

        // Only displayTitle is given, so both link ids fall back to their defaults.
        LiveLink liveLink = moshi.adapter(LiveLink.class).fromJson("{\"displayTitle\":\"on air\"}");
        assertEquals("", liveLink.getId());
        assertEquals(-1L, liveLink.getLiveId());
        assertEquals("on air", liveLink.getDisplayTitle());

        User user = moshi.adapter(User.class).fromJson("{\"name\":\"pd\"}");
        assertEquals("pd", user.getName());
        assertTrue(user.getUserGroupDataList().isEmpty());

        // The result's link id is taken from the nested clipLink object, and the absent uuid reads
        // as "".
        ClipLinkResult result = moshi.adapter(ClipLinkResult.class).fromJson("{\"clipLink\":{\"id\":\"5@my\"}}");
        assertEquals("5@my", result.getLinkId());
        assertEquals("", result.getUuid());

        PushPayload payload = moshi.adapter(PushPayload.class).fromJson("{\"title\":\"hi\"}");
        assertEquals("hi", payload.getTitle());
        assertEquals("", payload.getLink());
    }

    @Test
    public void aFullVodClipWithMissingFieldsKeepsItsFlag() throws Exception {
        // The explicit flag survives the defaults path, while the absent isPlaying reads as false.
        ClipLink clipLink = moshi.adapter(ClipLink.class).fromJson("{\"id\":\"5@my\",\"isFullVod\":true}");
        assertTrue(clipLink.isFullVod());
        assertFalse(clipLink.isPlaying());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void liveListsReadThroughTheApiConverterAndAnUnknownStatusFailsTheCall() throws Exception {
        // Paginated<LiveLink> is what the home live tab's api.getAllLives answers.
        Converter<ResponseBody, ?> converter = MoshiConverter.FACTORY.responseBodyConverter(
                Types.newParameterizedType(Paginated.class, LiveLink.class), new Annotation[0], null);
        // No status key, liveType given as null, ccuCount given as a string, and two profiles
        // whose second is BASE.
        String live = "{\"id\":9,\"liveType\":null,\"ccuCount\":\"12\",\"tagList\":[\"lol\"],\"liveProfileList\":["
                + "{\"width\":1280,\"height\":720,\"bps\":2000,\"profile\":\"HIGH\"},"
                + "{\"width\":640,\"height\":360,\"bps\":800,\"profile\":\"BASE\"}]}";
        String page = "{\"hasMore\":true,\"list\":[{\"id\":\"9@now\",\"live\":" + live + "}]}";

        // The body is created with no media type; the unchecked cast is needed because the
        // converter is typed with a wildcard.
        Live read = ((Paginated<LiveLink>) converter.convert(ResponseBody.create(page, null))).getList().get(0).getLive();
        assertEquals(LiveStatus.UNKNOWN, read.getStatus()); // missing: the declared default
        assertNull(read.getLiveType()); // an explicit null stays null
        assertEquals(VideoProfile.BASE, read.getLiveProfileList().get(1).getProfile());
        assertEquals("lol", read.getTagList().get(0));

        // The UNKNOWN constants are only defaults: the app's Moshi has no fallback for a value it
        // does not know, so the whole answer fails (Retrofit hands the error to the caller).
        try {
            // The replace drops the null liveType and puts in a status that LiveStatus does not
            // define, so the path in the error points at that one field.
            converter.convert(ResponseBody.create(page.replace("\"liveType\":null", "\"status\":\"PAUSED\""), null));
            fail("an unknown status is not read");
        } catch (JsonDataException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("$.list[0].live.status"));
        }
    }

    @Test
    public void playInfoReadsItsNestedLocationsAndNeedsTheResumeOffset() throws Exception {
        // Three locations: one HLS, one DASH with params, and one DASH with none. Only the last
        // fits the rule that getDashVideoUrl is expected to follow.
        String locations = "\"abrVideoLocationList\":[{\"type\":\"HLS\",\"url\":\"h\"},"
                + "{\"type\":\"DASH\",\"url\":\"d1\",\"params\":\"drm\"},{\"type\":\"DASH\",\"url\":\"d2\"}]";
        JsonConverter.Parser parser = JsonConverter.parser();

        // The JSON key resumeOffset comes back through getResumeOffsetSec.
        KatzReadyNPlay play = (KatzReadyNPlay) parser.parse("{\"linkId\":\"5\",\"resumeOffset\":42," + locations + "}", KatzReadyNPlay.class);
        assertEquals(42L, play.getResumeOffsetSec());
        assertEquals(3, play.getAbrVideoLocationList().size());
        assertEquals("d2", play.getDashVideoUrl()); // the first DASH entry without params

        try {
            // These are the same locations without resumeOffset, which shows that field alone
            // makes the parse fail.
            parser.parse("{\"linkId\":\"5\"," + locations + "}", KatzReadyNPlay.class);
            fail("resumeOffset has no default");
        } catch (JsonDataException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("resumeOffset"));
        }
    }
}
