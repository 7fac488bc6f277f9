/*
 * Maps the JSON keys of a push payload through Gson's SerializedName. Only type and subtype lack
 * defaults, and the class implements Serializable.
 */
package com.quaderel.app.firebase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushNotificationSerializedModel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("dl") val deepLink: String? = null,
    @SerializedName("notify_type") val type: String,
    @SerializedName("notify_subtype") val subtype: String,
    @SerializedName("force_redirect") val forceRedirect: Boolean? = null,
    @SerializedName("target_id") val targetId: Int? = null
) : Serializable
