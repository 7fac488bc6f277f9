package app.register.nav;

import navigation.ValidationAction;

/** The register screen's validation states (RegisterViewModel's singleton actions). */
public abstract class NavigationAction extends ValidationAction {
}
