// Stand-in for Fotoapparat's Kotlin constructor (io.fotoapparat:fotoapparat is not served): the
// named arguments the app passes, over the io.fotoapparat.a_2 stand-in. No camera runs, so the view
// stays empty and cameraErrorCallback is never called.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.view.CameraView

class Fotoapparat(
    context: Context,
    view: CameraView,
    scaleType: ScaleType,
    lensPosition: Function1<*, *>,
    cameraConfiguration: Any,
    cameraErrorCallback: (Throwable) -> Unit
) : a_2(lensPosition, cameraConfiguration)
