/*
 * The kind chooses the clock: kind 0 gives SystemClock.elapsedRealtime, which counts deep sleep
 * and ignores wall-clock changes; any other kind gives System.currentTimeMillis.
 */
package app.time;

import android.os.SystemClock;

public final class SystemTimeSource implements TimeSource {
    public final int kind;

    public SystemTimeSource(int i) {
        this.kind = i;
    }

    @Override // app.time.TimeSource
    public final long currentTimeMillis() {
        switch (this.kind) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
