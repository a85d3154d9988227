/*
 * Carries the texts and links shown around a locked item: lock, unlock, help and user-status
 * entries plus a multi-device warning. The same twelve fields move two ways, as a string-keyed map
 * through toMap and fromMap and through an Android Parcel through writeToParcel and CREATOR. Each
 * route depends on keys or positions matching between writer and reader.
 */
package com.sydarix.qub.common.media.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.content3.MapSerializable

@Keep
data class PermissionDetailsDto(
    val lockTitle: String? = "",
    val lockImage: String? = "",
    val lockMessage: String? = "",
    val unlockMessage: String? = "",
    val unlockLink: String? = "",
    val helpText: String? = "",
    val helpLink: String? = "",
    val helpMessage: String? = "",
    val userStatusText: String? = "",
    val userStatusMessageLink: String? = "",
    val userStatusMessage: String? = "",
    val multiDeviceWarningMessage: String? = ""

    ) : MapSerializable, Parcelable {

    /**
     * Keys are the property names, so fromMap must look up the same strings; null fields are
     * stored as null values rather than left out.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        map["lockTitle"] = lockTitle
        map["lockImage"] = lockImage
        map["lockMessage"] = lockMessage
        map["unlockMessage"] = unlockMessage
        map["unlockLink"] = unlockLink
        map["helpText"] = helpText
        map["helpLink"] = helpLink
        map["helpMessage"] = helpMessage
        map["userStatusText"] = userStatusText
        map["userStatusMessageLink"] = userStatusMessageLink
        map["userStatusMessage"] = userStatusMessage
        map["multiDeviceWarningMessage"] = multiDeviceWarningMessage

    }

    /**
     * Builds a fresh instance and ignores this one's fields; an absent or null entry becomes an
     * empty string and any other value goes through toString, so a number 5 becomes "5".
     */
    override fun fromMap(map: Map<Any, Any?>): PermissionDetailsDto {
        return PermissionDetailsDto(
            map["lockTitle"]?.toString() ?: "",
            map["lockImage"]?.toString() ?: "",
            map["lockMessage"]?.toString() ?: "",
            map["unlockMessage"]?.toString() ?: "",
            map["unlockLink"]?.toString() ?: "",
            map["helpText"]?.toString() ?: "",
            map["helpLink"]?.toString() ?: "",
            map["helpMessage"]?.toString() ?: "",
            map["userStatusText"]?.toString() ?: "",
            map["userStatusMessageLink"]?.toString() ?: "",
            map["userStatusMessage"]?.toString() ?: "",
            map["multiDeviceWarningMessage"]?.toString() ?: ""

        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel strings carry no names, so this write order must stay identical to the read order in
     * createFromParcel; a null field is written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lockTitle)
        out.writeString(lockImage)
        out.writeString(lockMessage)
        out.writeString(unlockMessage)
        out.writeString(unlockLink)
        out.writeString(helpText)
        out.writeString(helpLink)
        out.writeString(helpMessage)
        out.writeString(userStatusText)
        out.writeString(userStatusMessageLink)
        out.writeString(userStatusMessage)
        out.writeString(multiDeviceWarningMessage)
    }

    /**
     * Android looks up a Parcelable's factory through this static CREATOR field, which JvmField
     * exposes as a plain field.
     */
    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<PermissionDetailsDto> = PermissionDetailsCreator()
    }
    class PermissionDetailsCreator : android.os.Parcelable.Creator<PermissionDetailsDto> {
        /**
         * Reads the twelve strings in constructor order, so nulls written earlier come back as
         * null, not the empty string fromMap would give.
         */
        override fun createFromParcel(parcel: Parcel): PermissionDetailsDto {
            return PermissionDetailsDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PermissionDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
