/*
 * Contract for fetching ads asynchronously: fetchAd loads one ad list from a URL with HTTP
 * settings, and fetchAdList loads a VMAP model from a URL, header map and body, each reporting
 * through success or error callbacks.
 */
package ad.tracking.vast;

import app.ads.model.AdList;
import app.ads.model.VMapModel;
import app.network.http.HttpConfig;

import com.kakao.tv.ad.exception.KTVAdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public interface AdProvider {
    void fetchAd(String url, HttpConfig httpConfig, Function1<? super AdList, Unit> onSuccess, Function1<? super KTVAdException, Unit> onError);

    void fetchAdList(String url, Map<String, String> map, String body, Function1<? super VMapModel, Unit> onSuccess, Function1<? super KTVAdException, Unit> onError);
}
