// Stand-in for Fotoapparat's camera Configuration interface (io.fotoapparat:fotoapparat is not served), under
// the package its decompiled CameraConfiguration names: the type the camera takes its settings as.
package app.camera;

public interface Configuration {
}
