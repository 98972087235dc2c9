/*
 * Builds an AdList from a VAST XML string with a pull parser. parse checks the root element, then
 * AdElementHandler and AdContentHandler walk each Ad and its InLine or Wrapper child, calling back
 * into parseCreatives for creative data. parseCreatives reads Linear, CreativeExtensions,
 * NonLinearAds and CompanionAds into builder objects, using parseBanner for banner extensions.
 * readText and skipElement are the primitives every level relies on: each reader leaves the parser
 * on the end tag of the element it consumed, which lets each enclosing while (next() != END_TAG)
 * loop stop at its own end tag. Unknown elements are skipped rather than rejected.
 */
package vast.parser;

import android.util.Xml;

import app.ads.util.XmlUtils;
import app.ads.model.AdBanner;
import app.ads.model.AdBlock;
import app.ads.model.AdDetails;
import app.ads.model.AdItem;
import app.ads.model.AdList;
import app.ads.model.AdMarker;
import app.ads.model.AdVerification;
import app.ads.model.EmptyAd;
import app.ads.model.SkipOffset;
import app.ads.model.Tracking;
import app.ads.model.TrackingEvent;
import app.ads.model.VastAd;
import app.ads.model.VastMediaFile;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a VAST document into an {@link AdList}.
 */
public final class VastParser {
    /**
     * Raw document text. parse reads it through a new parser on each call, so the same instance
     * can be parsed again.
     */
    public final String xml;

    public VastParser(String str) {
        // A null argument is rejected with Kotlin's null-parameter exception. An empty string is
        // accepted here and fails later in parse, when nextTag finds no tag.
        Intrinsics.checkNotNullParameter(str, "data");
        this.xml = str;
    }

    /**
     * Throws IOException or XmlPullParserException for unreadable or malformed XML, or when the
     * root is not VAST. A VAST root with no Ad children gives an AdList built from an empty list
     * builder.
     */
    public final AdList parse() throws IOException, XmlPullParserException {
        String str = this.xml;
        // A fresh parser per call, so no parser state carries over between calls.
        XmlPullParser newPullParser = Xml.newPullParser();
        // Namespace processing is off. getName therefore returns tag names with any prefix, and
        // attributes are looked up by their raw names with a null namespace.
        newPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
        newPullParser.setInput(new StringReader(str));
        // nextTag moves to the first tag, passing over whitespace text. require then throws unless
        // that tag is a VAST start tag (2 is START_TAG).
        newPullParser.nextTag();
        newPullParser.require(2, null, "VAST");
        AdList.AdListBuilder adListBuilder = new AdList.AdListBuilder();
        Intrinsics.checkNotNullExpressionValue(newPullParser, "p");
        // Each Ad under VAST becomes one entry in adListBuilder through AdElementHandler. The list
        // is wrapped only after the whole VAST element has been walked.
        XmlUtils.forEachUntilTag(newPullParser, "VAST", new AdElementHandler(this, newPullParser, adListBuilder));
        return new AdList(adListBuilder);
    }

