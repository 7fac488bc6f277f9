/*
 * Carries the text for the time picker button as a meeting update, equal to another such update
 * when the two texts match.
 */
package syveno;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TimePickerButtonTextUpdate extends PelraVanMeetingUpdate {
    public final String text;

    public TimePickerButtonTextUpdate(String str) {
        this.text = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimePickerButtonTextUpdate)) {
            return false;
        }
        // Intrinsics.areEqual lets two null texts compare equal instead of throwing.
        if (Intrinsics.areEqual(this.text, ((TimePickerButtonTextUpdate) obj).text)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        // Builds the label through CommonUtils.appendWithSeparator with a closing parenthesis.
        return CommonUtils.appendWithSeparator(new StringBuilder("TimePickerButtonTextUpdate(text="), this.text, ')');
    }
}
