// Stand-in for Fotoapparat's LensPosition.Back under the name R8 gave it (io.fotoapparat:fotoapparat is
// not served): a = the instance.
package np;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public String toString() {
        return "LensPosition.Back";
    }
}
