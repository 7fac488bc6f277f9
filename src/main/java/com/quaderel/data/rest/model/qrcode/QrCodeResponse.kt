/*
 * Gson model of a QR code lookup, where deepLink and text are nullable, so either may be absent.
 */
package com.quaderel.data.rest.model.qrcode

import com.google.gson.annotations.SerializedName

data class QrCodeResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("dl")
    val deepLink: String?,

    @SerializedName("text_to_show")
    val text: String?
)
