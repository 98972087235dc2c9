/*
 * Turns each Ad element under VAST into a VastAd and appends it to the AdList builder that
 * VastParser.parse later wraps. For an Ad start tag it creates a fresh VastAd builder and lets
 * XmlUtils.forEachUntilTag run an AdContentHandler over the Ad's content. It then builds the
 * VastAd from that builder. End tags and elements with other names are ignored.
 */
package vast.parser;

import app.ads.util.XmlUtils;
import app.ads.model.AdList;
import app.ads.model.VastAd;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParser;

/**
 * Handles the children of the VAST element: reads each Ad element and adds it to the list builder.
 */
public final class AdElementHandler extends Lambda<Unit> implements Function1<XmlPullParser, Unit> {
    public final VastParser vastParser;
    /**
     * Parser captured when VastParser.parse builds this handler. It is the same instance parse
     * hands to forEachUntilTag, and the Ad content is read from it rather than from the invoke
     * argument.
     */
    public final XmlPullParser parser;
    /**
     * Collects the finished VastAd objects in the order their Ad elements appear.
     */
    public final AdList.AdListBuilder adListBuilder;

    public AdElementHandler(VastParser vastParser, XmlPullParser xmlPullParser, AdList.AdListBuilder adListBuilder) {
        super(1);
        this.vastParser = vastParser;
        this.parser = xmlPullParser;
        this.adListBuilder = adListBuilder;
    }

    @Override
    public Unit invoke(XmlPullParser xmlPullParser) {
        try {
            Intrinsics.checkNotNullParameter(xmlPullParser, "it");
            // The name test uses the invoke argument. With namespace processing off, a prefixed
            // tag such as v:Ad does not match and is ignored.
            if (!XmlUtils.isEndTag(xmlPullParser) && Intrinsics.areEqual(xmlPullParser.getName(), "Ad")) {
                VastParser vastParser = this.vastParser;
                XmlPullParser capturedParser = this.parser;
                Intrinsics.checkNotNullExpressionValue(capturedParser, "p");
                Objects.requireNonNull(vastParser);
                capturedParser.require(2, null, "Ad");
                // A new builder per Ad keeps the URLs and blocks of one ad from leaking into the
                // next.
                VastAd.VastAdBuilder vastAdBuilder = new VastAd.VastAdBuilder();
                XmlUtils.forEachUntilTag(capturedParser, "Ad", new AdContentHandler(vastParser, vastAdBuilder));
                // Built only after forEachUntilTag returns, so the VastAd sees every block and URL
                // the content handler added.
                VastAd vastAd = new VastAd(vastAdBuilder);
                AdList.AdListBuilder adListBuilder = this.adListBuilder;
                Objects.requireNonNull(adListBuilder);
                Intrinsics.checkNotNullParameter(vastAd, "value");
                adListBuilder.ads.add(vastAd);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
