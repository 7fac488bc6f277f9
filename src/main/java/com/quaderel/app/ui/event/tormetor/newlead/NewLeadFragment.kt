/*
 * Shows a screen that saves a person as a lead. It prefills the email and phone fields from the
 * navigation arguments, builds custom form inputs and a form picker from view-model data, and
 * passes the typed values to the view model on save. onAttach injects the factory. onViewCreated
 * styles the views with the event colours and calls init on the fragment-scoped view model;
 * touching that view model first also registers its observers. Results come back only through
 * LiveData: a finished save leaves with a snackbar, failures open a dialog, and form lists rebuild
 * the inputs. The connection observer is added separately, on the first onResume.
 */
package com.quaderel.app.ui.event.tormetor.newlead

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger.Companion.logDisplayScreen
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import app.networkstate.ErrorMessage
import app.networkstate.NoInternet
import app.networkstate.ServerUnavailable
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarSimple
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.forms.inputs.CustomFormCheckboxInput
import com.quaderel.app.ui.event.forms.inputs.CustomFormInformationInput
import com.quaderel.app.ui.event.forms.inputs.CustomFormStarsInput
import com.quaderel.app.ui.event.forms.inputs.CustomFormTextInput
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialEditText
import dialog.AlertDialogBuilder
import app.bralavo.state.FormSpinnerAdapter
import app.tormetor.form.FormSelectionListener
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import livedata.observeNullable
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.lead.ActionNewLeadFragmentToTormeTorFragment
import app.lead.NewLeadEmptyArgs
import app.lead.NewLeadFragmentArgs
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import app.injection2.ViewModelFactory

class NewLeadFragment : Fragment() {

