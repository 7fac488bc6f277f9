package app.emailconfirmation;

/** The e-mail confirmation screen's states (EmailConfirmationViewModel posts them). */
public abstract class EmailConfirmationAction {
}
