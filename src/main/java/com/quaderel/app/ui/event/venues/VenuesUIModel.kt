package com.quaderel.app.ui.event.venues

/** The states the venues map screen is sent: the filter popup to open, whether filters are applied. */
abstract class VenuesUIModel