    /**
     * Read from the fragment arguments on first access. component is used from onAttach onward, so
     * the arguments must be set before the fragment is attached.
     */
    private val navArgs: NewLeadFragmentArgs by navArgs()

    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity.
     * activity!! throws if this is read while detached; it is first read in onViewCreated, when
     * the fragment is attached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    /**
     * Scoped to this fragment. The observers sit inside the lazy block, so each is added once, on
     * the first access, with the fragment itself as lifecycle owner.
     */
    internal val _newLeadViewModel: NewLeadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(NewLeadViewModel::class.java)
            .also {
                // Only a state equal to NewLeadEmptyArgs.INSTANCE counts as a finished save; any
                // other value is ignored here.
                observeNullable(it.stateLiveData, this) { newLeadUIModel ->
                    if (newLeadUIModel == NewLeadEmptyArgs.INSTANCE) {
                        activity?.let { activity ->
                            activity.showSnackbarSimple(
                                getString(R.string.lead_scan_lead_saved),
                                R.color.snackbar_green_background_color
                            )
                        }
                        // setPopUpTo with inclusive true removes this screen from the back stack,
                        // so pressing back on the destination does not return to the filled-in
                        // lead form.
                        navigateSafelyFromFragment(
                            ActionNewLeadFragmentToTormeTorFragment(navArgs.component, null, null, null, true),
                            navOptions = NavOptions.Builder().setPopUpTo(R.id.newLeadFragment, true).build()
                        )
                    }
                }
                // The three known failure types open a dialog with their own text; any other value
                // goes to showFragmentError.
                observeNullable(it.networkLiveData, this) { networkUIModel ->
                    when (networkUIModel) {
                        is NoInternet -> {
                            showErrorDialog(resources.getString(R.string.connection_offline_text))
                        }
                        is ErrorMessage -> {
                            showErrorDialog(networkUIModel.message)
                        }
                        is ServerUnavailable -> {
                            showErrorDialog(resources.getString(R.string.error_server_unavailable))
                        }
                        else -> {
                            showFragmentError(networkUIModel)
                        }
                    }
                }
                // Overwrites whatever is in the field, so a value from the view model replaces the
                // one prefilled from the navigation arguments. Null leaves the field unchanged.
                observeNullable(it.emailLiveData, this) { email ->
                    if (email != null) {
                        requireView().findViewById<MaterialEditText>(R.id.new_lead_email_edit_text)
                            .setText(email)
                    }
                }
                observeNullable(it.phoneNumberLiveData, this) { phoneNumber ->
                    if (phoneNumber != null) {
                        requireView().findViewById<MaterialEditText>(R.id.new_lead_phone_number_edit_text)
                            .setText(phoneNumber)
                    }
                }
                // Null is skipped. A non-null list, even an empty one, first clears every earlier
                // input, so switching forms does not stack fields.
                observeNullable(it.formFieldsLiveData, this) { fields ->
                    if (fields != null) {
                        requireView().findViewById<LinearLayout>(R.id.new_lead_inputs_container)
                            .removeAllViews()
                        // Each supported field becomes one input view, added in list order and
                        // tagged with its field id. The when returns the view so the chain can
                        // collect it; an unknown field kind yields null and adds nothing.
                        fields.map { field ->
                            when (field) {
                                is CustomFormFieldDomainModel.Text -> {
                                    val input = CustomFormTextInput(requireContext())
                                    input.tag = field.id
                                    // setEventColors reads _eventColors, so this block relies on
                                    // onViewCreated having assigned it before a list is delivered.
                                    input.setEventColors(_eventColors)
                                    input.setFieldConfig(field)
                                    requireView().findViewById<LinearLayout>(R.id.new_lead_inputs_container)
                                        .addView(input)
                                    // The cast holds only after addView. LinearLayout gives a
                                    // child without layout params default
                                    // LinearLayout.LayoutParams, and those are adjusted here. Text
                                    // inputs get an 8dp left margin; the other kinds get 16dp.
                                    input.layoutParams =
                                        (input.layoutParams as LinearLayout.LayoutParams)
                                            .also { layoutParams ->
                                                layoutParams.setMargins(8.dpToPx(), 12.dpToPx(), 16.dpToPx(), 0)
                                            }
                                    input
                                }
                                is CustomFormFieldDomainModel.Checkbox -> {
                                    val input = CustomFormCheckboxInput(requireContext())
                                    input.tag = field.id
                                    input.setFieldConfig(field)
                                    input.setEventColors(_eventColors)
                                    requireView().findViewById<LinearLayout>(R.id.new_lead_inputs_container)
                                        .addView(input)
                                    input.layoutParams =
                                        (input.layoutParams as LinearLayout.LayoutParams)
                                            .also { layoutParams ->
                                                layoutParams.setMargins(16.dpToPx(), 12.dpToPx(), 16.dpToPx(), 0)
                                            }
                                    input
                                }
                                is CustomFormFieldDomainModel.Information -> {
                                    val input = CustomFormInformationInput(requireContext())
                                    input.tag = field.id
                                    input.setFieldConfig(field)
                                    input.setEventColors(_eventColors)
                                    requireView().findViewById<LinearLayout>(R.id.new_lead_inputs_container)
                                        .addView(input)
                                    input.layoutParams =
                                        (input.layoutParams as LinearLayout.LayoutParams)
                                            .also { layoutParams ->
                                                layoutParams.setMargins(16.dpToPx(), 12.dpToPx(), 16.dpToPx(), 0)
                                            }
                                    input
                                }
                                is CustomFormFieldDomainModel.Stars -> {
                                    val input = CustomFormStarsInput(requireContext())
                                    input.tag = field.id
                                    input.setFieldConfig(field)
                                    input.setEventColors(_eventColors)
                                    requireView().findViewById<LinearLayout>(R.id.new_lead_inputs_container)
                                        .addView(input)
                                    input.layoutParams =
                                        (input.layoutParams as LinearLayout.LayoutParams)
                                            .also { layoutParams ->
                                                layoutParams.setMargins(16.dpToPx(), 12.dpToPx(), 16.dpToPx(), 0)
                                            }
                                    input
                                }
                                else -> {
                                    null
                                }
                            }
                        }.filterNotNull().filter { it !is CustomFormInformationInput }.map {
                            it.textChanges
                        }.also {
                            // Called with the whole list on every delivery, including an empty
                            // list when no field qualifies.
                            _newLeadViewModel.observeFields(it)
                        }
                    }
                }
                // Null is skipped. For a non-null list the adapter, the starting selection and the
                // listener are all rebuilt.
                observeNullable(it.formsLiveData, this) { forms ->
                    if (forms != null) {
                        val spinnerAdapter = FormSpinnerAdapter(requireContext(), forms, _eventColors, 2)
                        requireView().findViewById<Spinner>(R.id.new_lead_form_spinner)
                            .adapter = spinnerAdapter
                        // Starts on the first form marked default, or on defaultPosition when none
                        // is. Example: [A, B(default), C] selects 1; [A, B] with no default
                        // selects 0; an empty list also falls back to 0.
                        requireView().findViewById<Spinner>(R.id.new_lead_form_spinner)
                            .setSelection(forms.indexOfFirst { leadForm -> leadForm.isDefault }
                                .takeIf { position -> position != -1 }
                                ?: defaultPosition)
                        requireView().findViewById<Spinner>(R.id.new_lead_form_spinner)
                            .onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {

                                // The first callback comes from setting the adapter, not from the user
                                private var isInitialSet = true

                                override fun onItemSelected(
                                    parent: AdapterView<*>,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    // After the first call, each choice reads the spinner's
                                    // current position instead of the position argument. It loads
                                    // that form's field defaults into the view model, then passes
                                    // the same index to a new FormSelectionListener with a fresh
                                    // BooleanRef.
                                    if (!isInitialSet) {
                                        val selectedFormIndex =
                                            requireView().findViewById<Spinner>(R.id.new_lead_form_spinner)
                                                .selectedItemPosition
                                        _newLeadViewModel.setDefaultValues(forms[selectedFormIndex].fields)
                                        FormSelectionListener(Ref.BooleanRef(), this@NewLeadFragment, forms, 1)
                                            .onItemSelected(parent, view, selectedFormIndex, id)
                                    }
                                    // Cleared after every call, so only the very first callback is
                                    // skipped.
                                    isInitialSet = false
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                    //nothing
                                }
                            }
                        // With no forms, the picker and its arrow are hidden. Otherwise both are
                        // shown again, because an earlier empty list may have hidden them.
                        if (forms.isEmpty()) {
                            requireView().findViewById<ImageView>(R.id.new_lead_bottom_arrow)
                                .hide()
                            requireView().findViewById<Spinner>(R.id.new_lead_form_spinner)
                                .hide()
                        } else {
                            requireView().findViewById<ImageView>(R.id.new_lead_bottom_arrow)
                                .show()
                            requireView().findViewById<Spinner>(R.id.new_lead_form_spinner)
                                .show()
                        }
                    }
                }
            }
    }

    /**
     * A single accept button with an empty handler is the dialog's only action.
     */
    private fun showErrorDialog(message: String) {
        AlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { _, _ ->
            }
            .show()
    }

    /**
     * Set by AndroidSupportInjection in onAttach. Both view models read it lazily, so neither may
     * be touched before attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onViewCreated from the main view model. Read by the form input and spinner
     * observers.
     */
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Belongs to the fragment instance, so it outlives view recreation and stays true until the
     * fragment itself is gone.
     */
    private var _connectionObserved = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before any view model is touched, since both
        // view models need viewModelFactory.
        AndroidSupportInjection.inject(this)
        // Screen time and the display event are both keyed by the component id from the navigation
        // arguments, once per attach.
        ScreenOnTimeRecorder(ViewTag.NewLeadViewTag, navArgs.component.id, null)
            .start(this)
        logDisplayScreen(ViewTag.NewLeadViewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_new_lead, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This is registered on the first resume only; the observer is tied to this fragment, so
        // it stays active on later returns to the foreground.
        if (_connectionObserved) return
        _connectionObserved = true
        // Null leaves the banner as it is. Each true or false update switches between hiding the
        // offline banner and showing the offline snackbar.
        observeNullable(_newLeadViewModel.connectionLiveData, this) { connection ->
            if (connection != null) {
                if (connection) {
                    hideOfflineBanner()
                } else {
                    showPermanentOfflineSnackbar()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first access to _newLeadViewModel, so it also registers the LiveData
        // observers in its lazy block.
        LoadingScreenObserver(this, ProgressBarController(this), _newLeadViewModel.loadingScreenLiveData)
        setToolbarTitle(navArgs.component.label)
        // The !! turns a missing colour set into a crash here. This must be assigned before any
        // form or spinner update reaches the observers that read it.
        _eventColors = _mainViewModel.getEventColors()!!
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // event colours must be in a format it accepts.
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val secondaryColor = Color.parseColor(_eventColors.secondaryColor)
        requireView().findViewById<MaterialButton>(R.id.new_lead_save_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(secondaryColor)
            iconTint = ColorStateList.valueOf(secondaryColor)
        }
        requireView().findViewById<ImageView>(R.id.new_lead_bottom_arrow)
            .setColorFilter(secondaryColor)
        requireView().findViewById<MaterialEditText>(R.id.new_lead_email_edit_text)
            .setPrimaryColor(primaryColor)
        requireView().findViewById<MaterialEditText>(R.id.new_lead_phone_number_edit_text)
            .setPrimaryColor(primaryColor)
        // tormeTor takes precedence; when it is present, user and domainBody are ignored. The view
        // model gets tormeTor in that branch but domainBody in the second, where user is used only
        // for display.
        val tormeTor = navArgs.tormeTor
        val user = navArgs.user
        val domainBody = navArgs.domainBody
        if (tormeTor != null) {
            requireView().findViewById<PersonView>(R.id.new_lead_person_view)
                .bindUser(tormeTor, false, false)
            requireView().findViewById<MaterialEditText>(R.id.new_lead_email_edit_text)
                .setText(tormeTor.email)
            requireView().findViewById<MaterialEditText>(R.id.new_lead_phone_number_edit_text)
                .setText(tormeTor.phoneNumber)
            _newLeadViewModel.init(navArgs.component, tormeTor)
        } else if (user != null && domainBody != null) {
            requireView().findViewById<PersonView>(R.id.new_lead_person_view)
                .bindUser(user, false, false)
            requireView().findViewById<MaterialEditText>(R.id.new_lead_email_edit_text)
                .setText(user.email)
            requireView().findViewById<MaterialEditText>(R.id.new_lead_phone_number_edit_text)
                .setText(user.phoneNumber)
            _newLeadViewModel.init(navArgs.component, domainBody)
        } else {
            // Without either set of arguments the view model cannot be initialised, so the screen
            // leaves at once. The setup below still runs on the current view.
            findNavController().navigateUp()
        }

        // The save result is not returned here; it arrives later through stateLiveData or
        // networkLiveData.
        requireView().findViewById<MaterialButton>(R.id.new_lead_save_button)
            .setOnClickListener {
                _newLeadViewModel.tryToSave(
                    requireView().findViewById<MaterialEditText>(R.id.new_lead_email_edit_text).text.toString(),
                    requireView().findViewById<MaterialEditText>(R.id.new_lead_phone_number_edit_text).text.toString()
                )
            }
        requireView().findViewById<MaterialEditText>(R.id.new_lead_email_edit_text)
            .setIconLeft(R.drawable.icon_document_text)
        requireView().findViewById<MaterialEditText>(R.id.new_lead_phone_number_edit_text)
            .setIconLeft(R.drawable.icon_document_text)
        val rootCoordinatorLayout =
            requireView().findViewById<CoordinatorLayout>(R.id.new_lead_root_coordinator_layout)
        applyInsetsListener(rootCoordinatorLayout)
    }

    companion object {
        /**
         * Spinner position used when no form is marked default, or when the list is empty.
         */
        const val defaultPosition = 0
    }
}
