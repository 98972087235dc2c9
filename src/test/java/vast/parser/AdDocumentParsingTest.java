/*
 * Runs the VAST and VMAP parsers under Robolectric on XML built inside the test and pins what the
 * ad scheduler gets back. vast() builds one inline ad with a single linear creative, and each test
 * supplies its own Linear attributes and MediaFile elements. details() pulls out the first ad
 * block's details. The VMAP tests check where each break lands and how inline VAST data and tag
 * URIs are stored, and that a break without an ad source throws.
 */
package vast.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import app.ads.model.AdDetails;
import app.ads.model.VMapModel;
import app.ads.model.VastAd;

import com.kakao.tv.ad.exception.KTVAdSourceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The VAST and VMAP parsing rules the ad scheduler rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDocumentParsingTest {

    /**
     * linearAttributes is spliced straight after "<Linear", so it must start with a space, as "
     * skipoffset=\"25%\"" does; the padded Impression and Duration text lets the tests check
     * trimming.
     */
    private static String vast(String linearAttributes, String mediaFiles) {
        return "<VAST version=\"3.0\"><Ad id=\"a\"><InLine><AdTitle>t</AdTitle>"
                + "<Impression> http://t/imp </Impression><Error>http://t/err?c=[ERRORCODE]</Error>"
                + "<Creatives><Creative id=\"c\" sequence=\"1\"><Linear" + linearAttributes + "><Duration> 00:00:15 </Duration>"
                + "<MediaFiles>" + mediaFiles + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    private static AdDetails details(VastAd ad) {
        return ad.adBlocks.get(0).details;
    }

    @Test
    public void vastKeepsImpressionAndErrorUrlsApartAndOnlyMp4MediaFiles() throws Exception {
        VastAd ad = new VastParser(vast(" skipoffset=\"00:00:05\"",
                "<MediaFile type=\"video/webm\" width=\"1280\" height=\"720\">http://m/a.webm</MediaFile>"
                        + "<MediaFile type=\"VIDEO/MP4\" width=\"640\" height=\"360\" bitrate=\"600\"><![CDATA[http://m/a.mp4?x=1&amp;y=2]]></MediaFile>"))
                .parse().ads.get(0);

        // The spaces around the Impression text are trimmed, and the [ERRORCODE] macro stays
        // unexpanded in the error URL.
        assertEquals(List.of("http://t/imp"), ad.impressionUrls);
        assertEquals(List.of("http://t/err?c=[ERRORCODE]"), ad.errorUrls);
        AdDetails details = details(ad);
        // The webm file is dropped, while the upper-case VIDEO/MP4 type still counts, so one file
        // remains.
        assertEquals(1, details.mediaFiles.size());
        // The &amp; sits inside a CDATA section, where XML alone would leave it as written, yet
        // the URL comes back with a plain &.
        assertEquals("http://m/a.mp4?x=1&y=2", details.mediaFiles.get(0).url);
        assertEquals(640, details.mediaFiles.get(0).width);
        assertEquals("00:00:15", details.description);
        // A clock-time skip offset is kept whole.
        assertEquals("00:00:05", details.skipOffset.offsetText);
        // offsetValue is 1 here and 0 for the percentage in the next test, so it tells the two
        // forms apart rather than holding the 5 seconds.
        assertEquals(1, details.skipOffset.offsetValue);
    }

    @Test
    public void percentSkipOffsetLosesItsSignAndNoMediaFileLeavesAnEmptyList() throws Exception {
        AdDetails details = details(new VastParser(vast(" skipoffset=\"25%\"", "")).parse().ads.get(0));

        // "25%" keeps only its digits, so a caller reads the percentage from offsetText.
        assertEquals("25", details.skipOffset.offsetText);
        assertEquals(0, details.skipOffset.offsetValue);
        assertEquals(0, details.mediaFiles.size());
        // With no skipoffset attribute at all, skipOffset is null rather than an empty offset.
        assertNull(details(new VastParser(vast("", "")).parse().ads.get(0)).skipOffset);
    }

    @Test
    public void vmapSortsBreaksAndReadsInlineVastAsTheWrapper() throws Exception {
        // The mid-roll comes first in the document and the pre-roll second, so the assertions show
        // breaks are placed by timeOffset ("start", "end" or a clock time), not by document order.
        VMapModel vmap = new VmapParser("<?xml version=\"1.0\"?><vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" version=\"1.0\">"
                + "<vmap:AdBreak timeOffset=\"00:05:00.000\" breakType=\"linear\" breakId=\"mid\"><vmap:AdSource id=\"m\">"
                + "<vmap:AdTagURI templateType=\"vast3\"><![CDATA[http://a/vast?id=m&t=[PLAYTIME]]]></vmap:AdTagURI></vmap:AdSource></vmap:AdBreak>"
                + "<vmap:AdBreak timeOffset=\"start\" breakType=\"linear\" breakId=\"pre\"><vmap:AdSource id=\"p\">"
                + "<vmap:VASTAdData><![CDATA[" + vast("", "<MediaFile type=\"video/mp4\">http://m/p.mp4</MediaFile>") + "]]></vmap:VASTAdData>"
                + "</vmap:AdSource></vmap:AdBreak>"
                + "<vmap:AdBreak timeOffset=\"end\" breakType=\"linear\" breakId=\"post\"><vmap:AdSource id=\"e\">"
                + "<vmap:AdTagURI><![CDATA[http://a/vast?id=e]]></vmap:AdTagURI></vmap:AdSource></vmap:AdBreak>"
                + "</vmap:VMAP>").parse();

        assertEquals("pre", vmap.preRoll.breakId);
        assertEquals("http://m/p.mp4", details(vmap.preRoll.adSource.wrapper.adList.ads.get(0)).mediaFiles.get(0).url);
        assertEquals(1, vmap.midRollList.size());
        // An AdTagURI ends up in creative.mediaUrl with [PLAYTIME] unexpanded; the post-roll URI
        // has no templateType and is read the same way.
        assertEquals("http://a/vast?id=m&t=[PLAYTIME]", vmap.midRollList.get(0).adSource.creative.mediaUrl);
        assertEquals("http://a/vast?id=e", vmap.postRoll.adSource.creative.mediaUrl);
    }

    @Test
    public void aBreakWithoutAdSourceFailsTheVmap() throws Exception {
        try {
            // The vmap prefix is never declared here, yet the parse still fails on the missing ad
            // source rather than on the namespace.
            new VmapParser("<vmap:VMAP><vmap:AdBreak timeOffset=\"start\" breakType=\"linear\" breakId=\"pre\"/></vmap:VMAP>").parse();
            fail("a break without an ad source was accepted");
        } catch (KTVAdSourceException expected) {
            assertEquals("adSource must be not null!!", expected.getMessage());
        }
    }
}
