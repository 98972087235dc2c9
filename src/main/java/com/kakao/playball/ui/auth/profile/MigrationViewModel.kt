/*
 * Holds the state of the profile migration screen. At construction it registers an SDK callback
 * that fills the email, profile image and nickname LiveData. One-shot event streams carry retry,
 * success and UI actions to the observing view, while migrationDone keeps the latest completion
 * state.
 */
package com.kakao.playball.ui.auth.profile

import aj.g
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.MutableLiveEvent
import extension.launch
import preference.AuthPref
import repository.MyRepository
import sdk.SdkManager

class MigrationViewModel(
    private val authPref: AuthPref,
    private val myRepository: MyRepository,
    private val sdkManager: SdkManager
) : ViewModel() {

    val retryEvents: LiveData<Unit> = MutableLiveEvent()

    private val _migrationDone = MutableLiveData<Boolean>()
    val migrationDone: LiveData<Boolean> = _migrationDone

    private val _events = MutableLiveEvent<Boolean>()
    val successEvents: LiveData<Boolean> = _events

    private val _uiEvents = MutableLiveEvent<UiEvent>()
    val uiEvents: LiveData<UiEvent> = _uiEvents

    private val _nickname = MutableLiveData<String>()
    val nickname: LiveData<String> = _nickname

    private val _email = MutableLiveData<String>()
    val email: LiveData<String> = _email

    private val _profileImage = MutableLiveData<String>()
    val profileImage: LiveData<String> = _profileImage

    private var migrationStarted = false

    private var statusText = ""

    init {
        launch {
            // Every value falls back to an empty string when the callback result or any nested
            // result is null, so observers never receive null.
            sdkManager.registerCallback { callback ->
                _email.l(callback.b()?.a() ?: "")
                _profileImage.l(callback.b()?.b()?.b() ?: "")
                _nickname.l(callback.b()?.b()?.a() ?: "")
            }
        }.invokeOnCompletion {
            // The completion handler gets the failure or cancellation cause, or null when the
            // launched block finishes normally.
            g.a.i(it, null)
        }
    }

    /**
     * Exit says whether the cancel button caused it. ShowAlert carries title and message string
     * resources. Migration carries a title resource, the outcome and an optional message.
     */
    sealed class UiEvent {
        data class Exit(val isCancelButton: Boolean) : UiEvent()
        data class ShowAlert(
            @StringRes val resIdTitle: Int,
            @StringRes val resIdMessage: Int
        ) : UiEvent()
        data class Migration(
            @StringRes val resIdTitle: Int,
            val success: Boolean,
            val message: String?
        ) : UiEvent()
    }
}
