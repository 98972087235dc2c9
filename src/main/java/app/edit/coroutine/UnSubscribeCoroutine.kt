/*
 * Invoking it passes the given parameter map to the user API's delete call and returns the raw
 * response body.
 */
package app.edit.coroutine

import com.kakao.playball.ui.my.edit.EditAlarmViewModel
import okhttp3.ResponseBody

class UnSubscribeCoroutine(
    private val viewModel: EditAlarmViewModel,
    private val parameterUnsubscribe: Map<String, Any>
) {

    suspend operator fun invoke(): ResponseBody {
        return viewModel.userProvider.userApi.deleteSubscribe(parameterUnsubscribe)
    }
}
