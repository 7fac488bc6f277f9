// Stand-in for one of Fotoapparat's camera parameter values (Flash, off) under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): a = the instance.
package up;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    public String toString() {
        return "Flash, off";
    }
}
