/*
 * Kotlin extensions for views, contexts and fragments: layout inflaters, lazily read dimension and
 * color resources, and a toast. The fragment helpers build unsynchronized lazies, so they belong
 * on the main thread. Each resolves its resource on first read, when the fragment must already be
 * attached.
 */
package app.coroutine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** The dimension in pixels, read from the fragment's resources at first use. */
fun Fragment.lazyDimension(@DimenRes res: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(res) }

/** Like [lazyDimension], through the fragment's context (so only once it is attached). */
fun Fragment.lazyDimensionFromFragment(@DimenRes res: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { requireContext().resources.getDimensionPixelSize(res) }

fun Fragment.lazyColor(@ColorRes res: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { ContextCompat.getColor(requireContext(), res) }

/**
 * Same as lazyColor, but resolved through the hosting activity, so the first read throws if the
 * fragment has no activity.
 */
fun Fragment.lazyColorFromFragment(@ColorRes res: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { ContextCompat.getColor(requireActivity(), res) }

/**
 * Java callers get an overload without duration, which uses the short toast length.
 */
@JvmOverloads
fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}
