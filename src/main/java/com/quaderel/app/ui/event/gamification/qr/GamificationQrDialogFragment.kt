package com.quaderel.app.ui.event.gamification.qr

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.dispatch.MainUIModel
import app.injection2.ViewModelFactory
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ui.gamification.qr.GamificationQrAnimatorListener
import ui.gamification.qr.GamificationQrDialogFragmentArgs

/**
 * The gamification's "my QR" popup: the signed-in user's code, for the person met to scan; it slides in and out
 * like the other gamification popups.
 */
class GamificationQrDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: GamificationQrDialogFragmentArgs by navArgs()

    private val mainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    private val enterAnimation by lazy {
        AnimatorSet().apply {
            val fadeIn = AnimatorInflater.loadAnimator(context, R.animator.fade_in_animation) as AnimatorSet
            val slideUp = AnimatorInflater.loadAnimator(context, R.animator.slide_up_animation) as AnimatorSet
            fadeIn.setTarget(view?.findViewById<FrameLayout>(R.id.gamification_qr_root_frame_layout))
            slideUp.setTarget(view?.findViewById<ConstraintLayout>(R.id.gamification_qr_container_constraint_layout))
            playTogether(fadeIn, slideUp)
        }
    }
    private val exitAnimation by lazy {
        AnimatorSet().apply {
            val fadeOut = AnimatorInflater.loadAnimator(context, R.animator.fade_out_animation) as AnimatorSet
            val slideDown = AnimatorInflater.loadAnimator(context, R.animator.slide_down_animation) as AnimatorSet
            fadeOut.setTarget(view?.findViewById<FrameLayout>(R.id.gamification_qr_root_frame_layout))
            slideDown.setTarget(view?.findViewById<ConstraintLayout>(R.id.gamification_qr_container_constraint_layout))
            playTogether(fadeOut, slideDown)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.AppTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.popup_gamification_qr, container, false)
    }

    override fun onStart() {
        super.onStart()
        enterAnimation.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enterAnimation.addListener(GamificationQrAnimatorListener(this, ANIMATOR_ENTER))
        exitAnimation.addListener(GamificationQrAnimatorListener(this, ANIMATOR_EXIT))
        val primaryColor = Color.parseColor(navArgs.eventColors.primaryColor)
        val secondaryColor = Color.parseColor(navArgs.eventColors.secondaryColor)

        val qrCode = (mainViewModel.currentUserLiveData.value as? MainUIModel.CurrentUser)?.user?.qrCode
        val image = view.findViewById<ImageView>(R.id.gamification_qr_image_view)
        if (qrCode.isNullOrBlank()) {
            image.visibility = View.GONE
        } else {
            image.setImageBitmap(encode(qrCode, resources.getDimensionPixelSize(R.dimen.gamification_qr_size), primaryColor))
        }
        view.findViewById<MaterialButton>(R.id.gamification_qr_close_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(secondaryColor)
            setOnClickListener { dismiss() }
        }
    }

    /** Plays the exit animation; the dialog closes when it ends. */
    override fun dismiss() {
        if (!exitAnimation.isRunning) exitAnimation.start()
        enterAnimation.pause()
    }

    fun dismissWithoutAnimation() {
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDismiss(dialog)
    }

    private fun encode(content: String, size: Int, color: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) color else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        private const val ANIMATOR_ENTER = 0
        private const val ANIMATOR_EXIT = 1

        @JvmStatic
        fun onHideAnimationEnd(fragment: GamificationQrDialogFragment) = fragment.dismissWithoutAnimation()
    }
}
