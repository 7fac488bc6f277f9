// Stand-in for firebase-components' ComponentContainer under its shipped name: get(type) is the one
// instance of a component, j(type) (setOf) all instances registered for a type.
package o1;

import java.util.Set;

public interface l_2 {
    <T> T get(Class<T> type);

    <T> Set<T> j(Class<T> type);
}
