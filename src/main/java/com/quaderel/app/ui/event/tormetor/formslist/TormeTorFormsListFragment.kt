package com.quaderel.app.ui.event.tormetor.formslist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.bralavo.model.TormeTorFormsClickListener
import app.bralavo.model.TormeTorFormsListFragmentArgs
import app.injection2.ViewModelFactory
import app.tormetor.options.TormeTorFormAdapter
import app.tormetor.options.TormeTorFormsListCallbacks
import app.ui.loading.ProgressBarController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The lead scan forms list screen: its component comes with the navigation arguments; the rows
 * make a form the default one, edit or delete it, and a button adds a new form.
 */
class TormeTorFormsListFragment : Fragment(), TormeTorFormsListCallbacks {

    companion object {
        const val TAG = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @JvmField
    val navArgs = navArgs<TormeTorFormsListFragmentArgs>()

    val args: TormeTorFormsListFragmentArgs
        get() = navArgs.value

    val viewModel: TormeTorFormsListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TormeTorFormsListViewModel::class.java)
    }

    private val adapter = TormeTorFormAdapter(this)

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(args.component)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lead_scan_forms_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingScreenObserver(viewLifecycleOwner, ProgressBarController(this), viewModel.loadingScreenLiveData)
        view.findViewById<RecyclerView>(R.id.lead_scan_forms_recycler_view).adapter = adapter
        val placeholder = view.findViewById<EmptyStatePlaceholder>(R.id.lead_scan_forms_placeholder)
        placeholder.text = getString(R.string.lead_scan_forms_empty_placeholder)
        placeholder.setOnClickListener(TormeTorFormsClickListener(this, 0))
        view.findViewById<FloatingActionButton>(R.id.lead_scan_forms_add_fab).setOnClickListener(TormeTorFormsClickListener(this, 1))
        viewModel.formsLiveData.observe(viewLifecycleOwner) {
            adapter.itemList = it
            if (it.isEmpty()) placeholder.showWithRefreshButton() else placeholder.hide()
        }
        viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
    }
}
