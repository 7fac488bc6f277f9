/*
 * Drives the screen that edits a form's title, its default switch and its list of fields. It shows
 * what the view model publishes and sends the user's edits back to it. The view model is created
 * lazily on first use, and that first use also registers the fragment's observers for state,
 * network, title, default, fields and title-error updates. onActivityCreated then connects the
 * toolbar's save and cancel buttons, the add button, the field list and two debounced input
 * streams to the view model. Views are looked up through a cache that is emptied when the view
 * hierarchy is destroyed.
 */
package com.quaderel.app.ui.event.tormetor.formeditor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.networkstate.ErrorMessage
import app.networkstate.NetworkUIModel
import app.networkstate.NoInternet
import app.networkstate.ServerUnavailable
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import app.tormetor.form.TormeTorFieldAdapter
import app.tormetor.form.TormeTorFormCallbacks
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialEditText
import androidx.core.content.ContextCompat as ContextColorCompat
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import app.tormetor.item.TormeTorFieldItem
import app.ui.loading.ProgressBarController
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import dialog.AlertDialogBuilder
import tormetor.formeditor.AddFieldClickListener
import tormetor.formeditor.EmptyState
import tormetor.formeditor.ErrorState
import tormetor.formeditor.FormEditState
import tormetor.formeditor.LoadingState
import tormetor.formeditor.SuccessState
import tormetor.formeditor.TormeTorFormEditFragmentArgs
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TormeTorFormEditFragment : Fragment(), TormeTorFormCallbacks {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val args: TormeTorFormEditFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance;
     * activity!! throws if the fragment is not attached when this is first read.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }
    /**
     * The first read creates or fetches the fragment-scoped view model and registers its observers
     * with the fragment as owner. Because it is lazy, this happens once per fragment instance.
     */
    val viewModel: TormeTorFormEditViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(TormeTorFormEditViewModel::class.java).also { model ->
                model.stateLiveData.observe(this, Observer(this::updateFragmentState))
                model.networkLiveData.observe(this, Observer(this::updateNetworkState))
                model.formTitleLiveData.observe(this, Observer(this::updateFormTitle))
                model.formDefaultLiveData.observe(this, Observer(this::updateFormDefault))
                model.formFieldsLiveData.observe(this, Observer(this::updateFormFields))
                model.titleErrorLiveData.observe(this, Observer(this::onFormTitleErrorUpdate))
            }
    }

    /**
     * Set in onActivityCreated; until then, updateFormFields skips submitList through the safe
     * call.
     */
    private var adapter: TormeTorFieldAdapter? = null
    private val connectionObserver = Observer(this::onConnectionStatusChange)
    /**
     * Assigned in onActivityCreated from the activity-wide view model; reading it earlier throws.
     */
    private lateinit var _eventColors: EventColorsDomainModel
    /**
     * Holds only non-null views and is cleared in onDestroyView, so a new view hierarchy is never
     * served views from an old one.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Returns the cached view, or looks it up in the current view and caches it if found. A miss
     * is not stored, so a later call tries again; while there is no view, the result is null.
     */
    fun getCachedView(@IdRes viewId: Int): View? {
        var cachedView = viewCache[viewId]
        if (cachedView == null) {
            cachedView = view?.findViewById(viewId)
            cachedView?.let {
                viewCache[viewId] = cachedView
            }
        }
        return cachedView
    }

    fun showErrorDialog(message: String) {
        AlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is the first read of viewModel, so all its observers are registered before init
        // runs.
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.loadingScreenLiveData)
        // Passes the view model this fragment together with the component and form taken from the
        // navigation arguments.
        viewModel.init(this, args.component, args.leadForm)
        // Requires the main view model to hold event colors; a null result throws here.
        _eventColors = mainViewModel.getEventColors()!!
        // parseColor throws IllegalArgumentException if either stored color string cannot be
        // parsed.
        val primaryColor: Int = Color.parseColor(_eventColors.primaryColor)
        val secondaryColor: Int = Color.parseColor(_eventColors.secondaryColor)

        (getCachedView(R.id.lead_scan_form_edit_add_fab) as FloatingActionButton).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            supportImageTintList = ColorStateList.valueOf(secondaryColor)
        }
        (getCachedView(R.id.lead_scan_form_edit_add_fab) as FloatingActionButton).setOnClickListener(AddFieldClickListener(this))

        // The toolbar belongs to the activity; if it is missing, neither save nor cancel gets a
        // listener.
        requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            setOnSaveClickListener { viewModel.validateAndTryTuSubmit() }
        }

        requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            setOnCancelClickListener { viewModel.deleteDraft() }
        }

        // The fragment passes itself as the adapter's TormeTorFormCallbacks.
        adapter = TormeTorFieldAdapter(_eventColors, this)
        val decorator = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        // getDrawable returns null for a missing drawable, which !! turns into an exception.
        decorator.setDrawable(ContextColorCompat.getDrawable(requireContext(), R.drawable.item_space_divider_4dp)!!)
        (getCachedView(R.id.lead_scan_form_edit_recycler_view) as RecyclerView).apply {
            addItemDecoration(decorator)
            // The qualified name is needed because inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@TormeTorFormEditFragment.adapter
        }

        // Title edits reach the view model as strings. The starting value is skipped, a burst of
        // events inside the debounce window collapses to the last one, and TitleTextFunction reads
        // the view's text.
        val titleObservable = (getCachedView(R.id.lead_scan_edit_title_edit_text) as MaterialEditText).onBlurEditText()
            .skipInitialValue()
            .debounce(ANDROID_DEFAULT_ANIMATION_DURATION, TimeUnit.MILLISECONDS)
            .map(TitleTextFunction)
        // The switch stream gets the same skip and debounce but passes its events on unmapped.
        val defaultObservable = (getCachedView(R.id.lead_scan_edit_switch) as Switch).onSwitchChange()
            .skipInitialValue()
            .debounce(ANDROID_DEFAULT_ANIMATION_DURATION, TimeUnit.MILLISECONDS)
        viewModel.observeFields(titleObservable, defaultObservable)

        applyInsetsListener(getCachedView(R.id.lead_scan_form_edit_root_coordinator_layout) as CoordinatorLayout)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any view model
        // is read.
        AndroidSupportInjection.inject(this)
        // Screen timing and the display event both carry the form editor view tag and the
        // component id from the navigation arguments.
        ScreenOnTimeRecorder(ViewTag.TormeTorEditFormViewTag, args.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.TormeTorEditFormViewTag, args.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_lead_scan_form_edit, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // Observing in onResume reuses one observer instance with the fragment as owner, so a
        // repeated resume does not add it again.
        viewModel.connectionLiveData.observe(this, connectionObserver)
    }

    private fun updateFragmentState(state: FormEditState?) {
        // A null state matches no branch and changes nothing; success and error both just leave
        // the screen with navigateUp.
        when (state) {
            is EmptyState -> {
                showSnackbarFromFragment(getString(R.string.lead_scan_form_add_at_least_one_field_error), R.color.snackbar_red_background_color)
            }
            is SuccessState -> {
                findNavController().navigateUp()
            }
            is ErrorState -> {
                findNavController().navigateUp()
            }
            is LoadingState -> {
                // Shows the form-invalid message in a red snackbar.
                showSnackbarFromFragment(getString(R.string.lead_scan_form_form_invalid), R.color.snackbar_red_background_color)
            }
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        // The offline, server-message and unavailable-server states each open an error dialog; any
        // other value, null included, goes to showFragmentError.
        when (networkState) {
            is NoInternet -> showErrorDialog(resources.getString(R.string.connection_offline_text))
            is ErrorMessage -> showErrorDialog(networkState.message)
            is ServerUnavailable -> showErrorDialog(resources.getString(R.string.error_server_unavailable))
            else -> {
                showFragmentError(networkState)
            }
        }
    }

    private fun updateFormTitle(title: String?) {
        if (title != null) {
            val editTitle = (getCachedView(R.id.lead_scan_edit_title_edit_text) as MaterialEditText).text.toString()
            // The model's title is written only into a blank field, so it never replaces typed
            // text. With the field empty and the title "Visitors", the field becomes "Visitors";
            // if the field reads "Draft", it stays "Draft".
            if (editTitle.isBlank() && editTitle != title) {
                (getCachedView(R.id.lead_scan_edit_title_edit_text) as MaterialEditText).setText(title)
            }
        }
    }

    private fun updateFormDefault(default: Boolean?) {
        if (default != null) {
            // The switch is written only when its state differs from the model's value; null
            // leaves it untouched.
            if ((getCachedView(R.id.lead_scan_edit_switch) as Switch).isChecked != default) {
                (getCachedView(R.id.lead_scan_edit_switch) as Switch).isChecked = default
            }
        }
    }

    private fun updateFormFields(fields: List<TormeTorFieldItem>?) {
        // Null and empty lists both show the placeholder and hide the list.
        when (fields.isNullOrEmpty()) {
            true -> {
                (getCachedView(R.id.lead_scan_form_edit_empty_placeholder) as EmptyStatePlaceholder).show()
                (getCachedView(R.id.lead_scan_form_edit_recycler_view) as RecyclerView).hide()
            }
            false -> {
                (getCachedView(R.id.lead_scan_form_edit_empty_placeholder) as EmptyStatePlaceholder).hide()
                (getCachedView(R.id.lead_scan_form_edit_recycler_view) as RecyclerView).show()
            }
        }
        // The adapter gets the list in both cases, null included.
        adapter?.submitList(fields)
    }

    /**
     * A null message removes the error from the title field.
     */
    private fun onFormTitleErrorUpdate(titleError: String?) {
        (getCachedView(R.id.lead_scan_edit_title_edit_text) as MaterialEditText).error = titleError
    }

    private fun onConnectionStatusChange(status: Boolean?) {
        // Null is ignored; true hides the offline banner and false shows the permanent offline
        // snackbar.
        if (status != null) {
            if (status) {
                hideOfflineBanner()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }
}
