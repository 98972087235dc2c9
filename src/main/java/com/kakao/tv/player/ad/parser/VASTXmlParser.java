/*
 * Parses a VAST XML string once, at construction, into a VastModel builder that holds one
 * VastAdModel per Ad element; callers read the result through parse(). Parsing is recursive
 * descent over an XmlPullParser: readVAST finds each Ad, readAd hands off to InLine or Wrapper,
 * and those go down through Creatives, Creative, Linear and CreativeExtensions to the leaf
 * elements. Each reader starts on its element's start tag and returns on the matching end tag, and
 * skip steps over unknown elements whole. Leaf readers write into the shared vastAdModel builder
 * of the current Ad, except the mid text banner, which goes to the document-level vastModel. Any
 * exception stops parsing, and Ads added before it stay in vastModel.
 */
package com.kakao.tv.player.ad.parser;

import android.text.TextUtils;
import android.util.Xml;

import com.kakao.tv.player.ad.model.SkipOffset;
import com.kakao.tv.player.ad.model.TRACKING_EVENTS_TYPE;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.ad.model.Tracking;
import com.kakao.tv.player.ad.model.VastAdModel;
import app.ads.model.VastMediaFile;
import com.kakao.tv.player.ad.model.VastModel;
import com.kakao.tv.player.utils.PlayerLog;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VASTXmlParser {
  public static final String TAG = "VASTXmlParser";

  /*VAST Base Tag*/
  public static final String VAST_START_TAG = "VAST";
  /**
   * Names are compared as written in the document, since readVAST turns namespace processing off,
   * so a prefixed tag such as "vast:Ad" would not match.
   */
  public static final String VAST_WRAPPER_TAG = "Wrapper";
  public static final String VAST_VIDEOCLICKS_TAG = "VideoClicks";
  public static final String VAST_TRACKINGEVENTS_TAG = "TrackingEvents";
  public static final String VAST_MEDIAFILES_TAG = "MediaFiles";
  public static final String VAST_IMPRESSION_TAG = "Impression";
  public static final String VAST_INLINE_TAG = "InLine";
  public static final String VAST_ADTAGURI_TAG = "VASTAdTagURI";
  public static final String VAST_ERROR_TAG = "Error";
  public static final String VAST_LINEAR_TAG = "Linear";
  public static final String VAST_MEDIAFILE_TAG = "MediaFile";
  public static final String VAST_DURATION_TAG = "Duration";
  public static final String VAST_CREATIVES_TAG = "Creatives";
  public static final String VAST_CREATIVE_TAG = "Creative";
  public static final String VAST_TRACKING_TAG = "Tracking";
  public static final String VAST_CLICKTRACKING_TAG = "ClickTracking";
  public static final String VAST_CLICKTHROUGH_TAG = "ClickThrough";
  public static final String VAST_AD_TAG = "Ad";

  /*Extensions Tag*/
  public static final String VAST_CREATIVE_EXTENSIONS_TAG = "CreativeExtensions";
  public static final String VAST_CREATIVE_EXTENSION_TAG = "CreativeExtension";
  public static final String VAST_AD_DESC_TAG = "AdDesc";


  // Creative extension text ad tags
  public static final String VAST_SMR_TEXT_AD_TAG = "TextAd";
  /**
   * Child element names shared by readSMRTextAd and readMidTextBanner; Impression and
   * ClickTracking have the same values as the VAST_IMPRESSION_TAG and VAST_CLICKTRACKING_TAG
   * constants but are only matched inside text ad elements.
   */
  public static final String VAST_SMR_TEXT_AD_TITLE_TAG = "Title";
  public static final String VAST_SMR_TEXT_AD_CLICK_TAG = "Click";
  public static final String VAST_SMR_TEXT_AD_IMPRESSION_TAG = "Impression";
  public static final String VAST_SMR_TEXT_AD_CLICKTRACKING_TAG = "ClickTracking";
  public static final String VAST_SMR_TEXT_AD_DURATION_TAG = "Duration";
  public static final String VAST_SMR_TEXT_AD_DISPLAY_PER_TAG = "DisplayPer";

  public static final String VAST_MID_TEXT_AD = "MidTextAd";

  // flag to handle if there is a wrapper or not.
  public volatile boolean hasWrapper;

  /**
   * Builder for the Ad now being read; readVAST replaces it at each Ad start tag, and every nested
   * reader writes into it, so those readers only work while readAd is running.
   */
  public VastAdModel.Builder vastAdModel;
  /**
   * Document-level builder; readVAST creates it before the first Ad, and the constructor creates
   * an empty one if readVAST threw before that point, so parse() always has a builder.
   */
  public VastModel.Builder vastModel;
  /**
   * Holds the list from the most recent TrackingEvents element read; readTrackingEvents replaces
   * it on each call.
   */
  public List<Tracking> trackings;

  /**
   * All parsing happens here; a failure is logged rather than thrown, so a caller can't tell a
   * broken document from one with no Ads except by the result.
   */
  public VASTXmlParser(String data) {
    try {
      readVAST(data);

    } catch (Exception e) {
      PlayerLog.e(TAG, "Error parsing VAST XML", e);
      if (vastModel == null) {
        vastModel = VastModel.builder();
      }
    }
  }


  /**
   * Moves the parser from the VASTAdTagURI start tag to its end tag; readText consumes the text,
   * and the method keeps no value from it.
   */
  private void getWrappedVast(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_ADTAGURI_TAG);
    readText(parser);
    parser.require(XmlPullParser.END_TAG, null, VAST_ADTAGURI_TAG);
  }

  /**
   * Dispatches on each direct child of Ad; an Ad holding both InLine and Wrapper is read through
   * both, into the same builder, and other children are left unread because there is no skip
   * branch here.
   */
  private void readAd(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_AD_TAG);
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      String name = parser.getName();
      if (name.equals(VAST_INLINE_TAG)) {
        readInLine(parser);
      }
      if (name.equals(VAST_WRAPPER_TAG)) {
        // Set once any Ad has a Wrapper and never cleared, so it stays true for the whole
        // document.
        hasWrapper = true;
        readWrapper(parser);
      }
    }
  }

  /**
   * Reads one Creative, turning the Linear skipoffset attribute into a SkipOffset before reading
   * the Linear body; CreativeExtensions are read and every other child is skipped.
   */
  private void readCreative(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_CREATIVE_TAG);
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      String name = parser.getName();

      if (name != null && name.equals(VAST_LINEAR_TAG)) {
        String skipOffset = parser.getAttributeValue(null, "skipoffset");

        SkipOffset.Builder builder = new SkipOffset.Builder();

        // Format 0 is chosen when the value has no colon; the last character is dropped, so "10%"
        // becomes offset "10".
        if (skipOffset != null && skipOffset.indexOf(":") < 0) {
          // percentage form, e.g. "10%"
          String offset = skipOffset.substring(0, skipOffset.length() - 1);
          // When skipoffset is absent neither branch runs and no skip offset is set for this
          // Linear.
          builder.format(0);
          builder.offset(offset);
          vastAdModel.skipOffset(builder.build());
        } else if (skipOffset != null && skipOffset.indexOf(":") >= 0) {
          // time form, e.g. "00:00:05"
          builder.format(1);
          builder.offset(skipOffset);
          vastAdModel.skipOffset(builder.build());
        }
        // Runs whether or not a skipoffset was present; the parser is still on the Linear start
        // tag, as readLinear requires.
        readLinear(parser);
      } else if (name != null && name.equals(VAST_CREATIVE_EXTENSIONS_TAG)) {
        readCreativeExtensions(parser);
      } else {
        skip(parser);
      }
    }
  }

  /**
   * Reads one CreativeExtension; TextAd goes to the Ad's text banner, AdDesc to the Ad's
   * advertiser description, and MidTextAd to the document-level model.
   */
  private void readCreativeExtension(XmlPullParser parser)
      throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_CREATIVE_EXTENSION_TAG);
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      String name = parser.getName();
      if (name == null) {
        skip(parser);
        continue;
      }
      switch (name) {
        case VAST_SMR_TEXT_AD_TAG:
          readSMRTextAd(parser);
          break;
        case VAST_AD_DESC_TAG:
          parser.require(XmlPullParser.START_TAG, null, VAST_AD_DESC_TAG);
          final String advertiserDesc = readText(parser);
          vastAdModel.advertiserDesc(advertiserDesc);
          parser.require(XmlPullParser.END_TAG, null, VAST_AD_DESC_TAG);
          break;
        case VAST_MID_TEXT_AD:
          readMidTextBanner(parser);
          break;
        default:
          skip(parser);
          break;
      }
    }
  }

  /**
   * Only CreativeExtension children are read; other children are skipped so the loop ends on the
   * CreativeExtensions end tag.
   */
  private void readCreativeExtensions(XmlPullParser parser)
      throws IOException, XmlPullParserException {

    parser.require(XmlPullParser.START_TAG, null, VAST_CREATIVE_EXTENSIONS_TAG);
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      String name = parser.getName();
      if (name != null && name.equals(VAST_CREATIVE_EXTENSION_TAG)) {
        readCreativeExtension(parser);
      } else {
        skip(parser);
      }
    }
  }


  /**
   * Each Creative child is read in turn, so several Linear creatives write into the same Ad
   * builder.
   */
  private void readCreatives(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_CREATIVES_TAG);
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      String name = parser.getName();
      if (name != null && name.equals(VAST_CREATIVE_TAG)) {
        readCreative(parser);
      } else {
        skip(parser);
      }
    }
  }

  /**
   * Each Impression adds one tracking URL, so three Impression elements give three URLs; Creatives
   * and Error are handled here too, and the rest is skipped.
   */
  private void readInLine(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_INLINE_TAG);
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      String name = parser.getName();

      if (name != null && name.equals(VAST_IMPRESSION_TAG)) {
        parser.require(XmlPullParser.START_TAG, null, VAST_IMPRESSION_TAG);
        String impressionTrackingUrl = readText(parser);
        vastAdModel.addImpressionTrackingUrl(impressionTrackingUrl);
        parser.require(XmlPullParser.END_TAG, null, VAST_IMPRESSION_TAG);
      } else if (name != null && name.equals(VAST_CREATIVES_TAG)) {
        readCreatives(parser);
      } else if (name != null && name.equals(VAST_ERROR_TAG)) {
        parser.require(XmlPullParser.START_TAG, null, VAST_ERROR_TAG);
        String errorUrl = readText(parser);
        vastAdModel.errorUrl(errorUrl);
        parser.require(XmlPullParser.END_TAG, null, VAST_ERROR_TAG);
      } else {
        skip(parser);
      }
    }
  }

  /**
   * Reads Duration text, tracking events, media files and video clicks of a Linear into the
   * current Ad builder.
   */
  private void readLinear(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_LINEAR_TAG);

    while (parser.next() != XmlPullParser.END_TAG) {
      // Read before the event type check, so on text events name is null and the value is unused.
      String name = parser.getName();

      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      if (name != null && name.equals(VAST_DURATION_TAG)) {
        parser.require(XmlPullParser.START_TAG, null, VAST_DURATION_TAG);
        String duration = readText(parser);
        vastAdModel.duration(duration);
        parser.require(XmlPullParser.END_TAG, null, VAST_DURATION_TAG);
      } else if (name != null && name.equals(VAST_TRACKINGEVENTS_TAG)) {
        readTrackingEvents(parser);
      } else if (name != null && name.equals(VAST_MEDIAFILES_TAG)) {
        readMediaFiles(parser);
      } else if (name != null && name.equals(VAST_VIDEOCLICKS_TAG)) {
        readVideoClicks(parser);
      } else {
        skip(parser);
      }
    }
  }

  /**
   * Collects MP4 media files into a new list, given to the Ad builder once the MediaFiles end tag
   * is reached.
   */
  private void readMediaFiles(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_MEDIAFILES_TAG);
    List<VastMediaFile> vastMediaFileList = new ArrayList<>();
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      String name = parser.getName();
      if (name != null && name.equals(VAST_MEDIAFILE_TAG)) {
        parser.require(XmlPullParser.START_TAG, null, VAST_MEDIAFILE_TAG);
        // Attributes are read while the parser is on the MediaFile start tag, since readText moves
        // it away from there.
        String type = parser.getAttributeValue(null, "type");
        String bitrate = parser.getAttributeValue(null, "bitrate");
        String width = parser.getAttributeValue(null, "width");
        String height = parser.getAttributeValue(null, "height");
        // The parser has already decoded one level of entities; these replacements undo a second,
        // escaped level. For example, text "a&amp;amp;b" ends up as "a&b".
        String url = readText(parser).replaceAll("&amp;", "&").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        // Only "video/mp4" entries are kept; others are still read to their end tag so the loop
        // stays aligned.
        if (type != null && "video/mp4".equals(type)) {
          VastMediaFile.Builder builder = new VastMediaFile.Builder();
          builder.url(url);
          // A missing bitrate, width or height becomes 0; a non-numeric value throws
          // NumberFormatException, which ends the whole parse in the constructor's catch.
          builder.bitrate(bitrate != null ? Integer.valueOf(bitrate) : 0);
          builder.width(width != null ? Integer.valueOf(width) : 0);
          builder.height(height != null ? Integer.valueOf(height) : 0);
          vastMediaFileList.add(builder.build());
        }
        parser.require(XmlPullParser.END_TAG, null, VAST_MEDIAFILE_TAG);
      } else {
        skip(parser);
      }
    }
    vastAdModel.mediaFiles(vastMediaFileList);
  }

    /**
     * Builds a TextBanner from a MidTextAd element; impression and click tracking URLs are
     * collected in order, so repeated elements each add one entry.
     */
    private void readMidTextBanner(XmlPullParser parser)
      throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_MID_TEXT_AD);
    TextBanner.Builder builder = new TextBanner.Builder();
    List<String> impressionUrls = new ArrayList<>();
    List<String> clickTrackingUrls = new ArrayList<>();
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      String name = parser.getName();

      if (name == null) {
        skip(parser);
        continue;
      }

      switch (name) {
        case VAST_SMR_TEXT_AD_TITLE_TAG:
          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_TITLE_TAG);
          final String title = readText(parser);
          builder.title(title);
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_TITLE_TAG);
          break;
        case VAST_SMR_TEXT_AD_DURATION_TAG:

          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_DURATION_TAG);
          final String duration = readText(parser);
          builder.duration(duration);
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_DURATION_TAG);
          break;
        case VAST_SMR_TEXT_AD_CLICK_TAG:
          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_CLICK_TAG);
          final String clickThroughUrl = readText(parser);
          builder.clickThroughUrl(clickThroughUrl);
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_CLICK_TAG);
          break;
        case VAST_SMR_TEXT_AD_IMPRESSION_TAG:

          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_IMPRESSION_TAG);
          final String url = readText(parser);
          impressionUrls.add(url);
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_IMPRESSION_TAG);
          break;
        case VAST_SMR_TEXT_AD_CLICKTRACKING_TAG:
          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_CLICKTRACKING_TAG);
          clickTrackingUrls.add(readText(parser));
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_CLICKTRACKING_TAG);
          break;
        case VAST_SMR_TEXT_AD_DISPLAY_PER_TAG:

          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_DISPLAY_PER_TAG);
          final String displayPer = readText(parser);
          builder.displayPer(displayPer);
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_DISPLAY_PER_TAG);
          break;
        default:
          skip(parser);
          break;
      }
    }
    // The banner is built only after the end tag, so URL lists are complete; it is stored on
    // vastModel, not on the current Ad.
    TextBanner textBanner = builder.impressionTrackingUrls(impressionUrls)
        .clickTrackingUrls(clickTrackingUrls).build();
    vastModel.midTextBanner(textBanner);

  }

  /**
   * Same element handling as readMidTextBanner, but the resulting TextBanner belongs to the
   * current Ad.
   */
  private void readSMRTextAd(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_TAG);
    TextBanner.Builder builder = new TextBanner.Builder();
    List<String> impressionUrls = new ArrayList<>();
    List<String> clickTrackingUrls = new ArrayList<>();

    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      String name = parser.getName();

      if (name == null) {
        skip(parser);
        continue;
      }

      switch (name) {
        case VAST_SMR_TEXT_AD_TITLE_TAG:
          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_TITLE_TAG);
          final String title = readText(parser);
          builder.title(title);
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_TITLE_TAG);
          break;
        case VAST_SMR_TEXT_AD_DURATION_TAG:

          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_DURATION_TAG);
          final String duration = readText(parser);
          builder.duration(duration);
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_DURATION_TAG);
          break;
        case VAST_SMR_TEXT_AD_CLICK_TAG:
          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_CLICK_TAG);
          final String clickThroughUrl = readText(parser);
          builder.clickThroughUrl(clickThroughUrl);
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_CLICK_TAG);
          break;
        case VAST_SMR_TEXT_AD_IMPRESSION_TAG:
          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_IMPRESSION_TAG);
          final String url = readText(parser);
          impressionUrls.add(url);
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_IMPRESSION_TAG);
          break;
        case VAST_SMR_TEXT_AD_CLICKTRACKING_TAG:
          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_CLICKTRACKING_TAG);
          clickTrackingUrls.add(readText(parser));
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_CLICKTRACKING_TAG);
          break;
        case VAST_SMR_TEXT_AD_DISPLAY_PER_TAG:

          parser.require(XmlPullParser.START_TAG, null, VAST_SMR_TEXT_AD_DISPLAY_PER_TAG);
          final String displayPer = readText(parser);
          builder.displayPer(displayPer);
          parser.require(XmlPullParser.END_TAG, null, VAST_SMR_TEXT_AD_DISPLAY_PER_TAG);
          break;
        default:
          skip(parser);
          break;
      }
    }
    TextBanner textBanner = builder.impressionTrackingUrls(impressionUrls)
        .clickTrackingUrls(clickTrackingUrls).build();
    // The banner goes to vastAdModel, so it is kept with the Ad that readVAST adds after readAd
    // returns.
    vastAdModel.textBanner(textBanner);
  }

  /**
   * Called on a start tag; returns the trimmed text content, or "" when the element is empty, and
   * in both cases leaves the parser on the element's end tag.
   */
  private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
    String result = "";
    // For an empty element such as <Error/> next() returns END_TAG at once, so result stays "" and
    // the parser is already on the end tag.
    if (parser.next() == XmlPullParser.TEXT) {
      result = parser.getText();
      // Moves past the text to the end tag; nextTag throws if a child element follows the text
      // instead.
      parser.nextTag();
    }
    return result.trim();
  }

  /**
   * Reads each Tracking into a Tracking with its event type, optional offset and URL, then gives
   * the list to the Ad builder.
   */
  private void readTrackingEvents(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_TRACKINGEVENTS_TAG);

    trackings = new ArrayList<>();

    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      String name = parser.getName();

      if (name != null && name.equals(VAST_TRACKING_TAG)) {

        // Attributes must be read before readText, which moves the parser off the start tag.
        String event = parser.getAttributeValue(null, "event");
        String offset = parser.getAttributeValue(null, "offset");

        parser.require(XmlPullParser.START_TAG, null, VAST_TRACKING_TAG);
        Tracking.Builder builder = new Tracking.Builder();
        builder.event(TRACKING_EVENTS_TYPE.convert(event));

        // An absent or empty offset attribute leaves the builder's offset unset.
        if (!TextUtils.isEmpty(offset)) {
          builder.offset(offset);
        }

        String url = readText(parser);
        builder.url(url);

        trackings.add(builder.build());

        parser.require(XmlPullParser.END_TAG, null, VAST_TRACKING_TAG);
      } else {
        skip(parser);
      }

    }

    vastAdModel.trackings(trackings);
  }

  /**
   * Requires the first tag to be VAST; each Ad child gets a fresh builder seeded with its id and
   * sequence attributes, is filled by readAd, and is added to vastModel once its end tag is
   * reached.
   */
  private void readVAST(String data) throws XmlPullParserException, IOException {
    XmlPullParser parser = Xml.newPullParser();
    // With namespaces off, getName returns the tag name as written, which the plain name constants
    // rely on.
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
    parser.setInput(new StringReader(data));

    // Skips any leading whitespace or comments to reach the root element; require then throws if
    // it is not VAST.
    parser.nextTag();
    parser.require(XmlPullParser.START_TAG, null, VAST_START_TAG);

    vastModel = VastModel.builder();

    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      // An Ad is added only after readAd returns, so an exception inside an Ad leaves that Ad out
      // of vastModel.
      if (parser.getName().equals(VAST_AD_TAG)) {
        vastAdModel = VastAdModel.builder();
        vastAdModel.id(parser.getAttributeValue(null, "id"));
        vastAdModel.sequence(parser.getAttributeValue(null, "sequence"));
        readAd(parser);
        vastModel.addVastAdModel(vastAdModel.build());
      } else {
        skip(parser);
      }
    }
  }

  /**
   * Keeps the last ClickThrough URL seen and collects every ClickTracking URL in document order.
   */
  private void readVideoClicks(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_VIDEOCLICKS_TAG);
    List<String> clickTrackingUrls = new ArrayList<>();
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      String name = parser.getName();
      if (name != null && name.equals(VAST_CLICKTHROUGH_TAG)) {
        parser.require(XmlPullParser.START_TAG, null, VAST_CLICKTHROUGH_TAG);
        String url = readText(parser);
        vastAdModel.clickThroughUrl(url);
        parser.require(XmlPullParser.END_TAG, null, VAST_CLICKTHROUGH_TAG);
      } else if (name != null && name.equals(VAST_CLICKTRACKING_TAG)) {
        parser.require(XmlPullParser.START_TAG, null, VAST_CLICKTRACKING_TAG);
        String clickTrackingUrl = readText(parser);
        clickTrackingUrls.add(clickTrackingUrl);
        parser.require(XmlPullParser.END_TAG, null, VAST_CLICKTRACKING_TAG);
      } else {
        skip(parser);
      }
    }
    vastAdModel.clickTrackingUrls(clickTrackingUrls);
  }

  /**
   * Reads impressions and creatives of a Wrapper into the current Ad as InLine does, and moves
   * past the VASTAdTagURI element.
   */
  private void readWrapper(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, VAST_WRAPPER_TAG);
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      String name = parser.getName();

      if (name != null && name.equals(VAST_IMPRESSION_TAG)) {
        parser.require(XmlPullParser.START_TAG, null, VAST_IMPRESSION_TAG);
        String impressionTrackingUrl = readText(parser);
        vastAdModel.addImpressionTrackingUrl(impressionTrackingUrl);
        parser.require(XmlPullParser.END_TAG, null, VAST_IMPRESSION_TAG);
      } else if (name != null && name.equals(VAST_CREATIVES_TAG)) {
        readCreatives(parser);
      } else if (name != null && name.equals(VAST_ADTAGURI_TAG)) {
        getWrappedVast(parser);
      } else {
        skip(parser);
      }
    }
  }

  /**
   * Consumes the current element and all its children by counting depth; for <a><b/></a> the depth
   * goes 1, 2, 1, 0 and the loop stops on the a end tag.
   */
  private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
    // Must be called on a start tag, or the depth count would not match the element.
    if (parser.getEventType() != XmlPullParser.START_TAG) {
      throw new IllegalStateException();
    }
    int depth = 1;
    while (depth != 0) {
      switch (parser.next()) {
        case XmlPullParser.END_TAG:
          depth--;
          break;
        case XmlPullParser.START_TAG:
          depth++;
          break;
      }
    }
  }

  /**
   * @return wrapped info check boolean point
   */
  public boolean hasWrapper() {
    return hasWrapper;
  }

  /**
   * Builds the model from the builder the constructor filled; calling it again builds again from
   * the same builder.
   */
  public synchronized VastModel parse() {
    return vastModel.build();
  }

}
