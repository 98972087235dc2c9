/*
 * Invoking it sends the given channel subscription through the view model's user API as a put and
 * returns the raw response body.
 */
package app.edit.coroutine

import com.kakao.playball.domain.model.user.ChannelSubscription
import com.kakao.playball.ui.my.edit.EditAlarmViewModel
import okhttp3.ResponseBody

class ModifySubscribeCoroutine(
    private val viewModel: EditAlarmViewModel,
    private val itemModify: ChannelSubscription
) {
    suspend operator fun invoke(): ResponseBody {
        return viewModel.userProvider.userApi.putSubscribe(itemModify)
    }
}
