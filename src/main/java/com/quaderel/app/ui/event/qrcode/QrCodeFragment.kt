/*
 * Lets the user scan a QR code and shows what came of it. The scan button is tinted with the event
 * colors, and handleButtonClick opens QrReaderActivity, whose result string goes to
 * QrCodeViewModel.scanQrCode. The view model answers on stateLiveData, and updateFragmentState
 * turns that answer into either the success dialog or a red snackbar. Injection in onAttach must
 * come before onCreate, where the first read of viewModel builds it with the injected factory and
 * hands it the navigation arguments that every scan needs.
 */
package com.quaderel.app.ui.event.qrcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import app.navigation.qrcode.ActionQrCodeToUserGroupsSuccessDialog
import app.navigation.qrcode.QrCodeClickListener
import app.navigation.qrcode.QrCodeError
import app.navigation.qrcode.QrCodeFragmentArgs
import app.navigation.qrcode.QrCodeResult
import app.navigation.qrcode.QrCodeValid
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The QR-code component: the user scans a code put up at the event, the server adds them to the code's user
 * groups, and a popup shows the code's message (and its link, when it has one); a code the server does not know
 * is reported on the screen.
 */
class QrCodeFragment : Fragment() {

    /**
     * QR_CODE_SCANNER_REQUEST_CODE goes both into the intent extra and into
     * startActivityForResult, and onActivityResult acts only on results that carry it;
     * DEFAULT_STATE is what the scan button's listener is given.
     */
    companion object {
        const val DEFAULT_STATE = 0
        const val QR_CODE_SCANNER_REQUEST_CODE = 24425
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: QrCodeFragmentArgs by navArgs()

    /**
     * Built on its first read, in onCreate, and lazy registers the observer only once; with the
     * fragment as owner, states arrive only while the fragment is started.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(QrCodeViewModel::class.java).also {
            it.stateLiveData.observe(this, ::updateFragmentState)
        }
    }

    /**
     * Scoped to the activity, so the event colors come from the model that the activity's screens
     * share.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.QrCodeViewTag, navArgs.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.QrCodeViewTag, navArgs.component.id)
        super.onAttach(context)
    }

    /**
     * scanQrCode reads the arguments set here, so they must be in place before any scan result can
     * come back; when the fragment is recreated, the same arguments are set again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setQrCodeParameters(navArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_qr_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(navArgs.component.label)
        // The !! throws if the shared model has no event colors yet, and Color.parseColor throws
        // on a color string it cannot parse.
        val eventColors = mainViewModel.getEventColors()!!
        view.findViewById<MaterialButton>(R.id.qr_code_scan_button).apply {
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(eventColors.primaryColor))
            setTextColor(Color.parseColor(eventColors.secondaryColor))
            setOnClickListener(QrCodeClickListener(this@QrCodeFragment, DEFAULT_STATE))
        }
    }

    /** Opens the scanner; its answer comes back in onActivityResult. */
    fun handleButtonClick() {
        val intent = Intent(requireContext(), QrReaderActivity::class.java)
        intent.putExtra("extra_qr_request_code", QR_CODE_SCANNER_REQUEST_CODE)
        startActivityForResult(intent, QR_CODE_SCANNER_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or another request code is ignored. A missing intent or a missing
        // RQ_result extra reaches scanQrCode as null, which it reports as a QrCodeError without
        // calling the server, so the user sees the invalid-code snackbar.
        if (requestCode == QR_CODE_SCANNER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.scanQrCode(data?.getStringExtra("RQ_result"))
        }
    }

    private fun updateFragmentState(state: QrCodeResult) {
        // For a valid code, the code's id, text and deep link go to the success dialog together
        // with the event colors, which are read again from the shared model.
        when (state) {
            is QrCodeValid -> navigateSafelyFromFragment(
                ActionQrCodeToUserGroupsSuccessDialog(state.qrCode.id, mainViewModel.getEventColors()!!, state.qrCode.text, state.qrCode.deepLink)
            )
            is QrCodeError -> showSnackbarFromFragment(getString(R.string.qr_code_component_invalid), R.color.snackbar_red_background_color)
        }
    }
}
