/*
 * Holds one event's badge printing settings: the printer device and label size, an
 * automatic-printing flag, top and bottom texts, font sizes and styles for the name, position and
 * company lines, the QR code size, per-item visibility flags and an updatedAt string. Equality
 * stays the generated data-class one, while hashCode and toString are written by hand, so all
 * three must be kept in step whenever a property is added, removed or renamed.
 */
package com.quaderel.data.database.model.checkin

/**
 * Sizes are plain Ints and styles plain Strings, kept as given with no range or format check in
 * this class; topText and bottomText are the only nullable properties.
 */
data class EventBadgeConfigDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val printerDeviceName: String,
    @JvmField val printerLabelSize: String,
    @JvmField val automaticPrinting: Boolean,
    @JvmField val topText: String?,
    @JvmField val topTextFontSize: Int,
    @JvmField val topTextFontStyle: String,
    @JvmField val bottomText: String?,
    @JvmField val bottomTextSize: Int,
    @JvmField val bottomTextStyle: String,
    @JvmField val userNameFontSize: Int,
    @JvmField val userNameFontStyle: String,
    @JvmField val userPositionFontSize: Int,
    @JvmField val userPositionFontStyle: String,
    @JvmField val userCompanyFontSize: Int,
    @JvmField val userCompanyFontStyle: String,
    @JvmField val qrCodeSize: Int,
    @JvmField val isEnabled: Boolean,
    @JvmField val userPositionVisible: Boolean,
    @JvmField val userCompanyVisible: Boolean,
    @JvmField val userFirstNameVisible: Boolean,
    @JvmField val userLastNameVisible: Boolean,
    @JvmField val qrCodeVisible: Boolean,
    @JvmField val updatedAt: String
) {

    // updatedAt is hashed and printed right after qrCodeSize, before the visibility flags
    override fun hashCode(): Int {
        // Folds every constructor property into one Int with the multiply-by-31 scheme, starting
        // from id, so objects the generated equals finds equal always hash alike; Int overflow
        // wraps silently. Example: id=2, eventId=5 gives 31*2+5=67 before printerDeviceName is
        // folded in.
        var result = id
        result = 31 * result + eventId
        result = 31 * result + printerDeviceName.hashCode()
        result = 31 * result + printerLabelSize.hashCode()
        // Each Boolean adds 1 when true and 0 when false.
        result = 31 * result + (if (automaticPrinting) 1 else 0)
        // A null topText or bottomText adds 0 instead of throwing.
        result = 31 * result + (topText?.hashCode() ?: 0)
        result = 31 * result + topTextFontSize
        result = 31 * result + topTextFontStyle.hashCode()
        result = 31 * result + (bottomText?.hashCode() ?: 0)
        result = 31 * result + bottomTextSize
        result = 31 * result + bottomTextStyle.hashCode()
        result = 31 * result + userNameFontSize
        result = 31 * result + userNameFontStyle.hashCode()
        result = 31 * result + userPositionFontSize
        result = 31 * result + userPositionFontStyle.hashCode()
        result = 31 * result + userCompanyFontSize
        result = 31 * result + userCompanyFontStyle.hashCode()
        result = 31 * result + qrCodeSize
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + (if (userPositionVisible) 1 else 0)
        result = 31 * result + (if (userCompanyVisible) 1 else 0)
        result = 31 * result + (if (userFirstNameVisible) 1 else 0)
        result = 31 * result + (if (userLastNameVisible) 1 else 0)
        result = 31 * result + (if (qrCodeVisible) 1 else 0)
        return result
    }

    /**
     * Writes every property as name=value in the same order hashCode uses; a null topText or
     * bottomText prints as null, and any new property must be added here by hand.
     */
    override fun toString(): String =
        "EventBadgeConfigDB(id=$id, eventId=$eventId, printerDeviceName=$printerDeviceName, " +
            "printerLabelSize=$printerLabelSize, automaticPrinting=$automaticPrinting, topText=$topText, " +
            "topTextFontSize=$topTextFontSize, topTextFontStyle=$topTextFontStyle, bottomText=$bottomText, " +
            "bottomTextSize=$bottomTextSize, bottomTextStyle=$bottomTextStyle, " +
            "userNameFontSize=$userNameFontSize, userNameFontStyle=$userNameFontStyle, " +
            "userPositionFontSize=$userPositionFontSize, userPositionFontStyle=$userPositionFontStyle, " +
            "userCompanyFontSize=$userCompanyFontSize, userCompanyFontStyle=$userCompanyFontStyle, " +
            "qrCodeSize=$qrCodeSize, updatedAt=$updatedAt, isEnabled=$isEnabled, " +
            "userPositionVisible=$userPositionVisible, userCompanyVisible=$userCompanyVisible, " +
            "userFirstNameVisible=$userFirstNameVisible, userLastNameVisible=$userLastNameVisible, " +
            "qrCodeVisible=$qrCodeVisible)"
}
