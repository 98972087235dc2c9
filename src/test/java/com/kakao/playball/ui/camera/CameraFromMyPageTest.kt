package com.kakao.playball.ui.camera

import android.Manifest
import android.app.Activity
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import app.broadcast.setting.BroadcastSettingFragment
import app.core.AppRootComponent
import app.databinding.MyFragmentBinding
import app.ui.my.MyFragment
import com.google.firebase.FirebaseApp
import com.google.gson.JsonPrimitive
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.playball.ui.my.MyActivity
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
 * My page's broadcast button: after the identity check on the stand-in server, the TTS data check
 * and the camera permissions, the camera screen starts on its broadcast settings.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CameraFromMyPageTest {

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

    private fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        com.kakao.playball.preferences.AuthPref(app).authToken().put("standin-token-1001")
        com.kakao.playball.preferences.AuthPref(app).userId().put(1001L)
        component().authPrefs.get().authStep().save(6)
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
    }

    @Test
    fun theBroadcastButtonOpensTheCameraScreenOnItsSettings() {
        signIn()
        // the user has passed the identity check that broadcasting needs
        val store = StandInServer.start().store()
        val verified = store.find("authData", "name", "identityVerified")["value"].asJsonArray
        for (user in store.list("users")) verified.add(JsonPrimitive(user.asJsonObject["id"].asLong))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.toolbar.menu.performIdentifierAction(R.id.action_my, 0))
        val my = Robolectric.buildActivity(MyActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = my.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_MY") as MyFragment
        val binding = fragment.binding as MyFragmentBinding

        // on a phone the connectivity callback reports the Wi-Fi network; broadcasting needs one
        app.util2.NetworkStateMonitor.currentNetworkType = app.util2.NetworkStateMonitor.NetworkType.WIFI
        binding.buttonBroadcast.performClick()
        val seen = ArrayList<org.robolectric.shadows.ShadowActivity.IntentForResult>()
        runUntil {
            shadowOf(my).nextStartedActivityForResult?.let { seen.add(it) }
            seen.any { it.intent.action == "android.speech.tts.engine.CHECK_TTS_DATA" }
        }
        val ttsCheck = seen.first { it.intent.action == "android.speech.tts.engine.CHECK_TTS_DATA" }
        assertEquals(2005, ttsCheck.requestCode)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
        // the engine answers that its voice data is there
        shadowOf(my).receiveResult(ttsCheck.intent, 1, null)
        val started = shadowOf(my).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, started.component!!.className)

        // the phone's back and front cameras
        for (facing in listOf(android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK, android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT)) {
            org.robolectric.shadows.ShadowCamera.addCameraInfo(facing, android.hardware.Camera.CameraInfo().also { it.facing = facing })
        }
        val camera = Robolectric.buildActivity(CameraActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING") is BroadcastSettingFragment)
    }
}
