// Stand-in for one of Fotoapparat's camera parameter values (AntiBandingMode, last choice) under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): a = the instance.
package up;

public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }

    @Override
    public String toString() {
        return "AntiBandingMode, last choice";
    }
}
