package app.extension

import android.content.Context
import androidx.annotation.DimenRes

/** The dimension in pixels, read from the context's resources at first use. */
fun Context.lazyDimensionFromContext(@DimenRes res: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(res) }
