/*
 * Takes a photo or loads an image from the launching intent, lets the user crop it, and returns
 * the result through an injected bitmap cache. onCreate picks the mode from the intent data: with
 * a URI the cropper opens directly, otherwise the camera permission is requested and the camera is
 * built in d. A captured or loaded image goes to the cropper, and a completed crop is sent to
 * CameraViewModel. The scaled bitmap comes back through bitmapLiveData to onPhotoBitmapProcessed,
 * which stores it and finishes. permissionGranted and _mode together guard every use of the
 * lateinit camera, which exists only in camera mode after d has run.
 */
package com.quaderel.app.ui.camera

import dagger.android.AndroidInjection
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.LruCache
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.quaderel.viamedica.R
import com.theartofdev.edmodo.cropper.CropImageView
import io.fotoapparat.Fotoapparat
import app.camera.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.view.CameraView
import javax.inject.Inject
import up.a_2
import up.b_2
import up.c_2
import up.d_2
import up.h_2
import up.l_2
import up.m_2
import up.p_2
import app.injection2.ViewModelFactory

class CameraActivity : AppCompatActivity(), at.b_2 {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shared with the caller, who must read the bitmap from this same cache under the key
     * "camera_result", because the result intent carries no data.
     */
    @Inject
    lateinit var cameraCache: LruCache<String, Bitmap>

