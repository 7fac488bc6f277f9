/*
 * Receives each capture result as a function object; a null photo is ignored and the camera stays
 * open.
 */
package com.quaderel.app.ui.camera

import android.renderscript.RenderScript
import com.quaderel.viamedica.R
import com.theartofdev.edmodo.cropper.CropImageView
import imaging.BitmapScaler
import zp.a_2

// Shows a captured photo in the cropper, scaling very large photos down first
class TakePictureCallback(private val activity: CameraActivity) : (a_2?) -> Unit {

    override fun invoke(photo: a_2?) {
        photo?.let {
            activity.showImageCropper()
            activity.findViewById<CropImageView>(R.id.image_cropper_view).apply {
                var bitmap = photo.a
                // Either side counts: 4032×3024 is scaled, while 3000×4000 is not.
                if (bitmap.width > MAX_SIZE || bitmap.height > MAX_SIZE) {
                    // Inside apply, context is the CropImageView's; the RenderScript is destroyed
                    // after scaling or on failure.
                    val rs = RenderScript.create(context)
                    bitmap = try {
                        BitmapScaler.scaleDown(rs, bitmap, MAX_SIZE)
                    } finally {
                        rs.destroy()
                    }
                }
                setImageBitmap(bitmap)
                e(-photo.b)
            }
        }
    }

    companion object {
        private const val MAX_SIZE = 4000
    }
}
