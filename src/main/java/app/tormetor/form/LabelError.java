/*
 * Value holder for a label error event that carries a nullable text; equality, hashing and the
 * text form depend only on that value.
 */
package app.tormetor.form;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LabelError extends FormFieldEvent {

    public final String value;

    public LabelError(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelError)) {
            return false;
        }
        LabelError labelError = (LabelError) obj;
        return Intrinsics.areEqual(this.value, labelError.value);
    }

    @Override
    public final int hashCode() {
        String str = this.value;
        // A null value hashes to 0, which matches equals, where two nulls count as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("LabelError(value="), this.value, ')');
    }
}
