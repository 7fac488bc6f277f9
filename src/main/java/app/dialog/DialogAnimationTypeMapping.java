/*
 * Builds, once at class load, a table from each DialogAnimationType ordinal to a fixed case number
 * 1 to 4, so a switch over the enum can branch on those numbers.
 */
package app.dialog;

import com.quaderel.app.ui.widget.dialog.DialogAnimationType;

public abstract class DialogAnimationTypeMapping {
    public static final int[] $SwitchMap$com$quaderel$app$ui$widget$dialog$DialogAnimationType;

    static {
        // Sized to the enum's constant count, so any constant not assigned below keeps 0.
        int[] mapping = new int[DialogAnimationType.values().length];
        // If a constant is absent at run time, NoSuchFieldError is swallowed and its slot stays 0
        // instead of failing class initialization.
        try {
            mapping[DialogAnimationType.EXPAND_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DialogAnimationType.FADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DialogAnimationType.SLIDE_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DialogAnimationType.SLIDE_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$app$ui$widget$dialog$DialogAnimationType = mapping;
    }
}
