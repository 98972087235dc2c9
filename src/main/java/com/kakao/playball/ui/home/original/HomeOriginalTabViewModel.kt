package com.kakao.playball.ui.home.original

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import app.event.bus.RxBus
import app.event.message.IndexedFrame
import app.coroutine.RequestLaunch
import app.data2.AuthPrefs
import app.home.original.HomeOriginalItem
import c2.r.u
import com.kakao.playball.domain.model.toGridUiModel
import com.kakao.playball.network.api.v1.ExApi
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

class HomeOriginalTabViewModel(
    private val exApi: ExApi,
    scheduler: Scheduler,
    authPref: AuthPrefs
) : CoroutineViewModel() {

    private val mutableItems = u<List<HomeOriginalItem>>()
    val itemsLiveData: LiveData<List<HomeOriginalItem>> = mutableItems

    private val mutableLoading = u<Boolean>()
    val loadingLiveData: LiveData<Boolean> = mutableLoading

    private val mutableError = u<Boolean>()
    val errorLiveData: LiveData<Boolean> = mutableError

    init {
        disposables.add(
            RxBus.ofType(IndexedFrame::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only frames 1 and 2 trigger a reload, and other indices are ignored.
                    if (it.index == 2
                        || it.index == 1
                    ) {
                        loadFirst()
                    }
                }
        )

        // The first load runs after the subscription is registered.
        loadFirst()
    }

    private fun loadFirst() {
        mutableLoading.value = true

        val scope = viewModelScope
        val request = CoroutineBuilder {
            // There is no cursor, so this is always the first page of 20.
            exApi.getOriginalList(null, null, 20)
        }
        request.doSuccess {
            mutableError.value = false
            val list = it.list
                ?.mapNotNull { item -> item.toGridUiModel()?.let(HomeOriginalItem::VideoItem2) }
                .orEmpty()
            // The total and company entries are always appended, even when no videos came back.
            mutableItems.value = list +
                    HomeOriginalItem.TotalItem +
                    HomeOriginalItem.CompanyInformationItem
        }
        // On error the previously published items are left in place.
        request.doError {
            mutableError.value = true
        }
        request.doCancel {
            mutableLoading.value = false
        }
        scope.launch(block = RequestLaunch(request, null))
    }
}
