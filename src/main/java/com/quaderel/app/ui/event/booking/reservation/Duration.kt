package com.quaderel.app.ui.event.booking.reservation

/** The length of a bookable slot as the form shows it: minutes alone below an hour. */
sealed class Duration

class DurationMinutes(@JvmField val minutes: Int) : Duration()

class DurationHoursMinutes(@JvmField val hours: Int, @JvmField val minutes: Int) : Duration()
