// Stand-in for Fotoapparat under the name R8 gave it (io.fotoapparat:fotoapparat is not served). A
// camera is a device, not rebuilt: this keeps the lens and configuration asked for, start()/stop()
// only mark it running, and d() (takePicture) yields a plain photo: a grey 640 x 480 JPEG, upright.
// e() = updateConfiguration, c() = switchTo(lens, configuration).
package io.fotoapparat;

import android.graphics.Bitmap;
import android.graphics.Color;
import io.fotoapparat.result.Photo;
import java.io.ByteArrayOutputStream;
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
            Bitmap plain = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            plain.eraseColor(Color.GRAY);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            plain.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            return new Photo(jpeg.toByteArray(), 0);
        });
        executor.execute(photo);
        return new zp.d_2(new zp.c_2(photo, null, executor));
    }

    /** updateConfiguration(configuration) */
    public void e(app.camera.Configuration configuration) {
        this.configuration = configuration;
    }

    /** switchTo(lensPosition, configuration) */
    public void c(kotlin.jvm.functions.Function1 lensPosition, app.camera.Configuration configuration) {
        this.lensPosition = lensPosition;
        this.configuration = configuration;
    }
}
