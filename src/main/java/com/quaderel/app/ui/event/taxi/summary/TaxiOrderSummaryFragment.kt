/*
 * Shows the chosen start point and destination, fills the phone field from the profile and sends
 * the order. The view model is built on its first read in onViewCreated, and that read registers
 * every observer. Phone validation sets the field's error and enables the order button, and the
 * default state pops back to taxiFragment. Text changes in the field go to observeFormFields, and
 * a click sends the component, start address, destination id and the field's current text to
 * orderTaxi.
 */
package com.quaderel.app.ui.event.taxi.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.AnalyticsEventLogger
import app.injection2.ViewModelFactory
import app.taxi.summary.TaxiOrderSummaryArgs
import app.taxi.summary.TaxiOrderSummaryDefault
import app.ui.loading.ProgressBarController
import com.google.android.material.button.MaterialButton
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.domain.validation.PhoneNumberAreaCodeInvalid
import com.quaderel.domain.validation.PhoneNumberEmpty
import com.quaderel.domain.validation.PhoneNumberTooShort
import com.quaderel.domain.validation.ValidationSuccess
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection
import support.textChanges

/**
 * The last step of a taxi order: the chosen start point and destination, and the phone number the
 * driver calls (taken from the profile and saved back to it). Ordering returns to the orders list.
 */
class TaxiOrderSummaryFragment : Fragment() {

    /**
     * Must be set before onViewCreated, where the first read of viewModel uses it.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs by navArgs<TaxiOrderSummaryArgs>()

    /**
     * The observers use the fragment as owner, so they are registered once and deliver only while
     * the fragment is started, when a view exists for requireView.
     */
    private val viewModel: TaxiOrderSummaryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[TaxiOrderSummaryViewModel::class.java].apply {
            networkLiveData.observe(this@TaxiOrderSummaryFragment) { showFragmentError(it) }
            stateLiveData.observe(this@TaxiOrderSummaryFragment) {
                // popBackStack with false keeps taxiFragment and removes everything above it; any
                // other state leaves the screen as it is.
                if (it == TaxiOrderSummaryDefault.INSTANCE) findNavController().popBackStack(R.id.taxiFragment, false)
            }
            // Replaces whatever the user has typed each time a profile is delivered.
            myProfileLiveData.observe(this@TaxiOrderSummaryFragment) { phoneField().setText(it.phoneNumber) }
            validationLiveData.observe(this@TaxiOrderSummaryFragment) {
                // The button is enabled only for ValidationSuccess, and the safe call skips the
                // update when there is no view.
                view?.findViewById<MaterialButton>(R.id.taxi_summary_order_button)?.isEnabled = it == ValidationSuccess
            }
            phoneNumberValidationLiveData.observe(this@TaxiOrderSummaryFragment) {
                // Any result other than the three listed clears the error.
                phoneField().error = when (it) {
                    is PhoneNumberEmpty -> getString(R.string.field_is_required)
                    is PhoneNumberAreaCodeInvalid -> getString(R.string.phone_number_area_code_error)
                    is PhoneNumberTooShort -> getString(R.string.phone_number_too_short_error)
                    else -> null
                }
            }
        }
    }

    /**
     * Looked up again on each call; requireView throws when the fragment has no view.
     */
    private fun phoneField() = requireView().findViewById<MaterialEditText>(R.id.taxi_summary_phone_number_edit_text)

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.TaxiOrderSummaryViewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_taxi_order_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first read of viewModel, which builds it and registers the observers above.
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.loadingScreenLiveData)
        setToolbarTitle(navArgs.component.label)
        // The start point is shown by its address, and the destination below by its name.
        view.findViewById<TextView>(R.id.taxi_summary_start_point_text_view).text =
            getString(R.string.taxi_order_start_point, navArgs.startPoint.address)
        view.findViewById<TextView>(R.id.taxi_summary_destination_text_view).text =
            getString(R.string.taxi_order_destination, navArgs.endPoint.name)
        viewModel.getMyProfile()
        viewModel.observeFormFields(phoneField().textChanges().map { it.view.text.toString() })
        view.findViewById<MaterialButton>(R.id.taxi_summary_order_button).setOnClickListener {
            // The keyboard is hidden first; the phone number sent is the field's text at the
            // moment of the click.
            hideKeyboard()
            // The view model's fourth argument is the one the order request sends as the destination's id.
            viewModel.orderTaxi(navArgs.component, navArgs.startPoint.address, navArgs.endPoint.id, phoneField().text.toString())
        }
    }
}
