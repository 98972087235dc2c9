/*
 * Handles the result of a single-ad GET. A transport failure becomes a network exception, and a
 * received body is parsed as VAST into an ad list for the success callback. Any parse error goes
 * to the failure callback instead.
 */
package ad.tracking.vast;

import app.network.http.HttpRequestSender.ResponseCallback;
import app.network.http.HttpResponse;
import app.ads.model.AdList;
import vast.parser.VastParser;

import com.kakao.tv.ad.exception.KTVAdException;
import com.kakao.tv.ad.exception.KTVAdNetworkException;
import com.kakao.tv.ad.exception.KTVAdUnknownException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Parsing and response callback for {@link TrackingHttpGateway#fetchAd}. */
class ModelCallback implements ResponseCallback {
  private final Function1<? super KTVAdException, Unit> onFail;
  private final Function1<? super AdList, Unit> onSuccess;

  ModelCallback(Function1<? super KTVAdException, Unit> onFail, Function1<? super AdList, Unit> onSuccess) {
    this.onFail = onFail;
    this.onSuccess = onSuccess;
  }

  @Override public void onFailure(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    onFail.invoke(new KTVAdNetworkException(throwable));
  }

  @Override public void onSuccess(HttpResponse response) {
    Intrinsics.checkNotNullParameter(response, "response");

    try {
      AdList adList = new VastParser(response.bodyString).parse();
      // Because the success callback sits inside the try, an exception it throws is also caught
      // and passed to the failure callback.
      onSuccess.invoke(adList);
    } catch (KTVAdException e) {
      onFail.invoke(e);
    } catch (Exception e) {
      onFail.invoke(new KTVAdUnknownException(e));
    }
  }
}