    /**
     * Lazy, so the observer is attached once, on first access; onCreate first touches it at the
     * event-color lookup, after injection has set viewModelFactory, which would otherwise throw.
     */
    val _cameraViewModel: CameraViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(CameraViewModel::class.java)
            .also { viewModel ->
                viewModel.bitmapLiveData.observe(this) { bitmap -> onPhotoBitmapProcessed(bitmap) }
            }
    }

    @JvmField
    val cameraConfiguration = CameraConfiguration(
        io.fotoapparat.selector.a_2.D(h_2.a),
        io.fotoapparat.selector.a_2.h(
            io.fotoapparat.selector.a_2.D(m_2.a),
            io.fotoapparat.selector.a_2.D(l_2.a),
            io.fotoapparat.selector.a_2.D(p_2.a)
        ),
        io.fotoapparat.selector.a_2.D(100),
        null,
        null,
        io.fotoapparat.selector.a_2.m(),
        io.fotoapparat.selector.a_2.h(
            io.fotoapparat.selector.a_2.D(a_2.a),
            io.fotoapparat.selector.a_2.D(b_2.a),
            io.fotoapparat.selector.a_2.D(c_2.a),
            io.fotoapparat.selector.a_2.D(d_2.a)
        ),
        io.fotoapparat.selector.a_2.r(),
        io.fotoapparat.selector.a_2.n(),
        io.fotoapparat.selector.a_2.n(),
        0x18
    )

    /**
     * Set only in d; onStart and onStop check it so they never touch _fotoapparat before it is
     * assigned.
     */
    var permissionGranted = false

    lateinit var _fotoapparat: Fotoapparat

    @JvmField
    var cameraReady = false

    @JvmField
    var enabled = true

    /**
     * Assigned in onCreate before any other method reads it: CAMERA when the intent has no data,
     * ONLY_CROPPER otherwise.
     */
    lateinit var _mode: CameraMode

    // Camera permission denied
    override fun b(perms: MutableList<String>) {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
        exitActivity()
    }

    // Camera permission granted
    override fun d(perms: ArrayList<String>) {
        permissionGranted = true
        _fotoapparat = Fotoapparat(
            context = this,
            view = findViewById<CameraView>(R.id.camera_view),
            scaleType = ScaleType.CenterCrop,
            lensPosition = io.fotoapparat.selector.a_2.D(np.b_2.a),
            cameraConfiguration = cameraConfiguration,
            // camera errors close the screen so the caller gets control back
            cameraErrorCallback = { exitActivity() }
        )
        // onStart skipped the camera while permissionGranted was false, so the first session
        // starts here.
        _fotoapparat.start()
    }

    // Hands the processed photo back to the caller through the shared cache
    private fun onPhotoBitmapProcessed(bitmap: Bitmap?) {
        // Throws if the posted bitmap is null; the cache entry is written before the result is set
        // and the activity finishes.
        cameraCache.put("camera_result", bitmap!!)
        setResult(Activity.RESULT_OK)
        exitActivity()
    }

    fun exitActivity() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        finish()
    }

    fun showImageCropper() {
        findViewById<FrameLayout>(R.id.camera_container).visibility = View.GONE
        // In ONLY_CROPPER mode _fotoapparat was never assigned, so stopping it would throw.
        if (_mode == CameraMode.CAMERA) {
            _fotoapparat.stop()
        }
        findViewById<ConstraintLayout>(R.id.image_cropper_container).visibility = View.VISIBLE
        findViewById<CropImageView>(R.id.image_cropper_view).apply {
            setShowProgressBar(true)
            scaleType = CropImageView.ScaleType.FIT_CENTER
            isAutoZoomEnabled = true
        }
    }

    override fun onBackPressed() {
        // With the cropper showing in camera mode, back restarts the preview for another shot; in
        // every other case it leaves with no result.
        if (findViewById<ConstraintLayout>(R.id.image_cropper_container).visibility == View.VISIBLE) {
            when (_mode) {
                CameraMode.CAMERA -> {
                    _fotoapparat.start()
                    findViewById<ConstraintLayout>(R.id.image_cropper_container).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.camera_container).visibility = View.VISIBLE
                }
                else -> {
                    exitActivity()
                }
            }
        } else {
            exitActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        findViewById<ImageView>(R.id.camera_flash_button).setOnClickListener(CameraControlsClickListener(this, 0))
        findViewById<ImageView>(R.id.camera_change_button).setOnClickListener(CameraControlsClickListener(this, 1))
        findViewById<ImageView>(R.id.camera_capture_button).setOnClickListener(CameraControlsClickListener(this, 2))
        findViewById<ImageView>(R.id.camera_exit_button).setOnClickListener(CameraControlsClickListener(this, 3))
        findViewById<ImageView>(R.id.image_cropper_rotate_right_button).setOnClickListener(CameraControlsClickListener(this, 4))
        findViewById<ImageView>(R.id.image_cropper_accept_button).setOnClickListener(CameraControlsClickListener(this, 5))
        // A completed crop is sent for scaling; a null result is dropped and the cropper stays
        // open.
        findViewById<CropImageView>(R.id.image_cropper_view).setOnCropImageCompleteListener { _, result ->
            if (result != null) {
                _cameraViewModel.scaleDownBitmap(result.bitmap)
            }
        }
        findViewById<ImageView>(R.id.image_cropper_return_button).setOnClickListener(CameraControlsClickListener(this, 6))
        // Falls back to the app color when no event colors are stored; a malformed mainColor
        // string makes parseColor throw.
        val acceptColor = _cameraViewModel.getEventColors()?.let { Color.parseColor(it.mainColor) }
            ?: ContextCompat.getColor(this, R.color.APP_MAIN_COLOR)
        findViewById<ImageView>(R.id.image_cropper_accept_button).setColorFilter(acceptColor)
        if (intent.data != null) {
            _mode = CameraMode.ONLY_CROPPER
            val imageUri = intent.data!!
            // The cropper is made visible before the asynchronous load starts, and the camera is
            // never built in this mode.
            showImageCropper()
            findViewById<CropImageView>(R.id.image_cropper_view).setImageUriAsync(imageUri)
        } else {
            _mode = CameraMode.CAMERA
            val rationale = getString(R.string.camera_rationale)
            val perms = arrayOf(Manifest.permission.CAMERA)
            // Nothing starts the camera here; _fotoapparat is assigned only when the callback d
            // runs.
            val requestBuilder = c5.a_2(this, *perms)
            requestBuilder.c = rationale
            kotlinx.coroutines.internal.l_2.m(requestBuilder.b())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        kotlinx.coroutines.internal.l_2.i(requestCode, permissions, grantResults, this)
    }

    override fun onStart() {
        super.onStart()
        if (permissionGranted && _mode == CameraMode.CAMERA) {
            _fotoapparat.start()
        }
    }

    override fun onStop() {
        super.onStop()
        if (permissionGranted && _mode == CameraMode.CAMERA) {
            _fotoapparat.stop()
        }
    }
}
