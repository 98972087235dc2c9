/*
 * Fetches the current user's info and records auth step 6 if it is found, else 1.
 */
package app.service

import com.kakao.playball.service.UserInfoCheckService

class UserInfoCheckTask(private val service: UserInfoCheckService) {
    suspend fun run() {
        val user = service.userApi.getMyInfo()
        service.authPref.authStep().set(if (user != null) 6 else 1)
    }
}
