/*
 * Loads emoticon images from a memory cache, then a named disk cache, then the network, and draws
 * them on views. Downloaded bytes go to the disk cache, and getRemoteBitmap also puts them in the
 * memory cache, so later getBitmapFromCache calls hit. The load entry points record a key per view
 * in viewKeys before starting work through EmoticonLoadLauncher. Their success and failure blocks
 * touch the view only while that key is unchanged, so the newest request for a view wins.
 * Placeholders are always drawn on the main thread through drawImageRes.
 */
package app.data

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.PlayBallUtils
import com.kakao.emoticon.cache.Key as CacheKey
import app.cache.StreamWriter
import com.kakao.emoticon.cache.signature.EmoticonVersionSignature as ResourceSignature
import app.cache.store.DiskCacheStore
import app.cache.store.MemoryCache
import app.emoticon.core.callback.EmoticonLoadListener
import com.kakao.emoticon.ui.widget.EmoticonView as EmoticonView2
import com.kakao.emoticon.model.DrawType
import com.kakao.emoticon.model.EmoticonLoadParam
import com.kakao.emoticon.model.EmoticonViewParam
import com.kakao.emoticon.net.response.Emoticon
import java.io.File
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 이모티콘 이미지 리소스를 캐시 또는 원격에서 불러와 뷰에 그린다.
 */
object EmoticonResourceLoader {
    class LoaderException(msg: String) : Exception(msg)

    @JvmField
    val instance: EmoticonResourceLoader = this

    private val cache = DiskCacheStore()

    /**
     * 뷰별 마지막 요청 키.
     * 로딩 완료 시 비교하여 이전 요청의 결과로 이미지를 덮어쓰지 않도록 한다.
     */
    @JvmField
    val viewKeys = WeakHashMap<Any, String>()

    /**
     * A view with no entry matches a null key, so a null key counts as current for any view never
     * loaded.
     */
    fun isKeyCurrent(view: Any?, key: String?): Boolean = viewKeys[view] == key

    suspend fun downloadFile(
        url: String,
        resource: CacheKey,
        cacheName: String
    ): File? = withContext(Dispatchers.IO) {
        val folder = cache.getCache(cacheName)
        // A disk hit returns without touching the network; the file is looked up again rather than
        // reused from the check.
        if (folder?.get(resource) != null) {
            return@withContext folder?.get(resource)
        }

        // If getCache returned null, the bytes are still downloaded, nothing is stored, and the
        // function returns null.
        val bytes = EmoticonNetwork.service().download(url).bytes()

        folder?.put(resource, StreamWriter(bytes.inputStream()))

        folder?.get(resource)
    }

    /**
     * 이미지 리소스를 메인 스레드에서 ImageView에 그린다.
     */
    suspend fun drawImageRes(view: ImageView?, placeholderResId: Int) {
        // A resource id of -1 means the draw type has no placeholder, so the view is left as it
        // is.
        if (view == null || placeholderResId == -1) return

        withContext(Dispatchers.Main) {
            // Clearing the background first keeps an earlier frame or background from showing
            // behind the placeholder.
            view.setBackgroundResource(0)
            view.setImageResource(placeholderResId)
        }
    }

    fun executeLoadResource(view: ImageView, param: EmoticonLoadParam, listener: EmoticonLoadListener?) {
        // The key is set before launching, so a second call on the same view replaces it and the
        // first call's result is discarded on arrival.
        viewKeys[view] = param.key
        EmoticonLoadLauncher.launch(
            task = {
                drawImageRes(view, param.drawType.placeHolder)

                withContext(Dispatchers.IO) {
                    getBitmapFromCache(param.signature, param.emoticonId)
                        ?: run {
                            // This runs only on a cache miss; getRemoteBitmap checks the caches
                            // once more before downloading.
                            drawImageRes(view, param.drawType.placeHolder)
                            // A null bitmap makes this throw instead of reaching successBlock with
                            // null.
                            getRemoteBitmap(param.resourceUrl, param.signature, param.emoticonId)!!
                        }
                }
            },
            successBlock = { bitmap ->
                if (isKeyCurrent(view, param.key)) {
                    view.setBackgroundResource(0)
                    view.setImageBitmap(bitmap)
                }
                listener?.onLoadSuccess()
            },
            failureBlock = {
                if (isKeyCurrent(view, param.key)) {
                    // The listener is still told of the failure even when the view has moved on to
                    // another key.
                    drawImageRes(view, param.drawType.placeHolder)
                }
                listener?.onLoadFailure()
            },
        )
    }

