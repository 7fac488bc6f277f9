/*
 * Holds the host activity as its context, plus a callback object built with this helper itself;
 * the vibrator starts null, active false and timestamp zero.
 */
package app.haptics;

import android.content.Context;
import android.os.Vibrator;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.f3_2;

public final class VibrationHelper {

    public final Context context;
    public final f3_2 callback;
    public Vibrator vibrator;
    public boolean active;
    public long timestamp;

    public VibrationHelper(FragmentActivity host) {
        this.context = host;
        this.callback = new f3_2(this);
    }
}
