/*
 * Holds five public static int arrays, each grouping a fixed set of numeric ids under a
 * widget-kind name; nothing in this class reads or modifies them.
 */
package app.navigation.actions;

public abstract class StyleableAttributes {

    public static final int[] cardAttributes = {2130903538, 2130903542, 2130904119, 2130904175};
    public static final int[] buttonAttributes = {2130903107, 2130903789, 2130903869};
    public static final int[] inputAttributes = {2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176};
    public static final int[] toolbarAttributes = {2130903859};
    public static final int[] tintAttributes = {2130903273};

}
