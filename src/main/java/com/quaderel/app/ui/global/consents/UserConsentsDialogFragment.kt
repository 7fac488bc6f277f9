/*
 * Builds an alert dialog whose body is a scrollable column of checkboxes, one per consent the view
 * model loads, and keeps each consent paired with its box so the answers can be read back in
 * order. The OK button is rewired once the dialog shows, so a tap runs onAccept instead of
 * closing. The dialog then closes in one of two ways: at once after handing the answers to the
 * callback, or when the view model reports the submission done. A saved flag lets a dialog rebuilt
 * without its constructor arguments notice this and close.
 */
package com.quaderel.app.ui.global.consents

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import app.domain.body2.AcceptedConsentDomainBody
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.data.rest.model.consent.ConsentRequestModel
import com.quaderel.data.rest.model.consent.ConsentsType
import com.quaderel.domain.consent.model.ConsentDomainModel
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Asks the user for the consents of [consentType], one checkbox each; OK is taken only when every
 * required consent is checked. The answers go to [onConsentsGiven] when it is given (an event's
 * consents, sent with the join), otherwise they are submitted as the user's consents.
 */
class UserConsentsDialogFragment(
    private val consentType: ConsentsType = ConsentsType.SystemConsents,
    private val onConsentsGiven: ((List<ConsentRequestModel>) -> Unit)? = null
) : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Consents in display order, each with its box; the list is rebuilt from scratch on every
     * consents update.
     */
    private val consentViews = mutableListOf<Pair<ConsentDomainModel, CheckBox>>()

    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[UserConsentsViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept through a rotation, with its consent type and callback. Rebuilt after the process
        // was restored, it has lost an event's type and callback, so it closes.
        @Suppress("DEPRECATION")
        retainInstance = true
        // After a process restore the constructor defaults apply, so a saved true flag together
        // with SystemConsents means an event dialog lost its type and callback. A dialog that
        // really was for system consents saved false and stays open.
        if (savedInstanceState?.getBoolean(EVENT_CONSENTS) == true &&
            consentType == ConsentsType.SystemConsents
        ) {
            dismissAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EVENT_CONSENTS, consentType != ConsentsType.SystemConsents)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.user_consents_title)
            .setView(ScrollView(requireContext()).apply { addView(container) })
            .setPositiveButton(R.string.ok, null)
            .create()
        // AlertDialog's own positive handler would dismiss on any tap, so the button gets its own
        // listener once shown; the dialog then stays open while a required box is unchecked.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onAccept() }
        }
        viewModel.consentsLiveData.observe(this) { consents ->
            container.removeAllViews()
            consentViews.clear()
            consents.forEach { consent ->
                val checkBox = CheckBox(requireContext()).apply { text = consent.displayConfig.text }
                container.addView(checkBox)
                consentViews.add(consent to checkBox)
            }
        }
        viewModel.submittedLiveData.observe(this) { dismiss() }
        viewModel.networkLiveData.observe(this) { showFragmentError(it) }
        // Runs on every dialog creation; the observer above clears the old boxes first, so a
        // repeated load does not duplicate them.
        viewModel.loadConsents(consentType)
        return dialog
    }

    private fun onAccept() {
        // Example: A is required and checked, B is optional and unchecked, which gives the answers
        // A true, B false. Had A been unchecked, the tap would do nothing.
        if (consentViews.any { (consent, checkBox) -> consent.required && !checkBox.isChecked }) return
        val callback = onConsentsGiven
        if (callback != null) {
            callback(consentViews.map { (consent, checkBox) ->
                ConsentRequestModel(consent.id, consent.versionNumber, checkBox.isChecked)
            })
            dismiss()
        } else {
            viewModel.submit(consentViews.map { (consent, checkBox) ->
                AcceptedConsentDomainBody(consent.id, consent.versionNumber, checkBox.isChecked)
            })
        }
    }

    private companion object {
        const val EVENT_CONSENTS = "event_consents"
    }
}
