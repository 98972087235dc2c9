@file:JvmName("EditTasks")

package app.edit.coroutine

import com.kakao.playball.domain.model.user.ChannelSubscription
import com.kakao.playball.ui.my.edit.EditAlarmViewModel
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

/*
 * The alarm edit requests in the form their Java caller (AlarmActionHandler) hands to
 * CoroutineBuilder.
 */

fun modifySubscribeTask(viewModel: EditAlarmViewModel, item: ChannelSubscription): suspend CoroutineScope.() -> ResponseBody =
    { ModifySubscribeCoroutine(viewModel, item)() }

fun unsubscribeTask(viewModel: EditAlarmViewModel, parameters: Map<String, Any>): suspend CoroutineScope.() -> ResponseBody =
    { UnSubscribeCoroutine(viewModel, parameters)() }
