package com.quaderel.app.ui.global.joinevent.access

/** Receives the access code the user typed for an event. */
interface AccessCodeListener {
    fun submitAccessCode(eventId: Int, accessCode: String)
}
