package com.quaderel.app.ui.camera

/** How the camera screen was opened: to take a picture (CAMERA) or only to crop a given image (ONLY_CROPPER). */
enum class CameraMode {
    CAMERA,
    ONLY_CROPPER
}
