package app.donation.ui

import android.os.Looper
import app.databinding.DonationBinding
import app.player.ui.PlayerFragment
import ui.player.live.fragment.PlayerFragment as LivePanel
import com.kakao.playball.R
import com.kakao.playball.ui.cookie.CookieChargeActivity
import com.kakao.playball.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import standin.ProgramRun
import standin.ProgramRun.component
import standin.ProgramRun.runUntil
import standin.server.StandInServer

/**
 * The donation sheet of a live tapped on home, opened by the sponsor button of the live's chat input: it shows the
 * balance and the cookie tiers from the stand-in server; a tier with a message is sent and leaves
 * the balance lower there, and a tier over the balance is refused with the code's prompt; the charge
 * button opens cookie charge.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DonationSheetTest {
    @get:Rule
    val screens: TestRule = ProgramRun.closesScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ProgramRun.startServer()
        }
    }

    @Test
    fun aTierWithAMessageIsSentAndOneOverTheBalanceIsRefused() {
        ProgramRun.signIn()
        val store = StandInServer.start().store()
        val wallet = store.find("cookieWallets", "userId", 1001)
        val balance = wallet["charged"].asInt + wallet["plus"].asInt
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        // a live tapped on home (102, second by viewers); the sponsor button of its panel's chat input opens the sheet for the live
        val player = ProgramRun.tapLive(home, 2)
        val sheet = openSheet(player)
        val binding = { sheet.binding as DonationBinding }
        runUntil { sheet.view != null && binding().amountText.text.toString() == wallet["charged"].asString }
        val tiers = binding().donationList
        val tier = { position: Int ->
            tiers.scrollToPosition(position)
            runUntil { tiers.findViewHolderForAdapterPosition(position) != null }
            tiers.findViewHolderForAdapterPosition(position)!!.itemView
        }

        // 500 cookies: more than the balance
        tier(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(home.getString(R.string.cookie_count_lack), ShadowToast.getTextOfLatestToast())
        // its charge button opens cookie charge
        ProgramRun.assertTappable(binding().titleText)
        binding().titleText.performClick()
        assertEquals(CookieChargeActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)

        // 10 cookies with a message
        tier(0).performClick()
        binding().messageInput.setText("go on, great play")
        shadowOf(Looper.getMainLooper()).idle()
        ProgramRun.assertTappable(binding().cookieSendDone)
        binding().cookieSendDone.performClick()
        runUntil { store.where("cookieDonations") { it["message"].asString == "go on, great play" }.isNotEmpty() }
        assertEquals(balance - 10, wallet["charged"].asInt + wallet["plus"].asInt)
    }

    @Test
    fun aDirectCountPastTheIntRangeIsRefusedWithoutACrash() {
        ProgramRun.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val player = ProgramRun.tapLive(home, 2)
        val sheet = openSheet(player)
        val binding = { sheet.binding as DonationBinding }
        runUntil { sheet.view != null && binding().donationList.adapter!!.itemCount > 1 }
        // the direct input row after the tiers: ten nines typed in
        val tiers = binding().donationList
        val last = tiers.adapter!!.itemCount - 1
        tiers.scrollToPosition(last)
        runUntil { tiers.findViewHolderForAdapterPosition(last) is CookieInputViewHolder }
        val input = (tiers.findViewHolderForAdapterPosition(last) as CookieInputViewHolder).inputBinding.textEdit
        input.setText("9999999999")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("9999999999", input.text.toString().replace(Regex("[^\\d]"), ""))
        assertEquals(home.getString(R.string.cookie_count_lack), ShadowToast.getTextOfLatestToast())
    }

    /** The sponsor button of the live panel's chat input, once its chat is in, opens the donation sheet. */
    private fun openSheet(player: PlayerFragment): DonationFragment {
        runUntil { player.childFragmentManager.findFragmentByTag("detail") is LivePanel }
        val panel = player.childFragmentManager.findFragmentByTag("detail") as LivePanel
        runUntil { "5002" == panel.chatViewModel.groupId && panel.chatViewModel.isConnected() }
        panel.binding.chatInputView.binding.buttonReward.performClick()
        runUntil { player.childFragmentManager.findFragmentByTag("FRAGMENT_STACK_DONATION") != null }
        return player.childFragmentManager.findFragmentByTag("FRAGMENT_STACK_DONATION") as DonationFragment
    }
}
