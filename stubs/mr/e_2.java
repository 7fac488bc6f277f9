package mr;

/**
 * Stand-in for Kotlin's kotlin.Unit under its shipped name: a is the one instance. (Retrofit bodies
 * of this type are read as empty by the et.a_2 converter factory.)
 */
public final class e_2 {

    public static final e_2 a = new e_2();

    private e_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
