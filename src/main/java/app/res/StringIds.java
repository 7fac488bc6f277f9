/*
 * Holds the integer identifiers of string resources as public static final ints. They are split
 * between compile-time constants, which callers inline, and blank finals, which the static
 * initializer sets once at class initialization. Values rise strictly in declaration order.
 */
package app.res;

public final class StringIds {

    /**
     * Inline constant 2131886088, the lowest value here; callers compiled against it must be
     * recompiled to pick up a change.
     */
    public static final int abc_action_bar_home_description = 2131886088;

    /**
     * Blank final set to 2131886089 in the static block, one above the constant before it.
     */
    public static final int abc_action_bar_up_description;

    public static final int abc_action_menu_overflow_description = 2131886090;

    public static final int abc_action_mode_done = 2131886091;

    public static final int abc_activity_chooser_view_see_all;

    public static final int abc_activitychooserview_choose_application;

    public static final int abc_capital_off;

    public static final int abc_capital_on;

    public static final int abc_menu_alt_shortcut_label;

    public static final int abc_menu_ctrl_shortcut_label;

    public static final int abc_menu_delete_shortcut_label;

    public static final int abc_menu_enter_shortcut_label;

    public static final int abc_menu_function_shortcut_label;

    public static final int abc_menu_meta_shortcut_label;

    public static final int abc_menu_shift_shortcut_label;

    public static final int abc_menu_space_shortcut_label;

    public static final int abc_menu_sym_shortcut_label;

    public static final int abc_prepend_shortcut_label;

    public static final int abc_search_hint = 2131886106;

    public static final int abc_searchview_description_clear = 2131886107;

    public static final int abc_searchview_description_query = 2131886108;

    public static final int abc_searchview_description_search;

    public static final int abc_searchview_description_submit = 2131886110;

    public static final int abc_searchview_description_voice = 2131886111;

    public static final int abc_shareactionprovider_share_with;

    public static final int abc_shareactionprovider_share_with_application;

    /**
     * 2131886114 closes the abc_ run; search_menu_title jumps to 2131886920, so adjacent names
     * need not have adjacent values.
     */
    public static final int abc_toolbar_collapse_description = 2131886114;

    public static final int search_menu_title = 2131886920;

    public static final int status_bar_notification_info_overflow = 2131886982;

    static {
        // Assigns every blank final above exactly once, as the compiler requires; reads from
        // outside get these values once initialization has finished.
        abc_action_bar_up_description = 2131886089;
        abc_activity_chooser_view_see_all = 2131886092;
        abc_activitychooserview_choose_application = 2131886093;
        abc_capital_off = 2131886094;
        abc_capital_on = 2131886095;
        abc_menu_alt_shortcut_label = 2131886096;
        abc_menu_ctrl_shortcut_label = 2131886097;
        abc_menu_delete_shortcut_label = 2131886098;
        abc_menu_enter_shortcut_label = 2131886099;
        abc_menu_function_shortcut_label = 2131886100;
        abc_menu_meta_shortcut_label = 2131886101;
        abc_menu_shift_shortcut_label = 2131886102;
        abc_menu_space_shortcut_label = 2131886103;
        abc_menu_sym_shortcut_label = 2131886104;
        abc_prepend_shortcut_label = 2131886105;
        abc_searchview_description_search = 2131886109;
        abc_shareactionprovider_share_with = 2131886112;
        abc_shareactionprovider_share_with_application = 2131886113;
    }

    /**
     * Blocks instantiation.
     */
    private StringIds() {
    }
}
