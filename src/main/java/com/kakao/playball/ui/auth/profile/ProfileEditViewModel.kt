package com.kakao.playball.ui.auth.profile

import android.text.InputFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data2.AuthPrefs
import app.provider.user.UserProvider
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import app.event.bus.RxBus
import app.event.message.IndexedFrame
import g.a.b.recycler.lifecycle.WrappedLiveData
import com.google.common.base.Optional
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.domain.model.ErrorModel
import com.kakao.playball.domain.model.user.User
import com.kakao.playball.domain.model.user.UserSkinData
import com.kakao.playball.network.api.v1.VarApi
import com.kakao.playball.network.exception.NetworkException
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.request.executeRequest
import com.squareup.phrase.Phrase
import timber.log.Timber

class ProfileEditViewModel(
    private val authPref: AuthPrefs,
    private val userProvider: UserProvider,
    private val varApi: VarApi,
    private val savedStateHandle: SavedStateHandle
) : CoroutineViewModel() {

    private val profileMode: Int? = savedStateHandle["PROFILE_MODE"]
    /**
     * The input filter caps the raw text at 15 chars, spaces included, while the counter shows the
     * trimmed length.
     */
    private val nicknameMaxLimitLength = 15
    private val nicknameMaxLimitLengthString: String by lazy {
        AppApplication.context.getString(R.string.profile_edit_count_limit_format)
    }
    val nicknameFilters =
        arrayOf<InputFilter>(InputFilter.LengthFilter(nicknameMaxLimitLength))

    /**
     * Starts true only in setting mode; sign-up and a missing mode start false.
     */
    private val _isInEditMode = MutableLiveData<Boolean>(profileMode == PROFILE_MODE_SETTING)
    val isInEditMode: LiveData<Boolean> get() = _isInEditMode

    private val _nickname = MutableLiveData<String>()
    val nickname: MutableLiveData<String> get() = _nickname

    private val _onMessage = WrappedLiveData<String>()
    val onMessage: LiveData<String> get() = _onMessage

    /**
     * Strips every char up to a space, control chars included, from both ends, so "  ab " yields
     * "ab". The counter, the hint and hasNicknameText all use this trimmed value.
     */
    private val _trimmedNickname = _nickname.map { it.trim { c -> c <= ' ' } }
    val hasNicknameText = _trimmedNickname.map { it.isNotEmpty() }
    val nicknameCount = _trimmedNickname.map {
        // Fills the current_count and max_count placeholders, so "ab" renders with 2 and 15.
        val phrase = Phrase.from(nicknameMaxLimitLengthString)
        phrase.put("current_count", it.length)
        phrase.put("max_count", nicknameMaxLimitLength)
        phrase.format().toString()
    }

    // 뷰에서 보여지는 힌트 텍스트
    private val _nicknameHint = MediatorLiveData<String>().apply {
        addSource(
            _trimmedNickname,
            Observer {
                if (it.isEmpty()) {
                    value =
                        AppApplication.context.getString(R.string.profile_edit_input_nickname)
                } else {
                    value = ""
                }
            }
        )
    }
    val nicknameHint: LiveData<String> get() = _nicknameHint
    /**
     * True for both the prompt and an error message, since both are non-empty.
     */
    val existHint = _nicknameHint.map { it.isNotEmpty() }
    val nicknameHintIsNotExist = existHint.map { !it }

    private val _onFinished = WrappedLiveData<Unit>()
    val onFinished: LiveData<Unit> get() = _onFinished

    private val _onLoadedUser = WrappedLiveData<User>()
    val onLoadedUser: LiveData<User> get() = _onLoadedUser

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> get() = _user

    // Loading: the base view model's mutableLoading and loading

    private val _onDone = WrappedLiveData<Unit>()
    val onDone: LiveData<Unit> get() = _onDone

    private val _onRequestClose = WrappedLiveData<Unit>()
    val onRequestClose: LiveData<Unit> get() = _onRequestClose

    private val _onError = WrappedLiveData<String>()
    val onError: LiveData<String> get() = _onError

    private var currentUser: User? = null

    private var profileImageUrl: String? = null

    /**
     * Setting mode with a login loads the current user. Any other case, sign-up or logged out,
     * loads only the default profile image.
     */
    init {
        if (profileMode == PROFILE_MODE_SETTING && authPref.isLoggedIn()) {
            mutableLoading.value = true
            val request = request<User?> { userProvider.getMyInfo() }
            request.setOnSuccess { user ->
                currentUser = user
                _onLoadedUser.value = user
            }
            request.setOnError { t ->
                _onError.value =
                    t.message ?: AppApplication.context.getString(R.string.error_general_exception)
            }
            request.setOnCancel {
                mutableLoading.value = false
            }
            viewModelScope.launch { executeRequest(request) }
        } else {
            mutableLoading.value = true
            viewModelScope.launch {
                profileImageUrl = varApi.defaultImages().userDefaultProfileImageList.firstOrNull()
                _onLoadedUser.value = User.builder()
                    .userSkinData(
                        UserSkinData.builder()
                            .profileImageUrl(profileImageUrl)
                            .build()
                    )
                    .build()
            }.invokeOnCompletion {
                // Runs on success, failure and cancellation alike, so loading is always reset.
                mutableLoading.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun saveProfile() {
        val nickname = _nickname.value ?: ""
        // A blank nickname returns before loading is raised, so no spinner is shown.
        if (nickname.isBlank()) return
        mutableLoading.value = true
        when (profileMode) {
            PROFILE_MODE_SIGN_UP -> {
                val user = User.builder()
                    .name(nickname)
                    .userSkinData(
                        UserSkinData.builder()
                            .profileImageUrl(profileImageUrl)
                            .build()
                    )
                    .build()
                val request = request<User> {
                    val addKakaoPlus =
                        authPref.booleanPreference("CAN_ADD_SYRINIA_PLUS_FRIEND", false).get()
                    userProvider.userApi.postUser(addKakaoPlus, user)
                }
                request.setOnSuccess { savedUser ->
                    RxBus.post(IndexedFrame(16, 3))
                    mutableLoading.value = false
                    _onLoadedUser.value = savedUser
                }
                request.setOnError { exception ->
                    mutableLoading.value = false
                    handleError(exception)
                }
                viewModelScope.launch { executeRequest(request) }
            }
            PROFILE_MODE_SETTING -> {
                val body = HashMap<String, Any>()
                // Only changed fields are sent. With no loaded currentUser the name always
                // differs, so it is always included.
                if (currentUser?.name != nickname) body.put("name", nickname)
                // Compared against the profileImageUrl field as it stands at save time.
                if (currentUser?.userSkinData?.profileImageUrl != profileImageUrl) {
                    body.put("userSkinData", mapOf("profileImageUrl" to profileImageUrl))
                }
                if (body.isEmpty()) {
                    Timber.d("uploage body is empty")
                    return
                }
                val request = request<User> { userProvider.putModifyUser(body) }
                request.setOnSuccess { savedUser ->
                    RxBus.post(IndexedFrame(16, 3))
                    mutableLoading.value = false
                    _onLoadedUser.value = savedUser
                }
                request.setOnError { exception ->
                    handleError(exception)
                    mutableLoading.value = false
                }
                viewModelScope.launch { executeRequest(request) }
            }
        }
    }

    /**
     * Only NetworkException updates the hint; other throwables leave it as it was.
     */
    private fun handleError(exception: Throwable) {
        when (exception) {
            is NetworkException -> {
                try {
                    val errorModel = Optional.fromNullable(exception.parseBody(ErrorModel::class.java))
                        .or(ErrorModel.builder().code("Unknown").build())!!
                    // A server-supplied message is preferred over the local string for the known
                    // codes.
                    when (errorModel.code) {
                        "UserNameAlreadyExists", "DuplicateKey" -> _nicknameHint.value =
                            Optional.fromNullable(errorModel.message)
                                .or(AppApplication.context.getString(R.string.profile_edit_nickname_already_exist))
                        "UserNameTooShort" -> _nicknameHint.value =
                            Optional.fromNullable(errorModel.message)
                                .or(AppApplication.context.getString(R.string.profile_edit_nickname_short))
                        else -> {
                            if (!errorModel.message.isNullOrEmpty()) {
                                _nicknameHint.value = errorModel.message
                            } else {
                                _nicknameHint.value =
                                    AppApplication.context.getString(R.string.error_general_exception)
                            }
                        }
                    }
                } catch (e: IOException) {
                    Timber.e(e)
                    _nicknameHint.value =
                            AppApplication.context.getString(R.string.error_general_exception)
                }
            }
        }
    }

    /** A request whose procedure is [block], in the form CoroutineBuilder takes. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> request(block: suspend CoroutineScope.() -> T) =
        CoroutineBuilder<T>(block as Function2<CoroutineScope, Continuation<T>, Any?>)

    companion object {
        private const val PROFILE_MODE_SIGN_UP = 1
        private const val PROFILE_MODE_SETTING = 2
    }
}
