/*
 * Sends all HTTP traffic for ads through one shared request sender. Ad lists are POSTed with
 * caller headers and parsed as VMAP, single ads are fetched by GET with a caller-built config and
 * parsed as VAST, and tracking beacons are fired by GET with logging headers. The two fetches
 * report only through their onSuccess and onFail functions, which are wrapped in the response
 * callback classes; postLog gives the caller no result.
 */
package ad.tracking.vast;

import app.network.http.HttpConfig;
import app.network.http.HttpConfig.HttpConfigBuilder;
import app.network.http.HttpRequestSender;
import app.network.http.HttpRequestSender.NoOpResponseCallback;
import app.ads.model.AdList;
import app.ads.model.VMapModel;

import com.kakao.tv.ad.exception.KTVAdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/** TrackingHttpGateway requests ad documents and sends tracking requests over HTTP. */
public final class TrackingHttpGateway implements AdProvider {
  private final HttpRequestSender httpClient;

  public TrackingHttpGateway(HttpRequestSender httpClient) {
    Intrinsics.checkNotNullParameter(httpClient, "httpClient");
    this.httpClient = httpClient;
  }

  @Override
  public void fetchAdList(String url, Map<String, String> header, String body, Function1<? super VMapModel, Unit> onSuccess,
                          Function1<? super KTVAdException, Unit> onFail) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(header, "header");
    Intrinsics.checkNotNullParameter(body, "body");
    Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
    Intrinsics.checkNotNullParameter(onFail, "onFail");

    // Only the headers are set on this config; any other setting keeps the builder's default.
    HttpConfigBuilder httpConfigBuilder = new HttpConfigBuilder();
    httpConfigBuilder.setHeaders(header);
    HttpConfig httpConfig = new HttpConfig(httpConfigBuilder);
    // The callback constructor takes onFail first, which is the reverse of this method's parameter
    // order.
    httpClient.post(url, httpConfig, body, new AdResponseCallback(onFail, onSuccess));
  }

  @Override
  public void fetchAd(String url, HttpConfig param, Function1<? super AdList, Unit> onSuccess,
                      Function1<? super KTVAdException, Unit> onFail) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(param, "param");
    Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
    Intrinsics.checkNotNullParameter(onFail, "onFail");

    // The caller's config is passed through unchanged, and no headers are added here.
    httpClient.get(url, param, new ModelCallback(onFail, onSuccess));
  }

  /**
   * Fires one tracking URL as a GET. The prefix names the event, for example "progress(10)" or
   * "error", and travels in a request header rather than in the URL.
   */
  public void postLog(String prefix, String url) {
    Intrinsics.checkNotNullParameter(prefix, "prefix");
    Intrinsics.checkNotNullParameter(url, "url");

    HashMap<String, String> headers = new HashMap<>();
    headers.put("Logger-Type", "exampletv/ad");
    headers.put("Logger-Prefix", prefix);

    HttpConfigBuilder httpConfigBuilder = new HttpConfigBuilder();
    httpConfigBuilder.setHeaders(headers);

    HttpConfig httpConfig = new HttpConfig(httpConfigBuilder);
    // No result reaches the caller, because the response goes to the no-op callback.
    httpClient.get(url, httpConfig, NoOpResponseCallback.INSTANCE);
  }
}
