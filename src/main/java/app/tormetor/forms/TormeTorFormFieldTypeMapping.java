/*
 * Builds a table from each TormeTorFormFieldType constant's ordinal to a small case number, 1 to
 * 4, for TEXT, CHECKBOX, STARS and INFORMATION. Code can then switch on these numbers instead of
 * on the enum itself.
 */
package app.tormetor.forms;

import com.quaderel.domain.forms.model.TormeTorFormFieldType;

public abstract class TormeTorFormFieldTypeMapping {
    public static final int[] $SwitchMap$com$quaderel$domain$forms$model$TormeTorFormFieldType;

    static {
        // The array has one slot per enum constant, so any ordinal indexes safely. Constants not
        // listed keep 0.
        int[] mapping = new int[TormeTorFormFieldType.values().length];
        try {
            // Each assignment is guarded separately, so a constant absent at run time throws
            // NoSuchFieldError only for its own slot, which then stays 0.
            mapping[TormeTorFormFieldType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TormeTorFormFieldType.CHECKBOX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TormeTorFormFieldType.STARS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TormeTorFormFieldType.INFORMATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$domain$forms$model$TormeTorFormFieldType = mapping;
    }
}
