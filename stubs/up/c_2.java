// Stand-in for one of Fotoapparat's camera parameter values (AntiBandingMode, third choice) under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): a = the instance.
package up;

public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    @Override
    public String toString() {
        return "AntiBandingMode, third choice";
    }
}
