// Stand-in for one of Fotoapparat's camera parameter values (AntiBandingMode, first choice) under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): a = the instance.
package up;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    @Override
    public String toString() {
        return "AntiBandingMode, first choice";
    }
}
