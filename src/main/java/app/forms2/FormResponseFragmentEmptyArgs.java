/*
 * Exposes one shared FormResponseArgsBase instance through INSTANCE; it adds no fields.
 */
package app.forms2;

public final class FormResponseFragmentEmptyArgs extends FormResponseArgsBase {
    public static final FormResponseFragmentEmptyArgs INSTANCE = new FormResponseFragmentEmptyArgs();
}
