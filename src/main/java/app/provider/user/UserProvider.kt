/*
 * Wraps the user API calls for channel subscription, talk-channel adding, account checks and
 * profile loading, and reports their results through toasts, RxBus ChannelFrame events and
 * optional callbacks. The fire-and-forget methods build a CoroutineBuilder, attach success and
 * error handlers, and launch it in the caller's scope. The suspend methods return results
 * directly. Profile calls also store the fetched user in AuthPrefs, the only state this class
 * writes.
 */
package app.provider.user

import android.content.Context
import android.content.DialogInterface
import app.coroutine.launch
import app.data.AuthPrefs
import app.event.bus.RxBus
import app.event.message.ChannelFrame
import app.request.CoroutineBuilder
import app.ui.dialog.MessageDialog
import app.util.ToastUtils
import com.kakao.playball.R
import com.kakao.playball.domain.model.ErrorModel
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.user.ChannelSubscription
import com.kakao.playball.domain.model.user.TalkAccount
import com.kakao.playball.domain.model.user.User
import com.kakao.playball.network.api.v1.UserApi
import com.kakao.playball.network.exception.NetworkException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

class UserProvider(
        val userApi: UserApi,
        val authPref: AuthPrefs
) {

    fun addSubscribe(scope: CoroutineScope, channel: Channel,
                     onComplete: ((model: ChannelSubscription) -> Unit)?) {
        val params = HashMap<String, Any>()
        params["id"] = channel.id

        CoroutineBuilder { userApi.postSubscribe(params) }.apply {
            setOnSuccess { model ->
                onComplete?.invoke(model)
                ToastUtils.showResToast(R.string.add_subscribe_complete_message, 0)

                // Uses the channel from the response when it has one, and otherwise the channel
                // passed in.
                RxBus.post(ChannelFrame(55, 1, model.channel ?: channel))
            }

            // onComplete is never invoked on failure, so callers only hear about success.
            setOnError { throwable ->
                var errorStringId = R.string.error_general_exception
                // Only a NetworkException can change the message. A body that parses to null means
                // "not connected", "Duplicated" means "already subscribed", and any other code
                // keeps the general error.
                if (throwable is NetworkException) {
                    try {
                        val errorModel = throwable.parseBody(ErrorModel::class.java)
                        if(errorModel == null) {
                            errorStringId = R.string.error_network_not_connect
                        }else {
                            if ("Duplicated" == errorModel.code) {
                                errorStringId = R.string.duplicate_subscribe
                                // Posts the same frame as the success path, so listeners treat an
                                // already-subscribed channel as subscribed.
                                RxBus.post(ChannelFrame(55, 1, channel))
                            }
                        }
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }
                ToastUtils.showResToast(errorStringId, 0)
            }
        }.launch(scope)
    }

    fun deleteSubscribe(scope: CoroutineScope, channel: Channel,
                        onComplete: ((result: Boolean) -> Unit)?) {
        val params = HashMap<String, Any>()
        params["id"] = channel.id

        CoroutineBuilder { userApi.deleteSubscribe(params) }.apply {
            setOnSuccess {
                ToastUtils.showResToast(R.string.delete_subscribe_complete_message, 0)
                // The order is toast, then event, then callback. On error the callback gets false,
                // so callers hear both outcomes here, unlike addSubscribe.
                RxBus.post(ChannelFrame(55, 2, channel))
                onComplete?.invoke(true)
            }

            setOnError {
                onComplete?.invoke(false)
                ToastUtils.showResToast(R.string.error_general_exception, 0)
            }

        }.launch(scope)
    }

    /**
     * A stateless singleton, so every dialog shares one instance that just closes the dialog.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    suspend fun isEnableAccount() : Boolean{
        // The talk-account request runs only when identity verification is not true, either false
        // or null. An exception from either call propagates to the caller.
        if(userApi.getIdentityVerification().identityVerification == true){
            // 본인인증 ok
            return true
        }else{
            // 본인인증 x
            return userApi.getHasTalkAccount().hasTalkAccount == true
        }
    }

    /**
     * Any failure yields a default TalkAccount, so callers only receive an exception from this
     * call when their coroutine is cancelled.
     */
    suspend fun hasFriendSyriNiaAccount() : TalkAccount {
        return try {
            userApi.getHasFriendSyriNiaAccount()
        }catch (e : CancellationException) {
            throw e
        }catch (e : Throwable) {
            TalkAccount()
        }
    }

    fun showAddChannelDialog(context: Context, scope: CoroutineScope, channel: Channel,
                             failedNotExistTalkUser: Runnable) {
        val params = HashMap<String, Any>()
        // The params are built once, outside the click listener, and captured by it, so the
        // request reuses this map on every positive click.
        params["id"] = channel.id

        MessageDialog.Builder(context).apply {
            // Throws before any dialog is created if the channel has no plusFriendProfile.
            title = channel.plusFriendProfile!!.name
            message = context.getString(R.string.add_kakao_talk_channel_message)
            positiveText = context.getString(R.string.add_kakao_talk_channel_button_label)
            // The network request starts only when the positive button is clicked. Cancelling
            // needs no request and just dismisses the dialog.
            positiveListener = DialogInterface.OnClickListener { dialog, which ->
                CoroutineBuilder { userApi.postPlusFriendChannels(params) }.apply {
                    setOnSuccess {
                        ToastUtils.showResToast(R.string.subscription_kakao_talk_channel_completion, 0)
                        RxBus.post(ChannelFrame(55, 3, channel))
                    }

                    // Errors that are not a NetworkException show no toast.
                    setOnError { throwable ->
                        if (throwable is NetworkException) {
                            // This holds the message for the catch block. If an exception occurs
                            // after the Duplicated branch has set it, the catch shows the
                            // duplicate message instead of the general one.
                            var errorMessage = R.string.error_general_exception
                            try {
                                val errorModel = throwable.parseBody(ErrorModel::class.java)
                                if (errorModel == null) {
                                    ToastUtils.showResToast(R.string.error_general_exception, 0)
                                } else {
                                    when (errorModel.code) {
                                        "Duplicated" -> {
                                            errorMessage = R.string.duplicate_kakao_talk_channel_added
                                            RxBus.post(ChannelFrame(55, 3, channel))
                                            ToastUtils.showResToast(R.string.duplicate_kakao_talk_channel_added, 0)
                                        }
                                        "NotExistTalkUser" -> {
                                            // No toast is shown here. The caller's Runnable
                                            // decides how to react.
                                            failedNotExistTalkUser.run()
                                        }
                                        else -> {
                                            ToastUtils.showResToast(R.string.error_general_exception, 0)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                ToastUtils.showResToast(errorMessage, 0)
                                Timber.d(e)
                            }
                        }
                    }
                }.launch(scope)
            }
            negativeText = context.getString(R.string.cancel)
            negativeListener = DismissListener
        }
                .create()
                .show()
    }

    suspend fun putModifyUser(requestParam: Map<String, Any>): User{
        // The user is saved only when the request returns. A thrown exception leaves AuthPrefs
        // unchanged.
        val user = userApi.putChangeUser(requestParam)
        authPref.saveUser(user)

        return user
    }

    /**
     * With the default of 3, attempts run at i = 0, 1 and 2. The first two failures are logged and
     * followed by a 500 ms wait, and the third failure is rethrown. A retryCount of 0 or less
     * skips the loop and returns null.
     */
    suspend fun getMyInfo(retryCount: Int = 3): User? {
        var result: User? = null
        for (i in 0 until retryCount) {
            try {
                val user = userApi.getMyInfo()
                // A null user is not retried: the method returns null right away, and nothing is
                // saved.
                if (user != null) {
                    authPref.saveUser(user)
                    result = user
                }
                return result
            } catch (e: Exception) {
                if (i == retryCount - 1) {
                    throw e
                }

                Timber.d(e)
                delay(500)
            }
        }
        return result
    }

    suspend fun getSubscribe(page: Int, count: Int): Paginated<ChannelSubscription> {
        // Passes the page and count straight through, without saving anything or posting any
        // event.
        return userApi.getSubscribe(page, count)
    }
}
