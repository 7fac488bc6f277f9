package app.forms2;

/** State of the form response screen (FormResponseFragmentEmptyArgs). */
public abstract class FormResponseArgsBase {
}
