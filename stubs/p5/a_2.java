// Stand-in for Firebase Installations' clock (Utils) under the name R8 gave it (p5): the current time.
package p5;

public class a_2 {
    public long a() {
        return System.currentTimeMillis();
    }
}
