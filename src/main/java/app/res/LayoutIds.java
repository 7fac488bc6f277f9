/*
 * Holds the integer identifiers of layout resources as public static final ints. Some are
 * compile-time constants set in their declarations, which callers inline at compile time. Others
 * are blank finals set once by the static initializer and read from this class at run time. Values
 * rise strictly in declaration order.
 */
package app.res;

public final class LayoutIds {

    /**
     * Blank final assigned 2131492864 in the static block; that is the lowest value here and
     * starts the run.
     */
    public static final int abc_action_bar_title_item;

    /**
     * Inline constant: a caller compiled against it keeps 2131492865 in its own class file, so a
     * change here reaches that caller only after it is recompiled.
     */
    public static final int abc_action_bar_up_container = 2131492865;

    public static final int abc_action_menu_item_layout;

    public static final int abc_action_menu_layout;

    public static final int abc_action_mode_bar = 2131492868;

    public static final int abc_action_mode_close_item_material;

    public static final int abc_activity_chooser_view;

    public static final int abc_activity_chooser_view_list_item;

    public static final int abc_alert_dialog_button_bar_material = 2131492872;

    public static final int abc_alert_dialog_material = 2131492873;

    public static final int abc_alert_dialog_title_material = 2131492874;

    public static final int abc_cascading_menu_item_layout;

    public static final int abc_dialog_title_material;

    public static final int abc_expanded_menu_layout;

    public static final int abc_list_menu_item_checkbox;

    public static final int abc_list_menu_item_icon;

    public static final int abc_list_menu_item_layout;

    public static final int abc_list_menu_item_radio;

    public static final int abc_popup_menu_header_item_layout;

    public static final int abc_popup_menu_item_layout;

    /**
     * Its inline value, 2131492884, lies between abc_popup_menu_item_layout (2131492883) and
     * abc_screen_simple (2131492885), both assigned in the static block.
     */
    public static final int abc_screen_content_include = 2131492884;

    public static final int abc_screen_simple;

    public static final int abc_screen_simple_overlay_action_mode;

    public static final int abc_screen_toolbar;

    public static final int abc_search_dropdown_item_icons_2line;

    public static final int abc_search_view;

    public static final int abc_select_dialog_material = 2131492890;

    public static final int abc_tooltip;

    /**
     * The run jumps from abc_tooltip (2131492891) to 2131492917, so values are not contiguous
     * across name groups.
     */
    public static final int custom_dialog = 2131492917;

    public static final int notification_action = 2131493235;

    public static final int notification_action_tombstone = 2131493236;

    public static final int notification_template_custom_big = 2131493243;

    public static final int notification_template_icon_group = 2131493244;

    public static final int notification_template_part_chronometer = 2131493248;

    public static final int notification_template_part_time = 2131493249;

    public static final int select_dialog_item_material = 2131493289;

    public static final int select_dialog_multichoice_material = 2131493290;

    public static final int select_dialog_singlechoice_material = 2131493291;

    public static final int support_simple_spinner_dropdown_item;

    static {
        // Each blank final above must be assigned exactly once in this block or the class fails to
        // compile.
        abc_action_bar_title_item = 2131492864;
        abc_action_menu_item_layout = 2131492866;
        abc_action_menu_layout = 2131492867;
        abc_action_mode_close_item_material = 2131492869;
        abc_activity_chooser_view = 2131492870;
        abc_activity_chooser_view_list_item = 2131492871;
        abc_cascading_menu_item_layout = 2131492875;
        abc_dialog_title_material = 2131492876;
        abc_expanded_menu_layout = 2131492877;
        abc_list_menu_item_checkbox = 2131492878;
        abc_list_menu_item_icon = 2131492879;
        abc_list_menu_item_layout = 2131492880;
        abc_list_menu_item_radio = 2131492881;
        abc_popup_menu_header_item_layout = 2131492882;
        abc_popup_menu_item_layout = 2131492883;
        abc_screen_simple = 2131492885;
        abc_screen_simple_overlay_action_mode = 2131492886;
        abc_screen_toolbar = 2131492887;
        abc_search_dropdown_item_icons_2line = 2131492888;
        abc_search_view = 2131492889;
        abc_tooltip = 2131492891;
        support_simple_spinner_dropdown_item = 2131493298;
    }

    /**
     * Blocks instantiation; the class is used only through its static fields.
     */
    private LayoutIds() {
    }
}
