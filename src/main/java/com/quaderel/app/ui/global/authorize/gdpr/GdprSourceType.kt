/*
 * Models five alternative sets of sign-in or sign-up data as a sealed hierarchy, so one value
 * holds exactly one case; Parcelize generates the Parcelable code that lets it travel in a Bundle.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GdprSourceType : Parcelable {

    @Parcelize
    data class EmailLogin(val email: String, val password: String) : GdprSourceType()

    @Parcelize
    data class FacebookLogin(val facebookToken: String) : GdprSourceType()

    @Parcelize
    data class LinkedInLogin(val linkedInToken: String) : GdprSourceType()

    @Parcelize
    data class MagicLinkLogin(val magicLinkToken: String) : GdprSourceType()

    /**
     * eventId is the only nullable value among these cases.
     */
    @Parcelize
    data class Registration(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String,
        val eventId: Int?
    ) : GdprSourceType()
}
