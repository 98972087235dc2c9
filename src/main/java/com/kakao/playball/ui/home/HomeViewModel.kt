/*
 * Holds the home screen state as a StateFlow that starts Empty. It runs loadSlots when created and
 * again on refresh, and hands UI actions to an ActionCommander inside viewModelScope. Channel
 * alarms are exposed as the alarm repository's observable map.
 */
package com.kakao.playball.ui.home

import android.app.Application
import androidx.databinding.ObservableMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bg.Action
import bg.ActionCommander
import com.kakao.playball.domain.model.home.ChannelAlarm
import he.HomeRepository
import he.HomeState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nd.AlarmRepository

class HomeViewModel(
    application: Application,
    stateHandle: SavedStateHandle,
    private val repository: HomeRepository,
    private val alarmRepository: AlarmRepository,
    private val commander: ActionCommander
) : AndroidViewModel(application) {

    private val _state = MutableStateFlow<HomeState>(HomeState.Empty)
    val state: StateFlow<HomeState> = _state.asStateFlow()

    val channelAlarms: ObservableMap<Long, ChannelAlarm> = alarmRepository.channelAlarms

    init {
        viewModelScope.launch { loadSlots() }
    }
    fun action(vararg actions: Action) {
        viewModelScope.launch { commander.execute(*actions) }
    }

    fun refresh() {
        // A Loaded state keeps its content with isRefreshing set while the slots reload; any other
        // state drops back to Empty.
        _state.value = (_state.value as? HomeState.Loaded)?.copy(isRefreshing = true) ?: HomeState.Empty
        viewModelScope.launch { loadSlots() }
    }
}
