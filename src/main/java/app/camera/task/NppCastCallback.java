/*
 * Singleton callback that turns a caster status code into a text message and posts it on the
 * shared RxBus as an ApiResult, together with the config id, data and body.
 */
package app.camera.task;

import com.kakao.nppparserandroid.NppCaster;

import app.event.bus.RxBus;
import app.model.result.ApiResult;
import device.quirks.ErrorMessages;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NppCastCallback implements NppCaster.Callback {
	public static final NppCastCallback INSTANCE = new NppCastCallback();

	@Override
	public final void onCastEvent(final int configId, final int status, final int data, final byte[] body) {
		final RxBus bus = RxBus.instance;
		final HashMap<Integer, String> errorMessages = ErrorMessages.errorMessages;

		String message;
		// The cases are checked in order, so the known-message table wins over the range and zero
		// cases. An unknown code appears in hex; for example, 255 shows as ff and -1 as ffffffff.
		if (errorMessages.containsKey(status)) {
			message = errorMessages.get(status);
		} else if (status >= -520093696 && status <= -519241728) {
			message = "소켓에러가 발생하였습니다. 재접속 하세요.";
		} else if (status == 0) {
			message = "200 OK";
		} else {
			message = "알수 없는 오류(" + Integer.toHexString(status) + ")";
		}
		Intrinsics.checkNotNullExpressionValue(message, "getLastErrorMessage(error)");
		bus.post(new ApiResult(configId, message, data, body));
	}
}
