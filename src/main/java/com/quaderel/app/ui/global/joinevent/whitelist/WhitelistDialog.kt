package com.quaderel.app.ui.global.joinevent.whitelist

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import app.injection2.ViewModelFactory
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Tells a user who is not on a whitelist event's list that they can ask to be let in; once the
 * request has been sent, [onRequestSent] runs and the dialog closes.
 */
class WhitelistDialog(
    val requestData: Int,
    private val onRequestSent: () -> Unit
) : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[WhiteListViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel.requestSentLiveData.observe(this) {
            onRequestSent()
            dismiss()
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.white_list_dialog_message)
            .setPositiveButton(R.string.white_list_send_request, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                viewModel.sendRequestForWhiteList(requestData)
            }
        }
        return dialog
    }
}
