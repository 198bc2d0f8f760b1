/*
 * Declares named int constants in one final holder. Values strictly increase in declaration order,
 * including the three blank finals circle, dots and icon, whose static-block values fall between
 * their declared neighbours. Inline-initialized fields are compile-time constants that javac
 * copies into reading classes, while the three blank finals are read from this class at run time
 * and cannot be switch case labels.
 */
package app.resources3;

public final class ViewIds
{
  /**
   * Values here start at 2131296300, above every value in DrawableIds, so no number appears in
   * both holders; within this class they climb by one from here through action_bar_title at
   * 2131296307.
   */
  public static final int action0=2131296300;
  public static final int action_bar=2131296301;
  public static final int action_bar_activity_content=2131296302;
  public static final int action_bar_container=2131296303;
  public static final int action_bar_root=2131296304;
  public static final int action_bar_spinner=2131296305;
  public static final int action_bar_subtitle=2131296306;
  public static final int action_bar_title=2131296307;
  public static final int action_context_bar=2131296309;
  public static final int action_divider=2131296310;
  public static final int action_menu_divider=2131296312;
  public static final int action_menu_presenter=2131296313;
  public static final int action_mode_bar=2131296314;
  public static final int action_mode_bar_stub=2131296315;
  public static final int action_mode_close_button=2131296316;
  public static final int activity_chooser_view_content=2131296319;
  public static final int alertTitle=2131296332;
  public static final int always=2131296334;
  public static final int beginning=2131296340;
  public static final int buttonPanel=2131296353;
  public static final int cancel_action=2131296354;
  public static final int checkbox=2131296360;
  public static final int chronometer=2131296364;
  /**
   * Left blank here and given 2131296365 in the static block, one above chronometer and below
   * collapseActionView, so ascending order holds; any value outside 2131296365 to 2131296370 would
   * break that order.
   */
  public static final int circle;
  public static final int collapseActionView=2131296371;
  public static final int contentPanel=2131296386;
  public static final int custom=2131296388;
  public static final int customPanel=2131296389;
  public static final int decor_content_parent=2131296392;
  public static final int default_activity_button=2131296393;
  public static final int disableHome=2131296403;
  /**
   * A blank final like circle; its static value 2131296405 sits between disableHome at 2131296403
   * and edit_query at 2131296407.
   */
  public static final int dots;
  public static final int edit_query=2131296407;
  public static final int end=2131296408;
  public static final int end_padder=2131296409;
  public static final int expand_activities_button=2131296437;
  public static final int expanded_menu=2131296438;
  public static final int home=2131296463;
  public static final int homeAsUp=2131296464;
  /**
   * A blank final set to 2131296465 in the static block, between homeAsUp at 2131296464 and ifRoom
   * at 2131296467.
   */
  public static final int icon;
  public static final int ifRoom=2131296467;
  public static final int image=2131296468;
  public static final int info=2131296470;
  public static final int line1=2131296486;
  public static final int line3=2131296487;
  public static final int listMode=2131296488;
  public static final int list_item=2131296489;
  public static final int media_actions=2131296495;
  public static final int middle=2131296498;
  /**
   * The largest step in the class opens here, from 2131296498 to 2131296527.
   */
  public static final int multiply=2131296527;
  public static final int never=2131296530;
  public static final int none=2131296533;
  public static final int normal=2131296534;
  public static final int parentPanel=2131296548;
  public static final int progress_circular=2131296556;
  public static final int progress_horizontal=2131296557;
  public static final int radio=2131296558;
  public static final int screen=2131296570;
  public static final int scrollIndicatorDown=2131296572;
  public static final int scrollIndicatorUp=2131296573;
  public static final int scrollView=2131296574;
  /**
   * The search entries from here to search_voice_btn run in steps of one, 2131296576 through
   * 2131296585.
   */
  public static final int search_badge=2131296576;
  public static final int search_bar=2131296577;
  public static final int search_button=2131296578;
  public static final int search_close_btn=2131296579;
  public static final int search_edit_frame=2131296580;
  public static final int search_go_btn=2131296581;
  public static final int search_mag_icon=2131296582;
  public static final int search_plate=2131296583;
  public static final int search_src_text=2131296584;
  public static final int search_voice_btn=2131296585;
  public static final int select_dialog_listview=2131296586;
  public static final int shortcut=2131296589;
  public static final int showCustom=2131296590;
  public static final int showHome=2131296591;
  public static final int showTitle=2131296592;
  public static final int spacer=2131296603;
  public static final int split_action_bar=2131296605;
  public static final int src_atop=2131296608;
  public static final int src_in=2131296609;
  public static final int src_over=2131296610;
  public static final int status_bar_latest_event_content=2131296613;
  public static final int submit_area=2131296616;
  public static final int tabMode=2131296618;
  public static final int text=2131296629;
  public static final int text2=2131296630;
  public static final int textSpacerNoButtons=2131296632;
  public static final int time=2131296641;
  public static final int title=2131296642;
  public static final int title_template=2131296644;
  public static final int topPanel=2131296646;
  public static final int up=2131296660;
  public static final int useLogo=2131296661;
  public static final int withText=2131296667;
  public static final int wrap_content=2131296669;

  static {
    // Each of the three blank finals must be assigned exactly once in this block; dropping one of
    // these lines is a compile error, not a silent zero.
    circle = 2131296365;
    dots = 2131296405;
    icon = 2131296465;
  }
  
}
