/*
 * Holds named int constants, one per dimension entry, which other code reads as identifiers; the
 * class has no methods and no state beyond these finals. Every value has the upper half 0x7f07,
 * and read in declaration order the values rise strictly, so no two fields share a value. Most
 * fields carry their value in the declaration, while twelve are blank finals that the static block
 * at the end assigns. The split matters to callers, because only the inline ones are compile-time
 * constants.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed; its fields are static, so callers read them without
 * creating an instance.
 */
public final class Dimen {
	/**
	 * An inline initializer like this makes the field a compile-time constant, so javac copies
	 * 0x7f070294 into every class that reads it; changing the number here does not reach those
	 * classes until they are recompiled as well. Fields of this form may also appear as switch
	 * case labels and annotation values.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f070294;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f070295;
	public static final int abc_action_bar_default_height_material = 0x7f070296;
	public static final int abc_action_bar_default_padding_end_material = 0x7f070297;
	public static final int abc_action_bar_default_padding_start_material = 0x7f070298;
	public static final int abc_action_bar_elevation_material = 0x7f070299;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029a;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029b;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029c;
	/**
	 * No initializer here: this blank final gets 0x7f07029d from the static block, which slots it
	 * between 0x7f07029c above and 0x7f07029f below. It is not a constant expression, so readers
	 * fetch it at run time, which triggers this class's initialization, and it cannot serve as a
	 * case label.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07029f;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a0;
	public static final int abc_action_button_min_height_material = 0x7f0702a1;
	public static final int abc_action_button_min_width_material = 0x7f0702a2;
	public static final int abc_action_button_min_width_overflow_material = 0x7f0702a3;
	public static final int abc_alert_dialog_button_bar_height = 0x7f0702a4;
	public static final int abc_alert_dialog_button_dimen = 0x7f0702a5;
	public static final int abc_button_inset_horizontal_material = 0x7f0702a6;
	public static final int abc_button_inset_vertical_material = 0x7f0702a7;
	public static final int abc_button_padding_horizontal_material = 0x7f0702a8;
	public static final int abc_button_padding_vertical_material = 0x7f0702a9;
	/**
	 * Also assigned in the static block, to 0x7f0702aa and 0x7f0702ab, which fills the gap between
	 * 0x7f0702a9 and 0x7f0702ac.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 0x7f0702ac;
	public static final int abc_control_inset_material = 0x7f0702ad;
	public static final int abc_control_padding_material = 0x7f0702ae;
	public static final int abc_dialog_corner_radius_material = 0x7f0702af;
	public static final int abc_dialog_fixed_height_major = 0x7f0702b0;
	public static final int abc_dialog_fixed_height_minor = 0x7f0702b1;
	public static final int abc_dialog_fixed_width_major = 0x7f0702b2;
	public static final int abc_dialog_fixed_width_minor = 0x7f0702b3;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b4;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b5;
	public static final int abc_dialog_min_width_major = 0x7f0702b6;
	public static final int abc_dialog_min_width_minor = 0x7f0702b7;
	public static final int abc_dialog_padding_material = 0x7f0702b8;
	public static final int abc_dialog_padding_top_material = 0x7f0702b9;
	public static final int abc_dialog_title_divider_material = 0x7f0702ba;
	public static final int abc_disabled_alpha_material_dark = 0x7f0702bb;
	public static final int abc_disabled_alpha_material_light = 0x7f0702bc;
	/**
	 * Blank finals again, taking 0x7f0702bd and 0x7f0702be from the static block, so the run from
	 * 0x7f0702bc to 0x7f0702bf has no holes.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 0x7f0702bf;
	public static final int abc_edit_text_inset_bottom_material = 0x7f0702c0;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c1;
	public static final int abc_edit_text_inset_top_material = 0x7f0702c2;
	public static final int abc_floating_window_z = 0x7f0702c3;
	public static final int abc_list_item_height_large_material = 0x7f0702c4;
	public static final int abc_list_item_height_material = 0x7f0702c5;
	public static final int abc_list_item_height_small_material = 0x7f0702c6;
	public static final int abc_list_item_padding_horizontal_material = 0x7f0702c7;
	public static final int abc_panel_menu_list_width = 0x7f0702c8;
	public static final int abc_progress_bar_height_material = 0x7f0702c9;
	/**
	 * Assigned 0x7f0702ca and 0x7f0702cb below; their inline neighbours are 0x7f0702c9 and
	 * 0x7f0702cc.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 0x7f0702cc;
	public static final int abc_seekbar_track_progress_height_material = 0x7f0702cd;
	public static final int abc_select_dialog_padding_start_material = 0x7f0702ce;
	public static final int abc_switch_padding = 0x7f0702cf;
	public static final int abc_text_size_body_1_material = 0x7f0702d0;
	public static final int abc_text_size_body_2_material = 0x7f0702d1;
	public static final int abc_text_size_button_material = 0x7f0702d2;
	public static final int abc_text_size_caption_material = 0x7f0702d3;
	public static final int abc_text_size_display_1_material = 0x7f0702d4;
	public static final int abc_text_size_display_2_material = 0x7f0702d5;
	public static final int abc_text_size_display_3_material = 0x7f0702d6;
	public static final int abc_text_size_display_4_material = 0x7f0702d7;
	public static final int abc_text_size_headline_material = 0x7f0702d8;
	public static final int abc_text_size_large_material = 0x7f0702d9;
	public static final int abc_text_size_medium_material = 0x7f0702da;
	public static final int abc_text_size_menu_header_material = 0x7f0702db;
	public static final int abc_text_size_menu_material = 0x7f0702dc;
	public static final int abc_text_size_small_material = 0x7f0702dd;
	public static final int abc_text_size_subhead_material = 0x7f0702de;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702df;
	public static final int abc_text_size_title_material = 0x7f0702e0;
	public static final int abc_text_size_title_material_toolbar = 0x7f0702e1;
	/**
	 * The sequence jumps here from 0x7f0702e1 to 0x7f0702e9, and no field in this class holds any
	 * value from 0x7f0702e2 through 0x7f0702e8.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f0702e9;
	public static final int compat_button_inset_vertical_material = 0x7f0702ea;
	public static final int compat_button_padding_horizontal_material = 0x7f0702eb;
	public static final int compat_button_padding_vertical_material = 0x7f0702ec;
	public static final int compat_control_corner_material = 0x7f0702ed;
	public static final int compat_notification_large_icon_max_height = 0x7f0702ee;
	public static final int compat_notification_large_icon_max_width = 0x7f0702ef;
	/**
	 * Further jumps follow, to 0x7f07031f, 0x7f070337, 0x7f0703ec and 0x7f0703fc. The order still
	 * rises, so someone scanning for a value can stop once the numbers pass it.
	 */
	public static final int disabled_alpha_material_dark = 0x7f07031f;
	public static final int disabled_alpha_material_light = 0x7f070320;
	public static final int highlight_alpha_material_colored = 0x7f070337;
	public static final int highlight_alpha_material_dark = 0x7f070338;
	public static final int highlight_alpha_material_light = 0x7f070339;
	public static final int hint_alpha_material_dark = 0x7f07033a;
	public static final int hint_alpha_material_light = 0x7f07033b;
	public static final int hint_pressed_alpha_material_dark = 0x7f07033c;
	public static final int hint_pressed_alpha_material_light = 0x7f07033d;
	public static final int notification_action_icon_size = 0x7f0703ec;
	public static final int notification_action_text_size = 0x7f0703ed;
	public static final int notification_big_circle_margin = 0x7f0703ee;
	public static final int notification_content_margin_start = 0x7f0703ef;
	public static final int notification_large_icon_height = 0x7f0703f0;
	public static final int notification_large_icon_width = 0x7f0703f1;
	public static final int notification_main_column_padding_top = 0x7f0703f2;
	public static final int notification_media_narrow_margin = 0x7f0703f3;
	public static final int notification_right_icon_size = 0x7f0703f4;
	public static final int notification_right_side_padding_top = 0x7f0703f5;
	public static final int notification_small_icon_background_padding = 0x7f0703f6;
	public static final int notification_small_icon_size_as_large = 0x7f0703f7;
	public static final int notification_subtext_size = 0x7f0703f8;
	public static final int notification_top_pad = 0x7f0703f9;
	public static final int notification_top_pad_large_text = 0x7f0703fa;
	public static final int tooltip_corner_radius = 0x7f0703fc;
	public static final int tooltip_horizontal_padding = 0x7f0703fd;
	public static final int tooltip_margin = 0x7f0703fe;
	/**
	 * Blank finals filled below with 0x7f0703ff and 0x7f070400, which places them between
	 * tooltip_margin at 0x7f0703fe and tooltip_vertical_padding at 0x7f070401.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 0x7f070401;
	/**
	 * The last two fields, 0x7f070402 and 0x7f070403, are also assigned in the static block, so
	 * the class's highest value appears on no declaration line.
	 */
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		// Runs once, when the class is first initialized, and finishes before any read of these
		// twelve fields returns. The compiler requires each blank final above to be assigned
		// exactly once here, so dropping or repeating a line fails to compile. The order of the
		// assignments has no effect, since none reads another.
		abc_action_bar_stacked_max_height = 0x7f07029d;
		abc_action_bar_stacked_tab_max_width = 0x7f07029e;
		abc_cascading_menus_min_smallest_width = 0x7f0702aa;
		abc_config_prefDialogWidth = 0x7f0702ab;
		abc_dropdownitem_icon_width = 0x7f0702bd;
		abc_dropdownitem_text_padding_left = 0x7f0702be;
		abc_search_view_preferred_height = 0x7f0702ca;
		abc_search_view_preferred_width = 0x7f0702cb;
		tooltip_precise_anchor_extra_offset = 0x7f0703ff;
		tooltip_precise_anchor_threshold = 0x7f070400;
		tooltip_y_offset_non_touch = 0x7f070402;
		tooltip_y_offset_touch = 0x7f070403;
	}
}
