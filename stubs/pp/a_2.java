// Stand-in for Fotoapparat's CameraConfiguration under the name R8 gave it (io.fotoapparat:fotoapparat
// is not served): one selector for each camera setting, a = flash mode, b = focus mode, c = JPEG
// quality, d = exposure compensation, e = frame processor, f = preview FPS range, g = anti-banding
// mode, h = sensor sensitivity, i = picture resolution, j = preview resolution.
package pp;

import vr.l_2;

public final class a_2 {
    public final l_2 a;
    public final l_2 b;
    public final l_2 c;
    public final l_2 d;
    public final l_2 e;
    public final l_2 f;
    public final l_2 g;
    public final l_2 h;
    public final l_2 i;
    public final l_2 j;

    public a_2(l_2 flashMode, l_2 focusMode, l_2 jpegQuality, l_2 exposureCompensation, l_2 frameProcessor,
            l_2 previewFpsRange, l_2 antiBandingMode, l_2 sensorSensitivity, l_2 pictureResolution,
            l_2 previewResolution) {
        a = flashMode;
        b = focusMode;
        c = jpegQuality;
        d = exposureCompensation;
        e = frameProcessor;
        f = previewFpsRange;
        g = antiBandingMode;
        h = sensorSensitivity;
        i = pictureResolution;
        j = previewResolution;
    }
}
