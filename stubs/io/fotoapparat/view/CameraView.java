// Stand-in for Fotoapparat's CameraView (io.fotoapparat:fotoapparat is not served): the layout that
// would hold the camera preview. A camera is a device, not rebuilt, so it stays empty.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
