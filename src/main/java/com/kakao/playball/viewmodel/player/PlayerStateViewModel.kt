/*
 * Keeps the player screen's shared state in MutableLiveData fields plus a few plain fields, for
 * the components that share this ViewModel. Each setter writes straight to a field's value, which
 * LiveData requires on the main thread and which notifies active observers. The ad,
 * controller-lock and fixed-screen flags are private and reached only through their set, query and
 * observe methods. Each of those observe methods puts false in a missing value before registering.
 * Plain fields such as the chatting password and scroll position can't be observed and are read or
 * written directly.
 */
package com.kakao.playball.viewmodel.player

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.common.collect.Sets
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.chat.ChatPreviewData
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class PlayerStateViewModel : ViewModel() {

    /**
     * Boolean values are nullable, so null means not yet set; readers such as isLiked and
     * isShownChat treat null as false.
     */
    val loginStateLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val chatModeOnOffStateLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val chatNewMessageLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val enableChatInputData: MutableLiveData<Boolean?> = MutableLiveData()
    val focusableChatInputLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val chatPreviewData: MutableLiveData<ChatPreviewData?> = MutableLiveData()
    val showLoginMessageRequestCode: MutableLiveData<Int?> = MutableLiveData()
    val chattingGroupIdData: MutableLiveData<String?> = MutableLiveData()
    var liveLinkLiveData: MutableLiveData<LiveLink?> = MutableLiveData()
    var clipLinkLiveData: MutableLiveData<ClipLink?> = MutableLiveData()
    var channelLiveData: MutableLiveData<Channel?> = MutableLiveData()
    var likeStateLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    var rewardCanDonationStateLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Guava's concurrent hash set, so adds and lookups from several threads need no outside
     * locking.
     */
    var chatIgnorSets: MutableSet<String> = Sets.newConcurrentHashSet()

    /**
     * setLiveLink resets this to empty when the live changes, so a caller must set it again after
     * switching lives.
     */
    var chattingPassword: String = ""
    var chattingState: MutableLiveData<Int?> = MutableLiveData()
    /**
     * -1 is the starting value before any scroll position is saved.
     */
    var chatScrollPosition: Int = -1

    /** flag for chat scroll state */
    var isScrollToEndByUser: Boolean = true
    /**
     * The group id last passed to startChatting, or null before that or after starting with null.
     */
    val chattingGroupId: String?
        get() = chattingGroupIdData.value

    val cancelInput: MutableLiveData<Boolean?> = MutableLiveData()
    val liveDisplayTitle: MutableLiveData<String?> = MutableLiveData()
    val slidingUpPanelState: MutableLiveData<SlidingUpPanelLayout.PanelState?> =
            MutableLiveData()
    var isSeeking: Boolean = false

    private val isAdShown: MutableLiveData<Boolean?> = MutableLiveData()
    private val isControllerLocked: MutableLiveData<Boolean?> = MutableLiveData()

    private val isFixedScreen: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * saved state
     */
    var savedScreenLocked: Boolean = false
    /**
     * -1 until a requested orientation is saved.
     */
    var savedRequestOrientation: Int = -1
    var chatRoomType = 0
    var isChatEditing: Boolean = false
    var chatReportable: Boolean = false

    fun setAdShown(isShown: Boolean) {
        isAdShown.value = isShown
    }

    fun setChannel(channel: Channel?) {
        channelLiveData.value = channel
    }

    fun setLikeState(like: Boolean?) {
        likeStateLiveData.value = like
    }

    fun setRewardCanDonationState(canDonation: Boolean?) {
        rewardCanDonationStateLiveData.value = canDonation
    }

    /**
     * A like state that was never set, or was set to null, reads as not liked.
     */
    fun isLiked(): Boolean = likeStateLiveData.value ?: false

    fun needShowChatNew(): Boolean = chatNewMessageLiveData.value == true

    fun setChatNewMessage(isVisible: Boolean?) {
        chatNewMessageLiveData.value = isVisible
    }

    fun setChatModeOnOffState(onOffState: Boolean) {
        chatModeOnOffStateLiveData.value = onOffState
    }

    fun isShownChat(): Boolean = chatModeOnOffStateLiveData.value == true

    fun setLoginState(loginState: Boolean?) {
        loginStateLiveData.value = loginState
    }

    fun setEnableChatInput(isVisible: Boolean?) {
        enableChatInputData.value = isVisible
    }

    fun setFocusableChatInput(isFocusable: Boolean?) {
        focusableChatInputLiveData.value = isFocusable
    }

    fun setSlidingUpPanelState(state: SlidingUpPanelLayout.PanelState) {
        slidingUpPanelState.value = state
    }

    fun setChatPreviewData(previewData: ChatPreviewData?) {
        chatPreviewData.value = previewData
    }

    fun showLoginMessage(requestCodeByActivityRequest: Int?) {
        showLoginMessageRequestCode.value = requestCodeByActivityRequest
    }

    fun startChatting(chattingGroupId: String?) {
        chattingGroupIdData.value = chattingGroupId
    }

    fun setLiveLink(liveLink: LiveLink?) {
        // Example: if the current id is A and the new link's id is B, the password is reset. The
        // same id A keeps it. With no current link, a first non-null link keeps any password
        // already set.
        val current = liveLinkLiveData.value
        // the chatting password belongs to the current live; drop it when the live is cleared or changes
        if (liveLink == null || (current != null && current.id != liveLink.id)) {
            chattingPassword = ""
        }
        liveLinkLiveData.value = liveLink
    }

    fun setClipLink(clipLink: ClipLink?) {
        clipLinkLiveData.value = clipLink
    }

    fun setLiveDisplayTitle(title: String) {
        liveDisplayTitle.value = title
    }

    /**
     * Writes false, so observers see input as not cancelled; this class never sets it to true.
     */
    fun startInput() {
        cancelInput.value = false
    }

    /**
     * A null state, before setChattingState runs or after it is called with null, reads as not
     * connected.
     */
    fun isChattingConnected(): Boolean {
        // 3 is the connected chatting state
        return chattingState.value == 3
    }

    /**
     * Null, before any setControllerLocked or observe call, counts as unlocked.
     */
    fun isControllerLocked(): Boolean =
            isControllerLocked.value == true

    fun observeAdShown(owner: LifecycleOwner, observer: Observer<Boolean?>) {
        // LiveData delivers nothing to a new observer while no value is set. Seeding false here
        // makes the observer's first callback carry false.
        if (isAdShown.value == null)
            isAdShown.value = false

        isAdShown.observe(owner, observer)
    }

    fun setControllerLocked(controllerLocked: Boolean) {
        isControllerLocked.value = controllerLocked
    }

    fun observeControllerLocked(owner: LifecycleOwner, observer: Observer<Boolean?>) {

        // Same seeding as observeAdShown, so a new observer starts from unlocked.
        if (isControllerLocked.value == null)
            isControllerLocked.value = false

        isControllerLocked.observe(owner, observer)
    }

    fun setFixedScreen(fixedScreen: Boolean) {
        isFixedScreen.value = fixedScreen
    }

    fun observeFixedScreen(owner: LifecycleOwner, observer: Observer<Boolean?>) {

        // Same seeding, so a new observer starts from not fixed.
        if (isFixedScreen.value == null)
            isFixedScreen.value = false

        isFixedScreen.observe(owner, observer)
    }

    /**
     * Only a value of 3 makes isChattingConnected return true; null and any other number read as
     * not connected.
     */
    fun setChattingState(connectionState: Int?) {
        chattingState.value = connectionState
    }
}
