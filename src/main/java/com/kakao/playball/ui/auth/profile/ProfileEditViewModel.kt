package com.kakao.playball.ui.auth.profile

import android.text.InputFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.AuthPrefs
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.request.executeRequest
import com.squareup.phrase.Phrase
import timber.log.Timber

class ProfileEditViewModel(
    private val authPref: AuthPrefs,
    @JvmField val userProvider: UserProvider,
    @JvmField val varProvider: VarApi,
    private val savedStateHandle: SavedStateHandle
) : CoroutineViewModel() {

    /** 1 registers a new profile (join), 2 edits the logged-in user's profile. */
    @JvmField val mode: Int? = savedStateHandle["PROFILE_MODE"]
    /**
     * The input filter caps the raw text at 15 chars, spaces included, while the counter shows the
     * trimmed length.
     */
    private val nicknameMaxLimitLength = 15
    private val nicknameMaxLimitLengthString: String by lazy {
        AppApplication.context.getString(R.string.profile_edit_count_limit_format)
    }
    @JvmField val inputFilters =
        arrayOf<InputFilter>(InputFilter.LengthFilter(nicknameMaxLimitLength))

    /**
     * Starts true only in edit mode; sign-up and a missing mode start false.
     */
    @JvmField val editMode: LiveData<Boolean> = MutableLiveData<Boolean>(mode == PROFILE_MODE_SETTING)

    /** The nickname field, bound both ways. */
    @JvmField val nameInputText = MutableLiveData<String>()
    @JvmField val name: LiveData<String> = nameInputText

    /** Loading and the upload in progress share the base view model's flag. */
    @JvmField val loadingSource: MutableLiveData<Boolean> = mutableLoading
    @JvmField val uploading: MutableLiveData<Boolean> = mutableLoading

    /** The nickname label asks to save, the profile image to pick an image, dismiss to go back. */
    @JvmField val finishSource = WrappedLiveData<Unit>()
    @JvmField val finishEvent: LiveData<Unit> = finishSource
    @JvmField val completeSource = WrappedLiveData<Unit>()
    @JvmField val completeEvent: LiveData<Unit> = completeSource
    @JvmField val dismissSource = WrappedLiveData<Unit>()
    @JvmField val dismissEvent: LiveData<Unit> = dismissSource

    /** An uploaded image url (nicknameSource) and the default image url (toastSource). */
    @JvmField val nicknameSource = WrappedLiveData<String>()
    @JvmField val nicknameOutput: LiveData<String> = nicknameSource
    @JvmField val toastSource = WrappedLiveData<String>()
    @JvmField val profileImageLive: LiveData<String> = toastSource

    /** The user loaded for editing, and the user the server returned after a save. */
    @JvmField val userSource = WrappedLiveData<User>()
    @JvmField val userState: LiveData<User> = userSource
    private val savedUserSource = WrappedLiveData<User>()
    @JvmField val savedUser: LiveData<User> = savedUserSource

    /**
     * Strips every char up to a space, control chars included, from both ends, so "  ab " yields
     * "ab". The counter, the hint and nicknameEnabled all use this trimmed value.
     */
    private val _trimmedNickname = nameInputText.map { it.trim { c -> c <= ' ' } }
    @JvmField val nicknameEnabled: LiveData<Boolean> = _trimmedNickname.map { it.isNotEmpty() }
    @JvmField val nameLabelText: LiveData<String> = _trimmedNickname.map {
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
    @JvmField val cancelLabelText: LiveData<String> = _nicknameHint
    /**
     * True for both the prompt and an error message, since both are non-empty.
     */
    @JvmField val cancelVisible: LiveData<Boolean> = _nicknameHint.map { it.isNotEmpty() }
    @JvmField val emailVisible: LiveData<Boolean> = cancelVisible.map { !it }

    private val _onError = WrappedLiveData<String>()
    val onError: LiveData<String> get() = _onError

    @JvmField var currentUser: User? = null

    @JvmField var profileImageUrl: String? = null

    /**
     * Edit mode with a login loads the current user. Any other case, sign-up or logged out,
     * loads only the default profile image.
     */
    init {
        if (mode == PROFILE_MODE_SETTING && authPref.isLoggedIn()) {
            mutableLoading.value = true
            val request = CoroutineBuilder<User?> { userProvider.getMyInfo() }
            request.setOnSuccess { user ->
                mutableLoading.value = false
                currentUser = user
                // kept as the image to save, so a save that changes only the nickname keeps the image
                profileImageUrl = user?.userSkinData?.profileImageUrl
                userSource.value = user
            }
            request.setOnError { t ->
                mutableLoading.value = false
                _onError.value =
                    t.message ?: AppApplication.context.getString(R.string.error_general_exception)
            }
            request.setOnCancel {
                mutableLoading.value = false
            }
            // Started after the screen is made (the view model comes with its binding, before the
            // screen observes userState): a reply already in would else be set unseen, and the
            // name field would stay empty.
            viewModelScope.launch(Dispatchers.Main) { executeRequest(request) }
        } else {
            mutableLoading.value = true
            launchCoroutine {
                profileImageUrl = varProvider.defaultImages().userDefaultProfileImageList[0]
                // The screen shows a default image alone through its image source.
                toastSource.value = profileImageUrl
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
        val nickname = nameInputText.value ?: ""
        // A blank nickname returns before loading is raised, so no spinner is shown.
        if (nickname.isBlank()) return
        mutableLoading.value = true
        when (mode) {
            PROFILE_MODE_SIGN_UP -> {
                val user = User.builder()
                    .name(nickname)
                    .userSkinData(
                        UserSkinData.builder()
                            .profileImageUrl(profileImageUrl)
                            .build()
                    )
                    .build()
                val request = CoroutineBuilder<User> {
                    val addKakaoPlus =
                        authPref.booleanPreference("CAN_ADD_SYRINIA_PLUS_FRIEND", false).get()
                    userProvider.userApi.postUser(addKakaoPlus, user)
                }
                request.setOnSuccess { savedUser ->
                    RxBus.post(IndexedFrame(16, 3))
                    mutableLoading.value = false
                    savedUserSource.value = savedUser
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
                    mutableLoading.value = false
                    return
                }
                val request = CoroutineBuilder<User> { userProvider.putModifyUser(body) }
                request.setOnSuccess { savedUser ->
                    RxBus.post(IndexedFrame(16, 3))
                    mutableLoading.value = false
                    savedUserSource.value = savedUser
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

    companion object {
        private const val PROFILE_MODE_SIGN_UP = 1
        private const val PROFILE_MODE_SETTING = 2
    }
}
