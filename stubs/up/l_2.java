// Stand-in for one of Fotoapparat's camera parameter values (FocusMode, second choice) under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): a = the instance.
package up;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }

    @Override
    public String toString() {
        return "FocusMode, second choice";
    }
}
