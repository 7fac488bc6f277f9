package com.quaderel.app.ui.global.user

/** What the user actions dialog shows after an action. */
sealed class UserActionsUIModel

/** The friend request to the shown user went out. */
object FriendRequestSent : UserActionsUIModel()
