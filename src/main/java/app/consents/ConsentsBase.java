package app.consents;

/** The user-consents dialog's states. */
public abstract class ConsentsBase {
}
