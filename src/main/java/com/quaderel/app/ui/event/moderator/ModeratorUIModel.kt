package com.quaderel.app.ui.event.moderator

/** A state of the moderator screen, posted by its view model. */
abstract class ModeratorUIModel
