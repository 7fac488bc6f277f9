/*
 * Wraps an exhibitor contact person as a named row, reading its first and last names once at
 * construction into the base fields. The person is kept typed as IPerson, and equals and hashCode
 * use only it, not the stored names.
 */
package app.exhibitor.items;

import androidx.annotation.NonNull;
import com.quaderel.domain.common.IPerson;
import com.quaderel.domain.bravano.model.ExhibitorContactPersonDomainModel;

public final class PersonItem extends NamedItem {

    public final IPerson person;

    public PersonItem(@NonNull ExhibitorContactPersonDomainModel person) {
        super(person.getFirstName(), person.getLastName());
        this.person = person;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PersonItem)) return false;

        PersonItem that = (PersonItem) o;

        if (!person.equals(that.person)) return false;

        return true;
    }

    @Override public int hashCode() {
        return person.hashCode();
    }

    @Override public String toString() {
        return "Person(person=" + person + ")";
    }
}
