package com.quaderel.app.ui.event.booking.reservation

/** The length of a bookable slot as the form shows it: minutes alone below an hour. */
sealed class Duration

class DurationMinutes(val minutes: Int) : Duration()

class DurationHoursMinutes(val hours: Int, val minutes: Int) : Duration()
