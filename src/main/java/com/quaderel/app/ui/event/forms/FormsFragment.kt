/*
 * onViewCreated sets the toolbar title, hooks the loading screen, sets the adapter, the refresh
 * listener and the placeholder reload, then calls viewModel.init with the component from the
 * navigation arguments. Reading viewModel for the loading screen creates it and attaches its
 * observers, so all three observers are in place before init starts loading. Emitted forms replace
 * the adapter's list, and a tap goes through openForm. The swipe spinner stops either on a network
 * error or on FormsErrorState. FormsViewModel.init returns at once when it already has a
 * component, so a recreated view does not start a second load.
 */
package com.quaderel.app.ui.event.forms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.forms.ActionFormsFragmentToFormResponseFragment
import app.forms.ActionFormsFragmentToFormResultDialogFragment
import app.forms.FormsCallbackDispatcher
import app.forms.FormsEmptyState
import app.forms.FormsErrorState
import app.forms.FormsFragmentArgs
import app.forms.FormsReloadClickListener
import app.forms.PelraVanFragmentTag
import app.injection2.ViewModelFactory
import app.ui.loading.ProgressBarController
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.forms.model.FormDomainModel
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The forms component: the event's forms in their order; an open form opens its response screen, a completed one
 * its result. Pulling the list down reloads it.
 */
class FormsFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach; the lazy viewModel needs it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: FormsFragmentArgs by navArgs()

    /**
     * The observers reach views through requireView, so they rely on the view existing whenever
     * LiveData delivers to the fragment's lifecycle.
     */
    val viewModel: FormsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FormsViewModel::class.java).also { vm ->
            vm.stateLiveData.observe(this, ::updateFragmentState)
            vm.networkLiveData.observe(this) {
                // A failed load stops the pull-to-refresh spinner before the error is shown.
                requireView().findViewById<SwipeRefreshLayout>(R.id.forms_swipe_container).isRefreshing = false
                showFragmentError(it)
            }
            vm.formsLiveData.observe(this) { forms ->
                _adapter.forms = forms
                // The whole list is redrawn. An empty list leaves the placeholder alone;
                // FormsEmptyState is what shows it.
                _adapter.notifyDataSetChanged()
                if (forms.isNotEmpty()) requireView().findViewById<EmptyStatePlaceholder>(R.id.forms_empty_placeholder).hide()
            }
        }
    }

    /**
     * Created with the fragment, before any view exists; onViewCreated attaches it to the recycler
     * view.
     */
    private val _adapter = FormsAdapter { openForm(it) }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_forms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(navArgs.component.label)
        // First read of viewModel, which attaches its observers.
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.loadingScreenLiveData)
        view.findViewById<RecyclerView>(R.id.forms_recycler_view).adapter = _adapter
        view.findViewById<SwipeRefreshLayout>(R.id.forms_swipe_container).setOnRefreshListener(FormsCallbackDispatcher(this, 5))
        view.findViewById<EmptyStatePlaceholder>(R.id.forms_empty_placeholder).apply {
            text = getString(R.string.forms_empty_placeholder_text)
            // Tapping the placeholder reloads through FormsReloadClickListener.
            setOnClickListener(FormsReloadClickListener(this@FormsFragment))
        }
        // Runs after every listener is wired, so results that arrive early find the views ready.
        viewModel.init(navArgs.component)
    }

    private fun openForm(form: FormDomainModel) {
        // The completed flag alone picks the destination.
        if (form.completed) {
            // The result dialog gets the component, the current event colors and the whole form;
            // the !! throws if no event colors are stored.
            navigateSafelyFromFragment(ActionFormsFragmentToFormResultDialogFragment(navArgs.component, viewModel.getEventColors()!!, form))
        } else {
            // The response screen gets only the form id and reloads the form itself.
            navigateSafelyFromFragment(ActionFormsFragmentToFormResponseFragment(form.id, navArgs.component))
        }
    }

    /**
     * States other than these two are ignored.
     */
    private fun updateFragmentState(state: PelraVanFragmentTag) {
        when (state) {
            // A refresh the user asked for has landed
            is FormsErrorState -> {
                // Stops the spinner, then confirms with a green snackbar.
                requireView().findViewById<SwipeRefreshLayout>(R.id.forms_swipe_container).isRefreshing = false
                showSnackbarFromFragment(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
            }
            is FormsEmptyState -> requireView().findViewById<EmptyStatePlaceholder>(R.id.forms_empty_placeholder).showWithRefreshButton()
        }
    }

    /** The forms as rows: title, subtitle and whether the user has sent it. */
    private class FormsAdapter(private val onFormClick: (FormDomainModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Replaced whole by the forms observer, which then calls notifyDataSetChanged.
         */
        var forms: List<FormDomainModel> = emptyList()

        override fun getItemCount() = forms.size

        /**
         * A plain holder; onBindViewHolder looks the row views up on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val form = forms[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.item_form_title_text_view).text = form.title
            view.findViewById<TextView>(R.id.item_form_subtitle_text_view).apply {
                text = form.subtitle
                // A null or empty subtitle takes no space in the row.
                visibility = if (form.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            view.findViewById<View>(R.id.item_form_completed_text_view).visibility = if (form.completed) View.VISIBLE else View.GONE
            // The listener captures the form bound at this position.
            view.setOnClickListener { onFormClick(form) }
        }
    }
}
