// Stand-in for Play services' dynamite loader thread, under the name app.util3.AppUtils gives it:
// the "GmsDynamite" thread that the dynamite class loader keeps parked in its "dynamiteLoader"
// thread group, so that its context class loader stays reachable.
package app.util3;

public final class DynamiteLoaderThread extends Thread {

    public DynamiteLoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
    }

    @Override
    public void run() {
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
