// Stand-in for Firebase Installations' StateListener under the name R8 gave it (c6): a(entry) is told
// each new persisted state and answers whether it is done; b(exception) is told a failure.
package c6;

public interface h_2 {
    boolean a(d6.a_2 entry);

    boolean b(Exception exception);
}
