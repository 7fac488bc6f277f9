/*
 * Shows the user consents dialog for the current event when the observed list holds items and no
 * dialog with the same tag is already showing.
 */
package com.quaderel.app.ui.main

import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment
import com.quaderel.data.rest.model.consent.ConsentsType
import com.quaderel.domain.consent.model.ConsentDomainModel

internal class MainActivityMissingConsentsObserver(
    private val receiver: MainActivity
) : (List<Any>?) -> Unit {

    override fun invoke(consents: List<Any>?) {
        // Nothing happens while the view model has no current event; that event value becomes the
        // eventId.
        receiver.mainViewModel.getCurrentEvent()?.let { event ->
            if (!consents.isNullOrEmpty()
                && receiver.supportFragmentManager.findFragmentByTag(
                    "user_consents_dialog_fragment"
                ) == null) {
                // Show uses the tag checked above, so a repeated emission while the dialog is up
                // opens no duplicate; only ConsentDomainModel items are passed on, so a list with
                // none still opens the dialog with an empty consents list.
                UserConsentsDialogFragment(
                    consentType = ConsentsType.PrefetchedEventUserConsents(
                        eventId = event,
                        consents = consents.filterIsInstance<ConsentDomainModel>()
                    ),
                    null
                ).show(receiver.supportFragmentManager, "user_consents_dialog_fragment")
            }
        }
    }
}
