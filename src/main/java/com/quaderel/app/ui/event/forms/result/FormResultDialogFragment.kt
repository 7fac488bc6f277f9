/*
 * Shows a completed form: the title and button color come straight from the navigation arguments,
 * and the answer rows come from the view model, which init starts with the form. Rows are rebuilt
 * from scratch on each results emission.
 */
package com.quaderel.app.ui.event.forms.result

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.formresult.FormFieldResultView
import app.formresult.FormResultDialogFragmentArgs
import app.injection2.ViewModelFactory
import com.google.android.material.button.MaterialButton
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/** A completed form's result: its title and each question with the user's answer. */
class FormResultDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: FormResultDialogFragmentArgs by navArgs()

    val viewModel: FormResultViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FormResultViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_form_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.form_result_title_text_view).text = navArgs.form.title
        view.findViewById<MaterialButton>(R.id.form_result_close_button).apply {
            // Color.parseColor throws IllegalArgumentException when primaryColor is not a color
            // string it can parse.
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(navArgs.eventColors.primaryColor))
            setOnClickListener { dismiss() }
        }
        val container = view.findViewById<LinearLayout>(R.id.form_result_fields_container)
        // Observing with viewLifecycleOwner stops the updates when the dialog's view is destroyed.
        viewModel.resultsLiveData.observe(viewLifecycleOwner) { results ->
            container.removeAllViews()
            // One FormFieldResultView per result, in the list's order.
            for (result in results) {
                container.addView(FormFieldResultView(requireContext()).apply { field = result })
            }
        }
        viewModel.init(navArgs.form)
    }
}
