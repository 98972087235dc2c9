/*
 * Shows a login screen whose two buttons start different sign-in calls on kakaoSdkManager, each
 * after logging a click on tracker and only when the network is connected. On each resume the
 * fragment checks whether the settings icon needs a badge and writes that flag into the view
 * model's loggedIn data. An observer set up in onViewCreated then swaps the icon, and
 * onCreateOptionsMenu reads the same flag whenever the menu is rebuilt. The menu exists only when
 * the OPTION_MENU argument is true, and orientation changes re-run updateLogoMargin.
 */
package app.hilt.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics.tracking.CompositeTracker
import app.analytics.tracking.click
import app.analytics.tracking.page
import app.auth.AuthManager
import app.coroutine.setDebouncedClickListenerWithScope
import app.databinding.LoginBinding
import app.player.callback.VoidCallback
import app.tracking.AnalyticsScreen
import app.util.NetworkStateMonitor
import app.util.ToastUtils
import app.util.UiUtils
import app.util.VersionComparator
import com.kakao.playball.R
import com.kakao.playball.ui.auth.login.LoginViewModel
import com.kakao.playball.ui.setting.SettingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AnalyticsScreen(actionName = "로그인 페이지 조회", pageName = "login", section = "login")
@AndroidEntryPoint
class LoginFragment : HiltFragment<LoginBinding>(), VoidCallback {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays null
     * and the notice observer does nothing.
     */
    var listener: OnLoginFragmentListener? = null
    /**
     * Copied from the OPTION_MENU argument in onCreate; it also decides whether onResume rebuilds
     * the menu.
     */
    var optionMenuEnabled: Boolean = false
    
    /**
     * Null until onCreateOptionsMenu runs; until then the loggedIn observer skips its icon update,
     * and the icon is chosen at the next menu build.
     */
    private var settingMenuItem: MenuItem? = null

    @Inject
    lateinit var kakaoSdkManager: AuthManager

    @Inject
    lateinit var tracker: CompositeTracker

    interface OnLoginFragmentListener {
        fun onLoginRequested()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is OnLoginFragmentListener) {
                listener = context
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnLoginFragmentListener")
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LoginBinding {
        // attachToRoot is false because the fragment adds the returned root view to the container
        // itself.
        val binding = DataBindingUtil.inflate<LoginBinding>(inflater, R.layout.fragment_login, container, false)

        binding.setViewModel(viewModel)

        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handle arguments if any
        optionMenuEnabled = arguments?.getBoolean(ARG_OPTION_MENU, false) ?: false
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(optionMenuEnabled)
    }

    private fun updateLogoMargin(ori: Int) {
        // The cast throws ClassCastException if loginButtonFrame's parent is not a LinearLayout.
        val params = (binding as LoginBinding).loginButtonFrame.layoutParams as android.widget.LinearLayout.LayoutParams
        // Only the top margin changes: 15 dp in landscape and 110 dp in portrait. Any other
        // orientation value keeps the current margins.
        when (ori) {
            Configuration.ORIENTATION_LANDSCAPE -> params.setMargins(
                0,
                UiUtils.dpToPx(
                    requireContext(),
                    15f
                ).toInt(),
                0,
                0
            )

            Configuration.ORIENTATION_PORTRAIT -> params.setMargins(
                0, UiUtils.dpToPx(
                    requireContext(),
                    110f
                ).toInt(), 0, 0
            )
        }
        (binding as LoginBinding).loginButtonFrame.layoutParams = params
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_auth_login, menu)
        settingMenuItem = menu.findItem(R.id.action_setting)
        // A null value, before the first resume check has finished, counts as no badge.
        val hasNewItem = viewModel.loggedIn.value ?: false
        settingMenuItem?.setIcon(
            if (hasNewItem) R.drawable.selector_icon_setting_new
            else R.drawable.selector_icon_setting
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_setting) {
            val context = requireContext()
            val intent = Intent(context, SettingActivity::class.java)
            // If SettingActivity is already in the back stack, the activities above it are closed
            // instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            return true
        }
        return false
    }

    override fun run() {
        // Finishes the hosting activity, closing the login screen.
        requireActivity().finish()
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // The settings icon gets a badge when a newer version or an unseen notice exists
        model.launchCoroutine {
            // With no stored version, the fallback compares equal to the current string and gives
            // no update badge. For example, a stored "1.13.0" makes compare("1.12.1", "1.13.0")
            // negative if the comparator orders versions numerically, so hasNewVersion becomes
            // true.
            val latestVersion = model.settingPref.appVersion().get() ?: "1.12.1"
            val hasNewVersion = VersionComparator().compare("1.12.1", latestVersion) < 0
            // Runs on the IO dispatcher. A notice counts as new when its linkUrl differs from the
            // stored noticeUrl, and any exception counts as no new notice.
            val hasNewNotice = withContext(Dispatchers.IO) {
                try {
                    val notice = model.noticeApi.getNotice()
                    model.settingPref.noticeUrl().get() != notice.linkUrl
                } catch (e: Exception) {
                    false
                }
            }
            // Feeds both the icon observer in onViewCreated and onCreateOptionsMenu.
            model.mutableLoggedIn.value = hasNewVersion || hasNewNotice
        }
        page(tracker, getTrackingTitle(), getTrackingId(), getTrackingName())
        if (optionMenuEnabled) {
            // Makes onCreateOptionsMenu run again so the icon reflects the current flag.
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loginBinding = binding as LoginBinding
        loginBinding.socialLoginButton.setDebouncedClickListenerWithScope(lifecycleScope) {
            click(
                tracker, getTrackingTitle(), getTrackingId(), "kakao_account", "auto_connect",
                "카카오계정으로 시작"
            )
            if (NetworkStateMonitor.isDisconnected()) {
                ToastUtils.showResToast(R.string.error_failed_item_result, 0)
            } else {
                // Launched in lifecycleScope, so the coroutine is cancelled with the fragment.
                // noticeEvent is set only when login returns without throwing.
                lifecycleScope.launch {
                    try {
                        kakaoSdkManager.login(requireActivity())
                        viewModel.noticeEvent.value = Unit
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            }
        }

        // Follows the same flow as the button above, but calls loginWithKakaoTalk instead of
        // login.
        loginBinding.directLoginButton.setDebouncedClickListenerWithScope(lifecycleScope) {
            click(
                tracker, getTrackingTitle(), getTrackingId(), "kakao_account", "manual_connect",
                "카카오계정 직접 입력"
            )
            if (NetworkStateMonitor.isDisconnected()) {
                ToastUtils.showResToast(R.string.error_failed_item_result, 0)
            } else {
                lifecycleScope.launch {
                    try {
                        kakaoSdkManager.loginWithKakaoTalk(requireActivity())
                        viewModel.noticeEvent.value = Unit
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            }
        }

        // Sets the margin for the orientation at view creation; later changes arrive through
        // onConfigurationChanged.
        updateLogoMargin(resources.configuration.orientation)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.loggedIn.observe(viewLifecycleOwner, Observer { hasNewItem ->
            settingMenuItem?.setIcon(
                if (hasNewItem) R.drawable.selector_icon_setting_new
                else R.drawable.selector_icon_setting
            )
        })

        // Every emission of notice, whatever its value, calls the listener's onLoginRequested.
        viewModel.notice.observe(viewLifecycleOwner, Observer {
            listener?.onLoginRequested()
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs only when the host activity handles orientation changes itself; otherwise the
        // fragment is recreated and onViewCreated sets the margin.
        updateLogoMargin(newConfig.orientation)
    }
    
    companion object {
        private const val ARG_OPTION_MENU = "OPTION_MENU"
    }
}
