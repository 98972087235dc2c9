/*
 * Downloads an emoticon's image and, for sound emoticons, its sound file, returning the image path
 * paired with the sound file or null.
 */
package app.data

import com.kakao.emoticon.cache.signature.EmoticonVersionSignature as EmoticonSignature
import com.kakao.emoticon.model.EmoticonLoadParam
import java.io.File

suspend fun loadEmoticon(loadParam: EmoticonLoadParam): Pair<String, File?> {
    return Pair(with(loadParam) {
        // The !! throws when the loader returns null.
        EmoticonResourceLoader.instance.downloadFile(resourceUrl, signature, emoticonId)!!.absolutePath
    }, if (loadParam.isSoundCon) {
        with(loadParam) {
            if (!isSoundCon) {
                throw EmoticonResourceLoader.LoaderException("this type does not support sound.")
            }
            // The sound file's signature pairs its URL with the emoticon version.
            val soundSignature = EmoticonSignature(soundUrl, version)
            EmoticonResourceLoader.instance.downloadFile(soundUrl!!, soundSignature, emoticonId)
        }
    } else {
        null
    })
}
