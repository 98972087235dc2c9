/*
 * Models the JSON payload of a cast request, with Gson mapping each property to a snake_case key.
 * Callers either construct it directly or use Builder. builder() returns a Builder whose body
 * starts as empty(), each setter writes one field of that body and returns the same Builder for
 * chaining, and build() copies every field into a new RequestBody. Fields that are never set keep
 * the primary constructor's defaults.
 */
package com.kakao.playball.model.cast

import com.google.gson.annotations.SerializedName

data class RequestBody(
        @SerializedName("cast_token") var castToken : String? = "",
        @SerializedName("livelinkid") var livelinkid : String? = "",
        @SerializedName("pdname") var pdname : String? = "",
        @SerializedName("title") var title : String? = "",
        @SerializedName("description") var description : String? = "",
        @SerializedName("password") var password : String? = "",
        @SerializedName("tags") var tags : String? = "",
        @SerializedName("limit_user") var limitUser : Int = 0,
        @SerializedName("is_hidden") var hidden : Int = 0,
        @SerializedName("is_geoblock") var geoblock : Int = 0,
        @SerializedName("is_login") var login : Int = 0,
        @SerializedName("is_record") var record : Int = 0,
        @SerializedName("is_tough") var tough : Int = 0,
        @SerializedName("is_support") var support : Int = 0,
        @SerializedName("is_ad") var ad : Int = 0,
        @SerializedName("is_show_user_count") var showUserCount : Int = 0,
        @SerializedName("category") var category : Int = 0,
        @SerializedName("upload_clip") var clipUpload : Int = 0,
        @SerializedName("is_private_clip") var clipIsPrivate : Int = 1,
        @SerializedName("reportcount") var reportcount : Int = 5,
        @SerializedName("main_chat_user") var mainChatUser : Int = 3000,
        @SerializedName("can_save_video") var canSaveVideo : Boolean = false
) {

    /**
     * Keeps its values in a mutable RequestBody rather than in fields of its own; because body is
     * a public val, callers can also write to it directly before build().
     */
    class Builder {
        /**
         * Starts from all defaults, so a chain that sets only title still yields clipIsPrivate 1,
         * reportcount 5 and mainChatUser 3000.
         */
        val body = RequestBody.empty()

        /**
         * Returns a fresh instance rather than body itself, so setters called after build() leave
         * the result unchanged, and two calls give equal but distinct objects.
         */
        fun build(): RequestBody {
            return RequestBody(this)
        }

        /**
         * Accepts null, as do the other String setters, and null replaces the empty-string
         * default; with Gson's default settings a null field is omitted from the JSON rather than
         * sent empty.
         */
        fun castToken(castToken : String?) : Builder{
            body.castToken = castToken
            return this
        }
        fun livelinkid(livelinkid : String?) : Builder{
            body.livelinkid = livelinkid
            return this
        }
        fun pdname(pdname : String?) : Builder{
            body.pdname = pdname
            return this
        }
        fun title(title : String?) : Builder{
            body.title = title
            return this
        }
        fun description(description : String?) : Builder{
            body.description = description
            return this
        }
        fun password(password : String?) : Builder{
            body.password = password
            return this
        }
        fun tags(tags : String?) : Builder{
            body.tags = tags
            return this
        }
        /**
         * Takes any Int with no range check; like the is_ flags that follow, the value is
         * serialized as a JSON number.
         */
        fun limitUser(limitUser : Int) : Builder{
            body.limitUser = limitUser
            return this
        }
        fun hidden(hidden : Int) : Builder{
            body.hidden = hidden
            return this
        }
        fun geoblock(geoblock : Int) : Builder{
            body.geoblock = geoblock
            return this
        }
        fun login(login : Int) : Builder{
            body.login = login
            return this
        }
        fun record(record : Int) : Builder{
            body.record = record
            return this
        }
        fun tough(tough : Int) : Builder{
            body.tough = tough
            return this
        }
        fun support(support : Int) : Builder{
            body.support = support
            return this
        }
        fun ad(ad : Int) : Builder{
            body.ad = ad
            return this
        }
        fun showUserCount(showUserCount : Int) : Builder{
            body.showUserCount = showUserCount
            return this
        }
        fun category(category : Int) : Builder{
            body.category = category
            return this
        }
        fun clipUpload(clipUpload : Int) : Builder{
            body.clipUpload = clipUpload
            return this
        }

        fun clipIsPrivate(clipIsPrivate : Int) : Builder{
            body.clipIsPrivate = clipIsPrivate
            return this
        }

        fun reportcount(reportcount : Int) : Builder{
            body.reportcount = reportcount
            return this
        }
        fun mainChatUser(mainChatUser : Int) : Builder{
            body.mainChatUser = mainChatUser
            return this
        }
        /**
         * This is the only Boolean field, so can_save_video goes out as true or false while the
         * other flags go out as numbers.
         */
        fun canSaveVideo(canSaveVideo : Boolean) : Builder{
            body.canSaveVideo = canSaveVideo
            return this
        }

    }

    /**
     * Passes body's values by position, so this order must match the primary constructor's
     * parameters; swapping two same-typed arguments would still compile but would put the values
     * under the wrong JSON keys.
     */
    private constructor(builder: Builder) : this (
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

    companion object {
        // JvmStatic lets Java callers write RequestBody.builder() without going through Companion.
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        // Creates an instance with every constructor default, which Builder uses as its starting
        // state.
        @JvmStatic
        fun empty() : RequestBody{
            return RequestBody()
        }

    }
}
