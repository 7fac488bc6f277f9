// Stand-in for a Firebase marker interface under the name R8 gave it (y5), with no members.
package y5;

public interface b_2 {
}
