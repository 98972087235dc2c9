package app.player.monet

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import app.http.request.HttpRequest
import app.imagecache.BitmapMemoryCache
import app.player.util.BitmapTransforms
import app.player.util.PlayerUtilsKt
import com.kakao.playball.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Launches the load of imageUrl into this view in scope; onError (if any) gets a failed load. */
fun MonetImageView.launchLoadBitmap(
    scope: CoroutineScope,
    imageUrl: String,
    onError: ((Throwable) -> Unit)?,
    fadeOut: Boolean
): Job = scope.launch { loadBitmapCoroutine(imageUrl, { onError?.invoke(it) }, fadeOut) }

// Body of the coroutine launched by MonetImageView.loadBitmap.

@Suppress("NestedBlockDepth", "ComplexMethod")
suspend fun MonetImageView.loadBitmapCoroutine(
    imageUrl: String,
    onError: (Exception) -> Unit,
    fadeOut: Boolean
) {
    val bitmap = withContext(Dispatchers.IO) {
        var ret: Bitmap? = null

        try {
            val request = HttpRequest.Builder(imageUrl).build()
            val result = request.execute()

            // RGB_565: 녹색에 더 민감하고 래밴딩이 특히 파란색과 빨간색에 대해 더 눈에 띄기 때문에 16비트 압축의 적절한 구현은 녹색에 하나 파란이나 빨간색에 대해 다른 하나의 비트를 할당 할 것입니다.
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.RGB_565
            }

            if (resizeable) {
                if (width > 0 && height > 0) {
                    // With inJustDecodeBounds set, this decode allocates no pixels; it only fills
                    // outWidth and outHeight.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeByteArray(result.body, 0, result.body.size, options)

                    val reqWidth = width
                    val reqHeight = height
                    var inSampleSize = 1
                    if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
                        val halfHeight = options.outHeight shr 1
                        val halfWidth = options.outWidth shr 1
                        // doubles the sample size while the halved image stays larger than the view
                        while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                            inSampleSize *= 2
                        }
                    }
                    options.inSampleSize = inSampleSize
                    // Reset, or the real decode below would again return no bitmap.
                    options.inJustDecodeBounds = false
                } else {
                    // The view is not measured yet, so the image is simply halved.
                    options.inSampleSize = 2
                }
            } else {
                // Keeps the source pixel size with no density scaling.
                options.inScaled = false
            }

            val bitmap = BitmapFactory.decodeByteArray(result.body, 0, result.body.size, options)

            // An unknown mode yields null, which shows failedImageResource.
            ret = when (imageTransMode) {
                // 원본
                0 -> bitmap
                // 원형
                1 -> BitmapTransforms.cropCircle(bitmap)
                // 사각형 둥근형
                2 -> BitmapTransforms.roundCorners(bitmap, roundedRadius)
                // 사각형 둥근형 2
                3 -> BitmapTransforms.applyMask(
                    context,
                    bitmap,
                    R.drawable.ktv_mask_squarecle,
                    bitmap.width,
                    bitmap.height
                )
                else -> null
            }
        } catch (e: Exception) {
            // Runs on the IO dispatcher; ret stays null, so the failed image is shown.
            onError(e)
        }

        return@withContext ret
    }


    if (bitmap != null) {
        BitmapMemoryCache.INSTANCE.put(imageUrl, bitmap)
        setImageBitmap(bitmap)
    } else {
        setImageResource(failedImageResource)
    }

    val l = monetListener
    // A listener that asks for a resize skips the fade-in.
    if (l != null && l.shouldResize()) {
        return
    }

    if (fadeOut && visibility == View.VISIBLE) {
        alpha = 0.0f
        visibility = View.GONE
        PlayerUtilsKt.fadeIn(this, 0L, null, 3)
    }
}
