/*
 * Records one cookie charge transaction: the charged, cancelable and returned cookie amounts, the
 * return type and status strings, the creation time and the user. It travels between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and nested Cookie and User values go through writeParcelable and
 * readParcelable.
 */
package com.kakao.playball.model.cookie

import android.os.Parcel
import android.os.Parcelable

import com.kakao.playball.domain.model.user.User

data class ChargedCookie(
    val transactionId: Int = 0,
    var chargedCookie: Cookie? = null,
    var cancelableCookie: Cookie? = null,
    var returnType: String? = null,
    var returnCookie: Cookie? = null,
    var returnStatus: String? = null,
    val createTime: String? = null,
    var user: User? = null) : Parcelable {
    
    /**
     * Each readParcelable is given the nested type's class loader so the Cookie or User class can
     * be resolved while unmarshalling. A null written by writeParcelable reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(Cookie::class.java.classLoader),
        parcel.readParcelable(Cookie::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(Cookie::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(User::class.java.classLoader))
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(transactionId)
        parcel.writeParcelable(chargedCookie, flags)
        parcel.writeParcelable(cancelableCookie, flags)
        parcel.writeString(returnType)
        parcel.writeParcelable(returnCookie, flags)
        parcel.writeString(returnStatus)
        parcel.writeString(createTime)
        parcel.writeParcelable(user, flags)
    }
    
    override fun describeContents() = 0
    
    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ChargedCookie> {
        override fun createFromParcel(parcel: Parcel) = ChargedCookie(parcel)
        
        override fun newArray(size: Int) = arrayOfNulls<ChargedCookie>(size)
    }
    
}
