/*
 * Loads a donation page and sends donations through the API holder, exposing the loaded Donation
 * and one-off DonationState actions as LiveData. Each request is built as a CoroutineBuilder with
 * success and error callbacks, then run inside viewModelScope through RequestLaunch. For a
 * NetworkException, the body is parsed into ErrorModel and its code string chooses which
 * DonationState is posted. A successful donation calls loadPageData again and then posts Empty.
 */
package com.kakao.playball.ui.donation

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.tracking.CompositeTracker
import app.analytics.tracking.click
import app.coroutine.RequestLaunch
import app.provider.user.LiveLinkApiHolder
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import g.a.b.recycler.lifecycle.WrappedLiveData
import app.donation.ui.DonationState
import app.util.ToastUtils
import com.kakao.playball.R
import com.kakao.playball.domain.model.ErrorModel
import com.kakao.playball.domain.model.donation.Donation
import com.kakao.playball.network.exception.NetworkException
import com.squareup.phrase.Phrase
import kotlinx.coroutines.launch
import java.io.IOException

class DonationViewModel(
        private val context: Context,
        private val liveLinkProvider: LiveLinkApiHolder,
        private val tracker: CompositeTracker,
        savedStateHandle: SavedStateHandle
) : CoroutineViewModel() {

    /**
     * Read once from the saved state; when absent, loadPageData does nothing at all.
     */
    private val liveId: String? = savedStateHandle.get("LINK_ID")
    private val donationData = MutableLiveData<Donation>()
    val donation: LiveData<Donation> = donationData

    /**
     * Shared by both requests: loadPageData posts to it only on error, while sendCookie posts on
     * success and on every error path.
     */
    private val actionEvent = WrappedLiveData<DonationState>()
    val actionEvents: LiveData<DonationState> = actionEvent

    fun loadPageData() {
        val linkIdNonNull = liveId ?: return

        val builder = CoroutineBuilder<Donation> {
            liveLinkProvider.apiV2.getTemplateData(linkIdNonNull)
        }
        // Success replaces donation through setValue, which LiveData requires to be called on the
        // main thread.
        builder.setOnSuccess(donationData::setValue)

        builder.setOnError { thr ->
            val donationState = if (thr is NetworkException) {
                try {
                    val error = thr.parseBody(ErrorModel::class.java)
                    // When error.code is null, the safe call yields null, which is not equal to 0,
                    // so the else branch is taken.
                    when {
                        // 선물페이지 요청 시 로그인이 필요한 경우
                        error.code?.compareTo("NeedLogin", ignoreCase = true) == 0 ->
                            DonationState.Loading.INSTANCE
                        else ->
                            DonationState.Success.INSTANCE
                    }
                } catch (ioe: IOException) {
                    DonationState.Success.INSTANCE
                }
            } else {
                DonationState.Success.INSTANCE
            }
            actionEvent.value = donationState
        }

        // Constructs RequestLaunch and calls its invoke operator at once; the coroutine is
        // cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch {
            RequestLaunch(builder)()
        }
    }

    fun sendCookie(liveLinkId: String, body: Map<String, @JvmSuppressWildcards Any>, count: Int) {
        // The tracker label is the cookie_tracker_cookie_send string with its count placeholder
        // filled; for example, a count of 3 puts 3 there.
        val name = Phrase.from(context, R.string.cookie_tracker_cookie_send)
                .put("count", count)
                .format().toString()
        // The click is tracked before the request starts, so it is recorded even when the donation
        // later fails.
        click(tracker, "player", "player_live", "sponsor", count.toString(), name)

        val builder = CoroutineBuilder {
            liveLinkProvider.apiV2.donate(liveLinkId, body)
        }

        builder.setOnSuccess {
            // Reloads the page so that donation reflects the gift; any error from that reload also
            // posts to the same actionEvent.
            loadPageData()
            Phrase.from(context, R.string.cookie_send_success)
                    .put("count", count)
                    .format().apply {
                        ToastUtils.showToastWithGravity(this.toString(), Gravity.CENTER)
                    }
            actionEvent.value = DonationState.Empty.INSTANCE
        }

        builder.setOnError { thr ->
            when (thr) {
                is NetworkException -> {
                    // Any exception while parsing, not only IOException as in loadPageData, falls
                    // back to the error toast and Failure.
                    try {
                        val error = thr.parseBody(ErrorModel::class.java)
                        val code = error.code
                        when {
                            // A body with no code is treated like an unknown code.
                            code == null -> {
                                ToastUtils.showResToast(R.string.cookie_send_error, Gravity.CENTER)
                                actionEvent.setValue(DonationState.Failure.INSTANCE)
                            }
                            // 로그인이 필요한 경우
                            code.equals("NeedLogin", ignoreCase = true) ->
                                actionEvent.value = DonationState.Loading.INSTANCE
                            // 선물 초과, 대상이 아닌 경우
                            code.equals("NotFoundPlusCookies", ignoreCase = true)
                                    || code.equals("NotEnoughCookies", ignoreCase = true)
                                    || code.equals("InValidTarget", ignoreCase = true)
                                    || code.equals("ExceedPdDonationOfYear", ignoreCase = true)
                                    || code.equals("ExceedTotalDonationOfYear", ignoreCase = true)
                                    || code.equals("ExceedPdDonationOfMonth", ignoreCase = true)
                                    || code.equals("ExceedTotalDonationOfMonth", ignoreCase = true)
                                    || code.equals("ExceedPdDonationOfDay", ignoreCase = true)
                                    || code.equals("ExceedTotalDonationOfDay", ignoreCase = true)
                                    || code.equals("ExceedDonationOnetime", ignoreCase = true) -> {
                                // All ten limit and target codes share one state that carries the
                                // server's message and show no toast here; for example,
                                // NotEnoughCookies posts NotFoundPlusCookie(error.message).
                                actionEvent.setValue(DonationState.NotFoundPlusCookie(error.message))
                            }
                            else -> {
                                ToastUtils.showResToast(R.string.cookie_send_error, Gravity.CENTER)
                                actionEvent.setValue(DonationState.Failure.INSTANCE)
                            }
                        }
                    } catch (e: Exception) {
                        ToastUtils.showResToast(R.string.cookie_send_error, Gravity.CENTER)
                        actionEvent.value = DonationState.Failure.INSTANCE
                    }
                }
                else -> {
                    // Errors that are not a NetworkException show the same generic toast and
                    // Failure.
                    ToastUtils.showResToast(R.string.cookie_send_error, Gravity.CENTER)
                    actionEvent.value = DonationState.Failure.INSTANCE
                }
            }
        }

        viewModelScope.launch {
            RequestLaunch(builder)()
        }
    }
}
