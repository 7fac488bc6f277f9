/*
 * Abstract base holding a first and last name, both fixed at construction.
 */
package app.exhibitor.items;

public abstract class NamedItem {

    public final String firstName;
    public final String lastName;

    public NamedItem(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
