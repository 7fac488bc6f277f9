/*
 * Turns a click on one of the camera screen's controls into a camera or crop action, choosing the
 * action by the integer mode fixed at construction. Modes 0 to 2 act on the activity's camera
 * object and throw if it has not been set yet. Mode 0 rebuilds the camera configuration with a new
 * first selector, mode 1 switches the lens selector, and mode 2 takes a picture. Modes 3 to 5
 * exit, act on the crop view or start an asynchronous crop, and any other mode acts as a back
 * press. Modes 0 and 1 read and flip two boolean flags on the activity, so the same button gives a
 * different result on the next click.
 */
package com.quaderel.app.ui.camera;

import android.view.View;

import app.camera.CameraConfiguration;

import com.quaderel.viamedica.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.concurrent.FutureTask;

import kotlin.jvm.internal.Intrinsics;
import np.b_2;
import np.d_2;

import up.h_2;
import up.j_2;

import kotlin.jvm.functions.Function1;

import zp.c_2;

public final class CameraControlsClickListener implements View.OnClickListener {
    /**
     * Chooses which branch of the switch in onClick runs; it is fixed for the listener's lifetime,
     * so each button needs its own instance.
     */
    public final int mode;

    public final CameraActivity activity;

    public CameraControlsClickListener(CameraActivity cameraActivity, int n) {
        this.mode = n;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(final View view) {
        final CameraActivity cameraActivity = this.activity;
        switch (this.mode) {

            case 0: {
                final io.fotoapparat.a_2 fotoapparat = cameraActivity._fotoapparat;
                // The property is set later than construction, so a click before the camera exists
                // throws an uninitialized-property exception instead of continuing with null.
                if (fotoapparat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_fotoapparat");
                    throw null;
                }
                // When cameraReady is true a single selector is used; when false, two selectors
                // are combined with h, with the j_2 one passed first.
                final Function1 flashSelector = cameraActivity.cameraReady
                        ? io.fotoapparat.selector.a_2.D(h_2.a)
                        : io.fotoapparat.selector.a_2.h(io.fotoapparat.selector.a_2.D(j_2.a),
                        io.fotoapparat.selector.a_2.D(h_2.a));
                final CameraConfiguration cameraConfiguration = cameraActivity.cameraConfiguration;
                final Function1 focusMode = cameraConfiguration.focusMode;
                final Function1 frameProcessor = cameraConfiguration.frameProcessor;
                final Function1 sensorSensitivity = cameraConfiguration.sensorSensitivity;
                final Function1 jpegQuality = cameraConfiguration.jpegQuality;
                final Function1 exposureCompensation = cameraConfiguration.exposureCompensation;
                final Function1 previewFpsRange = cameraConfiguration.previewFpsRange;
                final Function1 antiBandingMode = cameraConfiguration.antiBandingMode;
                final Function1 pictureResolution = cameraConfiguration.pictureResolution;
                final Function1 previewResolution = cameraConfiguration.previewResolution;
                // Each field of the activity's current configuration is copied into a new object
                // except the first, which is replaced by the selector above; the activity's stored
                // configuration is left as it was.
                fotoapparat.e(new CameraConfiguration(flashSelector, focusMode, jpegQuality, exposureCompensation, frameProcessor,
                        previewFpsRange, antiBandingMode, sensorSensitivity, pictureResolution, previewResolution));
                // Flipping the flag makes the next mode-0 click take the other selector branch, so
                // repeated clicks alternate between the two.
                cameraActivity.cameraReady ^= true;
                break;
            }

            case 1: {
                final io.fotoapparat.a_2 fotoapparat = cameraActivity._fotoapparat;
                if (fotoapparat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_fotoapparat");
                    throw null;
                }
                final boolean enabled = cameraActivity.enabled;
                // The lens selector is picked from the flag's value before it is flipped below,
                // and the current configuration is passed along with it.
                final Function1 lensPosition = enabled
                        ? io.fotoapparat.selector.a_2.D(d_2.a)
                        : io.fotoapparat.selector.a_2.D(b_2.a);
                final CameraConfiguration cameraConfiguration = cameraActivity.cameraConfiguration;
                fotoapparat.c(lensPosition, cameraConfiguration);
                cameraActivity.enabled ^= true;
                // Resetting cameraReady means the first mode-0 click after a lens switch always
                // takes the two-selector branch.
                cameraActivity.cameraReady = false;
                break;
            }

            case 2: {
                io.fotoapparat.a_2 fotoapparat = cameraActivity._fotoapparat;
                if (fotoapparat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_fotoapparat");
                    throw null;
                }
                zp.d_2 photoResult = fotoapparat.d();
                Function1 transformer = io.fotoapparat.result.transformer.a_2.a();
                aq.a_2 photoTransformer = new aq.a_2(transformer);
                c_2 pendingPhoto = photoResult.a;
                // The transformation runs as a FutureTask on the executor held by the pending
                // photo, so this click handler returns without waiting for the image.
                FutureTask futureTask = new FutureTask<>(new zp.b_2(pendingPhoto, photoTransformer));
                pendingPhoto.c.execute(futureTask);
                // The new pending result wraps the future while keeping the original b and c
                // fields, so delivery uses the same executor.
                c_2 pendingResult = new c_2(futureTask, pendingPhoto.b, pendingPhoto.c);
                TakePictureCallback callback = new TakePictureCallback(cameraActivity);
                io.fotoapparat.result.a_2 resultDelivery = new io.fotoapparat.result.a_2(pendingResult, callback);
                // Delivery is queued on that same executor after the transform task, and it passes
                // the finished result to TakePictureCallback for the activity.
                pendingResult.c.execute(resultDelivery);
                break;
            }

            case 3: {
                cameraActivity.exitActivity();
                break;
            }

            case 4: {
                ((CropImageView) cameraActivity.findViewById(R.id.image_cropper_view)).e(90);
                break;
            }

            case 5: {
                ((CropImageView) cameraActivity.findViewById(R.id.image_cropper_view)).getCroppedImageAsync();
                break;
            }

            // Any mode outside 0 to 5, negative ones included, behaves like the system back
            // button.
            default: {
                cameraActivity.onBackPressed();
                break;
            }
        }
    }
}
