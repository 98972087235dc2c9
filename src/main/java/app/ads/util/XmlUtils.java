package app.ads.util;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Pull-parser walking for the ad XML parsers.
 */
public final class XmlUtils {
    private XmlUtils() {
    }

    public static boolean isEndTag(XmlPullParser parser) {
        try {
            return parser.getEventType() == XmlPullParser.END_TAG;
        } catch (XmlPullParserException e) {
            throw XmlUtils.<RuntimeException>rethrow(e);
        }
    }

    // Rethrows a checked parser exception unchanged, as Kotlin callers would see it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Hands every event after the current start tag to block, up to the end tag named tagName (not
     * passed) or the end of the document. block may read an element through its end tag.
     */
    public static void forEachUntilTag(XmlPullParser parser, String tagName, Function1<? super XmlPullParser, Unit> block)
            throws XmlPullParserException, IOException {
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT
                    || (event == XmlPullParser.END_TAG && tagName.equals(parser.getName()))) {
                return;
            }
            block.invoke(parser);
        }
    }
}
