/*
 * Stand-in for the view accessors that the Kotlin Android Extensions compiler plugin generated for
 * layout activity_cookie_box (kotlinx.android.synthetic): each looks the view up by its id.
 */
package kotlinx.android.synthetic.main.activity_cookie_box

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.kakao.playball.R
import com.kakao.playball.ui.widget.badge.BadgeTabLayout

val Activity.buttonBack: View get() = findViewById(R.id.buttonBack)!!
val Activity.buttonChargeCookie: View get() = findViewById(R.id.buttonChargeCookie)!!
val Activity.tabLayoutCookieBox: BadgeTabLayout get() = findViewById(R.id.tabLayoutCookieBox)!!
val Activity.viewPagerCookieBox: ViewPager get() = findViewById(R.id.viewPagerCookieBox)!!
