// Stand-in for one of Fotoapparat's camera parameter values (Flash, torch) under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): a = the instance.
package up;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }

    @Override
    public String toString() {
        return "Flash, torch";
    }
}
