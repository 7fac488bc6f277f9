// Stand-in for one of Fotoapparat's camera parameter values (FocusMode, first choice) under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): a = the instance.
package up;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public String toString() {
        return "FocusMode, first choice";
    }
}
