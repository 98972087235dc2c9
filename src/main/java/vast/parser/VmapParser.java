/*
 * Turns a VMAP document string into a VMapModel holding a pre-roll, a mid-roll list, a post-roll
 * and extensions. parse finds the root element and walks its children with VmapRootParser. Breaks
 * and extension lists are read by the static parseAdBreak and parseExtensions, which
 * VmapRootParser, AdSourceParser and ExtensionContentParser also call, so every nesting level
 * reuses them with one shared pull parser. Each helper requires the parser to sit on the start tag
 * of the element it reads. Its builder becomes a model object only after that element's content
 * has been walked.
 */
package vast.parser;

import com.kakao.tv.ad.exception.KTVAdSourceException;

import app.ads.util.XmlUtils;
import app.ads.model.AdBreak;
import app.ads.model.AdExtension;
import app.ads.model.AdSource;
import app.ads.model.VMapModel;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class VmapParser {
    public final String data;

    public VmapParser(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    /**
     * Reads a vmap:AdBreak into an AdBreak. The timeOffset, breakType and breakId attributes
     * default to "" when absent, and the break's source and extensions come from walking its
     * content with AdSourceParser.
     */
    public static final AdBreak parseAdBreak(VmapParser vmapParser, XmlPullParser parser) {
        try {
            Objects.requireNonNull(vmapParser);
            parser.require(2, null, parser.getName());
            AdBreak.AdBreakBuilder adBreakBuilder = new AdBreak.AdBreakBuilder();
            String attributeValue = parser.getAttributeValue(null, "timeOffset");
            if (attributeValue == null) {
                attributeValue = "";
            }
            String breakType = parser.getAttributeValue(null, "breakType");
            if (breakType == null) {
                breakType = "";
            }
            String breakId = parser.getAttributeValue(null, "breakId");
            String stringValue = breakId != null ? breakId : "";
            Intrinsics.checkNotNullParameter(attributeValue, "value");
            adBreakBuilder.timeOffset = attributeValue;
            Intrinsics.checkNotNullParameter(breakType, "value");
            adBreakBuilder.breakType = breakType;
            Intrinsics.checkNotNullParameter(stringValue, "value");
            adBreakBuilder.breakId = stringValue;
            String name = parser.getName();
            Intrinsics.checkNotNullExpressionValue(name, "parser.name");
            XmlUtils.forEachUntilTag(parser, name, new AdSourceParser(vmapParser, adBreakBuilder));
            AdSource adSource = adBreakBuilder.adSource;
            // A break without a vmap:AdSource child is rejected here, only after its whole content
            // has been read.
            if (adSource == null) {
                throw new KTVAdSourceException("adSource must be not null!!");
            }
            return new AdBreak(adBreakBuilder.timeOffset, adBreakBuilder.breakType, adBreakBuilder.breakId, adSource, adBreakBuilder.extensions);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns one AdExtension per vmap:Extension child in document order, or an empty list when
     * there are none.
     */
    public static final List<AdExtension> parseExtensions(VmapParser vmapParser, XmlPullParser parser) {
        try {
            Objects.requireNonNull(vmapParser);
            parser.require(2, null, parser.getName());
            ArrayList arrayList = new ArrayList();
            String name = parser.getName();
            Intrinsics.checkNotNullExpressionValue(name, "parser.name");
            XmlUtils.forEachUntilTag(parser, name, new ExtensionListParser(vmapParser, arrayList));
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final VMapModel parse() throws XmlPullParserException, IOException {
        XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
        // With namespaces off, element names keep their prefix, which is why the callbacks compare
        // against literals such as vmap:AdBreak.
        newPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
        newPullParser.setInput(new StringReader(this.data));
        // Skip to the root start tag
        while (newPullParser.next() != 2) {
            // Reaching END_DOCUMENT (event 1) before any start tag means the input holds no
            // element, so this throws rather than looping forever.
            if (newPullParser.getEventType() == 1) {
                throw new XmlPullParserException("No root element found");
            }
        }
        Intrinsics.checkNotNullExpressionValue(newPullParser, "parser");
        // The root's name is not checked, so any root element is accepted and only the children
        // VmapRootParser recognises are read.
        newPullParser.require(2, null, newPullParser.getName());
        VMapModel.VMapModelBuilder vMapModelBuilder = new VMapModel.VMapModelBuilder();
        String name = newPullParser.getName();
        Intrinsics.checkNotNullExpressionValue(name, "parser.name");
        XmlUtils.forEachUntilTag(newPullParser, name, new VmapRootParser(this, vMapModelBuilder));
        // The model is built from whatever the walk stored, so a document with no start or end
        // break leaves those fields as the builder had them.
        return new VMapModel(vMapModelBuilder.preRoll, vMapModelBuilder.midRollList, vMapModelBuilder.postRoll, vMapModelBuilder.extensions);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
