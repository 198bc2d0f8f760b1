/*
 * Holds one public static final int per name, so the rest of the program can refer to fixed
 * integer values by name instead of writing literals. Nothing here runs: there are no methods and
 * no mutable state, and no call order matters, since readers only read the fields. Each
 * initializer is a constant expression, so javac copies the value into every class that reads it,
 * and an edited number reaches only the callers that are recompiled. The values rise strictly in
 * declaration order from 2131100308 to 2131100660, and no two are equal, so any of them can sit
 * together as case labels in one switch.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed, so no subclass can add or hide fields. It declares
 * no constructor, so Java supplies a public no-argument one, but an instance would carry nothing
 * because every field is static.
 */
public final class Dimen {

    /**
     * Lowest value in the class. Within each run of neighbouring fields the values step by exactly
     * one, as in 2131100308, 2131100309, 2131100310, so declaration order and numeric order match.
     */
    public static final int abc_action_bar_content_inset_material = 2131100308;

    public static final int abc_action_bar_content_inset_with_nav = 2131100309;

    public static final int abc_action_bar_default_height_material = 2131100310;

    public static final int abc_action_bar_default_padding_end_material = 2131100311;

    public static final int abc_action_bar_default_padding_start_material = 2131100312;

    public static final int abc_action_bar_elevation_material = 2131100313;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;

    public static final int abc_action_bar_overflow_padding_end_material = 2131100315;

    public static final int abc_action_bar_overflow_padding_start_material = 2131100316;

    public static final int abc_action_bar_stacked_max_height = 2131100317;

    public static final int abc_action_bar_stacked_tab_max_width = 2131100318;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;

    public static final int abc_action_button_min_height_material = 2131100321;

    public static final int abc_action_button_min_width_material = 2131100322;

    public static final int abc_action_button_min_width_overflow_material = 2131100323;

    public static final int abc_alert_dialog_button_bar_height = 2131100324;

    public static final int abc_alert_dialog_button_dimen = 2131100325;

    public static final int abc_button_inset_horizontal_material = 2131100326;

    public static final int abc_button_inset_vertical_material = 2131100327;

    public static final int abc_button_padding_horizontal_material = 2131100328;

    public static final int abc_button_padding_vertical_material = 2131100329;

    public static final int abc_cascading_menus_min_smallest_width = 2131100330;

    public static final int abc_config_prefDialogWidth = 2131100331;

    public static final int abc_control_corner_material = 2131100332;

    public static final int abc_control_inset_material = 2131100333;

    public static final int abc_control_padding_material = 2131100334;

    public static final int abc_dialog_corner_radius_material = 2131100335;

    public static final int abc_dialog_fixed_height_major = 2131100336;

    public static final int abc_dialog_fixed_height_minor = 2131100337;

    public static final int abc_dialog_fixed_width_major = 2131100338;

    public static final int abc_dialog_fixed_width_minor = 2131100339;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;

    public static final int abc_dialog_list_padding_top_no_title = 2131100341;

    public static final int abc_dialog_min_width_major = 2131100342;

    public static final int abc_dialog_min_width_minor = 2131100343;

    public static final int abc_dialog_padding_material = 2131100344;

    public static final int abc_dialog_padding_top_material = 2131100345;

    public static final int abc_dialog_title_divider_material = 2131100346;

    public static final int abc_disabled_alpha_material_dark = 2131100347;

    public static final int abc_disabled_alpha_material_light = 2131100348;

    public static final int abc_dropdownitem_icon_width = 2131100349;

    public static final int abc_dropdownitem_text_padding_left = 2131100350;

    public static final int abc_dropdownitem_text_padding_right = 2131100351;

    public static final int abc_edit_text_inset_bottom_material = 2131100352;

    public static final int abc_edit_text_inset_horizontal_material = 2131100353;

    public static final int abc_edit_text_inset_top_material = 2131100354;

    public static final int abc_floating_window_z = 2131100355;

    public static final int abc_list_item_height_large_material = 2131100356;

    public static final int abc_list_item_height_material = 2131100357;

    public static final int abc_list_item_height_small_material = 2131100358;

    public static final int abc_list_item_padding_horizontal_material = 2131100359;

    public static final int abc_panel_menu_list_width = 2131100360;

    public static final int abc_progress_bar_height_material = 2131100361;

    public static final int abc_search_view_preferred_height = 2131100362;

    public static final int abc_search_view_preferred_width = 2131100363;

    public static final int abc_seekbar_track_background_height_material = 2131100364;

    public static final int abc_seekbar_track_progress_height_material = 2131100365;

    public static final int abc_select_dialog_padding_start_material = 2131100366;

