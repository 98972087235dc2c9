/*
 * Wraps an optional sendable cookie and parcels it as a single nested Cookie. The Builder fills an
 * empty wallet, and build passes the same Cookie reference into a new CookieWallet, so that Cookie
 * object is shared by the Builder's wallet and the built wallet.
 */
package com.kakao.playball.model.cookie

import android.os.Parcel
import android.os.Parcelable

data class CookieWallet(var sendableCookie: Cookie? = null): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            // Flags are passed as 0 rather than the caller's flags. The Parcel constructor reads
            // this back with Cookie's class loader and gets null if null was written.
            writeParcelable(sendableCookie, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CookieWallet> {
            override fun createFromParcel(source: Parcel): CookieWallet = CookieWallet(source)
            override fun newArray(size: Int): Array<CookieWallet?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = CookieWallet()
    }

    class Builder {
        val wallet: CookieWallet = CookieWallet.empty()
        fun sendableCookie(sendableCookie: Cookie?): Builder {
            wallet.sendableCookie = sendableCookie
            return this
        }
        fun build() = CookieWallet(this)
    }

    private constructor(builder: Builder): this(builder.wallet.sendableCookie)

    constructor(source: Parcel): this(source.readParcelable(Cookie::class.java.classLoader))
}
