/*
 * Holds the My screen's state as LiveData: the signed-in user, a display name, cookie info and
 * one-shot view events. The name starts from auth prefs and then follows each user posted later.
 * UserFrame messages from the RxBus either open the screen or push a new user and ask for a
 * refresh. When prefs report a login, loadMyInfo fetches the profile, and its outcome sets the
 * auth step in prefs and picks the next view event.
 */
package com.kakao.playball.ui.my

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import app.event.bus.RxBus
import app.event.message.UserFrame
import app.util.NetworkStateMonitor
import app.data.AuthPrefs
import app.data.SettingPrefs
import app.data.TemporaryPrefs
import app.provider.user.CookieHolder
import app.provider.user.UserProvider
import app.ui.my.MyEvent
import com.google.firebase.iid.FirebaseInstanceId
import com.kakao.playball.domain.model.cookie.MyCookieInfo
import com.kakao.playball.domain.model.user.User
import com.kakao.playball.network.api.v1.NoticeApi
import com.kakao.playball.notification.FCMRegistrationIntentService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.apache.commons.lang3.StringUtils
import app.request.executeRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

class MyFragmentViewModel(
        private val context: Context,
        private val temporaryPref: TemporaryPrefs,
        @JvmField val authPref: AuthPrefs,
        val settingPref: SettingPrefs,
        val userProvider: UserProvider,
        val cookieProvider: CookieHolder,
        val noticeApi: NoticeApi
) : CoroutineViewModel() {

    private val userMutable = MutableLiveData<User>()
    @JvmField
    val userLiveData: LiveData<User> = userMutable

    /**
     * Seeded with the stored user name, then updated with the name of every user posted to
     * userMutable through NameObserver.
     */
    private val nameMutable = MediatorLiveData<String>()
    @JvmField
    val nameLiveData: LiveData<String> = nameMutable

    @JvmField
    val cookieMutable = MutableLiveData<MyCookieInfo>()
    @JvmField
    val cookieLiveData: LiveData<MyCookieInfo> = cookieMutable

    @JvmField
    val viewStateMutable = MutableLiveData<MyEvent>()
    @JvmField
    val viewState: LiveData<MyEvent> = viewStateMutable

    val loadingMutable = MutableLiveData<Boolean>()
    @JvmField
    val loading3: LiveData<Boolean> = loadingMutable

    init {
        nameMutable.value = authPref.userName().get()
        nameMutable.addSource(userLiveData, NameObserver(nameMutable))

        // Messages arrive on the main thread, so the LiveData values below can be set directly.
        // Index 19 only emits OpenMyFragment, index 45 replaces the user and emits
        // RefreshFragments, and any other index is ignored.
        val disposable = RxBus.observe(UserFrame::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<UserFrame> {
                    override fun accept(myFragmentEvent: UserFrame) {
                        when (myFragmentEvent.index) {
                            19 -> {
                                viewStateMutable.value = MyEvent.OpenMyFragment.INSTANCE
                            }
                            45 -> {
                                userMutable.value = myFragmentEvent.user
                                viewStateMutable.value = MyEvent.RefreshFragments.INSTANCE
                            }
                        }
                    }
                })
        disposables.add(disposable)

        nameMutable.value = authPref.userName().get()
        if (authPref.isLoggedIn()) {
            loadMyInfo()
        }
    }

    /**
     * Runs userProvider.getMyInfo through a CoroutineBuilder launched in viewModelScope. A
     * non-null user sets auth step 6, publishes the user and emits RefreshFragments; a null user
     * sets auth step 1 and emits GoAuthentication.
     */
    fun loadMyInfo() {
        CoroutineBuilder<User?> {
            userProvider.getMyInfo()
        }.apply {
            setOnSuccess {
                if (it != null) {
                    // A missing saved token is compared as an empty string, and an empty current
                    // Firebase token skips re-registration entirely.
                    val token = FirebaseInstanceId.getInstance().token
                    val localToken = temporaryPref.fcmToken().get() ?: ""
                    if (!StringUtils.isEmpty(token)) {
                        val refreshToken = token!!
                        context.apply {
                            // 저장된 토큰과 다르면 푸시 토큰 재등록
                            if (!StringUtils.equals(localToken, refreshToken)) {
                                val intent = Intent(context, FCMRegistrationIntentService::class.java)
                                intent.putExtra("FCM_PUSH_TOKEN", refreshToken)
                                // ContextCompat starts the service with startService on platforms
                                // below Android O.
                                ContextCompat.startForegroundService(context, intent)
                            }
                        }
                    }
                    authPref.authStep().set(6)
                    userMutable.value = it
                    viewStateMutable.value = MyEvent.RefreshFragments.INSTANCE
                } else {
                    authPref.authStep().set(1)
                    viewStateMutable.value = MyEvent.GoAuthentication.INSTANCE
                }
            }
            // A failure while the network is disconnected only refreshes the fragments and keeps
            // the auth step. Any other failure sets step 1 and sends the user to authentication.
            setOnError {
                if (NetworkStateMonitor.isDisconnected()) {
                    viewStateMutable.value = MyEvent.RefreshFragments.INSTANCE
                } else {
                    authPref.authStep().set(1)
                    viewStateMutable.value = MyEvent.GoAuthentication.INSTANCE
                }
            }
        }.let { builder -> viewModelScope.launch { executeRequest(builder) } }
    }

    class NameObserver(private val nameMutable: MediatorLiveData<String>)
        : Observer<User> {
        override fun onChanged(user: User) {
            nameMutable.value = user.name
        }
    }
}
