package app.ui.availability

/**
 * The states the availability screen is told of; [DefaultAvailabilityHelper] is the one posted
 * once the availability is saved.
 */
abstract class AvailabilityUIModel
