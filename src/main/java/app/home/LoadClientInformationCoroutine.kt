package app.home

import com.kakao.playball.domain.model.push.PushBody
import com.kakao.playball.ui.home.HomeActivityViewModel

/**
 * Asks pushApi for the record matching temporaryPref.deviceKey(); any failure propagates to the caller.
 */
suspend fun HomeActivityViewModel.loadClientInformation(): PushBody = pushApi.getClient(temporaryPref.deviceKey())