    /**
     * 캐시된 리소스를 Bitmap으로 디코딩한다.
     *
     * 메모리 캐시를 먼저 확인하고, 없으면 디스크 캐시 파일을 읽어
     * 메모리 캐시에 넣은 뒤 디코딩한다.
     *
     * @param resource 리소스 구분자
     * @param cacheName 디스크 캐시 이름
     * @return 디코딩된 Bitmap, 캐시에 없으면 null
     */
    suspend fun getBitmapFromCache(resource: CacheKey, cacheName: String): Bitmap? {
        val memCache = MemoryCache
        // The memory cache is keyed by a string derived from the resource, not by the resource
        // object itself.
        val sig = memCache.keyGenerator.getSafeKey(resource)

        memCache.byteCache.get(sig)?.let {
            return PlayBallUtils.decodeSampledBitmap(it, it.size)
        }

        return withContext(Dispatchers.IO) {
            val folder = cache.getCache(cacheName)
            folder?.get(resource)?.let {
                val bytes = it.readBytes()
                // A disk hit is copied into the memory cache, so the next call for it skips the
                // file read.
                MemoryCache.put(resource, bytes)
                return@withContext PlayBallUtils.decodeSampledBitmap(bytes, bytes.size)
            }

            null
        }
    }

    suspend fun getBitmapFromExternalUrl(url: String): Bitmap {
        // The key depends only on the URL and a fixed second argument, so the same URL always maps
        // to the same entry in the "external" cache.
        val resource = ResourceSignature(url, 0)

        getBitmapFromCache(resource, "external")?.let { return it }

        return withContext(Dispatchers.IO) {
            val folder = cache.getCache("external")
            val bytes = EmoticonNetwork.service().download(url).bytes()
            // Only the disk cache is written here; the memory cache is filled on the next
            // getBitmapFromCache hit.
            folder?.put(resource, StreamWriter(bytes.inputStream()))

            PlayBallUtils.decodeSampledBitmap(bytes, bytes.size)
        }
    }

    suspend fun getRemoteBitmap(url: String, resource: CacheKey, cacheName: String): Bitmap? {
        getBitmapFromCache(resource, cacheName)?.let { return it }

        return withContext(Dispatchers.IO) {
            val folder = cache.getCache(cacheName)
            val bytes = EmoticonNetwork.service().download(url).bytes()

            // Writing both caches lets the next request for this resource decode straight from
            // memory.
            MemoryCache.put(resource, bytes)
            folder?.put(resource, StreamWriter(bytes.inputStream()))

            PlayBallUtils.decodeSampledBitmap(bytes, bytes.size)
        }
    }

    fun loadEmoticon(view: EmoticonView2, viewParam: EmoticonViewParam, listener: EmoticonLoadListener?) {
        val loadParam = EmoticonLoadParam(viewParam, DrawType.EMOTICON)
        viewKeys[view] = loadParam.key
        EmoticonLoadLauncher.launch(
            task = { app.data.loadEmoticon(loadParam) },
            successBlock = { result ->
                // The image is decoded off the main thread; the sound file is kept for playSound.
                val drawable = withContext(Dispatchers.IO) { Drawable.createFromPath(result.first) }
                if (isKeyCurrent(view, loadParam.key)) {
                    // soundPath becomes null when the result carries no sound file, which clears
                    // any path left from an earlier emoticon.
                    view.setEmoticonDrawable(drawable)
                    view.soundPath = result.second?.absolutePath
                }
                listener?.onLoadSuccess()
            },
            failureBlock = { loadEmoticonResult(it, view, listener) },
        )
    }

    fun loadTitleEmoticon(view: ImageView, emoticon: Emoticon) {
        val param = EmoticonLoadParam(emoticon, DrawType.TITLE)
        // Title images use the TITLE draw type and report to no listener.
        executeLoadResource(view, param, null)
    }
}
