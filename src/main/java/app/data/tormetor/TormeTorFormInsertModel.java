/*
 * Value holder that pairs a list of forms with a list of fields; equality, hash and text are built
 * from both lists.
 */
package app.data.tormetor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TormeTorFormInsertModel {

    public final List forms;

    public final List fields;

    /**
     * fields must be an ArrayList, while forms may be any List.
     */
    public TormeTorFormInsertModel(List forms, ArrayList fields) {
        this.forms = forms;
        this.fields = fields;
    }

    @Override
    public final boolean equals(Object other) {
        // Objects.equals compares the lists element by element and lets two null lists count as
        // equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof TormeTorFormInsertModel)) {
            return false;
        } else {
            TormeTorFormInsertModel that = (TormeTorFormInsertModel)other;
            if (!Objects.equals(this.forms, that.forms)) {
                return false;
            } else {
                return Objects.equals(this.fields, that.fields);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two list hashes as forms times 31 plus fields; list hashes 2 and 5 give 67.
        return this.forms.hashCode() * 31 + this.fields.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TormeTorFormInsertModel(forms=");
        builder.append(this.forms).append(", fields=").append(this.fields).append(')');
        return builder.toString();
    }
}
