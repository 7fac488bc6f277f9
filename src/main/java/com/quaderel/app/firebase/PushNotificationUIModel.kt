/*
 * Display-ready push notification that FCMService puts into an intent extra, with title and
 * message allowed to be null.
 */
package com.quaderel.app.firebase

import java.io.Serializable

data class PushNotificationUIModel(
    val deepLink: String,
    val type: String,
    val subtype: String,
    val forceRedirect: Boolean,
    val targetId: Int?,
    val title: String?,
    val message: String?
) : Serializable
