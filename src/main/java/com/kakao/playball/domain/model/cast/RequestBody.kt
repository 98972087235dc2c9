/*
 * Models the JSON body of a cast request, where Gson maps each Kotlin property to the snake_case
 * key in its annotation. A caller gets a Builder from builder(); the Builder starts from the
 * all-default instance that empty() returns. Each setter mutates that one shared body and returns
 * the Builder so calls can be chained. build() then copies all 22 values, through the private
 * constructor, into a new RequestBody.
 */
package com.kakao.playball.domain.model.cast

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be constructed with no arguments. empty() and the
 * Builder both start from that no-argument state.
 */
data class RequestBody(
        /* 인증 token*/
        @SerializedName("cast_token") var castToken: String? = "",
        /* 프로그램 id*/
        @SerializedName("livelinkid") var livelinkid: String? = "",
        /* 프로그램명*/
        @SerializedName("pdname") var pdname: String? = "",
        /* 방송 제목*/
        @SerializedName("title") var title: String? = "",
        /*방송 설명*/
        @SerializedName("description") var description: String? =  "",
        /*비밀번호*/
        @SerializedName("password") var password: String? =  "",
        /*태그*/
        @SerializedName("tags") var tags: String? =  "",
        /*채팅입장제한*/
        @SerializedName("limit_user") var limitUser: Int = 0,
        /*공개여부 0: 공개, 1:비공개*/
        @SerializedName("is_hidden") var hidden: Int = 0,
        /*글로벌 0:글로벌, 1:국내전용*/
        @SerializedName("is_geoblock") var geoblock: Int = 0,
        /*로그인여부*/
        @SerializedName("is_login") var login: Int = 0,
        /*녹화여부*/
        @SerializedName("is_record") var record: Int = 0,
        /*방송환경*/
        @SerializedName("is_tough") var tough: Int = 0,
        /*후원여부*/
        @SerializedName("is_support") var support: Int = 0,
        /*광고여부*/
        @SerializedName("is_ad") var ad: Int = 0,
        /*사용자 수 노출여부 0:비노출, 1:노출*/
        @SerializedName("is_show_user_count") var showUserCount: Int = 0,
        @SerializedName("category") var category: Int = 0,
        @SerializedName("upload_clip") var clipUpload: Int = 0,
        @SerializedName("is_private_clip") var clipIsPrivate: Int = 1,
        @SerializedName("reportcount") var reportcount: Int = 5,
        @SerializedName("main_chat_user") var mainChatUser: Int = 3000,
        @SerializedName("can_save_video") var canSaveVideo: Boolean = false
){
    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
        /**
         * Returns a new instance on every call, so one Builder's edits never leak into another
         * Builder's body.
         */
        @JvmStatic
        fun empty() = RequestBody()
    }

    /**
     * Arguments are positional and must follow the primary constructor's parameter order. Swapping
     * two Int fields here would still compile but would silently assign the wrong values, so a new
     * property must be added at the matching position.
     */
    private constructor(builder: Builder) : this(
            builder.body.castToken,
            builder.body.livelinkid,
            builder.body.pdname,
            builder.body.title,
            builder.body.description,
            builder.body.password,
            builder.body.tags,
            builder.body.limitUser,
            builder.body.hidden,
            builder.body.geoblock,
            builder.body.login,
            builder.body.record,
            builder.body.tough,
            builder.body.support,
            builder.body.ad,
            builder.body.showUserCount,
            builder.body.category,
            builder.body.clipUpload,
            builder.body.clipIsPrivate,
            builder.body.reportcount,
            builder.body.mainChatUser,
            builder.body.canSaveVideo
    )

    class Builder {
        // body is public, so callers can also change it directly without the setters. It is never
        // reset, so values stay set across repeated build() calls.
        val body: RequestBody = RequestBody.empty()

        // Copies the current values into a new object. For example, title("a"), then build(), then
        // title("b") leaves the first result's title as "a".
        fun build() = RequestBody(this)

        // Setters store the argument as given, including null, which replaces the "" default.
        fun castToken(castToken: String?): Builder {
            body.castToken = castToken
            return this
        }

        fun livelinkid(livelinkid: String?): Builder {
            body.livelinkid = livelinkid
            return this
        }

        fun pdname(pdname: String?): Builder {
            body.pdname = pdname
            return this
        }

        fun title(title: String?): Builder {
            body.title = title
            return this
        }

        fun description(description: String?): Builder {
            body.description = description
            return this
        }

        fun password(password: String?): Builder {
            body.password = password
            return this
        }

        fun tags(tags: String?): Builder {
            body.tags = tags
            return this
        }

        // No range check is made on any Int setter, so a value such as hidden(2) is stored
        // unchanged.
        fun limitUser(limitUser: Int): Builder {
            body.limitUser = limitUser
            return this
        }

        fun hidden(hidden: Int): Builder {
            body.hidden = hidden
            return this
        }

        fun geoblock(geoblock: Int): Builder {
            body.geoblock = geoblock
            return this
        }

        fun login(login: Int): Builder {
            body.login = login
            return this
        }

        fun record(record: Int): Builder {
            body.record = record
            return this
        }

        fun tough(tough: Int): Builder {
            body.tough = tough
            return this
        }

        fun support(support: Int): Builder {
            body.support = support
            return this
        }
        fun ad(ad: Int): Builder {
            body.ad = ad
            return this
        }
        fun showUserCount(showUserCount: Int): Builder {
            body.showUserCount = showUserCount
            return this
        }
        fun category(category: Int): Builder {
            body.category = category
            return this
        }
        fun clipUpload(clipUpload: Int): Builder {
            body.clipUpload = clipUpload
            return this
        }
        // This default is 1, unlike the other flags, so skipping this call leaves clips private.
        fun clipIsPrivate(clipIsPrivate: Int): Builder {
            body.clipIsPrivate = clipIsPrivate
            return this
        }
        // Defaults to 5 unless it is set here.
        fun reportcount(reportcount: Int): Builder {
            body.reportcount = reportcount
            return this
        }
        // Defaults to 3000 unless it is set here.
        fun mainChatUser(mainChatUser: Int): Builder {
            body.mainChatUser = mainChatUser
            return this
        }
        // This is the only Boolean flag, so Gson writes it as true or false rather than as 0 or 1.
        fun canSaveVideo(canSaveVideo: Boolean): Builder {
            body.canSaveVideo = canSaveVideo
            return this
        }
    }
}
