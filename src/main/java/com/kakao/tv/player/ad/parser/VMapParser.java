/*
 * Parses a VMAP XML string into a map from each ad break's timeOffset to a VMapModel holding that
 * break's AdBreak, AdSource and AdTagUri data. The constructor only stores the string; parse()
 * creates a pull parser and runs parseXML, a flat event loop that starts a new model at each
 * vmap:AdBreak start tag, fills it from the AdSource and AdTagURI tags that follow, and stores it
 * at the AdBreak end tag. Errors are logged, and entries stored before the error are returned.
 */
package com.kakao.tv.player.ad.parser;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kakao.tv.player.ad.exception.MonetAdException;
import com.kakao.tv.player.ad.model.AdBreak;
import com.kakao.tv.player.ad.model.AdSource;
import com.kakao.tv.player.ad.model.AdTagUri;
import com.kakao.tv.player.ad.model.VMapModel;
import com.kakao.tv.player.utils.PlayerLog;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * VMap XML parser
 */
public class VMapParser {
  public static final String VMAP_START = "vmap:VMAP";
  public static final String VMAP = "VMAP";
  public static final String VMAP_ADBREAK = "vmap:AdBreak";
  public static final String VMAP_ADSOURCE = "vmap:AdSource";
  public static final String VMAP_ADTAGURI = "vmap:AdTagURI";

  public static final String VMAP_OFFSET_START = "start";
  public static final String VMAP_OFFSET_END = "end";

  public static final String ADBREAK_ATTR_BREAKTYPE = "breakType";
  public static final String ADBREAK_ATTR_BREAKID = "breakId";
  public static final String ADBREAK_ATTR_TIMEOFFSET = "timeOffset";

  public static final String ADSOURCE_ATTR_ID = "id";
  public static final String ADSOURCE_ATTR_ALLOWMULTIPLEADS = "allowMultipleAds";
  public static final String ADSOURCE_ATTR_FOLLOWREDIRECTS = "followRedirects";

  public static final String ADTAGURI_ATTR_TEMPATETYPE = "templateType";


  /**
   * A LinkedHashMap keeps keys in the order of first insertion; a later break with the same
   * timeOffset replaces the value but keeps the earlier position.
   */
  public Map<String, VMapModel> vmapData = new LinkedHashMap<>();
  public String data;

  public VMapParser(@NonNull String data) {
    this.data = data;
  }

  /**
   * Walks every event to the end of the document; vmapModel carries the current break between
   * events, so AdSource and AdTagURI apply to the nearest AdBreak opened before them.
   */
  private void parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {

    int eventType = parser.getEventType();
    VMapModel vmapModel = null;
    while (eventType != XmlPullParser.END_DOCUMENT) {

      String eltName = null;

      switch (eventType) {
        case XmlPullParser.START_TAG:
          eltName = parser.getName();

          // Namespace processing is off, so the "vmap:" prefix is part of the name and must match
          // exactly.
          if (TextUtils.equals(eltName, VMAP_ADBREAK)) {
            vmapModel = new VMapModel();

            String timeOffset = parser.getAttributeValue(null, ADBREAK_ATTR_TIMEOFFSET);
            String breakType = parser.getAttributeValue(null, ADBREAK_ATTR_BREAKTYPE);
            String breakId = parser.getAttributeValue(null, ADBREAK_ATTR_BREAKID);

            vmapModel.setAdBreak(new AdBreak.Builder().timeOffset(timeOffset)
                .breakType(breakType)
                .breakId(breakId)
                .build());
          } else if (TextUtils.equals(eltName, VMAP_ADSOURCE)) {// tag : AdSource
            String id = parser.getAttributeValue(null, ADSOURCE_ATTR_ID);
            // Boolean.parseBoolean gives false for a missing attribute or any value other than
            // "true" in any case.
            boolean allowMultipleAds = Boolean.parseBoolean(parser.getAttributeValue(null, ADSOURCE_ATTR_ALLOWMULTIPLEADS));
            boolean followRedirects = Boolean.parseBoolean(parser.getAttributeValue(null, ADSOURCE_ATTR_FOLLOWREDIRECTS));

            // vmapModel should not be null here (second tag after AdBreak)
            if (vmapModel == null) {
              // An AdSource before any AdBreak throws here; parse() catches it and returns the
              // entries stored so far.
              throw new MonetAdException("VmapModel must be not null!!");
            }

            vmapModel.setAdsource(new AdSource.Builder().id(id)
                .allowMultipleAds(allowMultipleAds)
                .followRedirects(followRedirects)
                .build());
          } else if (TextUtils.equals(eltName, VMAP_ADTAGURI)) {// tag : AdTagURI

            // nextText reads the text and leaves the parser on the AdTagURI end tag.
            String adTagUri = parser.nextText();

            // vmapModel should not be null here (second tag after AdBreak)
            if (vmapModel == null) {
              throw new MonetAdException("VmapModel must be not null!!");
            }

            vmapModel.setAdTagUri(new AdTagUri.Builder().adTagUri(adTagUri).build());

          }

          break;
        case XmlPullParser.END_TAG:
          eltName = parser.getName();
          if (TextUtils.equals(eltName, VMAP_ADBREAK)) {

            //starttime 데이터가 이미 map에 들어있을경우 덮어씌워 버림
            if (vmapData.containsKey(vmapModel.getAdBreak().getTimeOffset())) {
              // Both branches put the model under its timeOffset, so with two breaks at "start"
              // the second one is kept.
              vmapData.put(vmapModel.getAdBreak().getTimeOffset(), vmapModel);
            } else {
              ArrayList<VMapModel> insideModel = new ArrayList<>();
              insideModel.add(vmapModel);
              vmapData.put(vmapModel.getAdBreak().getTimeOffset(), vmapModel);
            }
          }
          break;
      }
      eventType = parser.next();
    }
  }

  /**
   * Returns null only for null or empty data; otherwise the map is returned even after an error,
   * and calling parse() again adds to the same map.
   */
  public Map<String, VMapModel> parse() throws XmlPullParserException, IOException {
    if (TextUtils.isEmpty(data)) {
      return null;
    }


    try {
      XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
      XmlPullParser parser = factory.newPullParser();
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

      parser.setInput(new StringReader(data));

      parseXML(parser);

    } catch (Exception e) {
      PlayerLog.e(e);
    }

    return vmapData;
  }
}
