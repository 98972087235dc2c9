/*
 * Fills a VastAd builder from the children of one Ad element. An InLine or Wrapper child is walked
 * tag by tag: Creatives goes to VastParser.parseCreatives, Impression and Error texts are appended
 * to the builder's URL lists, and every other child is skipped whole. End-tag events and other
 * names return at once without moving the parser. This handler and parseCreatives share one parser
 * cursor, so each branch must leave the cursor on the end tag of the element it consumed. Only
 * then can the enclosing loop stop at its own end tag.
 */
package vast.parser;

import app.ads.util.XmlUtils;
import app.ads.model.VastAd;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParser;

/**
 * Handles the children of an Ad element: reads an InLine or Wrapper block into the ad builder.
 */
public final class AdContentHandler extends Lambda<Unit> implements Function1<XmlPullParser, Unit> {
    /**
     * Supplies parseCreatives, readText and skipElement; the handler keeps no parsing state of its
     * own.
     */
    public final VastParser vastParser;
    /**
     * Builder for the Ad being read. It is shared with parseCreatives, which appends ad blocks to
     * it, while this handler appends impression and error URLs.
     */
    public final VastAd.VastAdBuilder adBuilder;

    public AdContentHandler(VastParser vastParser, VastAd.VastAdBuilder vastAdBuilder) {
        // Arity 1 for the Kotlin Lambda base, matching the single XmlPullParser argument of
        // invoke.
        super(1);
        this.vastParser = vastParser;
        this.adBuilder = vastAdBuilder;
    }

    /**
     * Returns Unit on every path that completes normally. Any exception, checked or not, is
     * rethrown unchanged through sneakyThrow.
     */
    @Override
    public Unit invoke(XmlPullParser xmlPullParser) {
        try {
            Intrinsics.checkNotNullParameter(xmlPullParser, "it");
            // End tags are ignored so that only start tags of Ad's children can begin a block
            // read. A null name, as on text events, falls through to the return.
            if (!XmlUtils.isEndTag(xmlPullParser)) {
                String name = xmlPullParser.getName();
                if (name != null) {
                    int hashCode = name.hashCode();
                    // The hash comparison is only a pre-filter. Each branch still confirms the
                    // name with equals, so an element whose hash collides is not mistaken for
                    // Wrapper or InLine.
                    if (hashCode != -2101083431) {
                        if (hashCode == -1034806157 && name.equals("Wrapper")) {
                            VastParser vastParser = this.vastParser;
                            VastAd.VastAdBuilder vastAdBuilder = this.adBuilder;
                            Objects.requireNonNull(vastParser);
                            // Event type 2 is XmlPullParser.START_TAG. require throws
                            // XmlPullParserException unless the parser sits on a Wrapper start
                            // tag.
                            xmlPullParser.require(2, null, "Wrapper");
                            // Loops until next() returns END_TAG (3). Each child below is consumed
                            // through its own end tag, so the first end tag met at this level is
                            // the Wrapper's. Text and other events are passed over by the
                            // continue.
                            while (xmlPullParser.next() != 3) {
                                if (xmlPullParser.getEventType() != 2) {
                                    continue;
                                }
                                String childName = xmlPullParser.getName();
                                if (childName != null) {
                                    switch (childName) {
                                        case "Creatives":
                                            // parseCreatives consumes Creatives through its end
                                            // tag and adds one AdBlock per Creative to this same
                                            // builder.
                                            vastParser.parseCreatives(xmlPullParser, vastAdBuilder);
                                            continue;
                                        case "VASTAdTagURI":
                                            xmlPullParser.require(2, null, "VASTAdTagURI");
                                            // The URI text is read and not stored. The call still
                                            // moves the parser onto the end tag that the next
                                            // require checks.
                                            vastParser.readText(xmlPullParser);
                                            xmlPullParser.require(3, null, "VASTAdTagURI");
                                            continue;
                                        case "Error": {
                                            xmlPullParser.require(2, null, "Error");
                                            String errorUrl = vastParser.readText(xmlPullParser);
                                            Objects.requireNonNull(vastAdBuilder);
                                            Intrinsics.checkNotNullParameter(errorUrl, "value");
                                            // Appended, not replaced, so several Error elements
                                            // yield several URLs in document order.
                                            vastAdBuilder.errorUrls.add(errorUrl);
                                            xmlPullParser.require(3, null, "Error");
                                            continue;
                                        }
                                        case "Impression": {
                                            xmlPullParser.require(2, null, "Impression");
                                            String impressionUrl = vastParser.readText(xmlPullParser);
                                            Objects.requireNonNull(vastAdBuilder);
                                            Intrinsics.checkNotNullParameter(impressionUrl, "value");
                                            vastAdBuilder.impressionUrls.add(impressionUrl);
                                            xmlPullParser.require(3, null, "Impression");
                                            continue;
                                        }
                                        default:
                                            break;
                                    }
                                }
                                // Reached for unknown names and for the switch's default.
                                // Consuming the whole subtree keeps this loop's depth in step.
                                vastParser.skipElement(xmlPullParser);
                            }
                        }
                    } else if (name.equals("InLine")) {
                        VastParser vastParser = this.vastParser;
                        VastAd.VastAdBuilder vastAdBuilder = this.adBuilder;
                        Objects.requireNonNull(vastParser);
                        xmlPullParser.require(2, null, "InLine");
                        // Same loop shape as the Wrapper branch without VASTAdTagURI: InLine
                        // children other than Creatives, Error and Impression are skipped whole.
                        while (xmlPullParser.next() != 3) {
                            if (xmlPullParser.getEventType() != 2) {
                                continue;
                            }
                            String childName = xmlPullParser.getName();
                            if (childName != null) {
                                int childNameHash = childName.hashCode();
                                if (childNameHash != -1692490108) {
                                    if (childNameHash != 67232232) {
                                        if (childNameHash == 2114088489 && childName.equals("Impression")) {
                                            xmlPullParser.require(2, null, "Impression");
                                            String readText = vastParser.readText(xmlPullParser);
                                            Objects.requireNonNull(vastAdBuilder);
                                            Intrinsics.checkNotNullParameter(readText, "value");
                                            vastAdBuilder.impressionUrls.add(readText);
                                            xmlPullParser.require(3, null, "Impression");
                                            continue;
                                        }
                                    } else if (childName.equals("Error")) {
                                        xmlPullParser.require(2, null, "Error");
                                        String errorUrl = vastParser.readText(xmlPullParser);
                                        Objects.requireNonNull(vastAdBuilder);
                                        Intrinsics.checkNotNullParameter(errorUrl, "value");
                                        vastAdBuilder.errorUrls.add(errorUrl);
                                        xmlPullParser.require(3, null, "Error");
                                        continue;
                                    }
                                } else if (childName.equals("Creatives")) {
                                    vastParser.parseCreatives(xmlPullParser, vastAdBuilder);
                                    continue;
                                }
                            }
                            vastParser.skipElement(xmlPullParser);
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword is only there for the compiler's flow
            // analysis.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked at run
        // time. The original exception object, with its own type and stack trace, is thrown as it
        // is.
        throw (T) thrown;
    }
}
