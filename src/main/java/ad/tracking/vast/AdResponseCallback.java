/*
 * Turns the result of an ad-list POST into exactly one of two callbacks. A transport failure is
 * wrapped as a network exception, and a received body is parsed as VMAP into a model for the
 * success callback. When parsing fails, the failure callback gets the error instead.
 */
package ad.tracking.vast;

import app.network.http.HttpRequestSender.ResponseCallback;
import app.network.http.HttpResponse;
import app.ads.model.VMapModel;
import vast.parser.VmapParser;

import com.kakao.tv.ad.exception.KTVAdException;
import com.kakao.tv.ad.exception.KTVAdNetworkException;
import com.kakao.tv.ad.exception.KTVAdUnknownException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Parsing and response callback for {@link TrackingHttpGateway#fetchAdList}. */
class AdResponseCallback implements ResponseCallback {
  private final Function1<? super KTVAdException, Unit> onFail;
  private final Function1<? super VMapModel, Unit> onSuccess;

  AdResponseCallback(Function1<? super KTVAdException, Unit> onFail, Function1<? super VMapModel, Unit> onSuccess) {
    this.onFail = onFail;
    this.onSuccess = onSuccess;
  }

  @Override public void onFailure(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    // Transport failures never reach the parser, and the original cause is kept inside the network
    // exception.
    onFail.invoke(new KTVAdNetworkException(throwable));
  }

  @Override public void onSuccess(HttpResponse response) {
    Intrinsics.checkNotNullParameter(response, "response");

    // Only parsing is guarded here, so exactly one callback runs for one response.
    VMapModel vmapModel;
    try {
      vmapModel = new VmapParser(response.bodyString).parse();
    } catch (KTVAdException e) {
      onFail.invoke(e);
      return;
    } catch (Exception e) {
      // Any other error thrown while parsing, such as a runtime exception, is wrapped so the
      // failure callback still gets an ad exception.
      onFail.invoke(new KTVAdUnknownException(e));
      return;
    }

    onSuccess.invoke(vmapModel);
  }
}
