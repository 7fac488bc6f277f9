package app.navigation.authorize;

import navigation.ValidationAction;

/** The login screen's validation states (LoginViewModel's NoOpAction singletons). */
public abstract class CheckInFragmentTag extends ValidationAction {
}
