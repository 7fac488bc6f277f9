// Stand-in for one of Fotoapparat's camera parameter values (FocusMode, third choice) under the name the
// decompiled CameraConfiguration gives it (io.fotoapparat:fotoapparat is not served).
package cameraparams;

public final class ThirdChoiceFocusMode {
    public static final ThirdChoiceFocusMode INSTANCE = new ThirdChoiceFocusMode();

    private ThirdChoiceFocusMode() {
    }

    @Override
    public String toString() {
        return "FocusMode, third choice";
    }
}
