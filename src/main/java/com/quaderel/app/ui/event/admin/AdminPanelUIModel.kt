package com.quaderel.app.ui.event.admin

/**
 * Base of the states the admin panel screen renders.
 */
abstract class AdminPanelUIModel
