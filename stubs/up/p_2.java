// Stand-in for one of Fotoapparat's camera parameter values (FocusMode, last choice) under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): a = the instance.
package up;

public final class p_2 {
    public static final p_2 a = new p_2();

    private p_2() {
    }

    @Override
    public String toString() {
        return "FocusMode, last choice";
    }
}
