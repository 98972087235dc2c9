/*
 * Builds the emoticon service's Retrofit client and the Gson models its JSON maps onto. The
 * service is created on the first call to service() and then shared, so every call goes through
 * one OkHttp client.
 */
package app.data

import com.google.gson.annotations.SerializedName
import com.kakao.emoticon.KakaoEmoticon
import com.kakao.emoticon.constant.Config
import com.kakao.emoticon.net.response.Emoticon
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/** The emoticon service's settings for this app. */
class EmoticonServiceConfig {
    @SerializedName("settings_banner_image_url")
    var bannerUrl: String? = null
}

/** The user's emoticon sets; id is the account they belong to. */
class MyEmoticons {
    @SerializedName("id")
    var uid: String? = null

    @SerializedName("items")
    var items: List<Emoticon> = emptyList()
}

interface EmoticonService {
    @GET("api/v1/config")
    suspend fun fetchConfig(): EmoticonServiceConfig

    @GET("api/v1/items")
    suspend fun fetchMyItems(): MyEmoticons

    @GET
    suspend fun download(@Url url: String): ResponseBody
}

/**
 * The emoticon service's HTTP API. A signed-in user's token goes with each call.
 */
object EmoticonNetwork {
    private val service: EmoticonService by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            val token = KakaoEmoticon.getIdpToken()
            // The token is read fresh for each request, so a sign-in or sign-out applies to the
            // next call. Without a connected account or a token, the request goes out with no
            // Authorization header.
            if (KakaoEmoticon.isConnectedKakaoAccount() && token != null) {
                request.header("Authorization", "Bearer $token")
            }
            chain.proceed(request.build())
        }.build()
        // The trailing slash lets relative paths such as api/v1/config resolve under the host
        // instead of replacing its last path segment.
        Retrofit.Builder()
            .baseUrl(Config.EMOTICON_HOST + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(EmoticonService::class.java)
    }

    @JvmStatic
    fun service(): EmoticonService = service
}
