package com.kakao.playball.ui.my

import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.core.AppRootComponent
import app.ui.my.CookieInfoLoader
import app.ui.my.CookieInfoSetter
import app.ui.my.MyEvent
import com.google.firebase.FirebaseApp
import com.kakao.playball.AppApplication
import com.kakao.playball.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.server.StandInServer
import java.util.concurrent.TimeUnit

/**
 * My page's view model, made by the program's component, shows the signed-in user from the
 * stand-in server and the cookie balance of the user's wallet there.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MyPageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandInServer.start()
            for (i in 0 until 150) {
                try {
                    java.net.InetAddress.getByName("app-tv.example")
                    break
                } catch (e: java.net.UnknownHostException) {
                    Thread.sleep(100)
                }
            }
        }
    }

    private fun component() = (RuntimeEnvironment.getApplication() as AppApplication).generatedComponent() as AppRootComponent

    private fun runUntil(condition: () -> Boolean) {
        for (i in 0 until 100) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun showsTheUserAndTheCookieBalanceFromTheServer() {
        // the session as the request interceptor reads it (the older preference class, same file)
        com.kakao.playball.preferences.AuthPref(RuntimeEnvironment.getApplication()).authToken().put("standin-token-1001")
        component().authPrefs.get().authStep().save(6)
        // on a phone the push library's merged manifest entries and init provider do this
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName
                name = "com.google.firebase.components.ComponentDiscoveryService"
                metaData = Bundle().apply {
                    for (registrar in listOf("iid.Registrar", "installations.FirebaseInstallationsRegistrar")) {
                        putString("com.google.firebase.components:com.google.firebase.$registrar",
                                "com.google.firebase.components.ComponentRegistrar")
                    }
                }
            })
            FirebaseApp.initializeApp(app)
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val my = ViewModelProvider(home)[MyFragmentViewModel::class.java]
        my.nameLiveData.observeForever { }  // as the page's name view does
        runUntil { my.viewState.value == MyEvent.RefreshFragments.INSTANCE }
        assertEquals("Mina", my.userLiveData.value!!.name)
        assertEquals("Mina", my.nameLiveData.value)

        // what the page does on start: load the balance and hand it to the page
        CookieInfoSetter(my.cookieMutable).invoke(runBlocking { CookieInfoLoader(my)() })
        val wallet = StandInServer.start().store().find("cookieWallets", "userId", 1001)
        assertEquals(wallet["charged"].asInt, my.cookieLiveData.value!!.countSummary!!.chargedCookieCount)
        assertEquals(wallet["charged"].asInt + wallet["plus"].asInt, my.cookieLiveData.value!!.countSummary!!.totalCookieCount)
    }
}
