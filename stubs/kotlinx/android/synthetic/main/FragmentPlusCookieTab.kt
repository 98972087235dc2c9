/*
 * Stand-in for the view accessors that the Kotlin Android Extensions compiler plugin generated for
 * layout fragment_plus_cookie_tab (kotlinx.android.synthetic): each looks the view up in the
 * fragment's view by its id.
 */
package kotlinx.android.synthetic.main.fragment_plus_cookie_tab

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kakao.playball.R

private fun <T : View> Fragment.find(id: Int): T = view!!.findViewById<T>(id)!!

val Fragment.containerEmpty: View get() = find(R.id.containerEmpty)
val Fragment.containerError: View get() = find(R.id.containerError)
val Fragment.containerHelpMessage: View get() = find(R.id.containerHelpMessage)
val Fragment.imageScrollTop: ImageView get() = find(R.id.imageScrollTop)
val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = find(R.id.swipeRefreshLayout)
val Fragment.recyclerViewPlusCookie: RecyclerView get() = find(R.id.recyclerViewPlusCookie)
val Fragment.textEmptyText: TextView get() = find(R.id.textEmptyText)
val Fragment.textHelpMessage: TextView get() = find(R.id.textHelpMessage)
val Fragment.textHelpTitle: TextView get() = find(R.id.textHelpTitle)
val Fragment.textOwnTab: TextView get() = find(R.id.textOwnTab)
val Fragment.textReceiveTab: TextView get() = find(R.id.textReceiveTab)
val Fragment.textReload: View get() = find(R.id.textReload)
