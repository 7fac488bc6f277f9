/*
 * Shows a QR code for the navigation argument qrCode in a full-brightness dialog that keeps the
 * screen on. setUpView reads the shared MainViewModel's event colors, falling back to app color
 * resources, and encodes the code into a 500x500 matrix. The matrix is written to a temporary PNG,
 * which Picasso then loads into the image view. Navigation args and the AppConfig external-UUID
 * flag decide which title, footer and scan button are shown. The temp file reference in
 * qrImageFile is replaced on each setup and deleted in onDestroyView, and touches outside the
 * background view dismiss the dialog.
 */
package com.quaderel.app.ui.global.qrcode

import app.qrcode.QrCodeDialogClickListener
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import app.qrcode.QrCodeDialogFragmentArgs
import app.navigation.actions.AppConfig
import barcodewriter.BarcodeMatrixFactoryImpl as BarcodeMatrixEncoder
import barcode.BarcodeMatrixFactory
import androidx.core.content.ContextCompat as ContextColorCompat
import imageconfig.QrImageConfig as ImageConfig
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import net.glxn.qrgen.core.exception.QRGenerationException
import net.glxn.qrgen.core.image.ImageType
import app.injection2.ViewModelFactory
import imagewriter.QrImageWriter as ImageWriter
import java.io.File
import javax.inject.Inject

class QrCodeDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs by navArgs<QrCodeDialogFragmentArgs>()

    /**
     * Tracks the current temp PNG so a later setUpView or onDestroyView can delete it; it is null
     * before the first render and after the view is destroyed.
     */
    private var qrImageFile: File? = null

    /**
     * The ViewModel comes from the activity scope, so it shares state with the host activity. It
     * needs viewModelFactory injected and the fragment attached, because activity!! throws
     * otherwise.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getViewTag(): ViewTag = ViewTag.QrCodePopupViewTag

    /**
     * Compares raw screen coordinates with the background view's visible rectangle. For example, a
     * tap at (10,10) when the card spans (100,300)-(980,1400) is outside, so the dialog is
     * dismissed and true consumes the event.
     */
    override fun onDialogTouch(event: MotionEvent): Boolean {
        val outRect = Rect()
        requireView().findViewById<View>(R.id.dialog_qr_code_background_view)
            .getGlobalVisibleRect(outRect)
        val touchOutside = !outRect.contains(event.rawX.toInt(), event.rawY.toInt())

        if (touchOutside) dismissDialog()
        return touchOutside
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_qr_code, container, false)
    }

    override fun setUpView() {
        giveMaxBrightness()

        requireView().findViewById<FrameLayout>(R.id.dialog_qr_code_root_frame_layout)
            .keepScreenOn = true

        // Event colors are strings passed to Color.parseColor, which throws
        // IllegalArgumentException if the format is not recognized.
        val eventColors = mainViewModel.eventColors
        val optionColor = if (eventColors != null) {
            Color.parseColor(eventColors.mainColor)
        } else {
            ContextColorCompat.getColor(requireContext(), R.color.APP_MAIN_COLOR)
        }
        val optionTextColor = if (eventColors != null) {
            Color.parseColor(eventColors.mainTextColor)
        } else {
            ContextColorCompat.getColor(requireContext(), R.color.APP_MAIN_TEXT_COLOR)
        }

        // Renders the QR code into a temporary PNG file
        val hints = HashMap<EncodeHintType, Any>()
        val imageType = ImageType.PNG
        val imageConfig = ImageConfig()
        val writer: BarcodeMatrixFactory = BarcodeMatrixEncoder(7)
        // Any failure while creating the file, encoding or writing is rethrown as
        // QRGenerationException, with the original cause kept.
        val fileImage = try {
            val file = File.createTempFile("QRCode", "." + imageType.toString().toLowerCase())
            // The temp file is removed when the dialog's view is destroyed, or at the latest
            // when the JVM exits.
            file.deleteOnExit()
            // Deletes the image from an earlier setUpView before the reference moves on, so only
            // the newest file stays tracked.
            qrImageFile?.delete()
            qrImageFile = file
            ImageWriter.writeToFile(
                writer.encode(navArgs.qrCode, BarcodeFormat.QR_CODE, 500, 500, hints),
                imageType.toString(),
                file,
                imageConfig
            )
            file
        } catch (e: Exception) {
            throw QRGenerationException(e.message, e)
        }

        Picasso.get().load(fileImage)
            .into(requireView().findViewById<ImageView>(R.id.dialog_qr_code_image_view), null)

        // Only visibility changes here; the description text below is still assigned even when the
        // footer is gone.
        if (!navArgs.descriptionVisible) {
            requireView().findViewById<TextView>(R.id.dialog_qr_code_footer_text_view).gone()
        }

        navArgs.description?.let {
            requireView().findViewById<TextView>(R.id.dialog_qr_code_footer_text_view)
                .text = it
        }

        navArgs.title?.let {
            requireView().findViewById<TextView>(R.id.dialog_qr_code_title_text_view).text = it
        }
        
        // With the flag on, setupProperties is skipped, so the scan button never gets colors or a
        // click listener. The later scanButtonVisible check can hide the button again but never
        // shows it.
        if (AppConfig.USE_USER_EXTERNAL_UUID){
            requireView().findViewById<TextView>(R.id.dialog_qr_code_footer_text_view).gone()
            requireView().findViewById<MaterialButton>(R.id.dialog_qr_code_scan_button).hide()
        }
        
        else {
            setupProperties(optionColor, optionTextColor)
        }

        if (!navArgs.scanButtonVisible) {
            requireView().findViewById<MaterialButton>(R.id.dialog_qr_code_scan_button).hide()
        }

        requireView().findViewById<MaterialButton>(R.id.dialog_qr_code_cancel_button).setOnClickListener {
            dismissDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the temp image together with the view. Clearing the reference means the next
        // setUpView has no stale file to delete.
        qrImageFile?.delete()
        qrImageFile = null
    }

    /**
     * Shows the scan button and applies the chosen colors to its ripple, background and text.
     * setUpView checks scanButtonVisible after this runs, so that argument can still hide the
     * button.
     */
    private fun setupProperties(optionColor: Int, optionTextColor: Int) {
        requireView().findViewById<MaterialButton>(R.id.dialog_qr_code_scan_button).run {
            show()
            rippleColor = ColorStateList.valueOf(optionColor)
            backgroundTintList = ColorStateList.valueOf(optionColor)
            setTextColor(optionTextColor)
            // Closes the dialog and opens the QR reader for a person's code (request 24427).
            setOnClickListener(QrCodeDialogClickListener(this@QrCodeDialogFragment, 0))
        }
    }

    private fun giveMaxBrightness() {
        // The full-brightness override goes onto the dialog window's layout attributes; nothing
        // happens when the dialog or its window is null.
        dialog?.window?.attributes?.apply {
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        }
    }
}
