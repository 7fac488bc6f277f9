/*
 * Exposes fixed feature flags as boxed Boolean constants, each resolving through a chain of
 * aliases to Boolean.TRUE or Boolean.FALSE.
 */
package app.navigation.actions;

public abstract class AppConfig {
    public static final Boolean trueValue = Boolean.TRUE;
    public static final Boolean falseValue = Boolean.FALSE;
    /**
     * Static fields initialise in textual order, so each alias must be declared below the field it
     * copies; moved above it, the qualified read would get the not-yet-set value null.
     */
    public static final Boolean trueAlias = AppConfig.trueValue;
    public static final Boolean falseAlias = AppConfig.falseValue;
    public static final Boolean trueAliasTwo = AppConfig.trueAlias;
    public static final Boolean falseAliasTwo = AppConfig.falseAlias;
    public static final Boolean falseAliasThree = AppConfig.falseAliasTwo;
    public static final Boolean falseAliasFour = AppConfig.falseAliasThree;
    /**
     * Of the named flags, IS_ONBOARDING_ENABLED, SIDE_MENU_SHOW_TICKETS and isAgendaSpinnerEnabled
     * resolve to true and the other five to false.
     */
    public static final Boolean IS_ONBOARDING_ENABLED = AppConfig.trueAliasTwo;
    public static final Boolean SIDE_MENU_SHOW_TICKETS = AppConfig.trueAlias;
    public static final Boolean CUSTOM_AGENDAS_ENABLED = AppConfig.falseValue;
    public static final Boolean SKIP_DASHBOARD = AppConfig.falseAlias;
    public static final Boolean USE_USER_EXTERNAL_UUID = AppConfig.falseAliasTwo;
    public static final Boolean SOCIAL_LOGIN = AppConfig.falseAliasThree;
    public static final Boolean SHOW_SPONSORS_NAME_AND_SCOPE = AppConfig.falseAliasFour;
    public static final Boolean isAgendaSpinnerEnabled = AppConfig.trueValue;
}
