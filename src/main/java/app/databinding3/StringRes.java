/*
 * Holds 62 named int constants with no methods. Their values rise in declaration order from
 * 2131820544 to 2131821025, with no repeats. Fifty-two take a constant initializer, so a referring
 * class sees a changed value only after it is recompiled. The other ten are blank finals set in
 * the static block.
 */
package app.databinding3;

public final class StringRes {
  /**
   * A leading run of 27 fields climbing by one, to 2131820570 at abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * A gap of 12 after 2131820570.
   */
  public static final int app_name = 2131820582;

  /**
   * Blank final whose value, 2131820586, is set in the static block. Unlike app_name, it is not a
   * constant variable, so it cannot be used as a switch case label.
   */
  public static final int avg_price;

  /**
   * A run of 18 fields climbing by one, from 2131820612 to 2131820629.
   */
  public static final int common_google_play_services_enable_button = 2131820612;

  public static final int common_google_play_services_enable_text = 2131820613;

  public static final int common_google_play_services_enable_title = 2131820614;

  public static final int common_google_play_services_install_button = 2131820615;

  public static final int common_google_play_services_install_text = 2131820616;

  public static final int common_google_play_services_install_title = 2131820617;

  public static final int common_google_play_services_notification_channel_name = 2131820618;

  public static final int common_google_play_services_notification_ticker = 2131820619;

  public static final int common_google_play_services_unknown_issue = 2131820620;

  public static final int common_google_play_services_unsupported_text = 2131820621;

  public static final int common_google_play_services_update_button = 2131820622;

  public static final int common_google_play_services_update_text = 2131820623;

  public static final int common_google_play_services_update_title = 2131820624;

  public static final int common_google_play_services_updating_text = 2131820625;

  public static final int common_google_play_services_wear_update_text = 2131820626;

  public static final int common_open_on_phone = 2131820627;

  public static final int common_signin_button_text = 2131820628;

  public static final int common_signin_button_text_long = 2131820629;

  public static final int context_text = 2131820638;

  /**
   * The three crime fields step by four: 2131820640, 2131820644 and 2131820648. All three are
   * assigned in the static block.
   */
  public static final int crime_all;

  public static final int crime_property;

  public static final int crime_violent;

  public static final int elementary;

  public static final int high_school;

  public static final int middle_school;

  /**
   * Set at declaration even though it sits between blank finals. Its 2131820853 falls between
   * middle_school at 2131820818 and none at 2131820861, so the order holds across both kinds of
   * field.
   */
  public static final int no_internet = 2131820853;

  public static final int none;

  public static final int one_year;

  public static final int per_square_foot;

  public static final int search_menu_title = 2131820970;

  public static final int server_error_500 = 2131820976;

  public static final int status_bar_notification_info_overflow = 2131820990;

  public static final int unauthorized_401 = 2131821025;
  static {
    // Runs once, on the first read of one of these ten fields. Each must be assigned exactly once
    // here, or javac rejects the class.
    avg_price = 2131820586;

    crime_all = 2131820640;

    crime_property = 2131820644;

    crime_violent = 2131820648;

    elementary = 2131820662;

    high_school = 2131820717;

    middle_school = 2131820818;

    none = 2131820861;

    one_year = 2131820863;

    per_square_foot = 2131820876;
  }
}
