/*
 * Exposes one eagerly created instance of the consents base type and adds nothing else.
 */
package app.consents;

public final class ConsentsDefault extends app.consents.ConsentsBase {

    public static final app.consents.ConsentsDefault INSTANCE = new ConsentsDefault();
}
