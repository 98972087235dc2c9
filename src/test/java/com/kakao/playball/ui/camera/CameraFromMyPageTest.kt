package com.kakao.playball.ui.camera

import android.Manifest
import android.app.Activity
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import app.broadcast.setting.BroadcastSettingFragment
import app.databinding.MyFragmentBinding
import app.ui.my.MyFragment
import com.google.firebase.FirebaseApp
import com.google.gson.JsonPrimitive
import com.kakao.playball.R
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.playball.ui.my.MyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.ProgramRun
import standin.ProgramRun.component
import standin.ProgramRun.runUntil
import standin.server.StandInServer
import java.time.Duration
import java.util.Locale
import android.view.ViewGroup
import android.widget.TextView
import android.graphics.PixelFormat
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.broadcast.setting.dialog.BroadcastTermsDialogFragment
import app.broadcast.setting.dialog.BroadcastSettingDialog
import app.broadcast.setting.dialog.ItemSelectDialog
import app.databinding.BroadcastSettingBinding
import app.databinding.DialogBroadcastTermsBinding
import app.databinding.CameraBaseBinding
import com.google.gson.JsonParser
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.live.LiveLink
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * My page's broadcast button: after the identity check on the stand-in server, the TTS data check
 * and the camera permissions, the camera screen starts on its broadcast settings.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CameraFromMyPageTest {
    @get:Rule
    val screens: TestRule = ProgramRun.closesScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ProgramRun.startServer()
        }
    }

    private fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        ProgramRun.signIn()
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
        val camera = openCamera().get()
        val settings = camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING") as BroadcastSettingFragment
        val sheet = settings.binding as BroadcastSettingBinding
        // the guide lifts the dim; back closes the screen
        ProgramRun.assertTappable(sheet.textGuide)
        sheet.textGuide.performClick()
        assertEquals(View.GONE, sheet.viewDim.visibility)
        ProgramRun.assertTappable(sheet.buttonBack)
        sheet.buttonBack.performClick()
        assertTrue(camera.isFinishing)
    }

    /**
     * The broadcast from the settings sheet: donations on (kept when the settings are opened again), a title
     * and a category chosen, the terms agreed, the phone turned for the countdown; the stand-in server then
     * has it on air in home's live list, a viewer's chat message arrives on the camera screen, the viewer's
     * donation is read aloud and counted in the live's stats, and ending the broadcast shows the end card.
     */
    @Test
    fun aBroadcastFromTheSettingsGoesLiveWithItsChatAndEndsOnItsCard() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREA)
        val controller = openCamera()
        val camera = controller.get()
        val views = camera.binding as CameraBaseBinding
        // the phone creates the preview's surface
        val surface = Shadow.extract<ShadowSurfaceView>(views.cameraSurface).fakeSurfaceHolder
        surface.callbacks.toList().forEach { it.surfaceCreated(surface) }
        surface.emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280)

        val settings = camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING") as BroadcastSettingFragment
        runUntil { settings.selectedChannel?.id == 1L && settings.categories.size == 4 }
        val sheet = settings.binding as BroadcastSettingBinding
        // the broadcast settings: donations on, read aloud from 10 cookies
        ProgramRun.assertTappable(sheet.containerSetting)
        sheet.containerSetting.performClick()
        runUntil { (camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE") as? BroadcastSettingDialog)?.binding != null }
        val options = (camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE") as BroadcastSettingDialog).binding
        // the channel's revenue settings (the server's donation partner) let donations be turned on
        runUntil { options.textEnableDonation.isSelected }
        options.switchEnableDonation.performClick()
        options.editTtsCount.setText("10")
        ProgramRun.assertTappable(options.buttonSave)
        options.buttonSave.performClick()
        runUntil { camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE") == null }
        assertEquals(1, camera.settingPref.donation(1L).get())
        // opened again, the settings show donations on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.containerSetting.performClick()
        runUntil { (camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE") as? BroadcastSettingDialog)?.binding?.textEnableDonation?.isSelected == true }
        val again = (camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE") as BroadcastSettingDialog).binding
        assertTrue(again.switchEnableDonation.isChecked)
        again.buttonSave.performClick()
        runUntil { camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE") == null }
        assertEquals(1, camera.settingPref.donation(1L).get())
        sheet.editTitle.setText("Noodles at noon")
        ProgramRun.assertTappable(sheet.containerCategory)
        sheet.containerCategory.performClick()
        runUntil { camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_CATEGORY") != null }
        val picker = camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_CATEGORY") as ItemSelectDialog
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2000)
        rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        ProgramRun.assertTappable(picker.requireView().findViewById<View>(R.id.button_save)!!)
        picker.requireView().findViewById<View>(R.id.button_save)!!.performClick()
        runUntil { sheet.textCategory.text.toString() == "Cooking" }

        ProgramRun.assertTappable(sheet.buttonStart)
        sheet.buttonStart.performClick()
        runUntil { camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_TERMS") != null }
        val terms = camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_TERMS") as BroadcastTermsDialogFragment
        val termsViews = terms.binding as DialogBroadcastTermsBinding
        // with donations possible on the channel, the terms show the reward terms too
        runUntil { termsViews.textRewardTerms.visibility == View.VISIBLE }
        ProgramRun.assertTappable(termsViews.textBroadcastTerms)
        termsViews.textBroadcastTerms.performClick()
        ProgramRun.assertTappable(termsViews.textRewardTerms)
        termsViews.textRewardTerms.performClick()
        ProgramRun.assertTappable(termsViews.buttonStartBroadcast)
        termsViews.buttonStartBroadcast.performClick()
        runUntil { camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_ORIENTATION_GUIDE") != null }
        // the phone is turned to landscape; the guide counts down and the broadcast starts
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
        runUntil { camera.liveControls != null && camera.viewModel.streamInfo.liveLinkId.isNotEmpty() }

        // on air at the stand-in server, with the settings chosen: home's live list shows it
        val lives = runBlocking { component().exApi.get().getAllLives(1, 30, null) as Paginated<LiveLink> }
        assertTrue(lives.list!!.any { it.id == camera.viewModel.streamInfo.liveLinkId && it.displayTitle == "Noodles at noon" })
        val cast = StandInServer.start().store().find("casts", "liveLinkId", camera.viewModel.streamInfo.liveLinkId)
        assertEquals(31, cast.getAsJsonObject("settings")["category"].asInt)

        // a viewer enters the broadcast's chat room and writes; the message arrives on the camera screen
        val chat = camera.viewModel.chatViewModel
        runUntil { chat.isConnected() }
        val speaker = chat.textToSpeech!!
        speaker.onInit(TextToSpeech.SUCCESS)
        val store = StandInServer.start().store()
        store.list("sessions").add(JsonParser.parseString("""{"token": "viewer-token-1002", "userId": 1002, "expired": false}"""))
        val groupId = camera.viewModel.streamInfo.groupId
        viewerPost("https://play.example/chat/service/api/room", "groupid=$groupId")
        viewerPost("https://play.example/chat/service/api/msg",
                "roomid=room-$groupId&msg=" + java.net.URLEncoder.encode("""{"msg": "Hi from the viewer"}""", "UTF-8"))
        val list = views.chatView.chatRecyclerView as RecyclerView
        runUntil {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            texts(list).any { it.contains("Hi from the viewer") }
        }

        // the viewer donates 20 cookies; the broadcaster hears it
        store.find("cookieWallets", "userId", 1002)!!.addProperty("plus", 50)
        viewerPost("https://app-tv.example/api/v2/app/livelinks/${camera.viewModel.streamInfo.liveLinkId}/donate",
                """{"chargedCookieCount": 20, "message": "great soup"}""", "application/json")
        val engine = shadowOf(speaker.tts)
        runUntil { engine.spokenTextList.contains("great soup") }

        // the settings saved again from the live's menu update the broadcast; its stats then show the
        // room's two people (broadcaster and viewer) and the 20 cookies donated
        val controls = camera.liveControls!!.binding
        // the chat lies between the title and figures and the buttons
        val at = IntArray(2)
        controls.containerTop.getLocationInWindow(at)
        val figuresEnd = at[1] + controls.containerTop.height
        views.chatView.getLocationInWindow(at)
        assertTrue("chat at ${at[1]}, figures end at $figuresEnd", at[1] >= figuresEnd)
        ProgramRun.assertTappable(controls.buttonMore)
        controls.buttonMore.performClick()
        ProgramRun.assertTappable(controls.moreMenuView.buttons.buttonSetting)
        controls.moreMenuView.buttons.buttonSetting.performClick()
        runUntil { (camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE") as? BroadcastSettingDialog)?.binding != null }
        (camera.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE") as BroadcastSettingDialog).binding.buttonSave.performClick()
        runUntil { controls.textReward.text.toString() == "20" }
        assertEquals("2", controls.textViewer.text.toString())

        // the broadcaster ends it: the end card shows, and the live leaves the list
        ProgramRun.assertTappable(camera.liveControls!!.binding.buttonClose)
        camera.liveControls!!.binding.buttonClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        camera.messageDialog.binding.positiveText.performClick()
        runUntil { camera.completeView != null }
        assertEquals(View.VISIBLE, camera.completeView!!.rootView!!.visibility)
        assertTrue(StandInServer.start().store().find("liveLinks", "id", camera.viewModel.streamInfo.liveLinkId) == null)
        surface.callbacks.toList().forEach { it.surfaceDestroyed(surface) }
        // the other tests share the store: the viewer's session and donation go again
        store.remove("sessions", store.find("sessions", "token", "viewer-token-1002"))
        store.remove("cookieDonations", store.find("cookieDonations", "liveLinkId", camera.viewModel.streamInfo.liveLinkId))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun viewerPost(url: String, body: String, type: String = "application/x-www-form-urlencoded") {
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "viewer-token-1002")
        connection.setRequestProperty("Content-Type", type)
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.inputStream.close()
    }

    /** From home: My page, its broadcast button, the identity and TTS checks, the permissions, then the camera screen. */
    private fun openCamera(): ActivityController<CameraActivity> {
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
        app.util.NetworkStateMonitor.currentNetworkType = app.util.NetworkStateMonitor.NetworkType.WIFI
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
        val camera = Robolectric.buildActivity(CameraActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return camera
    }
}
