package navigation;

/** A field's validation state that the login and register screens post for their form to show. */
public abstract class ValidationAction {
}
