/*
 * Declares a final class that implements y5.b_2 and adds no members.
 */
package app.di2;

public final class EmptyRegistrar implements y5.b_2 {

}
