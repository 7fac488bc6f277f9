/*
 * Value holder that pairs one stored form row with a list of field rows; equality, hash and text
 * are built from both.
 */
package app.data.tormetor;

import com.quaderel.data.database.model.tormetor.TormeTorFormDB;
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB;

import java.util.List;
import java.util.Objects;

public final class TormeTorFormWithFields {

    public final TormeTorFormDB form;

    public final List<TormeTorFormFieldDB> fields;

    /**
     * The raw List goes into the typed field unchecked, so the caller must pass
     * TormeTorFormFieldDB elements; an element of the wrong type only fails when it is later read
     * as one.
     */
    public TormeTorFormWithFields(TormeTorFormDB form, List fields) {
        this.form = form;
        this.fields = fields;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TormeTorFormWithFields)) {
            return false;
        } else {
            TormeTorFormWithFields that = (TormeTorFormWithFields)other;
            if (!Objects.equals(this.form, that.form)) {
                return false;
            } else {
                return Objects.equals(this.fields, that.fields);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The form hash times 31 plus the fields list hash; hashes 4 and 9 give 133.
        return this.form.hashCode() * 31 + this.fields.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TormeTorFormWithFieldsDB(form=");
        builder.append(this.form).append(", fields=").append(this.fields).append(')');
        return builder.toString();
    }
}
