/*
 * Hands fetching a bitmap from an external URL to the shared resource loader.
 */
package app.data

import android.graphics.Bitmap

suspend fun loadUrl(url: String): Bitmap? = EmoticonResourceLoader.instance.getBitmapFromExternalUrl(url)
