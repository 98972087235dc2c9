package app.player.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

/**
 * The shapes a player image is cut to: a circle, a rounded rectangle, or the shape of a mask
 * drawable. Each returns a new ARGB bitmap whose pixels outside the shape are transparent.
 */
object BitmapTransforms {

    /** The largest centred circle of bitmap, on a square of its shorter side. */
    @JvmStatic
    fun cropCircle(bitmap: Bitmap): Bitmap {
        val size = minOf(bitmap.width, bitmap.height)
        return cut(bitmap, size, size) { canvas, paint ->
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        }
    }

    @JvmStatic
    fun roundCorners(bitmap: Bitmap, radius: Float): Bitmap =
        cut(bitmap, bitmap.width, bitmap.height) { canvas, paint ->
            canvas.drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, paint)
        }

    /** bitmap at width x height, kept where the mask drawable maskRes is opaque. */
    @JvmStatic
    fun applyMask(context: Context, bitmap: Bitmap, maskRes: Int, width: Int, height: Int): Bitmap {
        val mask = context.getDrawable(maskRes)?.mutate() ?: return bitmap
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        return cut(scaled, width, height) { canvas, _ ->
            mask.setBounds(0, 0, width, height)
            mask.draw(canvas)
        }
    }

    /** Draws the shape, then bitmap (centred, at the output's size) only where the shape is. */
    private fun cut(bitmap: Bitmap, width: Int, height: Int, shape: (Canvas, Paint) -> Unit): Bitmap {
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        shape(canvas, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, (width - bitmap.width) / 2f, (height - bitmap.height) / 2f, paint)
        return output
    }
}