    public static final int abc_switch_padding = 2131100367;

    public static final int abc_text_size_body_1_material = 2131100368;

    public static final int abc_text_size_body_2_material = 2131100369;

    public static final int abc_text_size_button_material = 2131100370;

    public static final int abc_text_size_caption_material = 2131100371;

    public static final int abc_text_size_display_1_material = 2131100372;

    public static final int abc_text_size_display_2_material = 2131100373;

    public static final int abc_text_size_display_3_material = 2131100374;

    public static final int abc_text_size_display_4_material = 2131100375;

    public static final int abc_text_size_headline_material = 2131100376;

    public static final int abc_text_size_large_material = 2131100377;

    public static final int abc_text_size_medium_material = 2131100378;

    public static final int abc_text_size_menu_header_material = 2131100379;

    public static final int abc_text_size_menu_material = 2131100380;

    public static final int abc_text_size_small_material = 2131100381;

    public static final int abc_text_size_subhead_material = 2131100382;

    public static final int abc_text_size_subtitle_material_toolbar = 2131100383;

    public static final int abc_text_size_title_material = 2131100384;

    /**
     * This field ends the first unbroken run: 78 fields climbing by one from 2131100308 up to
     * 2131100385.
     */
    public static final int abc_text_size_title_material_toolbar = 2131100385;

    /**
     * The sequence resumes at 2131100409, 24 above the previous field, so the numbers are not
     * dense across the class. Adding one to a value does not always give another field declared
     * here.
     */
    public static final int compat_button_inset_horizontal_material = 2131100409;

    public static final int compat_button_inset_vertical_material = 2131100410;

    public static final int compat_button_padding_horizontal_material = 2131100411;

    public static final int compat_button_padding_vertical_material = 2131100412;

    public static final int compat_control_corner_material = 2131100413;

    public static final int compat_notification_large_icon_max_height = 2131100414;

    public static final int compat_notification_large_icon_max_width = 2131100415;

    /**
     * The values jump from 2131100415 to 2131100463, a gap of 48, and this run holds only two
     * fields.
     */
    public static final int disabled_alpha_material_dark = 2131100463;

    public static final int disabled_alpha_material_light = 2131100464;

    /**
     * This run starts 6 above 2131100464 and covers seven fields, 2131100470 through 2131100476.
     */
    public static final int highlight_alpha_material_colored = 2131100470;

    public static final int highlight_alpha_material_dark = 2131100471;

    public static final int highlight_alpha_material_light = 2131100472;

    public static final int hint_alpha_material_dark = 2131100473;

    public static final int hint_alpha_material_light = 2131100474;

    public static final int hint_pressed_alpha_material_dark = 2131100475;

    public static final int hint_pressed_alpha_material_light = 2131100476;

    /**
     * The values jump 154, from 2131100476 to 2131100630, and then run by one through fifteen
     * fields up to 2131100644.
     */
    public static final int notification_action_icon_size = 2131100630;

    public static final int notification_action_text_size = 2131100631;

    public static final int notification_big_circle_margin = 2131100632;

    public static final int notification_content_margin_start = 2131100633;

    public static final int notification_large_icon_height = 2131100634;

    public static final int notification_large_icon_width = 2131100635;

    public static final int notification_main_column_padding_top = 2131100636;

    public static final int notification_media_narrow_margin = 2131100637;

    public static final int notification_right_icon_size = 2131100638;

    public static final int notification_right_side_padding_top = 2131100639;

    public static final int notification_small_icon_background_padding = 2131100640;

    public static final int notification_small_icon_size_as_large = 2131100641;

    public static final int notification_subtext_size = 2131100642;

    public static final int notification_top_pad = 2131100643;

    public static final int notification_top_pad_large_text = 2131100644;

    /**
     * The last run starts 9 above 2131100644 and holds eight fields, 2131100653 through
     * 2131100660. A new field given a number that is already used would still compile, but a
     * switch naming both fields as cases would not.
     */
    public static final int tooltip_corner_radius = 2131100653;

    public static final int tooltip_horizontal_padding = 2131100654;

    public static final int tooltip_margin = 2131100655;

    public static final int tooltip_precise_anchor_extra_offset = 2131100656;

    public static final int tooltip_precise_anchor_threshold = 2131100657;

    public static final int tooltip_vertical_padding = 2131100658;

    public static final int tooltip_y_offset_non_touch = 2131100659;

    /**
     * Highest value in the class. It stays below the lowest value in Drawable, 2131165190, so the
     * ranges of the two classes never overlap and a number taken from one class never equals a
     * field of the other.
     */
    public static final int tooltip_y_offset_touch = 2131100660;
}
