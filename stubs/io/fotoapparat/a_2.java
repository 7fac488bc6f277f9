// Stand-in for Fotoapparat under the name R8 gave it (io.fotoapparat:fotoapparat is not served). A
// camera is a device, not rebuilt: this keeps the lens and configuration asked for, start()/stop()
// only mark it running, and d() (takePicture) yields a photo that fails with "No camera device".
// e() = updateConfiguration, c() = switchTo(lens, configuration).
package io.fotoapparat;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class a_2 {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private Object lensPosition;
    private Object configuration;
    private boolean started;

    public a_2(Object lensPosition, Object configuration) {
        this.lensPosition = lensPosition;
        this.configuration = configuration;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** takePicture() */
    public zp.d_2 d() {
        FutureTask<Object> photo = new FutureTask<>(() -> {
            throw new IllegalStateException("No camera device");
        });
        executor.execute(photo);
        return new zp.d_2(new zp.c_2(photo, null, executor));
    }

    /** updateConfiguration(configuration) */
    public void e(app.camera.Configuration configuration) {
        this.configuration = configuration;
    }

    /** switchTo(lensPosition, configuration) */
    public void c(vr.l_2 lensPosition, app.camera.Configuration configuration) {
        this.lensPosition = lensPosition;
        this.configuration = configuration;
    }
}
