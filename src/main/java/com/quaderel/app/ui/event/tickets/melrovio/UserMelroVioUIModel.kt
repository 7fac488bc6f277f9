package com.quaderel.app.ui.event.tickets.melrovio

/** The states the user's coupon screen is told of; the screen posts none yet. */
sealed class UserMelroVioUIModel
