package app.home

import com.kakao.playball.domain.model.push.PushBody
import com.kakao.playball.ui.home.HomeActivityViewModel

/**
 * Asks pushApi for the record matching clientInfo.id(); any failure propagates to the caller.
 */
suspend fun HomeActivityViewModel.loadClientInformation(): PushBody = pushApi.getClient(clientInfo.id())
