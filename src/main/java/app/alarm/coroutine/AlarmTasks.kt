@file:JvmName("AlarmTasks")

package app.alarm.coroutine

import androidx.lifecycle.viewModelScope
import app.coroutine.RequestLaunch
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.user.ChannelSubscription
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * The alarm list's loaders in the form their Java caller (AlarmFragmentViewModel) hands to
 * CoroutineBuilder, and the launch of a built request in the view model's scope.
 */

fun subscriptionFirstPageTask(viewModel: AlarmFragmentViewModel): suspend CoroutineScope.() -> Paginated<ChannelSubscription> =
    { SyriNiaFirstPageLoader(viewModel)() }

fun talkChannelFirstPageTask(viewModel: AlarmFragmentViewModel): suspend CoroutineScope.() -> Paginated<Channel> =
    { LoadTalkChannelFirstCoroutine(viewModel)() }

fun subscriptionMorePageTask(viewModel: AlarmFragmentViewModel): suspend CoroutineScope.() -> Paginated<ChannelSubscription> =
    { SyriNiaMorePageLoader(viewModel)() }

fun talkChannelMorePageTask(viewModel: AlarmFragmentViewModel): suspend CoroutineScope.() -> Paginated<Channel> =
    { KakaoTalkChannelLoader(viewModel)() }

fun liveLinkTask(viewModel: AlarmFragmentViewModel, channelId: String): suspend CoroutineScope.() -> Paginated<LiveLink> =
    { LiveLinkLoader(viewModel, channelId)() }

fun launchRequest(viewModel: CoroutineViewModel, request: CoroutineBuilder<*>): Job =
    viewModel.viewModelScope.launch { RequestLaunch(request)() }
