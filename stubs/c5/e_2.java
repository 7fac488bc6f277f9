// Stand-in for firebase-components' ComponentFactory under its shipped name: d(container) creates
// a component's instance from the container (create(ComponentContainer) in the library).
package c5;

public interface e_2 {
    Object d(o1.l_2 container);
}
