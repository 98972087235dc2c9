/*
 * Stand-in for the view accessors that the Kotlin Android Extensions compiler plugin generated for
 * layout viewholder_plus_cookie (kotlinx.android.synthetic ... .view): each looks the view up under
 * the given view by its id.
 */
package kotlinx.android.synthetic.main.viewholder_plus_cookie.view

import android.view.View
import android.widget.TextView
import com.kakao.playball.R

val View.text_plus_cookie_channel: TextView get() = findViewById(R.id.text_plus_cookie_channel)!!
val View.text_plus_cookie_channel_detail: TextView get() = findViewById(R.id.text_plus_cookie_channel_detail)!!
val View.text_plus_cookie_count: TextView get() = findViewById(R.id.text_plus_cookie_count)!!
val View.text_plus_cookie_name: TextView get() = findViewById(R.id.text_plus_cookie_name)!!
val View.text_plus_cookie_validity: TextView get() = findViewById(R.id.text_plus_cookie_validity)!!
val View.text_receive: TextView get() = findViewById(R.id.text_receive)!!
val View.text_state: TextView get() = findViewById(R.id.text_state)!!
