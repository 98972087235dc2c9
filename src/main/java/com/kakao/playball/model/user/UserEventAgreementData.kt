/*
 * Holds the time a user agreed to an event, as a string, and can be made with a Builder or
 * restored from a Parcel. JvmOverloads also gives Java callers a no-argument constructor that uses
 * the empty-string default.
 */
package com.kakao.playball.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * UserEventAgreementData Model
 */
data class UserEventAgreementData @JvmOverloads constructor(
        var agreementTime: String = ""
) : Parcelable {

    class Builder {
        val model: UserEventAgreementData = empty()

        fun agreementTime(agreementTime: String) = apply { model.agreementTime = agreementTime }
        /**
         * Copies the current agreementTime into a new instance, so later setter calls do not
         * change the instance already returned.
         */
        fun build(): UserEventAgreementData = UserEventAgreementData(this)
    }

    private constructor(builder: Builder) : this(
            builder.model.agreementTime
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEventAgreementData> = object : Parcelable.Creator<UserEventAgreementData> {
            override fun newArray(size: Int): Array<UserEventAgreementData?>
                    = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): UserEventAgreementData
                    = UserEventAgreementData(source)
        }

        @JvmStatic fun builder() = Builder()

        @JvmStatic fun empty() = UserEventAgreementData()
    }

    /**
     * Parcelable Implementation
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!
    )

    override fun describeContents() = 0

    /**
     * agreementTime is never null, so a non-null string is always written, which the !! in the
     * Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(agreementTime)
    }
}
