/*
 * Returns true when the resource loader yields a non-null file for the emoticon's resource URL.
 */
package app.data

import com.kakao.emoticon.model.EmoticonLoadParam

suspend fun downloadEmoticon(loadParam: EmoticonLoadParam): Boolean {
    return with(loadParam) {
        EmoticonResourceLoader.instance.downloadFile(resourceUrl, signature, emoticonId) != null
    }
}
