/*
 * Fetches or takes an ad response string, decides from its root XML element whether it is a single
 * VAST document or a VMAP playlist, parses it with the matching parser and hands the model to one
 * listener. A caller sets either an ad tag URL or a ready response, plus optional parameters,
 * headers and a listener, then calls runRequest. A non-empty URL goes through
 * MonetApiRequestProvider and the body it returns is parsed; otherwise the stored response is
 * parsed directly. Network failures and parse exceptions both end in onError.
 */
package com.kakao.tv.player.ad.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.tv.player.ad.MonetAdRequest;
import com.kakao.tv.player.ad.model.VMapModel;
import com.kakao.tv.player.ad.model.VastModel;
import com.kakao.tv.player.ad.parser.VASTXmlParser;
import com.kakao.tv.player.ad.parser.VMapParser;
import com.kakao.tv.player.ad.provider.MonetApiRequestProvider;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.utils.PlayerLog;

import java.io.StringReader;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class MonetAdRequestImpl implements MonetAdRequest {
    public Context context;
    @Nullable public String adTagUrl;
    @Nullable public String adsResponse;
    public OnMonetAdRequestListener listener;
    public Map<String, String> parameter;
    public Map<String, String> headers;
    public RequestQueue2 requestQueue;

    public MonetAdRequestImpl(Context context, RequestQueue2 requestQueue) {
        this.context = context;
        this.requestQueue = requestQueue;
        // requestAds depends on monetApiRequestProvider, which is only created here; the provider
        // shares the queue given to this constructor.
        initProvider(requestQueue);
    }

    private void initProvider(RequestQueue2 requestQueue) {
        this.monetApiRequestProvider = new MonetApiRequestProvider(requestQueue);
    }

    public MonetApiRequestProvider monetApiRequestProvider;

    interface OnMonetAdRequestListener {
        void onError();

        void onRequestComplete(Map<String, VMapModel> adResponse);

        void onVastRequestComplete(VastModel vastModel);
    }

    /**
     * Null or empty input returns without calling the listener at all. Both stored inputs are
     * cleared before parsing, so a later runRequest with no new URL or response parses an empty
     * string and again reports nothing.
     */
    private void readResponse(@NonNull String response) {

        if (TextUtils.isEmpty(response)) {
            return;
        }

        adsResponse = "";
        adTagUrl = "";
        VastModel vastModel;
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(new StringReader(response));
            // If the root is neither VAST nor VMAP, neither branch runs and the listener hears
            // nothing.
            parser.next();
            // the root tag decides whether the response is a single VAST or a VMAP playlist
            String firstTagName = parser.getName();
            if (TextUtils.equals(firstTagName, "VAST")) {
                vastModel = new VASTXmlParser(response).parse();
                if (listener != null) {
                    listener.onVastRequestComplete(vastModel);
                }
            } else if (TextUtils.equals(firstTagName, "VMAP")) {
                Map<String, VMapModel> vmapModels = new VMapParser(response).parse();
                if (listener != null) {
                    listener.onRequestComplete(vmapModels);
                }
            }

        } catch (Exception e) {
            PlayerLog.e(e);
            if (listener != null) {
                listener.onError();
            }
        }

    }

    private void requestAds(String adTagUri) {
        // An empty success body is dropped without any listener call; only failures reach onError.
        monetApiRequestProvider.requestAds(context, adTagUri, parameter, headers, new Action1<String>() {
                @Override
                public void call(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        readResponse(s);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                    PlayerLog.e(e);
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        );
    }

    @Override
    public void setExtraHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public void setExtraParameter(Map<String, String> parameter) {
        this.parameter = parameter;
    }

    /**
     * Replaces any listener set before; only one is held.
     */
    public void addOnMonetAdRequestListener(OnMonetAdRequestListener l) {
        listener = l;
    }

    @Override
    public void runRequest() {
        // A non-empty URL takes precedence even when a response string is also set.
        if (!android.text.TextUtils.isEmpty(adTagUrl)) {
            requestAds(adTagUrl);
        } else {
            readResponse(adsResponse);
        }
    }

    @Override
    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    @Override
    public void setAdsResponse(String adsResponse) {
        this.adsResponse = adsResponse;
    }
}
