package com.quaderel.app.ui.event.gamification

/** The states the gamification view model posts to its screen. */
sealed class GamificationUIModel
