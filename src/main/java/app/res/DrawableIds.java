/*
 * Holds the integer identifiers of drawable resources as public static final ints, one field per
 * drawable, in a class that can't be instantiated. Fields given a value in their declaration are
 * compile-time constants that other classes copy into their own compiled code. The rest are blank
 * finals filled in by the static initializer, so their values are read from this class at run
 * time, and the first such read initializes it. Values rise strictly in declaration order, and
 * both kinds of field share one numbering run.
 */
package app.res;

/**
 * Final plus a private constructor means nothing can subclass or create instances, so every use
 * goes through the static fields.
 */
public final class DrawableIds {

    /**
     * Blank final whose value comes from the static block below; until that block has run, a read
     * from inside a circular static initialization would see 0.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Compile-time constant: a caller compiled against it keeps 2131165191 in its own class file.
     * Changing the value here therefore has no effect on such callers until they are recompiled.
     */
    public static final int abc_action_bar_item_background_material = 2131165191;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * These two inline values (2131165195, 2131165196) sit between abc_btn_check_material_anim
     * (2131165194) and abc_btn_colored_material (2131165197), which are both set in the static
     * block. A new or changed value must be checked against both places to keep the run free of
     * duplicates.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    /**
     * 2131165208 falls between abc_cab_background_top_mtrl_alpha (2131165207) and
     * abc_dialog_material_background (2131165209), both assigned below, so the inline and
     * block-assigned values interleave one step apart here.
     */
    public static final int abc_control_background_material = 2131165208;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    public static final int abc_ic_clear_material = 2131165213;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131165215;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131165218;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131165222;

    public static final int abc_ic_voice_search_api_material = 2131165223;

    public static final int abc_item_background_holo_dark = 2131165224;

    public static final int abc_item_background_holo_light = 2131165225;

    public static final int abc_list_divider_material = 2131165226;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131165228;

    public static final int abc_list_longpressed_holo = 2131165229;

    public static final int abc_list_pressed_holo_dark = 2131165230;

    public static final int abc_list_pressed_holo_light = 2131165231;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

    public static final int abc_list_selector_background_transition_holo_light = 2131165233;

    public static final int abc_list_selector_disabled_holo_dark = 2131165234;

    public static final int abc_list_selector_disabled_holo_light = 2131165235;

    public static final int abc_list_selector_holo_dark = 2131165236;

    public static final int abc_list_selector_holo_light = 2131165237;

    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_star_black_48dp;

    public static final int abc_star_half_black_48dp;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl;

    public static final int abc_text_select_handle_middle_mtrl;

    public static final int abc_text_select_handle_right_mtrl;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * Last field of the abc_ run at 2131165268; the next field jumps to 2131165299. Neighbouring
     * names need not hold neighbouring values, so code has to name each field rather than add an
     * offset to another.
     */
    public static final int abc_vector_test = 2131165268;

    public static final int btn_checkbox_checked_mtrl = 2131165299;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165300;

    public static final int btn_checkbox_unchecked_mtrl = 2131165301;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165302;

    public static final int btn_radio_off_mtrl = 2131165303;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165304;

    public static final int btn_radio_on_mtrl = 2131165305;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165306;

    /**
     * Even within one name prefix the run can skip: 2131165563 here, then 2131165565 for
     * notification_bg, with nothing declared for 2131165564.
     */
    public static final int notification_action_background = 2131165563;

    public static final int notification_bg = 2131165565;

    public static final int notification_bg_low = 2131165566;

    public static final int notification_bg_low_normal = 2131165567;

    public static final int notification_bg_low_pressed = 2131165568;

    public static final int notification_bg_normal = 2131165569;

    public static final int notification_bg_normal_pressed = 2131165570;

    public static final int notification_icon_background = 2131165571;

    public static final int notification_template_icon_bg = 2131165572;

    public static final int notification_template_icon_low_bg = 2131165573;

    public static final int notification_tile_bg = 2131165574;

    public static final int notify_panel_notification_icon_bg = 2131165575;

    /**
     * The two tooltip values, 2131165603 and 2131165604, are the highest in the class;
     * notify_panel_notification_icon_bg at 2131165575 comes just before them.
     */
    public static final int tooltip_frame_dark = 2131165603;

    public static final int tooltip_frame_light = 2131165604;

    static {
        // Runs once, in textual order, when the class is initialized. The compiler rejects the
        // class unless each blank final above is assigned exactly once on every path through this
        // block, so deleting a line here or adding a duplicate fails the build.
        abc_ab_share_pack_mtrl_alpha = 2131165190;
        abc_btn_borderless_material = 2131165192;
        abc_btn_check_material = 2131165193;
        abc_btn_check_material_anim = 2131165194;
        abc_btn_colored_material = 2131165197;
        abc_btn_default_mtrl_shape = 2131165198;
        abc_btn_radio_material = 2131165199;
        abc_btn_radio_material_anim = 2131165200;
        abc_cab_background_internal_bg = 2131165205;
        abc_cab_background_top_material = 2131165206;
        abc_cab_background_top_mtrl_alpha = 2131165207;
        abc_dialog_material_background = 2131165209;
        abc_edit_text_material = 2131165210;
        abc_ic_ab_back_material = 2131165211;
        abc_ic_commit_search_api_mtrl_alpha = 2131165214;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
        abc_ic_menu_cut_mtrl_alpha = 2131165217;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
        abc_ic_menu_selectall_mtrl_alpha = 2131165220;
        abc_ic_menu_share_mtrl_alpha = 2131165221;
        abc_list_divider_mtrl_alpha = 2131165227;
        abc_menu_hardkey_panel_mtrl_mult = 2131165238;
        abc_popup_background_mtrl_mult = 2131165239;
        abc_ratingbar_indicator_material = 2131165240;
        abc_ratingbar_material = 2131165241;
        abc_ratingbar_small_material = 2131165242;
        abc_seekbar_thumb_material = 2131165248;
        abc_seekbar_tick_mark_material = 2131165249;
        abc_seekbar_track_material = 2131165250;
        abc_spinner_mtrl_am_alpha = 2131165251;
        abc_spinner_textfield_background_material = 2131165252;
        abc_star_black_48dp = 2131165253;
        abc_star_half_black_48dp = 2131165254;
        abc_switch_thumb_material = 2131165255;
        abc_switch_track_mtrl_alpha = 2131165256;
        abc_tab_indicator_material = 2131165257;
        abc_text_cursor_material = 2131165259;
        abc_text_select_handle_left_mtrl = 2131165260;
        abc_text_select_handle_middle_mtrl = 2131165261;
        abc_text_select_handle_right_mtrl = 2131165262;
        abc_textfield_activated_mtrl_alpha = 2131165263;
        abc_textfield_default_mtrl_alpha = 2131165264;
        abc_textfield_search_activated_mtrl_alpha = 2131165265;
        abc_textfield_search_default_mtrl_alpha = 2131165266;
        // The final assignment, 2131165267, fits directly below the inline abc_vector_test
        // (2131165268), which closes the abc_ run.
        abc_textfield_search_material = 2131165267;
    }

    /**
     * Never called; its only purpose is to block instantiation.
     */
    private DrawableIds() {
    }
}
