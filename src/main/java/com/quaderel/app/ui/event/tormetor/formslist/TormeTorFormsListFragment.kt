/*
 * Binds the lead forms list screen to its view model. onCreate passes the component from the
 * navigation arguments to init, which LeadListViewModel ignores after its first call.
 * onViewCreated wires the list, the empty placeholder and the add button through
 * LeadListFragment.showRows.
 */
package com.quaderel.app.ui.event.tormetor.formslist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.bralavo.model.TormeTorFormsClickListener
import app.bralavo.model.TormeTorFormsListFragmentArgs
import app.tormetor.options.TormeTorFormAdapter
import app.tormetor.options.TormeTorFormsListCallbacks
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaderel.app.ui.event.tormetor.LeadListFragment
import com.quaderel.viamedica.R

/**
 * The lead scan forms list screen: its component comes with the navigation arguments; the rows
 * make a form the default one, edit or delete it, and a button adds a new form.
 */
class TormeTorFormsListFragment : LeadListFragment(R.layout.fragment_lead_scan_forms_list), TormeTorFormsListCallbacks {

    companion object {
        const val TAG = 0
    }

    /**
     * This is the lazy navArgs delegate, exposed as a field for Java callers. args reads its
     * value, which builds the arguments from the fragment's bundle on first access.
     */
    @JvmField
    val navArgs = navArgs<TormeTorFormsListFragmentArgs>()

    val args: TormeTorFormsListFragmentArgs
        get() = navArgs.value

    /**
     * The view model is made through the injected factory. It is first read in onCreate, which
     * runs after onAttach has injected viewModelFactory.
     */
    val viewModel: TormeTorFormsListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TormeTorFormsListViewModel::class.java)
    }

    private val adapter = TormeTorFormAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including after a configuration change. The retained view
        // model keeps its first component and ignores the repeat.
        viewModel.init(args.component)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placeholder taps go to a TormeTorFormsClickListener built with 0, and the add button
        // uses one built with 1. Each new forms list replaces the adapter's items.
        showRows(viewModel, view.findViewById(R.id.lead_scan_forms_recycler_view), adapter, view.findViewById(R.id.lead_scan_forms_placeholder),
            R.string.lead_scan_forms_empty_placeholder, TormeTorFormsClickListener(this, 0), viewModel.formsLiveData) { adapter.itemList = it }
        view.findViewById<FloatingActionButton>(R.id.lead_scan_forms_add_fab).setOnClickListener(TormeTorFormsClickListener(this, 1))
    }
}
