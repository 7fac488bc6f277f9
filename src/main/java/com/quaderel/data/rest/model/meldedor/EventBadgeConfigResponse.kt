/*
 * Holds one event's badge printing setup, parsed by Gson from snake_case keys: printer and label
 * size, automatic printing, font size and style per text block, QR code size, and which user
 * fields show. Only topText and bottomText are declared nullable.
 */
package com.quaderel.data.rest.model.meldedor

import com.google.gson.annotations.SerializedName

/**
 * Keys don't all mirror property names: bottomTextSize and bottomTextStyle read bottom_text_size
 * and bottom_text_style, which lack the font segment, and qrCodeVisible reads qr_visible. A key
 * change belongs in the SerializedName value. updatedAt stays an unparsed string.
 */
data class EventBadgeConfigResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("printer_device_name")
    val printerDeviceName: String,
    @SerializedName("printer_label_size")
    val printerLabelSize: String,
    @SerializedName("automatic_printing")
    val automaticPrinting: Boolean,
    @SerializedName("top_text")
    val topText: String?,
    @SerializedName("top_text_font_size")
    val topTextFontSize: Int,
    @SerializedName("top_text_font_style")
    val topTextFontStyle: String,
    @SerializedName("bottom_text")
    val bottomText: String?,
    @SerializedName("bottom_text_size")
    val bottomTextSize: Int,
    @SerializedName("bottom_text_style")
    val bottomTextStyle: String,
    @SerializedName("user_name_font_size")
    val userNameFontSize: Int,
    @SerializedName("user_name_font_style")
    val userNameFontStyle: String,
    @SerializedName("user_position_font_size")
    val userPositionFontSize: Int,
    @SerializedName("user_position_font_style")
    val userPositionFontStyle: String,
    @SerializedName("user_company_font_size")
    val userCompanyFontSize: Int,
    @SerializedName("user_company_font_style")
    val userCompanyFontStyle: String,
    @SerializedName("qr_code_size")
    val qrCodeSize: Int,
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("user_position_visible")
    val userPositionVisible: Boolean,
    @SerializedName("user_company_visible")
    val userCompanyVisible: Boolean,
    @SerializedName("user_first_name_visible")
    val userFirstNameVisible: Boolean,
    @SerializedName("user_last_name_visible")
    val userLastNameVisible: Boolean,
    @SerializedName("qr_visible")
    val qrCodeVisible: Boolean,
    @SerializedName("updated_at")
    val updatedAt: String
)
