/*
 * onViewCreated hooks the loading screen, starts the view model with the component, form id and
 * view lifecycle owner, and sends the answers when Send is tapped. Each list of fields the view
 * model emits is rebuilt into inputs by onFormFieldsUpdate, whose answer streams go back through
 * observeFields. Field errors come back keyed by field id and land on the input whose config has
 * that id. Each form emission sets the title and, the first time it is completed, shows the sent
 * dialog.
 */
package com.quaderel.app.ui.event.forms.response

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.forms2.FormResponseDismissListener
import app.forms2.FormResponseFragmentArgs
import app.injection2.ViewModelFactory
import app.ui.loading.ProgressBarController
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.forms.inputs.CustomFormCheckboxInput
import com.quaderel.app.ui.event.forms.inputs.CustomFormInformationInput
import com.quaderel.app.ui.event.forms.inputs.CustomFormStarsInput
import com.quaderel.app.ui.event.forms.inputs.CustomFormTextInput
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import formfields.CustomFormFieldView
import javax.inject.Inject

/**
 * Filling in one form: an input for each of its fields; Send checks the required ones (each left blank shows
 * its error) and sends the answers. Once the server has the answers the form is completed: a popup says so,
 * and closing it goes back to the forms.
 */
class FormResponseFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: FormResponseFragmentArgs by navArgs()

    /**
     * The inputs from the latest rebuild, kept so that field errors can find their input.
     */
    private var formFieldViews: List<CustomFormFieldView> = emptyList()

    /**
     * Non-null once the dialog has been shown, so further completed-form emissions do not open it
     * again.
     */
    private var sentDialog: AlertDialog? = null

    val viewModel: FormResponseViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FormResponseViewModel::class.java).also { vm ->
            vm.networkLiveData.observe(this) { showFragmentError(it) }
            vm.formLiveData.observe(this) { form ->
                setToolbarTitle(form.title)
                // Only the first completed form opens the dialog; sentDialog stays set after
                // dismissal too.
                if (form.completed && sentDialog == null) showSentDialog()
            }
            vm.formFieldsLiveData.observe(this, ::onFormFieldsUpdate)
            vm.fieldsErrorLiveData.observe(this) { errors ->
                for ((fieldId, error) in errors) {
                    // Errors whose field id matches no current input, or inputs with no config,
                    // are skipped.
                    formFieldViews.firstOrNull { it.fieldConfig?.fieldId == fieldId }?.errorText = error
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_form_response, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.loadingScreenLiveData)
        // The view lifecycle owner is passed so the view model's work can follow this view's
        // lifetime.
        viewModel.init(navArgs.component, navArgs.formId, viewLifecycleOwner)
        view.findViewById<View>(R.id.form_response_send_button).setOnClickListener { viewModel.submit() }
    }

    /** Builds an input for each field, with the answers already given, and hands their answers to the view model. */
    private fun onFormFieldsUpdate(fields: List<CustomFormFieldDomainModel>) {
        val container = requireView().findViewById<LinearLayout>(R.id.form_response_inputs_container)
        // Every emission rebuilds all inputs, dropping any typing not already sent through the old
        // streams.
        container.removeAllViews()
        val eventColors = viewModel.getEventColors()
        // Inputs follow ascending order, so fields with order 2 and 1 show the order-1 field
        // first.
        val views = fields.sortedBy { it.order }.map { field ->
            val input: View = when (field) {
                is CustomFormFieldDomainModel.Text -> CustomFormTextInput(requireContext()).apply { setFieldConfig(field); this.eventColors = eventColors }
                is CustomFormFieldDomainModel.Stars -> CustomFormStarsInput(requireContext()).apply { setFieldConfig(field); this.eventColors = eventColors }
                is CustomFormFieldDomainModel.Checkbox -> CustomFormCheckboxInput(requireContext()).apply { setFieldConfig(field); this.eventColors = eventColors }
                is CustomFormFieldDomainModel.Information -> CustomFormInformationInput(requireContext()).apply { setFieldConfig(field); this.eventColors = eventColors }
            }
            // The view is added before the margins are set because addView gives it the
            // container's LinearLayout.LayoutParams; before that the cast on the next line would
            // fail.
            container.addView(input)
            (input.layoutParams as LinearLayout.LayoutParams).setMargins(16.dpToPx(), 12.dpToPx(), 16.dpToPx(), 0)
            // Each input class is used as a CustomFormFieldView, which exposes the fieldConfig and
            // textChanges used here.
            input as CustomFormFieldView
        }
        // Streams go to the view model in the same sorted order as the inputs.
        viewModel.observeFields(views.map { it.textChanges })
        formFieldViews = views
    }

    private fun showSentDialog() {
        // The dismiss listener runs on any dismissal, whether by the button or by backing out.
        sentDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.form_response_sent)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener(FormResponseDismissListener(this))
            .show()
    }
}
