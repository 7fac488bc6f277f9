/*
 * Results of the change-email screen, whose one case is EmailChanged.
 */
package com.quaderel.app.ui.global.settings.email

sealed class ChangeEmailUIModel

object EmailChanged : ChangeEmailUIModel()
