package com.quaderel.app.ui.global.user

/** What the user actions dialog shows after an action. */
sealed class UserActionsUIModel

/** The friend request to the shown user went out. */
object FriendRequestSent : UserActionsUIModel()

/** A request failed with this message. */
data class ErrorMessage(val message: String) : UserActionsUIModel()

/** The scanned code names no user. */
object UnknownUser : UserActionsUIModel()

/** The scanned user does not attend the event. */
object NotAnAttendee : UserActionsUIModel()
