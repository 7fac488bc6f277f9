package com.quaderel.app.ui.event.tormetor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.tormetor.TormeTorClickListener
import app.navigation.tormetor.TormeTorFragmentArgs
import app.navigation.tormetor.TormeTorToNewLeadAction
import app.navigation.tormetor.TormeTorToTormeTorFormsAction
import app.tormetor.items.TormeTorAdapter
import app.tormetor.items.TormeTorListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.extension.visible
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import app.navigation.tormetor.LeadExportSuccess
import android.os.Environment
import java.io.File
import com.quaderel.viamedica.R

/**
 * The lead scan list screen: the component's scanned leads (its component comes with the
 * navigation arguments), a button that scans a badge, one that opens the lead forms, and the
 * toolbar's download button, which exports the leads as a CSV file.
 */
class TormeTorFragment : LeadListFragment(R.layout.fragment_lead_scan), TormeTorListener {

    val args: TormeTorFragmentArgs by navArgs()

    val tormeTorViewModel: TormeTorViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TormeTorViewModel::class.java)
    }

    private val adapter = TormeTorAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tormeTorViewModel.init(args.component)
        // A person scanned from a badge (the user actions' lead button) opens as a new lead
        if (savedInstanceState == null && args.user != null) {
            navigateSafelyFromFragment(TormeTorToNewLeadAction(args.component, args.user, null, args.domainBody))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showRows(tormeTorViewModel, view.findViewById(R.id.lead_scan_recycler_view), adapter, view.findViewById(R.id.lead_scan_placeholder),
            R.string.lead_scan_empty_placeholder, TormeTorClickListener(this, 0), tormeTorViewModel.leadsLiveData) { adapter.itemList = it }
        view.findViewById<FloatingActionButton>(R.id.lead_scan_scan_fab).setOnClickListener(TormeTorClickListener(this, 1))
        view.findViewById<MaterialButton>(R.id.lead_scan_forms_button).setOnClickListener {
            findNavController().navigate(TormeTorToTormeTorFormsAction(args.component))
        }
        // The toolbar's download button exports the leads while this screen shows
        requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            findViewById<View>(R.id.appbar_download_button).visible()
            setOnDownloadClickListener { tormeTorViewModel.exportLeadScans() }
        }
        tormeTorViewModel.exportedLeadsLiveData.observe(viewLifecycleOwner) { (name, bytes) ->
            exportFile = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)
            tormeTorViewModel.saveExportedLeads(exportFile!!, bytes)
        }
        tormeTorViewModel.stateLiveData.observe(viewLifecycleOwner) {
            if (it is LeadExportSuccess) {
                showSnackbarFromFragment(getString(R.string.lead_scan_exported, exportFile?.name), R.color.snackbar_green_background_color)
            }
        }
    }

    /** The file the last export was written to. */
    var exportFile: File? = null

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().findViewById<View>(R.id.appbar_download_button)?.gone()
        requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnDownloadClickListener { }
    }

}