    /**
     * Reads the Creatives element and adds one ad block per Creative to the ad builder.
     */
    public final void parseCreatives(XmlPullParser xmlPullParser, VastAd.VastAdBuilder vastAdBuilder) throws IOException, XmlPullParserException {
        // Precondition: the parser is on the Creatives start tag. On return it sits on the
        // Creatives end tag, as AdContentHandler's loop requires.
        xmlPullParser.require(2, null, "Creatives");
        // Ends on the first END_TAG at this depth. That is the Creatives end tag, because every
        // child is consumed through its own end tag.
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() != 2) {
                continue;
            }
            // Only Creative children produce blocks; any other child is skipped at the bottom of
            // the loop.
            if (Intrinsics.areEqual(xmlPullParser.getName(), "Creative")) {
                xmlPullParser.require(2, null, "Creative");
                AdBlock.AdBlockBuilder adBlockBuilder = new AdBlock.AdBlockBuilder();
                // The Creative's id attribute goes to podId and its sequence attribute to title.
                // Either stays null when its attribute is absent.
                adBlockBuilder.podId = xmlPullParser.getAttributeValue(null, "id");
                adBlockBuilder.title = xmlPullParser.getAttributeValue(null, "sequence");
                // Walks the Creative's children. Linear, CreativeExtensions, NonLinearAds and
                // CompanionAds each fill part of adBlockBuilder, and each branch ends on its own
                // end tag, so this loop ends on the Creative end tag.
                while (xmlPullParser.next() != 3) {
                    if (xmlPullParser.getEventType() != 2) {
                        continue;
                    }
                    String name = xmlPullParser.getName();
                    if (name != null) {
                        switch (name) {
                            case "Linear": {
                                xmlPullParser.require(2, null, "Linear");
                                AdDetails.AdDetailsBuilder adDetailsBuilder = new AdDetails.AdDetailsBuilder();
                                // When skipoffset is absent, adDetailsBuilder.skipOffset is left
                                // unset.
                                String attributeValue = xmlPullParser.getAttributeValue(null, "skipoffset");
                                SkipOffset.SkipOffsetBuilder skipOffsetBuilder = new SkipOffset.SkipOffsetBuilder();
                                if (attributeValue != null) {
                                    // A value containing ':' is kept whole; otherwise its last character is dropped.
                                    if (attributeValue.contains(":")) {
                                        // Example: "00:00:05" gives offsetValue 1 with the text
                                        // unchanged. "25%" takes the else branch and gives
                                        // offsetValue 0 with text "25".
                                        skipOffsetBuilder.offsetValue = 1;
                                        skipOffsetBuilder.offsetText = attributeValue;
                                    } else {
                                        String str = attributeValue.substring(0, attributeValue.length() - 1);
                                        Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                        skipOffsetBuilder.offsetValue = 0;
                                        skipOffsetBuilder.offsetText = str;
                                    }
                                    adDetailsBuilder.skipOffset = new SkipOffset(skipOffsetBuilder);
                                }
                                // Loop over the Linear's children. Anything not matched in the
                                // switch falls through to the skipElement at its end.
                                while (xmlPullParser.next() != 3) {
                                    if (xmlPullParser.getEventType() != 2) {
                                        continue;
                                    }
                                    String creativeTag = xmlPullParser.getName();
                                    if (creativeTag != null) {
                                        // Hash values only narrow the choice. Each case repeats
                                        // the name with equals and breaks to the skip when the
                                        // name differs.
                                        switch (creativeTag.hashCode()) {
                                            case -2049897434:
                                                if (creativeTag.equals("VideoClicks")) {
                                                    // ClickTracking URLs collect here and replace
                                                    // adDetailsBuilder.impressionUrls after the loop. A
                                                    // second VideoClicks element therefore overwrites
                                                    // the list from the first.
                                                    ArrayList<String> arrayList = new ArrayList<>();
                                                    xmlPullParser.require(2, null, "VideoClicks");
                                                    // Within VideoClicks, only ClickTracking and
                                                    // ClickThrough are read; other children are skipped
                                                    // whole.
                                                    while (xmlPullParser.next() != 3) {
                                                        if (xmlPullParser.getEventType() != 2) {
                                                            continue;
                                                        }
                                                        String clickTag = xmlPullParser.getName();
                                                        if (clickTag != null) {
                                                            int clickTagHash = clickTag.hashCode();
                                                            if (clickTagHash != -617879491) {
                                                                if (clickTagHash == 2107600959 && clickTag.equals("ClickTracking")) {
                                                                    xmlPullParser.require(2, null, "ClickTracking");
                                                                    arrayList.add(readText(xmlPullParser));
                                                                    xmlPullParser.require(3, null, "ClickTracking");
                                                                    continue;
                                                                }
                                                            } else if (clickTag.equals("ClickThrough")) {
                                                                xmlPullParser.require(2, null, "ClickThrough");
                                                                // ClickThrough text is stored in the details title;
                                                                // a later ClickThrough overwrites an earlier one.
                                                                adDetailsBuilder.title = readText(xmlPullParser);
                                                                xmlPullParser.require(3, null, "ClickThrough");
                                                                continue;
                                                            }
                                                        }
                                                        skipElement(xmlPullParser);
                                                    }
                                                    Intrinsics.checkNotNullParameter(arrayList, "value");
                                                    adDetailsBuilder.impressionUrls = arrayList;
                                                    continue;
                                                }
                                                break;
                                            case -1927368268:
                                                if (creativeTag.equals("Duration")) {
                                                    xmlPullParser.require(2, null, "Duration");
                                                    // Duration text is stored as it is in description
                                                    // and is not parsed into a number.
                                                    adDetailsBuilder.description = readText(xmlPullParser);
                                                    xmlPullParser.require(3, null, "Duration");
                                                    continue;
                                                }
                                                break;
                                            case -385055469:
                                                if (creativeTag.equals("MediaFiles")) {
                                                    xmlPullParser.require(2, null, "MediaFiles");
                                                    // Collects only MediaFile entries whose type is
                                                    // video/mp4. They are appended to the details list
                                                    // after the loop, so several MediaFiles elements
                                                    // accumulate.
                                                    ArrayList<VastMediaFile> mediaFiles = new ArrayList<>();
                                                    while (xmlPullParser.next() != 3) {
                                                        if (xmlPullParser.getEventType() != 2) {
                                                            continue;
                                                        }
                                                        if (Intrinsics.areEqual(xmlPullParser.getName(), "MediaFile")) {
                                                            xmlPullParser.require(2, null, "MediaFile");
                                                            // Attributes are read before readText because
                                                            // readText moves the parser off the start tag, and
                                                            // attributes are only available on START_TAG.
                                                            String mediaType = xmlPullParser.getAttributeValue(null, "type");
                                                            String bitrate = xmlPullParser.getAttributeValue(null, "bitrate");
                                                            String width = xmlPullParser.getAttributeValue(null, "width");
                                                            String height = xmlPullParser.getAttributeValue(null, "height");
                                                            // The parser has already decoded entities once; the
                                                            // replacements below decode a second level. Because
                                                            // &amp; goes first, parser text "&amp;lt;" becomes
                                                            // "&lt;" and then "<".
                                                            String readText = readText(xmlPullParser);
                                                            Intrinsics.checkNotNullParameter("&amp;", "pattern");
                                                            Pattern compile = Pattern.compile("&amp;");
                                                            Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
                                                            Intrinsics.checkNotNullParameter(compile, "nativePattern");
                                                            Intrinsics.checkNotNullParameter(readText, "input");
                                                            Intrinsics.checkNotNullParameter("&", "replacement");
                                                            String replaceAll = compile.matcher(readText).replaceAll("&");
                                                            Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                                            Intrinsics.checkNotNullParameter("&lt;", "pattern");
                                                            Pattern ltPattern = Pattern.compile("&lt;");
                                                            Intrinsics.checkNotNullExpressionValue(ltPattern, "Pattern.compile(pattern)");
                                                            Intrinsics.checkNotNullParameter(ltPattern, "nativePattern");
                                                            Intrinsics.checkNotNullParameter(replaceAll, "input");
                                                            Intrinsics.checkNotNullParameter("<", "replacement");
                                                            String ltReplaced = ltPattern.matcher(replaceAll).replaceAll("<");
                                                            Intrinsics.checkNotNullExpressionValue(ltReplaced, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                                            Intrinsics.checkNotNullParameter("&gt;", "pattern");
                                                            Pattern gtPattern = Pattern.compile("&gt;");
                                                            Intrinsics.checkNotNullExpressionValue(gtPattern, "Pattern.compile(pattern)");
                                                            Intrinsics.checkNotNullParameter(gtPattern, "nativePattern");
                                                            Intrinsics.checkNotNullParameter(ltReplaced, "input");
                                                            Intrinsics.checkNotNullParameter(">", "replacement");
                                                            String mediaUrl = gtPattern.matcher(ltReplaced).replaceAll(">");
                                                            Intrinsics.checkNotNullExpressionValue(mediaUrl, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                                            // Lower-casing with Locale.US lets "Video/MP4" match
                                                            // and keeps the result independent of the device's
                                                            // default locale.
                                                            if (mediaType != null) {
                                                                Locale locale = Locale.US;
                                                                Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                                                                mediaType = mediaType.toLowerCase(locale);
                                                                Intrinsics.checkNotNullExpressionValue(mediaType, "(this as java.lang.String).toLowerCase(locale)");
                                                            }
                                                            // Non-mp4 and typeless files are dropped, but their
                                                            // text has already been read, so the parser is on
                                                            // the MediaFile end tag either way.
                                                            if (Intrinsics.areEqual("video/mp4", mediaType)) {
                                                                VastMediaFile.VastMediaFileBuilder vastMediaFileBuilder = new VastMediaFile.VastMediaFileBuilder();
                                                                vastMediaFileBuilder.url = mediaUrl;
                                                                // A missing bitrate, width or height becomes 0. A
                                                                // present but non-numeric value throws
                                                                // NumberFormatException, which propagates out of
                                                                // this method.
                                                                vastMediaFileBuilder.bitrate = bitrate != null ? Integer.parseInt(bitrate) : 0;
                                                                vastMediaFileBuilder.width = width != null ? Integer.parseInt(width) : 0;
                                                                vastMediaFileBuilder.height = height != null ? Integer.parseInt(height) : 0;
                                                                mediaFiles.add(new VastMediaFile(vastMediaFileBuilder));
                                                            }
                                                            // Confirms that readText left the parser on the
                                                            // MediaFile end tag. A MediaFile holding a child
                                                            // element instead of text fails here.
                                                            xmlPullParser.require(3, null, "MediaFile");
                                                        } else {
                                                            skipElement(xmlPullParser);
                                                        }
                                                    }
                                                    Intrinsics.checkNotNullParameter(mediaFiles, "value");
                                                    // addAll appends, so media files from several
                                                    // MediaFiles elements in one Linear accumulate,
                                                    // unlike impressionUrls, which is replaced.
                                                    adDetailsBuilder.mediaFiles.addAll(mediaFiles);
                                                    continue;
                                                }
                                                break;
                                            case 70476538:
                                                if (creativeTag.equals("Icons")) {
                                                    xmlPullParser.require(2, null, "Icons");
                                                    // One AdVerification per Icon. They are collected
                                                    // here and appended to the details after the Icons
                                                    // end tag.
                                                    ArrayList<AdVerification> verifications = new ArrayList<>();
                                                    while (xmlPullParser.next() != 3) {
                                                        if (xmlPullParser.getEventType() != 2) {
                                                            continue;
                                                        }
                                                        if (Intrinsics.areEqual(xmlPullParser.getName(), "Icon")) {
                                                            xmlPullParser.require(2, null, "Icon");
                                                            // The Icon's program attribute becomes the vendor;
                                                            // it is read while the parser is still on the Icon
                                                            // start tag.
                                                            String vendor = xmlPullParser.getAttributeValue(null, "program");
                                                            AdVerification.AdVerificationBuilder adVerificationBuilder = new AdVerification.AdVerificationBuilder();
                                                            adVerificationBuilder.vendor = vendor;
                                                            while (xmlPullParser.next() != 3) {
                                                                if (xmlPullParser.getEventType() != 2) {
                                                                    continue;
                                                                }
                                                                String iconTag = xmlPullParser.getName();
                                                                if (iconTag != null) {
                                                                    int iconTagHash = iconTag.hashCode();
                                                                    if (iconTagHash != 676623548) {
                                                                        if (iconTagHash == 1030746596 && iconTag.equals("IconClicks")) {
                                                                            // IconClickTracking texts. They are assigned to
                                                                            // trackingUrls after the loop, so within one Icon
                                                                            // the last IconClicks element wins.
                                                                            ArrayList<String> clickTrackingUrls = new ArrayList<>();
                                                                            xmlPullParser.require(2, null, "IconClicks");
                                                                            while (xmlPullParser.next() != 3) {
                                                                                if (xmlPullParser.getEventType() != 2) {
                                                                                    continue;
                                                                                }
                                                                                String iconClickTag = xmlPullParser.getName();
                                                                                if (iconClickTag != null) {
                                                                                    int iconClickTagHash = iconClickTag.hashCode();
                                                                                    if (iconClickTagHash != -1125629882) {
                                                                                        if (iconClickTagHash == 1494580054 && iconClickTag.equals("IconClickThrough")) {
                                                                                            xmlPullParser.require(2, null, "IconClickThrough");
                                                                                            // IconClickThrough text is stored in parameters; a
                                                                                            // later one overwrites it.
                                                                                            adVerificationBuilder.parameters = readText(xmlPullParser);
                                                                                            xmlPullParser.require(3, null, "IconClickThrough");
                                                                                            continue;
                                                                                        }
                                                                                    } else if (iconClickTag.equals("IconClickTracking")) {
                                                                                        xmlPullParser.require(2, null, "IconClickTracking");
                                                                                        clickTrackingUrls.add(readText(xmlPullParser));
                                                                                        xmlPullParser.require(3, null, "IconClickTracking");
                                                                                        continue;
                                                                                    }
                                                                                }
                                                                                skipElement(xmlPullParser);
                                                                            }
                                                                            Intrinsics.checkNotNullParameter(clickTrackingUrls, "value");
                                                                            adVerificationBuilder.trackingUrls = clickTrackingUrls;
                                                                            continue;
                                                                        }
                                                                    } else if (iconTag.equals("StaticResource")) {
                                                                        xmlPullParser.require(2, null, "StaticResource");
                                                                        // Only a StaticResource whose creativeType is
                                                                        // text/plain, in any letter case, supplies
                                                                        // verificationUrl. Other StaticResource elements are
                                                                        // skipped whole.
                                                                        String creativeType = xmlPullParser.getAttributeValue(null, "creativeType");
                                                                        if (creativeType != null) {
                                                                            Locale locale = Locale.US;
                                                                            Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                                                                            creativeType = creativeType.toLowerCase(locale);
                                                                            Intrinsics.checkNotNullExpressionValue(creativeType, "(this as java.lang.String).toLowerCase(locale)");
                                                                        }
                                                                        if (Intrinsics.areEqual(creativeType, "text/plain")) {
                                                                            // readText leaves the parser on the StaticResource
                                                                            // end tag, so no require or skip is needed before
                                                                            // continuing.
                                                                            adVerificationBuilder.verificationUrl = readText(xmlPullParser);
                                                                            continue;
                                                                        }
                                                                        skipElement(xmlPullParser);
                                                                        continue;
                                                                    }
                                                                }
                                                                skipElement(xmlPullParser);
                                                            }
                                                            // Built after the Icon end tag even when no child
                                                            // matched, so an Icon with no matching children
                                                            // still yields an AdVerification with only vendor
                                                            // set.
                                                            verifications.add(new AdVerification(adVerificationBuilder));
                                                            continue;
                                                        }
                                                        skipElement(xmlPullParser);
                                                    }
                                                    Intrinsics.checkNotNullParameter(verifications, "value");
                                                    // Appended, so Icons elements across one Linear
                                                    // accumulate their verifications.
                                                    adDetailsBuilder.verifications.addAll(verifications);
                                                    continue;
                                                }
                                                break;
                                            case 611554000:
                                                if (creativeTag.equals("TrackingEvents")) {
                                                    xmlPullParser.require(2, null, "TrackingEvents");
                                                    ArrayList<Tracking> trackings = new ArrayList<>();
                                                    while (xmlPullParser.next() != 3) {
                                                        if (xmlPullParser.getEventType() != 2) {
                                                            continue;
                                                        }
                                                        if (Intrinsics.areEqual(xmlPullParser.getName(), "Tracking")) {
                                                            // event and offset are read before require because
                                                            // attributes are only available on the start tag;
                                                            // require then confirms the name.
                                                            String eventName = xmlPullParser.getAttributeValue(null, "event");
                                                            String offset = xmlPullParser.getAttributeValue(null, "offset");
                                                            xmlPullParser.require(2, null, "Tracking");
                                                            Tracking.TrackingBuilder trackingBuilder = new Tracking.TrackingBuilder();
                                                            // Kept when the event attribute is missing or
                                                            // matches no entry in the scan below.
                                                            TrackingEvent trackingEvent = TrackingEvent.TRACKING_EVENTS_TYPE_UNKNOWN;
                                                            TrackingEvent[] values = TrackingEvent.values();
                                                            int i = 0;
                                                            // Linear search over the first 21 entries of
                                                            // values() in declaration order. The first entry
                                                            // whose eventName equals the attribute wins; if none
                                                            // does, the default above stays.
                                                            while (true) {
                                                                if (i >= 21) {
                                                                    break;
                                                                } else if (Intrinsics.areEqual(values[i].eventName, eventName)) {
                                                                    trackingEvent = values[i];
                                                                    break;
                                                                } else {
                                                                    i++;
                                                                }
                                                            }
                                                            trackingBuilder.event = trackingEvent;
                                                            // An empty offset attribute is treated like a
                                                            // missing one and leaves the builder's offset
                                                            // untouched.
                                                            if (offset != null && offset.length() > 0) {
                                                                trackingBuilder.offset = offset;
                                                            }
                                                            // Element text goes to value. readText leaves the
                                                            // parser on the Tracking end tag for the require
                                                            // below.
                                                            trackingBuilder.value = readText(xmlPullParser);
                                                            trackings.add(new Tracking(trackingBuilder));
                                                            xmlPullParser.require(3, null, "Tracking");
                                                            continue;
                                                        }
                                                        skipElement(xmlPullParser);
                                                    }
                                                    Intrinsics.checkNotNullParameter(trackings, "value");
                                                    // Appended, so tracking entries from several
                                                    // TrackingEvents elements accumulate in document
                                                    // order.
                                                    adDetailsBuilder.trackings.addAll(trackings);
                                                    continue;
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    skipElement(xmlPullParser);
                                }
                                // Built once the Linear end tag is reached. A second Linear in the
                                // same Creative replaces the details from the first.
                                adBlockBuilder.details = new AdDetails(adDetailsBuilder);
                                continue;
                            }
                            case "CreativeExtensions":
                                xmlPullParser.require(2, null, "CreativeExtensions");
                                // Only CreativeExtension children produce items; others are
                                // skipped whole.
                                while (xmlPullParser.next() != 3) {
                                    if (xmlPullParser.getEventType() != 2) {
                                        continue;
                                    }
                                    if (Intrinsics.areEqual(xmlPullParser.getName(), "CreativeExtension")) {
                                        xmlPullParser.require(2, null, "CreativeExtension");
                                        // One AdItem per CreativeExtension, appended to the
                                        // block's ads in document order.
                                        AdItem.AdItemBuilder adItemBuilder = new AdItem.AdItemBuilder();
                                        while (xmlPullParser.next() != 3) {
                                            if (xmlPullParser.getEventType() != 2) {
                                                continue;
                                            }
                                            String extensionTag = xmlPullParser.getName();
                                            if (extensionTag != null) {
                                                switch (extensionTag) {
                                                    case "TextAd":
                                                        // TextAd fills banner. RemindBanner and MidTextAd
                                                        // both fill fallbackBanner, so when both appear the
                                                        // later one in the document is kept.
                                                        adItemBuilder.banner = parseBanner(xmlPullParser, extensionTag, AdBanner.BannerType.TEXT_BANNER);
                                                        continue;
                                                    case "RemindBanner":
                                                        adItemBuilder.fallbackBanner = parseBanner(xmlPullParser, extensionTag, AdBanner.BannerType.REMIND_BANNER);
                                                        continue;
                                                    case "MidTextAd":
                                                        adItemBuilder.fallbackBanner = parseBanner(xmlPullParser, extensionTag, AdBanner.BannerType.MID_TEXT_BANNER);
                                                        continue;
                                                    case "AdDesc":
                                                        xmlPullParser.require(2, null, "AdDesc");
                                                        // AdDesc text becomes the item's adId; a later
                                                        // AdDesc overwrites it.
                                                        adItemBuilder.adId = readText(xmlPullParser);
                                                        xmlPullParser.require(3, null, "AdDesc");
                                                        continue;
                                                    default:
                                                        break;
                                                }
                                            }
                                            skipElement(xmlPullParser);
                                        }
                                        AdItem adItem = new AdItem(adItemBuilder);
                                        Intrinsics.checkNotNullParameter(adItem, "value");
                                        adBlockBuilder.ads.add(adItem);
                                        continue;
                                    }
                                    skipElement(xmlPullParser);
                                }
                                // Back to the Creative loop with the parser on the
                                // CreativeExtensions end tag.
                                continue;
                            case "NonLinearAds":
                                xmlPullParser.require(2, null, "NonLinearAds");
                                while (xmlPullParser.next() != 3) {
                                    if (xmlPullParser.getEventType() != 2) {
                                        continue;
                                    }
                                    if (Intrinsics.areEqual(xmlPullParser.getName(), "NonLinear")) {
                                        // One AdMarker per NonLinear. The marker takes no data
                                        // from the element, so only the number of NonLinear
                                        // elements is recorded.
                                        AdMarker adMarker = new AdMarker();
                                        Intrinsics.checkNotNullParameter(adMarker, "value");
                                        adBlockBuilder.markers.add(adMarker);
                                        // The element's content is not read; step past its end tag.
                                        skipElement(xmlPullParser);
                                        continue;
                                    }
                                    skipElement(xmlPullParser);
                                }
                                continue;
                            case "CompanionAds":
                                xmlPullParser.require(2, null, "CompanionAds");
                                while (xmlPullParser.next() != 3) {
                                    if (xmlPullParser.getEventType() != 2) {
                                        continue;
                                    }
                                    if (Intrinsics.areEqual(xmlPullParser.getName(), "Companion")) {
                                        // One EmptyAd per Companion. Nothing from the element is
                                        // kept, so only the number of Companion elements is
                                        // recorded.
                                        EmptyAd emptyAd = new EmptyAd();
                                        Intrinsics.checkNotNullParameter(emptyAd, "value");
                                        adBlockBuilder.extras.add(emptyAd);
                                        // The element's content is not read; step past its end tag.
                                        skipElement(xmlPullParser);
                                        continue;
                                    }
                                    skipElement(xmlPullParser);
                                }
                                continue;
                            default:
                                break;
                        }
                    }
                    // Unknown Creative children are consumed whole so the loop still ends on the
                    // Creative end tag.
                    skipElement(xmlPullParser);
                }
                // Built after the Creative end tag. Blocks are added to the VastAd builder in
                // document order.
                AdBlock adBlock = new AdBlock(adBlockBuilder);
                Objects.requireNonNull(vastAdBuilder);
                Intrinsics.checkNotNullParameter(adBlock, "value");
                vastAdBuilder.adBlocks.add(adBlock);
                continue;
            }
            // Non-Creative children of Creatives are consumed whole so the outer loop still ends
            // on the Creatives end tag.
            skipElement(xmlPullParser);
        }
    }

    /**
     * Reads a banner element named {@code str} into an {@link AdBanner} of the given type.
     */
    public final AdBanner parseBanner(XmlPullParser xmlPullParser, String str, AdBanner.BannerType bannerType) throws IOException, XmlPullParserException {
        AdBanner.AdBannerBuilder adBannerBuilder = new AdBanner.AdBannerBuilder();
        Intrinsics.checkNotNullParameter(bannerType, "value");
        // The type comes from the caller's choice of tag, not from anything in the element.
        adBannerBuilder.bannerType = bannerType;
        // Precondition: the parser is on the start tag named str; the CreativeExtension loop
        // guarantees this by passing the current tag's name. On return the parser sits on that
        // element's end tag.
        xmlPullParser.require(2, null, str);
        // Filled by the Impression case below.
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> clickTrackingUrls = new ArrayList<>();
        // Single-valued children (Duration, Click, Title, BannerUrl, DisplayPer) keep their last
        // occurrence. ClickTracking and Impression accumulate in document order.
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() != 2) {
                continue;
            }
            String name = xmlPullParser.getName();
            if (name != null) {
                switch (name) {
                    case "Duration":
                        xmlPullParser.require(2, null, "Duration");
                        // Duration text is kept as a string and is not parsed.
                        adBannerBuilder.duration = readText(xmlPullParser);
                        xmlPullParser.require(3, null, "Duration");
                        continue;
                    case "Click":
                        xmlPullParser.require(2, null, "Click");
                        adBannerBuilder.clickThroughUrl = readText(xmlPullParser);
                        xmlPullParser.require(3, null, "Click");
                        continue;
                    case "Title":
                        xmlPullParser.require(2, null, "Title");
                        adBannerBuilder.title = readText(xmlPullParser);
                        xmlPullParser.require(3, null, "Title");
                        continue;
                    case "BannerUrl":
                        xmlPullParser.require(2, null, "BannerUrl");
                        adBannerBuilder.bannerUrl = readText(xmlPullParser);
                        xmlPullParser.require(3, null, "BannerUrl");
                        continue;
                    case "DisplayPer":
                        xmlPullParser.require(2, null, "DisplayPer");
                        adBannerBuilder.displayPer = readText(xmlPullParser);
                        xmlPullParser.require(3, null, "DisplayPer");
                        continue;
                    case "ClickTracking":
                        xmlPullParser.require(2, null, "ClickTracking");
                        clickTrackingUrls.add(readText(xmlPullParser));
                        xmlPullParser.require(3, null, "ClickTracking");
                        continue;
                    case "Impression":
                        xmlPullParser.require(2, null, "Impression");
                        arrayList.add(readText(xmlPullParser));
                        xmlPullParser.require(3, null, "Impression");
                        continue;
                    default:
                        break;
                }
            }
            skipElement(xmlPullParser);
        }
        // Assigned even when empty, so a banner with no Impression or ClickTracking children gets
        // empty lists.
        adBannerBuilder.impressionUrls = arrayList;
        adBannerBuilder.clickTrackingUrls = clickTrackingUrls;
        return new AdBanner(adBannerBuilder);
    }

    /**
     * Reads the text of the current element, trimmed of leading and trailing characters up to ' '.
     */
    public final String readText(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String text;
        // Precondition: the parser is on a start tag. If the next event is TEXT (4), its text is
        // taken. Otherwise the parser stays on whatever came next, which for an empty element is
        // its end tag, and "" is used.
        if (xmlPullParser.next() == 4) {
            text = xmlPullParser.getText();
            Intrinsics.checkNotNullExpressionValue(text, "parser.text");
            // Moves past the text to the following tag, which for a text-only element is its end
            // tag, as the callers' require(3, ...) checks expect.
            xmlPullParser.nextTag();
        } else {
            text = "";
        }
        // Two-pointer trim: i advances past leading characters, then length moves back past
        // trailing ones. Example: "\n  abc \t" ends with i=3 and length=5, giving "abc".
        int length = text.length() - 1;
        boolean startFound = false;
        int i = 0;
        while (i <= length) {
            // While startFound is false, the front character is tested; afterwards, the back one.
            // The test compares the char code with 32, so space and every control character count
            // as blank.
            boolean isBlank = Intrinsics.compare(text.charAt(!startFound ? i : length), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    i++;
                }
            } else if (!isBlank) {
                break;
            } else {
                length--;
            }
        }
        // For empty or all-blank text the range is empty and "" is returned. For "  ", the loop
        // ends with i=2 and length=1, so subSequence(2, 2) is taken.
        return text.subSequence(i, length + 1).toString();
    }

    /**
     * Skips the current start tag together with all its children.
     */
    public final void skipElement(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        // Depth counter that starts at 1 for the current start tag. Each nested START_TAG adds one
        // and each END_TAG subtracts one, so the loop stops exactly on the matching end tag. From
        // <a> in <a><b/><c>x</c></a> the depth runs 2, 1, 2, 1, 0.
        if (xmlPullParser.getEventType() == 2) {
            int i = 1;
            while (i != 0) {
                int next = xmlPullParser.next();
                if (next != 2) {
                    if (next == 3) {
                        i--;
                    }
                } else {
                    i++;
                }
            }
            return;
        }
        // On any event other than START_TAG this throws IllegalStateException with the message
        // "Check failed." without moving the parser.
        throw new IllegalStateException("Check failed.".toString());
    }
}
