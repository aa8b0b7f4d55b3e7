/*
 * Defines a fixed table of named int constants and nothing else: the class has no methods and no
 * mutable state, so every use is a read of one constant by name. There are 1252 public static
 * final int fields, declared in ASCII order of their names, with values running from 2131296256 up
 * to 2131297507 in steps of one. Each name therefore maps to a distinct value, and a value minus
 * 2131296256 equals that field's zero-based position in the list. Because every initializer is a
 * constant expression, javac copies the number into each class that reads it, so a changed value
 * or an inserted name only reaches callers once they are recompiled.
 */
package app.databinding;

/**
 * Declared final, so no subclass can add or shadow constants. With no constructor written, Java
 * still supplies a public no-argument one, but an instance has no state, so members are read
 * through the class name. Reading a compile-time constant does not trigger initialization of this
 * class, and because the values are distinct, any set of these fields can serve together as case
 * labels in one switch without a duplicate-label error.
 */
public final class ResourceIds {

  /**
   * Position zero: this first field fixes the base, and every later field holds this base plus its
   * zero-based position. BOTTOM_END, next in line, is at position one and so holds the base plus
   * one. Names with a leading capital come first because capital letters (codes 65 to 90) sort
   * below the underscore (95) and below every lowercase letter (97 to 122). The compiler does not
   * enforce this order; it holds only because each field was placed by it.
   */
  public static final int ALT = 2131296256;

  /**
   * BOTTOM_END precedes BOTTOM_START because E sorts before S after the shared BOTTOM_ prefix. The
   * same pair order recurs at TOP_END and TOP_START, which sit at positions 12 and 13.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  /**
   * Sorts after BOTTOM_START rather than before it because the comparison is by character code and
   * not by alphabet ignoring case: at the second character, capital O (79) is lower than lowercase
   * a (97). This field is at position three, so its value is the base plus three, and the three
   * following BaseQuickAdapter names fill positions four to six in the same way.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296259;

  public static final int BaseQuickAdapter_dragging_support = 2131296260;

  public static final int BaseQuickAdapter_swiping_support = 2131296261;

  public static final int BaseQuickAdapter_viewholder_support = 2131296262;

  /**
   * At position seven. CTRL, FUNCTION, META, SHIFT, SYM, TOP_END and TOP_START close the run of
   * names with a leading capital, so each of them holds a value below the base plus fourteen, the
   * slot of the first lowercase-led name.
   */
  public static final int CTRL = 2131296263;

  public static final int FUNCTION = 2131296264;

  public static final int META = 2131296265;

  public static final int SHIFT = 2131296266;

  public static final int SYM = 2131296267;

  public static final int TOP_END = 2131296268;

  public static final int TOP_START = 2131296269;

  /**
   * First name with a lowercase first letter, at position fourteen. The same text appears inside
   * action_mainFragment_to_aboutFragment at position 71, but Java does not link the two fields:
   * renaming or renumbering one leaves the other unchanged.
   */
  public static final int aboutFragment = 2131296270;

  public static final int about_logo = 2131296271;

  public static final int accessibility_action_clickable_span = 2131296272;

  /**
   * Thirty-two names from here to accessibility_custom_action_9 share one stem and differ only in
   * a suffix from 0 to 31. The suffix is compared as text, not as a number, so _10 to _19 come
   * right after _1 and before _2. The suffix therefore does not give the offset: _0 is at position
   * 17, _1 at 18, _10 at 19, and _2 only at 29.
   */
  public static final int accessibility_custom_action_0 = 2131296273;

  public static final int accessibility_custom_action_1 = 2131296274;

  public static final int accessibility_custom_action_10 = 2131296275;

  public static final int accessibility_custom_action_11 = 2131296276;

  public static final int accessibility_custom_action_12 = 2131296277;

  public static final int accessibility_custom_action_13 = 2131296278;

  public static final int accessibility_custom_action_14 = 2131296279;

  public static final int accessibility_custom_action_15 = 2131296280;

  public static final int accessibility_custom_action_16 = 2131296281;

  public static final int accessibility_custom_action_17 = 2131296282;

  public static final int accessibility_custom_action_18 = 2131296283;

  public static final int accessibility_custom_action_19 = 2131296284;

  public static final int accessibility_custom_action_2 = 2131296285;

  public static final int accessibility_custom_action_20 = 2131296286;

  public static final int accessibility_custom_action_21 = 2131296287;

  public static final int accessibility_custom_action_22 = 2131296288;

  public static final int accessibility_custom_action_23 = 2131296289;

  public static final int accessibility_custom_action_24 = 2131296290;

  public static final int accessibility_custom_action_25 = 2131296291;

  public static final int accessibility_custom_action_26 = 2131296292;

  public static final int accessibility_custom_action_27 = 2131296293;

  public static final int accessibility_custom_action_28 = 2131296294;

  public static final int accessibility_custom_action_29 = 2131296295;

  /**
   * The text ordering again: _3 follows _29 and precedes _30 and _31. So the value for suffix n is
   * not the value for suffix 0 plus n. For n equal to 3 that sum would give position 20, while
   * this field is at position 40.
   */
  public static final int accessibility_custom_action_3 = 2131296296;

  public static final int accessibility_custom_action_30 = 2131296297;

  public static final int accessibility_custom_action_31 = 2131296298;

  public static final int accessibility_custom_action_4 = 2131296299;

  public static final int accessibility_custom_action_5 = 2131296300;

  public static final int accessibility_custom_action_6 = 2131296301;

  public static final int accessibility_custom_action_7 = 2131296302;

  public static final int accessibility_custom_action_8 = 2131296303;

  /**
   * Last of the thirty-two suffixed names, at position 48. The span from 17 to 48 is exactly 32
   * slots, so no other name falls between the first and last of the set.
   */
  public static final int accessibility_custom_action_9 = 2131296304;

  /**
   * First name of the form action_X_to_Y in which X and Y are both declared in this class:
   * activityDetailFragment is at position 104 and activityUrlFragment at 106, while this field is
   * at 49. Such names are spread through the action_ block by text order and mixed with
   * action_bar, action_divider and similar names, so they do not form a contiguous range.
   */
  public static final int action_activityDetailFragment_to_activityUrlFragment = 2131296305;

  public static final int action_applyRegisterFragment_to_applyCompanyFragment = 2131296306;

  public static final int action_applyRegisterFragment_to_applyPersonFragment = 2131296307;

  /**
   * Lands after action_applyRegisterFragment_to_applyPersonFragment because, after the shared
   * prefix action_, a sorts before b. It precedes action_bar_activity_content because a string
   * that is a prefix of another always sorts first. It sits at position 52.
   */
  public static final int action_bar = 2131296308;

  public static final int action_bar_activity_content = 2131296309;

  public static final int action_bar_container = 2131296310;

  public static final int action_bar_root = 2131296311;

  public static final int action_bar_spinner = 2131296312;

  public static final int action_bar_subtitle = 2131296313;

  public static final int action_bar_title = 2131296314;

  public static final int action_container = 2131296315;

  public static final int action_context_bar = 2131296316;

  /**
   * The two names inside it are declared as costEditFragment at position 200 and costListFragment
   * at 201. The edit name sorts ahead of the list name even though this name reads list to edit,
   * because each value comes from text order alone. This field is at position 61.
   */
  public static final int action_costListFragment_to_costEditFragment = 2131296317;

  public static final int action_deliveryListFragment_to_deliveryEditFragment = 2131296318;

  public static final int action_divider = 2131296319;

  public static final int action_flightCabinFragment_to_flightBookFragment = 2131296320;

  public static final int action_flightListFragment_to_flightCabinFragment = 2131296321;

  /**
   * The names hotelDetailFragment and hotelBookFragment inside it are declared at positions 351
   * and 350, and the next field pairs hotelListFragment (352) with hotelDetailFragment. This field
   * is at 66 and the next at 67, following D and L after action_hotel.
   */
  public static final int action_hotelDetailFragment_to_hotelBookFragment = 2131296322;

  public static final int action_hotelListFragment_to_hotelDetailFragment = 2131296323;

  public static final int action_image = 2131296324;

  public static final int action_invoiceListFragment_to_invoiceEditFragment = 2131296325;

  public static final int action_loginFragment_to_applyRegisterFragment = 2131296326;

  /**
   * Starts a run of eighteen names that all begin action_mainFragment_to_, from position 71 to 88.
   * Inside the run, order follows the part after to_, so aboutFragment comes first and
   * trainListFragment last.
   */
  public static final int action_mainFragment_to_aboutFragment = 2131296327;

  public static final int action_mainFragment_to_activityDetailFragment = 2131296328;

  public static final int action_mainFragment_to_activityListFragment = 2131296329;

  public static final int action_mainFragment_to_companyFragment = 2131296330;

  public static final int action_mainFragment_to_costListFragment = 2131296331;

  public static final int action_mainFragment_to_deliveryListFragment = 2131296332;

  public static final int action_mainFragment_to_flightListFragment = 2131296333;

  public static final int action_mainFragment_to_forgetPasswordFragment = 2131296334;

  public static final int action_mainFragment_to_hotelListFragment = 2131296335;

  public static final int action_mainFragment_to_invoiceListFragment = 2131296336;

  public static final int action_mainFragment_to_memberAddFragment = 2131296337;

  public static final int action_mainFragment_to_memberConfirmFragment = 2131296338;

  public static final int action_mainFragment_to_memberRecordFragment = 2131296339;

  public static final int action_mainFragment_to_memberVerifyFragment = 2131296340;

  public static final int action_mainFragment_to_orderFilterFragment = 2131296341;

  /**
   * Precedes action_mainFragment_to_personalSettingFragment because, after personal, capital F
   * (70) sorts below capital S (83). It is at position 86.
   */
  public static final int action_mainFragment_to_personalFragment = 2131296342;

  public static final int action_mainFragment_to_personalSettingFragment = 2131296343;

  public static final int action_mainFragment_to_trainListFragment = 2131296344;

  /**
   * Follows the mainFragment run directly because, after action_m, a sorts before e. A new
   * action_mainFragment_to_ name kept in order with consecutive values would push this field and
   * every later one up by one. Classes compiled earlier would then still hold the old inlined
   * numbers, and each would match a different field than before.
   */
  public static final int action_menu_divider = 2131296345;

  public static final int action_menu_presenter = 2131296346;

  public static final int action_mode_bar = 2131296347;

  public static final int action_mode_bar_stub = 2131296348;

  public static final int action_mode_close_button = 2131296349;

  /**
   * Three names sharing the action_orderFilterFragment_to_ prefix take positions 94 to 96 in the
   * order flight, hotel, train, the text order of their suffixes.
   */
  public static final int action_orderFilterFragment_to_flightOrderDetailFragment = 2131296350;

  public static final int action_orderFilterFragment_to_hotelOrderDetailFragment = 2131296351;

  public static final int action_orderFilterFragment_to_trainOrderDetailFragment = 2131296352;

  public static final int action_personalSettingFragment_to_alertPasswordFragment = 2131296353;

  /**
   * At position 98, set purely by its text. The two names inside it are declared far apart,
   * mainFragment at 445 and splashFragment at 690, and neither of their values can be derived from
   * this one.
   */
  public static final int action_splashFragment_to_mainFragment = 2131296354;

  public static final int action_text = 2131296355;

  public static final int action_trainDetailFragment_to_trainBookFragment = 2131296356;

  public static final int action_trainListFragment_to_trainDetailFragment = 2131296357;

  /**
   * Comes after every action_ name, not among them, because the underscore (95) sorts below
   * lowercase b (98) at the seventh character. A scan for names starting with action therefore has
   * to run past this field, while a scan for action_ ends at
   * action_trainListFragment_to_trainDetailFragment at position 101.
   */
  public static final int actionbarLayoutId = 2131296358;

  public static final int actions = 2131296359;

  public static final int activityDetailFragment = 2131296360;

  public static final int activityListFragment = 2131296361;

  public static final int activityUrlFragment = 2131296362;

  public static final int activity_chooser_view_content = 2131296363;

  public static final int add = 2131296364;

  public static final int al_activity_list_bar = 2131296365;

  /**
   * Shows the three-way order of capitals, underscore and lowercase: alertPasswordFragment (P is
   * 80), alertTitle (T is 84) and alert_password_confirm (underscore is 95) follow each other at
   * positions 110, 111 and 112.
   */
  public static final int alertPasswordFragment = 2131296366;

  public static final int alertTitle = 2131296367;

  public static final int alert_password_confirm = 2131296368;

  public static final int alert_password_current = 2131296369;

  public static final int alert_password_new = 2131296370;

  /**
   * all precedes always because all is a prefix of always, and the shorter of two names sharing
   * every leading character sorts first. The same rule places icon before icon_frame, text before
   * text2, and wrap before wrap_content.
   */
  public static final int all = 2131296371;

  public static final int always = 2131296372;

  public static final int appBase = 2131296373;

  public static final int appContent = 2131296374;

  /**
   * applyCompanyFragment, applyPersonFragment and applyRegisterFragment sit at positions 119 to
   * 121, ordered by C, P and R after the shared apply prefix. All three also appear inside action
   * names near the top of the class, and those fields hold values of their own.
   */
  public static final int applyCompanyFragment = 2131296375;

  public static final int applyPersonFragment = 2131296376;

  public static final int applyRegisterFragment = 2131296377;

  public static final int async = 2131296378;

  public static final int auto = 2131296379;

  /**
   * barrier, baseline, beginning and blocking take positions 124 to 127. The second letters a, e
   * and l give that order, and barrier precedes baseline because r sorts before s.
   */
  public static final int barrier = 2131296380;

  public static final int baseline = 2131296381;

  public static final int beginning = 2131296382;

  public static final int blocking = 2131296383;

  public static final int bnv_main_tab = 2131296384;

  public static final int bottom = 2131296385;

  /**
   * Opens the names that begin btn. Every btn name with a capital after btn sorts before every
   * btn_ name, because capitals sort below the underscore. The first group spans positions 130 to
   * 146 and the btn_ group 147 to 156.
   */
  public static final int btnApplyCompanyBack = 2131296386;

  public static final int btnApplyCompanySubmit = 2131296387;

  public static final int btnApplyPersonBack = 2131296388;

  public static final int btnApplyPersonSubmit = 2131296389;

  public static final int btnApplyRegisterCompany = 2131296390;

  public static final int btnApplyRegisterPersonal = 2131296391;

  public static final int btnCancel = 2131296392;

  public static final int btnChangeAdmin = 2131296393;

  public static final int btnCompanyChange = 2131296394;

  public static final int btnCompanyLogout = 2131296395;

  public static final int btnMemberConfirm = 2131296396;

  public static final int btnMemberConfirmReject = 2131296397;

  public static final int btnOrderVerifyAgree = 2131296398;

  public static final int btnOrderVerifyReject = 2131296399;

  public static final int btnPassenger = 2131296400;

  public static final int btnPersonalSave = 2131296401;

  public static final int btnSubmit = 2131296402;

  public static final int btn_alert_password = 2131296403;

  public static final int btn_cost_save = 2131296404;

  public static final int btn_delivery_save = 2131296405;

  public static final int btn_forget_action = 2131296406;

  public static final int btn_invoice_save = 2131296407;

  public static final int btn_login_action = 2131296408;

  public static final int btn_login_resiter = 2131296409;

  public static final int btn_pay_pay = 2131296410;

  public static final int btn_personal_setting_logout = 2131296411;

  public static final int btn_service_line_call = 2131296412;

  /**
   * Follows every btn name because u (117) is higher than t (116) at the second character. It is
   * at position 157.
   */
  public static final int buttonPanel = 2131296413;

  public static final int calendarFragment = 2131296414;

  public static final int cancel_button = 2131296415;

  public static final int cbMemberAddChoose = 2131296416;

  public static final int cbMemberVerifyChoose = 2131296417;

  public static final int cbPickUserPick = 2131296418;

  public static final int cb_item_passenger_box = 2131296419;

  public static final int center = 2131296420;

  public static final int center_horizontal = 2131296421;

  public static final int center_vertical = 2131296422;

  public static final int chains = 2131296423;

  public static final int changeAdminFragment = 2131296424;

  public static final int checkbox = 2131296425;

  public static final int checked = 2131296426;

  public static final int chip = 2131296427;

  public static final int chip_group = 2131296428;

  public static final int chronometer = 2131296429;

  public static final int cityFragment = 2131296430;

  /**
   * Eight names starting cl and a capital take positions 175 to 182. Four cl_ names follow at 183
   * to 186, then clear_text and clip_horizontal, because e (101) and i (105) both sort above the
   * underscore.
   */
  public static final int clApplyCompanyLicense = 2131296431;

  public static final int clApplyPersonLicense = 2131296432;

  /**
   * Precedes clDailyPassengerContainer by the prefix rule. The same pattern recurs two slots later
   * with clEmployee and clEmployeeContainer.
   */
  public static final int clDailyPassenger = 2131296433;

  public static final int clDailyPassengerContainer = 2131296434;

  public static final int clEmployee = 2131296435;

  public static final int clEmployeeContainer = 2131296436;

  public static final int clMemberVerify = 2131296437;

  public static final int clMyCompany = 2131296438;

  public static final int cl_home_activity = 2131296439;

  public static final int cl_my_container = 2131296440;

  public static final int cl_pay_amount = 2131296441;

  public static final int cl_popup_title = 2131296442;

  public static final int clear_text = 2131296443;

  public static final int clip_horizontal = 2131296444;

  public static final int clip_vertical = 2131296445;

  public static final int collapseActionView = 2131296446;

  public static final int column = 2131296447;

  public static final int column_reverse = 2131296448;

  public static final int companyFragment = 2131296449;

  public static final int confirm_button = 2131296450;

  /**
   * container (195) precedes content (196) because a sorts before e at the fifth character.
   * content, contentPanel and content_container then follow at 196 to 198, since capital P sorts
   * below the underscore.
   */
  public static final int container = 2131296451;

  public static final int content = 2131296452;

  public static final int contentPanel = 2131296453;

  public static final int content_container = 2131296454;

  public static final int coordinator = 2131296455;

  public static final int costEditFragment = 2131296456;

  public static final int costListFragment = 2131296457;

  public static final int custom = 2131296458;

  public static final int customPanel = 2131296459;

  public static final int cut = 2131296460;

  public static final int cvAboutInfo = 2131296461;

  public static final int cvApplyCompany = 2131296462;

  public static final int cvApplyPerson = 2131296463;

  public static final int cvCalendar = 2131296464;

  public static final int cvCompany = 2131296465;

  public static final int cvDialogPassengerContent = 2131296466;

  public static final int cvDialogPassengerTab = 2131296467;

  public static final int cvMyInc = 2131296468;

  public static final int cvMyOperator = 2131296469;

  public static final int cv_activity_img = 2131296470;

  public static final int cv_delivery_containor = 2131296471;

  public static final int cv_home_containor = 2131296472;

  public static final int cv_invoice_containor = 2131296473;

  public static final int cv_item_keybroad = 2131296474;

  public static final int cv_login_contain = 2131296475;

  /**
   * dailyPassengerEditFragment at 220 precedes dailyPassengerFragment at 221 because, after
   * dailyPassenger, capital E sorts before capital F.
   */
  public static final int dailyPassengerEditFragment = 2131296476;

  public static final int dailyPassengerFragment = 2131296477;

  public static final int dataBinding = 2131296478;

  public static final int date_picker_actions = 2131296479;

  public static final int day = 2131296480;

  public static final int decor_content_parent = 2131296481;

  public static final int default_activity_button = 2131296482;

  /**
   * Appears inside action_deliveryListFragment_to_deliveryEditFragment at position 62, while this
   * field is at 227. deliveryListFragment follows at 228 because E sorts before L.
   */
  public static final int deliveryEditFragment = 2131296483;

  public static final int deliveryListFragment = 2131296484;

  public static final int depart_name = 2131296485;

  public static final int depart_serial = 2131296486;

  public static final int design_bottom_sheet = 2131296487;

  public static final int design_menu_item_action_area = 2131296488;

  public static final int design_menu_item_action_area_stub = 2131296489;

  public static final int design_menu_item_text = 2131296490;

  public static final int design_navigation_view = 2131296491;

  public static final int dialog_button = 2131296492;

  public static final int dimensions = 2131296493;

  public static final int direct = 2131296494;

  public static final int disableHome = 2131296495;

  public static final int dropdown_menu = 2131296496;

  public static final int edit_query = 2131296497;

  public static final int employeeEditFragment = 2131296498;

  public static final int employeeManageFragment = 2131296499;

  public static final int empty = 2131296500;

  public static final int end = 2131296501;

  public static final int enterAlways = 2131296502;

  public static final int enterAlwaysCollapsed = 2131296503;

  public static final int error = 2131296504;

  /**
   * Opens the et names. Those with a capital after et run from position 249 to 270, and the et_
   * names from 271 to 301. exception follows at 302 because x sorts above the underscore.
   */
  public static final int etApplyCompanyAddress = 2131296505;

  public static final int etApplyCompanyCity = 2131296506;

  public static final int etApplyCompanyCode = 2131296507;

  public static final int etApplyCompanyName = 2131296508;

  public static final int etApplyCompanyPerson = 2131296509;

  public static final int etApplyCompanyPhone = 2131296510;

  public static final int etApplyPersonCode = 2131296511;

  public static final int etApplyPersonConfirm = 2131296512;

  public static final int etApplyPersonName = 2131296513;

  public static final int etApplyPersonPassword = 2131296514;

  public static final int etApplyPersonPhone = 2131296515;

  public static final int etChangeAdminCode = 2131296516;

  public static final int etChangeAdminPhone = 2131296517;

  public static final int etDailyPassenger = 2131296518;

  public static final int etDailyPassengerCardNo = 2131296519;

  public static final int etDialogPassenger = 2131296520;

  /**
   * At position 265. Like every et name with a capital after et, it sorts ahead of all et_ names,
   * so the two groups never interleave.
   */
  public static final int etEmployeeManage = 2131296521;

  public static final int etMemberAddName = 2131296522;

  public static final int etMemberAddPhone = 2131296523;

  public static final int etMemberAddSearch = 2131296524;

  /**
   * Distinct from et_search_input at position 298. Java identifiers are case-sensitive and
   * underscores count, so the two are separate constants with different values, and one cannot
   * stand in for the other.
   */
  public static final int etSearchInput = 2131296525;

  public static final int etSearchList = 2131296526;

  public static final int et_city_search = 2131296527;

  public static final int et_cost_backup = 2131296528;

  public static final int et_cost_name = 2131296529;

  public static final int et_delivery_adress = 2131296530;

  public static final int et_delivery_area = 2131296531;

  public static final int et_delivery_email = 2131296532;

  public static final int et_delivery_freq = 2131296533;

  public static final int et_delivery_phone = 2131296534;

  public static final int et_delivery_receiver = 2131296535;

  public static final int et_flight_passenger_card_no = 2131296536;

  public static final int et_flight_passenger_name = 2131296537;

  public static final int et_flight_passenger_phone = 2131296538;

  public static final int et_forget_auth = 2131296539;

  public static final int et_forget_confirm = 2131296540;

  public static final int et_forget_new = 2131296541;

  public static final int et_forget_phone = 2131296542;

  /**
   * et_hotel_filter_high (287) precedes et_hotel_filter_low (288) because h sorts before l.
   * et_hoteltab_condition (289) follows both, since the underscore after hotel sorts below t.
   */
  public static final int et_hotel_filter_high = 2131296543;

  public static final int et_hotel_filter_low = 2131296544;

  public static final int et_hoteltab_condition = 2131296545;

  public static final int et_login_password = 2131296546;

  public static final int et_login_phone = 2131296547;

  /**
   * Five et_order_fee_ names take positions 292 to 296: amount, delivery, paper, service, ticket.
   * Five tv_order_fee_ names with the same suffixes sit at 1061 to 1065, and nothing in this class
   * ties a pair together beyond their names.
   */
  public static final int et_order_fee_amount = 2131296548;

  public static final int et_order_fee_delivery = 2131296549;

  public static final int et_order_fee_paper = 2131296550;

  public static final int et_order_fee_service = 2131296551;

  public static final int et_order_fee_ticket = 2131296552;

  public static final int et_personal_name = 2131296553;

  public static final int et_search_input = 2131296554;

  public static final int et_toolbal_search = 2131296555;

  public static final int et_train_passenger_card = 2131296556;

  public static final int et_train_passenger_phone = 2131296557;

  public static final int exception = 2131296558;

  public static final int exitUntilCollapsed = 2131296559;

  public static final int expand_activities_button = 2131296560;

  public static final int expanded_menu = 2131296561;

  public static final int fade = 2131296562;

  /**
   * fill, fill_horizontal, fill_vertical and filled take positions 307 to 310. The underscore
   * names come before filled because 95 is less than e (101).
   */
  public static final int fill = 2131296563;

  public static final int fill_horizontal = 2131296564;

  public static final int fill_vertical = 2131296565;

  public static final int filled = 2131296566;

  public static final int filter_chip = 2131296567;

  public static final int filter_content = 2131296568;

  public static final int filter_tabs = 2131296569;

  public static final int fitToContents = 2131296570;

  public static final int fixed = 2131296571;

  /**
   * At 316, ahead of eight fl_ names at 317 to 324. flex_end follows at 325 because e sorts above
   * the underscore, and flightBookFragment comes later at 327 because i sorts above e.
   */
  public static final int flDailyPassenger = 2131296572;

  public static final int fl_home_content = 2131296573;

  public static final int fl_item_calendar_container = 2131296574;

  public static final int fl_main_container = 2131296575;

  public static final int fl_manager_action = 2131296576;

  public static final int fl_popup_common_content = 2131296577;

  public static final int fl_popup_content = 2131296578;

  public static final int fl_search_action = 2131296579;

  public static final int fl_universal_content = 2131296580;

  public static final int flex_end = 2131296581;

  public static final int flex_start = 2131296582;

  public static final int flightBookFragment = 2131296583;

  public static final int flightCabinFragment = 2131296584;

  public static final int flightListFragment = 2131296585;

  public static final int flightOrderDetailFragment = 2131296586;

  /**
   * forever (331) precedes forgetPasswordFragment (332) because v (118) is higher than g (103)?
   * No: the names split at the fifth character, e against g, and e (101) is lower, so forever
   * comes first.
   */
  public static final int forever = 2131296587;

  public static final int forgetPasswordFragment = 2131296588;

  public static final int fragment_container_view_tag = 2131296589;

  public static final int fullWebView = 2131296590;

  public static final int fv_universal_refresh = 2131296591;

  public static final int ghost_view = 2131296592;

  public static final int gl_home_guide = 2131296593;

  public static final int gl_item_airplane_date = 2131296594;

  public static final int gl_my_guide = 2131296595;

  public static final int gl_pay_line = 2131296596;

  public static final int glide_custom_view_target_tag = 2131296597;

  public static final int gone = 2131296598;

  public static final int group_divider = 2131296599;

  public static final int groups = 2131296600;

  public static final int hideable = 2131296601;

  public static final int home = 2131296602;

  public static final int homeAsUp = 2131296603;

  public static final int homeFragment = 2131296604;

  public static final int hostFragment = 2131296605;

  /**
   * hotelBookFragment, hotelDetailFragment, hotelListFragment and hotelOrderDetailFragment take
   * positions 350 to 353, in order of B, D, L and O after hotel. hostFragment sits just before at
   * 349 because s sorts below t.
   */
  public static final int hotelBookFragment = 2131296606;

  public static final int hotelDetailFragment = 2131296607;

  public static final int hotelListFragment = 2131296608;

  public static final int hotelOrderDetailFragment = 2131296609;

  public static final int hour = 2131296610;

  /**
   * icon, icon_frame and icon_group take 355 to 357. id_item_airplane_guide follows at 358 because
   * d sorts below the c of icon? No: after i, c (99) is below d (100), so every icon name precedes
   * id_item_airplane_guide.
   */
  public static final int icon = 2131296611;

  public static final int icon_frame = 2131296612;

  public static final int icon_group = 2131296613;

  public static final int id_item_airplane_guide = 2131296614;

  public static final int ifRoom = 2131296615;

  public static final int image = 2131296616;

  public static final int imgRichpushBtnBack = 2131296617;

  public static final int imgView = 2131296618;

  public static final int info = 2131296619;

  public static final int invisible = 2131296620;

  /**
   * invoiceEditFragment (365) and invoiceListFragment (366) both follow invisible (364), because o
   * sorts above i at the fourth character.
   */
  public static final int invoiceEditFragment = 2131296621;

  public static final int invoiceListFragment = 2131296622;

  public static final int italic = 2131296623;

  public static final int item_touch_helper_previous_elevation = 2131296624;

  /**
   * Opens the iv names: nineteen with a capital after iv at positions 369 to 387, and thirty-five
   * iv_ names at 388 to 422.
   */
  public static final int ivAboutWechat = 2131296625;

  public static final int ivApplyCompanyBack = 2131296626;

  public static final int ivApplyCompanyBackground = 2131296627;

  public static final int ivApplyCompanyLogo = 2131296628;

  public static final int ivApplyExample = 2131296629;

  public static final int ivApplyPersonBack = 2131296630;

  public static final int ivApplyPersonBackground = 2131296631;

  public static final int ivApplyPersonLogo = 2131296632;

  public static final int ivApplyRegisterBack = 2131296633;

  public static final int ivApplyRegisterBackground = 2131296634;

  public static final int ivApplyRegisterLogo = 2131296635;

  public static final int ivChangeAdminHelp = 2131296636;

  public static final int ivChangeAdminPicker = 2131296637;

  public static final int ivChangeAdminTicket = 2131296638;

  public static final int ivCompanyLogo = 2131296639;

  public static final int ivDailyPassenger = 2131296640;

  public static final int ivEmployee = 2131296641;

  public static final int ivLoadingLogo = 2131296642;

  public static final int ivOrderVerify = 2131296643;

  public static final int iv_activity_content = 2131296644;

  public static final int iv_activity_img = 2131296645;

  public static final int iv_airplanetab_icon = 2131296646;

  public static final int iv_calendar_year_post = 2131296647;

  public static final int iv_calendar_year_prev = 2131296648;

  public static final int iv_error_logo = 2131296649;

  public static final int iv_filter_divider = 2131296650;

  public static final int iv_filter_selector = 2131296651;

  public static final int iv_flight_order_arrow = 2131296652;

  public static final int iv_home_background = 2131296653;

  public static final int iv_hotel_banner = 2131296654;

  public static final int iv_hotel_detail_image = 2131296655;

  public static final int iv_hotel_order_image = 2131296656;

  public static final int iv_hotel_passenger_picker = 2131296657;

  public static final int iv_hotel_tag = 2131296658;

  public static final int iv_item_airplane_logo = 2131296659;

  public static final int iv_item_hotel_img = 2131296660;

  public static final int iv_item_hotel_room_img = 2131296661;

  public static final int iv_item_passenger_delete = 2131296662;

  public static final int iv_loading_img = 2131296663;

  public static final int iv_login_background = 2131296664;

  public static final int iv_login_logo = 2131296665;

  public static final int iv_manager_background = 2131296666;

  public static final int iv_my_background = 2131296667;

  public static final int iv_my_inc = 2131296668;

  public static final int iv_my_inc_arrow = 2131296669;

  public static final int iv_order_background = 2131296670;

  public static final int iv_passenger_add = 2131296671;

  public static final int iv_splash_foreground = 2131296672;

  public static final int iv_splash_img = 2131296673;

  public static final int iv_toolbal_left = 2131296674;

  public static final int iv_train_order_arrow = 2131296675;

  public static final int iv_train_passenger_delete = 2131296676;

  public static final int iv_train_passenger_no = 2131296677;

  public static final int iv_traintab_icon = 2131296678;

  /**
   * At position 423, just after the last iv_ name at 422. largeLabel follows at 424 because r
   * sorts above b.
   */
  public static final int labeled = 2131296679;

  public static final int largeLabel = 2131296680;

  public static final int left = 2131296681;

  /**
   * line1 and line3 are adjacent at positions 426 and 427, so the digit in the name carries no
   * offset: line3 is only one above line1.
   */
  public static final int line1 = 2131296682;

  public static final int line3 = 2131296683;

  public static final int listMode = 2131296684;

  /**
   * listMode (428), list_item (429) and list_tab_tab (430): capital M sorts below the underscore,
   * so the camel-case name comes first.
   */
  public static final int list_item = 2131296685;

  public static final int list_tab_tab = 2131296686;

  public static final int list_tab_viewpager = 2131296687;

  /**
   * llOrderVerifyOp at 432 precedes the four ll_ names at 433 to 436 because capital O sorts below
   * the underscore.
   */
  public static final int llOrderVerifyOp = 2131296688;

  public static final int ll_filter_op = 2131296689;

  public static final int ll_item_train_tickets = 2131296690;

  public static final int ll_main = 2131296691;

  public static final int ll_order_flight_bottom = 2131296692;

  public static final int ll_order_hotel_bottom = 2131296693;

  public static final int ll_order_train_bottom = 2131296694;

  /**
   * Three load_more_ names hold 439 to 441. loading_progress and loading_text follow at 442 and
   * 443, since the underscore after load sorts below i.
   */
  public static final int load_more_load_end_view = 2131296695;

  public static final int load_more_load_fail_view = 2131296696;

  public static final int load_more_loading_view = 2131296697;

  public static final int loading_progress = 2131296698;

  public static final int loading_text = 2131296699;

  public static final int loginFragment = 2131296700;

  /**
   * At position 445. It appears inside the eighteen action_mainFragment_to_ names at positions 71
   * to 88 and inside action_splashFragment_to_mainFragment at 98. The compiler enforces none of
   * these textual links.
   */
  public static final int mainFragment = 2131296701;

  public static final int masked = 2131296702;

  /**
   * memberAddFragment, memberConfirmFragment, memberRecordFragment and memberVerifyFragment take
   * 447 to 450, ordered by A, C, R and V. Each also appears inside an action_mainFragment_to_
   * name, at positions 81 to 84.
   */
  public static final int memberAddFragment = 2131296703;

  public static final int memberConfirmFragment = 2131296704;

  public static final int memberRecordFragment = 2131296705;

  public static final int memberVerifyFragment = 2131296706;

  /**
   * menuInvite (451) and menuSubmit (452) precede menuVerifyAll and menuVerifyCancel (453 and
   * 454). I, S and V set the order, then A before C.
   */
  public static final int menuInvite = 2131296707;

  public static final int menuSubmit = 2131296708;

  public static final int menuVerifyAll = 2131296709;

  public static final int menuVerifyCancel = 2131296710;

  public static final int message = 2131296711;

  public static final int middle = 2131296712;

  public static final int min = 2131296713;

  public static final int mini = 2131296714;

  /**
   * month is at 459, and month_grid through month_title fill 460 to 465, each after month by the
   * prefix rule.
   */
  public static final int month = 2131296715;

  public static final int month_grid = 2131296716;

  public static final int month_navigation_bar = 2131296717;

  public static final int month_navigation_fragment_toggle = 2131296718;

  public static final int month_navigation_next = 2131296719;

  public static final int month_navigation_previous = 2131296720;

  public static final int month_title = 2131296721;

  /**
   * Starts twenty mtrl_ names at positions 466 to 485. mtrl_calendar_ names come before
   * mtrl_card_checked_layer_id because, after mtrl_ca, l sorts below r.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296722;

  public static final int mtrl_calendar_days_of_week = 2131296723;

  public static final int mtrl_calendar_frame = 2131296724;

  public static final int mtrl_calendar_main_pane = 2131296725;

  public static final int mtrl_calendar_months = 2131296726;

  public static final int mtrl_calendar_selection_frame = 2131296727;

  public static final int mtrl_calendar_text_input_frame = 2131296728;

  public static final int mtrl_calendar_year_selector_frame = 2131296729;

  public static final int mtrl_card_checked_layer_id = 2131296730;

  public static final int mtrl_child_content_container = 2131296731;

  public static final int mtrl_internal_children_alpha_tag = 2131296732;

  public static final int mtrl_picker_fullscreen = 2131296733;

  public static final int mtrl_picker_header = 2131296734;

  public static final int mtrl_picker_header_selection_text = 2131296735;

  public static final int mtrl_picker_header_title_and_selection = 2131296736;

  public static final int mtrl_picker_header_toggle = 2131296737;

  public static final int mtrl_picker_text_input_date = 2131296738;

  public static final int mtrl_picker_text_input_range_end = 2131296739;

  public static final int mtrl_picker_text_input_range_start = 2131296740;

  public static final int mtrl_picker_title_text = 2131296741;

  public static final int multiply = 2131296742;

  public static final int myFragment = 2131296743;

  /**
   * nav_controller_view_tag, nav_home and nav_main take 488 to 490. navigation_header_container
   * follows at 491 because the underscore sorts below i.
   */
  public static final int nav_controller_view_tag = 2131296744;

  public static final int nav_home = 2131296745;

  public static final int nav_main = 2131296746;

  public static final int navigation_header_container = 2131296747;

  public static final int never = 2131296748;

  public static final int noScroll = 2131296749;

  public static final int none = 2131296750;

  public static final int normal = 2131296751;

  public static final int notification_background = 2131296752;

  public static final int notification_main_column = 2131296753;

  public static final int notification_main_column_container = 2131296754;

  public static final int nowrap = 2131296755;

  public static final int nsv_home_content = 2131296756;

  public static final int off = 2131296757;

  public static final int on = 2131296758;

  public static final int onAttachStateChangeListener = 2131296759;

  public static final int onDateChanged = 2131296760;

  /**
   * options1, options2 and options3 sit at 505 to 507. Here the digit happens to match the offset,
   * since they are single digits with nothing between them. optionspicker follows at 508 because
   * digits (48 to 57) sort below letters.
   */
  public static final int options1 = 2131296761;

  public static final int options2 = 2131296762;

  public static final int options3 = 2131296763;

  public static final int optionspicker = 2131296764;

  /**
   * At 509, with orderFragment at 510 and orderVerifyFragment at 511 (F, F then r, V). It appears
   * inside the three action_orderFilterFragment_to_ names at 94 to 96.
   */
  public static final int orderFilterFragment = 2131296765;

  public static final int orderFragment = 2131296766;

  public static final int orderVerifyFragment = 2131296767;

  /**
   * order_city through order_start take 512 to 515. They follow every order name with a capital
   * after order because the underscore sorts above capitals.
   */
  public static final int order_city = 2131296768;

  public static final int order_create_time = 2131296769;

  public static final int order_price = 2131296770;

  public static final int order_start = 2131296771;

  public static final int outline = 2131296772;

  public static final int outmost_container = 2131296773;

  public static final int packed = 2131296774;

  public static final int parallax = 2131296775;

  public static final int parent = 2131296776;

  public static final int parentPanel = 2131296777;

  public static final int parent_matrix = 2131296778;

  public static final int password_toggle = 2131296779;

  public static final int payFragment = 2131296780;

  public static final int peekHeight = 2131296781;

  public static final int percent = 2131296782;

  public static final int personalFragment = 2131296783;

  public static final int personalSettingFragment = 2131296784;

  public static final int pin = 2131296785;

  /**
   * Ten pingpp_ names take positions 530 to 539. pin precedes them at 529 by the prefix rule.
   */
  public static final int pingpp_back = 2131296786;

  public static final int pingpp_blank_view_1 = 2131296787;

  public static final int pingpp_blank_view_2 = 2131296788;

  public static final int pingpp_button_cancel = 2131296789;

  public static final int pingpp_button_reopen = 2131296790;

  public static final int pingpp_button_success = 2131296791;

  public static final int pingpp_layout_main = 2131296792;

  public static final int pingpp_progressbar = 2131296793;

  public static final int pingpp_title = 2131296794;

  public static final int pingpp_webView = 2131296795;

  public static final int popLayoutId = 2131296796;

  public static final int progress_circular = 2131296797;

  public static final int progress_horizontal = 2131296798;

  /**
   * At 543, ahead of the sixteen push_ names at 544 to 559, because capital P sorts below the
   * underscore.
   */
  public static final int pushPrograssBar = 2131296799;

  public static final int push_notification_big_icon = 2131296800;

  public static final int push_notification_content = 2131296801;

  public static final int push_notification_content_one_line = 2131296802;

  public static final int push_notification_date = 2131296803;

  public static final int push_notification_dot = 2131296804;

  public static final int push_notification_layout_lefttop = 2131296805;

  public static final int push_notification_small_icon = 2131296806;

  /**
   * Precedes push_notification_style_1_big_icon by the prefix rule. The four style_1_ names then
   * fill 552 to 555, ahead of push_notification_style_default at 556, since the digit 1 sorts
   * below d.
   */
  public static final int push_notification_style_1 = 2131296807;

  public static final int push_notification_style_1_big_icon = 2131296808;

  public static final int push_notification_style_1_content = 2131296809;

  public static final int push_notification_style_1_date = 2131296810;

  public static final int push_notification_style_1_title = 2131296811;

  public static final int push_notification_style_default = 2131296812;

  public static final int push_notification_sub_title = 2131296813;

  public static final int push_notification_title = 2131296814;

  public static final int push_root_view = 2131296815;

  public static final int pv_pay_password = 2131296816;

  public static final int radio = 2131296817;

  public static final int rbJourneyCompany = 2131296818;

  public static final int rbJourneyPersonal = 2131296819;

  public static final int rb_train_passenger_man = 2131296820;

  public static final int rb_train_passenger_woman = 2131296821;

  public static final int recycler_view = 2131296822;

  /**
   * recycler_view is at 566, and the four recycler_view_test_ names follow at 567 to 570, each
   * sorted after the shorter name it extends.
   */
  public static final int recycler_view_test_item_person_age_tv = 2131296823;

  public static final int recycler_view_test_item_person_name_tv = 2131296824;

  public static final int recycler_view_test_item_person_view = 2131296825;

  public static final int recycler_view_test_rv = 2131296826;

  public static final int rgJourneyType = 2131296827;

  public static final int rg_train_passenger_sex = 2131296828;

  public static final int right = 2131296829;

  public static final int right_icon = 2131296830;

  public static final int right_side = 2131296831;

  public static final int rlRichpushTitleBar = 2131296832;

  public static final int rootProgressbar = 2131296833;

  public static final int rootView = 2131296834;

  public static final int rounded = 2131296835;

  public static final int row = 2131296836;

  public static final int row_reverse = 2131296837;

  /**
   * Eighteen names with a capital after rv sit at 582 to 599, and forty-four rv_ names at 600 to
   * 643.
   */
  public static final int rvCalendar = 2131296838;

  public static final int rvCalendarDate = 2131296839;

  public static final int rvCalendarWeek = 2131296840;

  public static final int rvDailyPassenger = 2131296841;

  public static final int rvDialogPassenger = 2131296842;

  public static final int rvDialogRecyclerView = 2131296843;

  public static final int rvEmployeeManage = 2131296844;

  public static final int rvFilterOrder = 2131296845;

  public static final int rvMemberAddContent = 2131296846;

  public static final int rvMemberConfirm = 2131296847;

  public static final int rvMemberConfirmHandle = 2131296848;

  public static final int rvMemberVerifyContent = 2131296849;

  public static final int rvMemberVerifyMultiple = 2131296850;

  public static final int rvMemberVerifyOperator = 2131296851;

  public static final int rvOrderVerify = 2131296852;

  public static final int rvOrderVerifyInfo = 2131296853;

  /**
   * Separate from rv_search_content at position 639. The spellings differ only in case and
   * underscores, yet they are two constants with unrelated values.
   */
  public static final int rvSearchContent = 2131296854;

  public static final int rvSearchList = 2131296855;

  public static final int rv_activity_list = 2131296856;

  public static final int rv_cabin_content = 2131296857;

  public static final int rv_calendar_content = 2131296858;

  public static final int rv_city_content = 2131296859;

  public static final int rv_city_label = 2131296860;

  public static final int rv_content = 2131296861;

  public static final int rv_flight_book_passenger = 2131296862;

  public static final int rv_flight_book_trip = 2131296863;

  public static final int rv_flight_content = 2131296864;

  public static final int rv_flight_order_op = 2131296865;

  public static final int rv_flight_order_trip = 2131296866;

  public static final int rv_flight_title = 2131296867;

  public static final int rv_home_activity = 2131296868;

  public static final int rv_hotel_book_passenger = 2131296869;

  public static final int rv_hotel_detail_imgs = 2131296870;

  public static final int rv_hotel_detail_rooms = 2131296871;

  public static final int rv_hotel_detail_tag = 2131296872;

  public static final int rv_hotel_filter_star = 2131296873;

  public static final int rv_hotel_list_content = 2131296874;

  public static final int rv_hotel_order_op = 2131296875;

  public static final int rv_item_flight_cabin = 2131296876;

  public static final int rv_item_hotel_room_detail = 2131296877;

  public static final int rv_manager = 2131296878;

  public static final int rv_manager_content = 2131296879;

  public static final int rv_my_apply = 2131296880;

  public static final int rv_my_items = 2131296881;

  public static final int rv_order_flight_op = 2131296882;

  public static final int rv_order_flight_passenger = 2131296883;

  public static final int rv_order_flight_trip = 2131296884;

  public static final int rv_order_hotel_op = 2131296885;

  public static final int rv_order_hotel_passenger = 2131296886;

  public static final int rv_order_items = 2131296887;

  public static final int rv_order_train_op = 2131296888;

  public static final int rv_order_train_passenger = 2131296889;

  public static final int rv_pay_content = 2131296890;

  public static final int rv_pay_password = 2131296891;

  public static final int rv_pay_way = 2131296892;

  public static final int rv_popup_content = 2131296893;

  public static final int rv_recyclerview = 2131296894;

  public static final int rv_search_content = 2131296895;

  public static final int rv_topbar = 2131296896;

  public static final int rv_train_book_passenger = 2131296897;

  public static final int rv_train_detail_seat = 2131296898;

  public static final int rv_universal_content = 2131296899;

  /**
   * save_image_matrix, save_non_transition_alpha and save_scale_type take 644 to 646, ordered by
   * i, n and s after save_.
   */
  public static final int save_image_matrix = 2131296900;

  public static final int save_non_transition_alpha = 2131296901;

  public static final int save_scale_type = 2131296902;

  public static final int scale = 2131296903;

  public static final int screen = 2131296904;

  /**
   * scroll, scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable take 649 to 653.
   * Capital I (73) and V (86) both sort below a (97), so scrollable lands last.
   */
  public static final int scroll = 2131296905;

  public static final int scrollIndicatorDown = 2131296906;

  public static final int scrollIndicatorUp = 2131296907;

  public static final int scrollView = 2131296908;

  public static final int scrollable = 2131296909;

  /**
   * Ten search_ names take 654 to 663. search_badge comes first because b is the lowest letter
   * after search_ among them.
   */
  public static final int search_badge = 2131296910;

  public static final int search_bar = 2131296911;

  public static final int search_button = 2131296912;

  public static final int search_close_btn = 2131296913;

  public static final int search_edit_frame = 2131296914;

  public static final int search_go_btn = 2131296915;

  public static final int search_mag_icon = 2131296916;

  public static final int search_plate = 2131296917;

  public static final int search_src_text = 2131296918;

  public static final int search_voice_btn = 2131296919;

  public static final int second = 2131296920;

  public static final int seekbar = 2131296921;

  public static final int seekbar_value = 2131296922;

  public static final int select_dialog_listview = 2131296923;

  public static final int selected = 2131296924;

  /**
   * An adjacent pair with the same words in two spellings, at 669 and 670. They are distinct
   * identifiers with distinct values, so code reading one does not see the other. Renaming one to
   * the other's spelling fails to compile while both are declared.
   */
  public static final int sflSearchRefresh = 2131296925;

  public static final int sfl_search_refresh = 2131296926;

  public static final int shortcut = 2131296927;

  public static final int showCustom = 2131296928;

  public static final int showHome = 2131296929;

  public static final int showTitle = 2131296930;

  public static final int skipCollapsed = 2131296931;

  /**
   * slMemberConfirm (676) and slMemberVerifyRefresh (677) precede sl_ticket_container (678), which
   * precedes slide (679), by the order of capitals, then the underscore, then lowercase i.
   */
  public static final int slMemberConfirm = 2131296932;

  public static final int slMemberVerifyRefresh = 2131296933;

  public static final int sl_ticket_container = 2131296934;

  public static final int slide = 2131296935;

  public static final int smallLabel = 2131296936;

  public static final int snackbar_action = 2131296937;

  public static final int snackbar_text = 2131296938;

  public static final int snap = 2131296939;

  public static final int snapMargins = 2131296940;

  /**
   * space_around, space_between and space_evenly take 685 to 687. spacer follows at 688 because
   * the underscore sorts below r.
   */
  public static final int space_around = 2131296941;

  public static final int space_between = 2131296942;

  public static final int space_evenly = 2131296943;

  public static final int spacer = 2131296944;

  public static final int spinner = 2131296945;

  public static final int splashFragment = 2131296946;

  public static final int split_action_bar = 2131296947;

  public static final int spread = 2131296948;

  public static final int spread_inside = 2131296949;

  public static final int src_atop = 2131296950;

  public static final int src_in = 2131296951;

  public static final int src_over = 2131296952;

  /**
   * srlDailyPassenger (697) and srlEmployeeManage (698) precede srl_activity_list and srl_refresh
   * (699 and 700).
   */
  public static final int srlDailyPassenger = 2131296953;

  public static final int srlEmployeeManage = 2131296954;

  public static final int srl_activity_list = 2131296955;

  public static final int srl_refresh = 2131296956;

  public static final int st_set_as_daily = 2131296957;

  public static final int standard = 2131296958;

  public static final int start = 2131296959;

  public static final int stretch = 2131296960;

  public static final int submenuarrow = 2131296961;

  public static final int submit_area = 2131296962;

  public static final int switchWidget = 2131296963;

  public static final int tabMode = 2131296964;

  /**
   * Eight tag_ names take 709 to 716, all after tabMode at 708 because g sorts above b.
   */
  public static final int tag_accessibility_actions = 2131296965;

  public static final int tag_accessibility_clickable_spans = 2131296966;

  public static final int tag_accessibility_heading = 2131296967;

  public static final int tag_accessibility_pane_title = 2131296968;

  public static final int tag_screen_reader_focusable = 2131296969;

  public static final int tag_transition_group = 2131296970;

  public static final int tag_unhandled_key_event_manager = 2131296971;

  public static final int tag_unhandled_key_listeners = 2131296972;

  public static final int tb_activity_collapse = 2131296973;

  public static final int tb_activity_expand = 2131296974;

  public static final int test_checkbox_android_button_tint = 2131296975;

  public static final int test_checkbox_app_button_tint = 2131296976;

  /**
   * text is at 721, then text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart and
   * textWatcher. The digit 2 (50) sorts below every capital. The text_ names follow those, and
   * textinput_counter comes after them because i sorts above the underscore.
   */
  public static final int text = 2131296977;

  public static final int text2 = 2131296978;

  public static final int textEnd = 2131296979;

  public static final int textSpacerNoButtons = 2131296980;

  public static final int textSpacerNoTitle = 2131296981;

  public static final int textStart = 2131296982;

  public static final int textWatcher = 2131296983;

  public static final int text_input_end_icon = 2131296984;

  public static final int text_input_start_icon = 2131296985;

  public static final int text_tel_call = 2131296986;

  public static final int text_tel_cancel = 2131296987;

  public static final int text_tel_phone = 2131296988;

  public static final int textinput_counter = 2131296989;

  public static final int textinput_error = 2131296990;

  public static final int textinput_helper_text = 2131296991;

  public static final int tiDailyPassengerCompany = 2131296992;

  public static final int tiDailyPassengerPersonal = 2131296993;

  public static final int tiDialogPassengerInc = 2131296994;

  public static final int tiDialogPassengerIncDaily = 2131296995;

  public static final int tiDialogPassengerPersonalDaily = 2131296996;

  public static final int time = 2131296997;

  public static final int timepicker = 2131296998;

  /**
   * title at 743 precedes titleDividerNoCustom at 744 and title_template at 745, because capital D
   * sorts below the underscore.
   */
  public static final int title = 2131296999;

  public static final int titleDividerNoCustom = 2131297000;

  public static final int title_template = 2131297001;

  /**
   * tlDailyPassenger, tlDialogPassenger and tlOrderFilter take 746 to 748, ahead of four tl_ names
   * at 749 to 752.
   */
  public static final int tlDailyPassenger = 2131297002;

  public static final int tlDialogPassenger = 2131297003;

  public static final int tlOrderFilter = 2131297004;

  public static final int tl_airplanetab_tab = 2131297005;

  public static final int tl_home_tab = 2131297006;

  public static final int tl_hoteltab_tab = 2131297007;

  public static final int tl_order_filter_tabs = 2131297008;

  public static final int toolbar = 2131297009;

  public static final int top = 2131297010;

  public static final int topPanel = 2131297011;

  public static final int touch_outside = 2131297012;

  /**
   * trainBookFragment, trainDetailFragment, trainListFragment and trainOrderDetailFragment take
   * 757 to 760. The five transition_ names follow at 761 to 765 because i sorts above the capitals
   * after train.
   */
  public static final int trainBookFragment = 2131297013;

  public static final int trainDetailFragment = 2131297014;

  public static final int trainListFragment = 2131297015;

  public static final int trainOrderDetailFragment = 2131297016;

  public static final int transition_current_scene = 2131297017;

  public static final int transition_layout_save = 2131297018;

  public static final int transition_position = 2131297019;

  public static final int transition_scene_layoutid_cache = 2131297020;

  public static final int transition_transform = 2131297021;

  /**
   * The largest block: 106 names with a capital after tv at 766 to 871, and 337 tv_ names at 872
   * to 1208. Together these 443 fields are over a third of all 1252 constants.
   */
  public static final int tvAboutAbout = 2131297022;

  public static final int tvAboutBab = 2131297023;

  public static final int tvAboutClick = 2131297024;

  public static final int tvAboutName = 2131297025;

  public static final int tvAboutVersion = 2131297026;

  public static final int tvApplyCompanyAddress = 2131297027;

  public static final int tvApplyCompanyAgress = 2131297028;

  public static final int tvApplyCompanyCity = 2131297029;

  public static final int tvApplyCompanyCode = 2131297030;

  public static final int tvApplyCompanyCodeAction = 2131297031;

  public static final int tvApplyCompanyLicense = 2131297032;

  public static final int tvApplyCompanyName = 2131297033;

  public static final int tvApplyCompanyPerson = 2131297034;

  public static final int tvApplyCompanyPhone = 2131297035;

  public static final int tvApplyCompanyTip = 2131297036;

  public static final int tvApplyCompanyTitle = 2131297037;

  public static final int tvApplyPersonAgress = 2131297038;

  public static final int tvApplyPersonCode = 2131297039;

  public static final int tvApplyPersonCodeAction = 2131297040;

  public static final int tvApplyPersonConfirm = 2131297041;

  public static final int tvApplyPersonLicense = 2131297042;

  public static final int tvApplyPersonName = 2131297043;

  public static final int tvApplyPersonPassword = 2131297044;

  public static final int tvApplyPersonPhone = 2131297045;

  public static final int tvApplyPersonTip = 2131297046;

  public static final int tvApplyPersonTitle = 2131297047;

  public static final int tvApplyRegisterAgress = 2131297048;

  public static final int tvApplyRegisterLicense = 2131297049;

  public static final int tvApplyRegisterTitle = 2131297050;

  public static final int tvCabinDepart = 2131297051;

  public static final int tvCalendarCurrent = 2131297052;

  public static final int tvCalendarMonthPost = 2131297053;

  public static final int tvCalendarMonthPrev = 2131297054;

  public static final int tvCalendarYearPost = 2131297055;

  public static final int tvCalendarYearPrev = 2131297056;

  public static final int tvCardType = 2131297057;

  public static final int tvChangeAdminCode = 2131297058;

  public static final int tvChangeAdminNew = 2131297059;

  public static final int tvChangeAdminOrigin = 2131297060;

  public static final int tvChangeAdminTicket = 2131297061;

  public static final int tvChangeAdminTip = 2131297062;

  public static final int tvCompanyAdminMobile = 2131297063;

  public static final int tvCompanyAdminName = 2131297064;

  public static final int tvCompanyName = 2131297065;

  public static final int tvDailyPassengerDelete = 2131297066;

  public static final int tvDailyPassengerName = 2131297067;

  public static final int tvDailyPassengerNo = 2131297068;

  public static final int tvDailyPassengerNumber = 2131297069;

  public static final int tvDailyPassengerSex = 2131297070;

  public static final int tvEmployeeName = 2131297071;

  public static final int tvEmployeeNo = 2131297072;

  public static final int tvEmployeeNumber = 2131297073;

  public static final int tvEmployeeSex = 2131297074;

  public static final int tvErrorMsg = 2131297075;

  public static final int tvErrorRetry = 2131297076;

  public static final int tvFlightPassengerNo = 2131297077;

  public static final int tvFlightPassengerRemove = 2131297078;

  public static final int tvLicence = 2131297079;

  public static final int tvLoadingProgress = 2131297080;

  /**
   * tvMemberAddChoose at 825 opens twenty tvMember names that run to 844, in the order Add,
   * Confirm, Record, Verify.
   */
  public static final int tvMemberAddChoose = 2131297081;

  public static final int tvMemberAddName = 2131297082;

  public static final int tvMemberAddNumber = 2131297083;

  public static final int tvMemberAddTitle = 2131297084;

  public static final int tvMemberConfirmDate = 2131297085;

  public static final int tvMemberConfirmInfo = 2131297086;

  public static final int tvMemberConfirmNumber = 2131297087;

  public static final int tvMemberConfirmPerson = 2131297088;

  public static final int tvMemberConfirmStatus = 2131297089;

  public static final int tvMemberConfirmTitle = 2131297090;

  public static final int tvMemberRecordDate = 2131297091;

  public static final int tvMemberRecordInfo = 2131297092;

  public static final int tvMemberRecordNumber = 2131297093;

  public static final int tvMemberRecordStatus = 2131297094;

  public static final int tvMemberVerifyChoose = 2131297095;

  public static final int tvMemberVerifyDate = 2131297096;

  public static final int tvMemberVerifyInfo = 2131297097;

  public static final int tvMemberVerifyNumber = 2131297098;

  public static final int tvMemberVerifyPerson = 2131297099;

  public static final int tvMemberVerifyStatus = 2131297100;

  public static final int tvMyNewVerify = 2131297101;

  public static final int tvOperator = 2131297102;

  public static final int tvOrderFilter = 2131297103;

  public static final int tvOrderVerifyAmount = 2131297104;

  public static final int tvOrderVerifyContent = 2131297105;

  public static final int tvOrderVerifyDate = 2131297106;

  public static final int tvOrderVerifyExtra = 2131297107;

  public static final int tvOrderVerifyLabel = 2131297108;

  public static final int tvOrderVerifyLeftFirst = 2131297109;

  public static final int tvOrderVerifyLeftSecond = 2131297110;

  public static final int tvOrderVerifyRemark = 2131297111;

  public static final int tvOrderVerifyRightFirst = 2131297112;

  public static final int tvOrderVerifyRightSecond = 2131297113;

  public static final int tvOrderVerifyStatus = 2131297114;

  public static final int tvPersonBirthDay = 2131297115;

  public static final int tvPickUserId = 2131297116;

  public static final int tvPickUserName = 2131297117;

  public static final int tvRichpushTitle = 2131297118;

  public static final int tvShowLicence = 2131297119;

  public static final int tvSingleChoose = 2131297120;

  public static final int tvTicketFilter = 2131297121;

  public static final int tvTitle = 2131297122;

  public static final int tvTuyaMsg = 2131297123;

  public static final int tvVerifyPassengerLabel = 2131297124;

  public static final int tvVerifyPassengerName = 2131297125;

  public static final int tvWheelNormal = 2131297126;

  public static final int tvWheelSelected = 2131297127;

  /**
   * First tv_ name, directly after tvWheelSelected at 871. A search for tv names must cover both
   * blocks: tvOrderFilter at 847 and tv_order_filter_filter at 1066 share words but hold unrelated
   * values.
   */
  public static final int tv_activity_date = 2131297128;

  public static final int tv_activity_title = 2131297129;

  public static final int tv_airplanetab_arrive_date = 2131297130;

  public static final int tv_airplanetab_arrive_port = 2131297131;

  public static final int tv_airplanetab_condition = 2131297132;

  public static final int tv_airplanetab_depart_date = 2131297133;

  public static final int tv_airplanetab_depart_port = 2131297134;

  public static final int tv_airplanetab_query = 2131297135;

  public static final int tv_approval_account = 2131297136;

  public static final int tv_approval_date = 2131297137;

  public static final int tv_approval_order = 2131297138;

  public static final int tv_approval_price = 2131297139;

  public static final int tv_approval_reason = 2131297140;

  public static final int tv_approval_status = 2131297141;

  public static final int tv_cabin_arrive_city = 2131297142;

  public static final int tv_cabin_arrive_port = 2131297143;

  public static final int tv_cabin_arrive_time = 2131297144;

  public static final int tv_cabin_config = 2131297145;

  public static final int tv_cabin_depart_city = 2131297146;

  public static final int tv_cabin_depart_port = 2131297147;

  public static final int tv_cabin_depart_time = 2131297148;

  public static final int tv_cabin_duration = 2131297149;

  public static final int tv_calendar_date = 2131297150;

  public static final int tv_calendar_title = 2131297151;

  public static final int tv_contact_name = 2131297152;

  public static final int tv_contact_phone = 2131297153;

  public static final int tv_cost_backup = 2131297154;

  public static final int tv_cost_delete = 2131297155;

  public static final int tv_cost_name = 2131297156;

  public static final int tv_costcenter = 2131297157;

  public static final int tv_date_date = 2131297158;

  public static final int tv_date_next = 2131297159;

  public static final int tv_date_prev = 2131297160;

  public static final int tv_date_title = 2131297161;

  public static final int tv_delivery_address = 2131297162;

  public static final int tv_delivery_default = 2131297163;

  public static final int tv_delivery_delete = 2131297164;

  public static final int tv_delivery_info = 2131297165;

  public static final int tv_delivery_way = 2131297166;

  public static final int tv_double_first = 2131297167;

  public static final int tv_double_second = 2131297168;

  public static final int tv_empty = 2131297169;

  public static final int tv_filter = 2131297170;

  public static final int tv_filter_content = 2131297171;

  public static final int tv_filter_other = 2131297172;

  public static final int tv_filter_tab = 2131297173;

  public static final int tv_flight_book_add = 2131297174;

  public static final int tv_flight_book_arrive_date = 2131297175;

  public static final int tv_flight_book_arrive_port = 2131297176;

  public static final int tv_flight_book_arrive_time = 2131297177;

  public static final int tv_flight_book_base = 2131297178;

  public static final int tv_flight_book_contact = 2131297179;

  public static final int tv_flight_book_depart_date = 2131297180;

  public static final int tv_flight_book_depart_port = 2131297181;

  public static final int tv_flight_book_depart_time = 2131297182;

  public static final int tv_flight_book_email = 2131297183;

  public static final int tv_flight_book_fee = 2131297184;

  public static final int tv_flight_book_no = 2131297185;

  public static final int tv_flight_book_phone = 2131297186;

  public static final int tv_flight_book_picker = 2131297187;

  public static final int tv_flight_book_rule = 2131297188;

  public static final int tv_flight_book_tip = 2131297189;

  /**
   * tv_flight_order_amount opens eleven tv_flight_order_ names at 934 to 944. They follow the
   * tv_flight_book_ names because o sorts above b.
   */
  public static final int tv_flight_order_amount = 2131297190;

  public static final int tv_flight_order_arrive_city = 2131297191;

  public static final int tv_flight_order_arrive_port = 2131297192;

  public static final int tv_flight_order_date = 2131297193;

  public static final int tv_flight_order_depart_city = 2131297194;

  public static final int tv_flight_order_depart_port = 2131297195;

  public static final int tv_flight_order_info = 2131297196;

  public static final int tv_flight_order_label = 2131297197;

  public static final int tv_flight_order_order = 2131297198;

  public static final int tv_flight_order_status = 2131297199;

  public static final int tv_flight_passenger_card_type = 2131297200;

  public static final int tv_flight_passenger_picker = 2131297201;

  public static final int tv_flight_passenger_type = 2131297202;

  public static final int tv_forget_auth = 2131297203;

  public static final int tv_home_hot = 2131297204;

  public static final int tv_home_more = 2131297205;

  public static final int tv_hotel_book_amount = 2131297206;

  public static final int tv_hotel_book_contact = 2131297207;

  public static final int tv_hotel_book_date = 2131297208;

  public static final int tv_hotel_book_rule = 2131297209;

  public static final int tv_hotel_book_tip = 2131297210;

  public static final int tv_hotel_book_title = 2131297211;

  public static final int tv_hotel_detail_address = 2131297212;

  public static final int tv_hotel_detail_checkin = 2131297213;

  public static final int tv_hotel_detail_checkout = 2131297214;

  public static final int tv_hotel_detail_contact = 2131297215;

  public static final int tv_hotel_detail_duration = 2131297216;

  public static final int tv_hotel_detail_type = 2131297217;

  public static final int tv_hotel_filter_complete = 2131297218;

  public static final int tv_hotel_filter_reset = 2131297219;

  public static final int tv_hotel_list_filter = 2131297220;

  public static final int tv_hotel_list_location = 2131297221;

  public static final int tv_hotel_list_sort = 2131297222;

  public static final int tv_hotel_order_amount = 2131297223;

  public static final int tv_hotel_order_duration = 2131297224;

  public static final int tv_hotel_order_in = 2131297225;

  public static final int tv_hotel_order_info = 2131297226;

  public static final int tv_hotel_order_label = 2131297227;

  public static final int tv_hotel_order_name = 2131297228;

  public static final int tv_hotel_order_order = 2131297229;

  public static final int tv_hotel_order_out = 2131297230;

  public static final int tv_hotel_order_price = 2131297231;

  public static final int tv_hotel_order_status = 2131297232;

  public static final int tv_hotel_passenger_name = 2131297233;

  public static final int tv_hotel_passenger_room = 2131297234;

  public static final int tv_hotel_star = 2131297235;

  public static final int tv_hoteltab_arrive = 2131297236;

  public static final int tv_hoteltab_depart = 2131297237;

  public static final int tv_hoteltab_duration = 2131297238;

  public static final int tv_hoteltab_location = 2131297239;

  public static final int tv_hoteltab_query = 2131297240;

  public static final int tv_icon_menu = 2131297241;

  public static final int tv_invoice_default = 2131297242;

  public static final int tv_invoice_delete = 2131297243;

  public static final int tv_item_address_content = 2131297244;

  public static final int tv_item_address_label = 2131297245;

  public static final int tv_item_address_standard = 2131297246;

  public static final int tv_item_airplane_date_arrive = 2131297247;

  public static final int tv_item_airplane_date_depart = 2131297248;

  public static final int tv_item_airplane_duration = 2131297249;

  public static final int tv_item_airplane_inc = 2131297250;

  public static final int tv_item_airplane_port_arrive = 2131297251;

  public static final int tv_item_airplane_port_depart = 2131297252;

  public static final int tv_item_airplane_price = 2131297253;

  public static final int tv_item_calendar_date = 2131297254;

  public static final int tv_item_col_two_left = 2131297255;

  public static final int tv_item_col_two_right = 2131297256;

  public static final int tv_item_fee_label = 2131297257;

  public static final int tv_item_fee_value = 2131297258;

  public static final int tv_item_filter_title = 2131297259;

  public static final int tv_item_flight_amount = 2131297260;

  public static final int tv_item_flight_detail_no = 2131297261;

  public static final int tv_item_flight_name = 2131297262;

  public static final int tv_item_flight_order = 2131297263;

  public static final int tv_item_flight_price = 2131297264;

  public static final int tv_item_flight_rule = 2131297265;

  public static final int tv_item_hotel_address = 2131297266;

  public static final int tv_item_hotel_date = 2131297267;

  public static final int tv_item_hotel_info = 2131297268;

  public static final int tv_item_hotel_name = 2131297269;

  public static final int tv_item_hotel_price = 2131297270;

  public static final int tv_item_hotel_room_config = 2131297271;

  public static final int tv_item_hotel_room_detail_name = 2131297272;

  public static final int tv_item_hotel_room_detail_order = 2131297273;

  public static final int tv_item_hotel_room_detail_price = 2131297274;

  public static final int tv_item_hotel_room_name = 2131297275;

  public static final int tv_item_hotel_room_price = 2131297276;

  public static final int tv_item_hotel_star = 2131297277;

  public static final int tv_item_hotel_status = 2131297278;

  public static final int tv_item_hotel_time = 2131297279;

  public static final int tv_item_keybroad = 2131297280;

  public static final int tv_item_passenger_edit = 2131297281;

  public static final int tv_item_passenger_id = 2131297282;

  public static final int tv_item_passenger_identigy = 2131297283;

  public static final int tv_item_passenger_name = 2131297284;

  public static final int tv_item_passenger_selector = 2131297285;

  /**
   * The four tv_item_station_ names take 1030 to 1033 and precede tv_item_text at 1034, since s
   * sorts below t.
   */
  public static final int tv_item_station_arrive = 2131297286;

  public static final int tv_item_station_depart = 2131297287;

  public static final int tv_item_station_duration = 2131297288;

  public static final int tv_item_station_station = 2131297289;

  public static final int tv_item_text = 2131297290;

  public static final int tv_item_train_arrive = 2131297291;

  public static final int tv_item_train_arrow = 2131297292;

  public static final int tv_item_train_depart = 2131297293;

  public static final int tv_item_train_duration = 2131297294;

  public static final int tv_item_train_no = 2131297295;

  public static final int tv_item_train_price = 2131297296;

  public static final int tv_item_train_station_arrive = 2131297297;

  public static final int tv_item_train_station_depart = 2131297298;

  public static final int tv_loading_op = 2131297299;

  public static final int tv_loading_tip = 2131297300;

  public static final int tv_login_forget = 2131297301;

  public static final int tv_login_licence_label = 2131297302;

  public static final int tv_login_license = 2131297303;

  public static final int tv_login_sms = 2131297304;

  public static final int tv_manager_action = 2131297305;

  public static final int tv_manager_detail = 2131297306;

  public static final int tv_manager_title = 2131297307;

  public static final int tv_my = 2131297308;

  public static final int tv_my_id = 2131297309;

  public static final int tv_my_inc_alert = 2131297310;

  public static final int tv_my_inc_label = 2131297311;

  public static final int tv_my_inc_name = 2131297312;

  public static final int tv_my_inc_number = 2131297313;

  public static final int tv_my_inc_person = 2131297314;

  public static final int tv_my_welcome = 2131297315;

  public static final int tv_op = 2131297316;

  /**
   * Five tv_order_fee_ names take 1061 to 1065. tv_order_filter_filter follows at 1066 because e
   * sorts below i after tv_order_f.
   */
  public static final int tv_order_fee_amount = 2131297317;

  public static final int tv_order_fee_delivery = 2131297318;

  public static final int tv_order_fee_paper = 2131297319;

  public static final int tv_order_fee_service = 2131297320;

  public static final int tv_order_fee_ticket = 2131297321;

  public static final int tv_order_filter_filter = 2131297322;

  /**
   * tv_order_flight_ names take 1067 to 1084 and tv_order_hotel_ names 1085 to 1100. tv_order_item
   * sits alone at 1101, and tv_order_train_ names take 1102 to 1119, because i falls between h and
   * t.
   */
  public static final int tv_order_flight_amount = 2131297323;

  public static final int tv_order_flight_arrive_port = 2131297324;

  public static final int tv_order_flight_arrive_time = 2131297325;

  public static final int tv_order_flight_base = 2131297326;

  public static final int tv_order_flight_config = 2131297327;

  public static final int tv_order_flight_contact = 2131297328;

  public static final int tv_order_flight_depart_port = 2131297329;

  public static final int tv_order_flight_depart_time = 2131297330;

  public static final int tv_order_flight_detail = 2131297331;

  public static final int tv_order_flight_duration = 2131297332;

  public static final int tv_order_flight_email = 2131297333;

  public static final int tv_order_flight_no = 2131297334;

  public static final int tv_order_flight_paw = 2131297335;

  public static final int tv_order_flight_phone = 2131297336;

  public static final int tv_order_flight_price = 2131297337;

  public static final int tv_order_flight_refund = 2131297338;

  public static final int tv_order_flight_status = 2131297339;

  public static final int tv_order_flight_time = 2131297340;

  public static final int tv_order_hotel_amount = 2131297341;

  public static final int tv_order_hotel_base = 2131297342;

  public static final int tv_order_hotel_checkout = 2131297343;

  public static final int tv_order_hotel_config = 2131297344;

  public static final int tv_order_hotel_contact = 2131297345;

  public static final int tv_order_hotel_detail = 2131297346;

  public static final int tv_order_hotel_duration = 2131297347;

  public static final int tv_order_hotel_email = 2131297348;

  public static final int tv_order_hotel_in_time = 2131297349;

  public static final int tv_order_hotel_no = 2131297350;

  public static final int tv_order_hotel_out_time = 2131297351;

  public static final int tv_order_hotel_paw = 2131297352;

  public static final int tv_order_hotel_phone = 2131297353;

  public static final int tv_order_hotel_price = 2131297354;

  public static final int tv_order_hotel_status = 2131297355;

  public static final int tv_order_hotel_time = 2131297356;

  public static final int tv_order_item = 2131297357;

  public static final int tv_order_train_amount = 2131297358;

  public static final int tv_order_train_arrive_port = 2131297359;

  public static final int tv_order_train_arrive_time = 2131297360;

  public static final int tv_order_train_base = 2131297361;

  public static final int tv_order_train_checkout = 2131297362;

  public static final int tv_order_train_config = 2131297363;

  public static final int tv_order_train_contact = 2131297364;

  public static final int tv_order_train_depart_port = 2131297365;

  public static final int tv_order_train_depart_time = 2131297366;

  public static final int tv_order_train_detail = 2131297367;

  public static final int tv_order_train_duration = 2131297368;

  public static final int tv_order_train_email = 2131297369;

  public static final int tv_order_train_no = 2131297370;

  public static final int tv_order_train_paw = 2131297371;

  public static final int tv_order_train_phone = 2131297372;

  public static final int tv_order_train_price = 2131297373;

  public static final int tv_order_train_status = 2131297374;

  public static final int tv_order_train_time = 2131297375;

  public static final int tv_part_seat = 2131297376;

  public static final int tv_passenger_id = 2131297377;

  public static final int tv_passenger_name = 2131297378;

  public static final int tv_passenger_no = 2131297379;

  public static final int tv_passenger_price = 2131297380;

  public static final int tv_passenger_seat = 2131297381;

  /**
   * Seven tv_pay_ names take 1126 to 1132. tv_pay_account comes first because a is the lowest
   * letter after tv_pay_.
   */
  public static final int tv_pay_account = 2131297382;

  public static final int tv_pay_amount = 2131297383;

  public static final int tv_pay_detail = 2131297384;

  public static final int tv_pay_pay = 2131297385;

  public static final int tv_pay_price = 2131297386;

  public static final int tv_pay_title = 2131297387;

  public static final int tv_pay_way = 2131297388;

  public static final int tv_personal_setting_password = 2131297389;

  public static final int tv_popup_address_label = 2131297390;

  public static final int tv_popup_left = 2131297391;

  public static final int tv_popup_right = 2131297392;

  public static final int tv_popup_title = 2131297393;

  public static final int tv_prompt = 2131297394;

  public static final int tv_search_action = 2131297395;

  public static final int tv_select_content = 2131297396;

  public static final int tv_sort_duration = 2131297397;

  public static final int tv_sort_time = 2131297398;

  public static final int tv_ticket_bank = 2131297399;

  public static final int tv_ticket_company = 2131297400;

  public static final int tv_ticket_default = 2131297401;

  public static final int tv_ticket_head = 2131297402;

  public static final int tv_ticket_head_type = 2131297403;

  public static final int tv_ticket_name = 2131297404;

  public static final int tv_ticket_no = 2131297405;

  public static final int tv_ticket_number = 2131297406;

  public static final int tv_ticket_tax = 2131297407;

  public static final int tv_ticket_tel = 2131297408;

  public static final int tv_ticket_type = 2131297409;

  public static final int tv_tip_info = 2131297410;

  public static final int tv_toolbal_date = 2131297411;

  public static final int tv_toolbal_location = 2131297412;

  public static final int tv_toolbal_right = 2131297413;

  public static final int tv_toolbal_title = 2131297414;

  public static final int tv_train_book_add = 2131297415;

  public static final int tv_train_book_arrive_port = 2131297416;

  public static final int tv_train_book_arrive_time = 2131297417;

  public static final int tv_train_book_contact = 2131297418;

  public static final int tv_train_book_date = 2131297419;

  public static final int tv_train_book_depart_port = 2131297420;

  public static final int tv_train_book_depart_time = 2131297421;

  public static final int tv_train_book_duration = 2131297422;

  public static final int tv_train_book_email = 2131297423;

  public static final int tv_train_book_no = 2131297424;

  public static final int tv_train_book_phone = 2131297425;

  public static final int tv_train_book_picker = 2131297426;

  public static final int tv_train_book_price = 2131297427;

  public static final int tv_train_book_seat = 2131297428;

  public static final int tv_train_book_timeline = 2131297429;

  public static final int tv_train_detail_amount = 2131297430;

  public static final int tv_train_detail_arrive_port = 2131297431;

  public static final int tv_train_detail_arrive_time = 2131297432;

  public static final int tv_train_detail_book = 2131297433;

  public static final int tv_train_detail_date = 2131297434;

  public static final int tv_train_detail_depart_port = 2131297435;

  public static final int tv_train_detail_depart_time = 2131297436;

  public static final int tv_train_detail_duration = 2131297437;

  public static final int tv_train_detail_fee = 2131297438;

  public static final int tv_train_detail_idcard = 2131297439;

  public static final int tv_train_detail_next = 2131297440;

  public static final int tv_train_detail_no = 2131297441;

  public static final int tv_train_detail_prev = 2131297442;

  public static final int tv_train_detail_price = 2131297443;

  public static final int tv_train_detail_seat = 2131297444;

  public static final int tv_train_detail_timeline = 2131297445;

  public static final int tv_train_detail_tip = 2131297446;

  /**
   * tv_train_order_amount at 1191 opens ten tv_train_order_ names at 1191 to 1200. They follow
   * tv_train_detail_ names because o sorts above d.
   */
  public static final int tv_train_order_amount = 2131297447;

  public static final int tv_train_order_arrive_city = 2131297448;

  public static final int tv_train_order_arrive_time = 2131297449;

  public static final int tv_train_order_date = 2131297450;

  public static final int tv_train_order_depart_city = 2131297451;

  public static final int tv_train_order_depart_time = 2131297452;

  public static final int tv_train_order_info = 2131297453;

  public static final int tv_train_order_label = 2131297454;

  public static final int tv_train_order_order = 2131297455;

  public static final int tv_train_order_status = 2131297456;

  public static final int tv_train_passenger_card_type = 2131297457;

  public static final int tv_train_passenger_name = 2131297458;

  public static final int tv_train_passenger_picker = 2131297459;

  /**
   * tv_traintab_ names at 1204 to 1208 follow every tv_train_ name, since the underscore after
   * train sorts below t.
   */
  public static final int tv_traintab_arrive = 2131297460;

  public static final int tv_traintab_condition = 2131297461;

  public static final int tv_traintab_date = 2131297462;

  public static final int tv_traintab_depart = 2131297463;

  public static final int tv_traintab_query = 2131297464;

  /**
   * At position 1209, the first name after the tv block. u sorts above t, so no tv name can follow
   * it.
   */
  public static final int unchecked = 2131297465;

  public static final int uniform = 2131297466;

  public static final int unlabeled = 2131297467;

  public static final int up = 2131297468;

  public static final int useLogo = 2131297469;

  public static final int v = 2131297470;

  /**
   * v21 sorts right after the one-letter name before it by the prefix rule, and ahead of
   * vAboutLeft because the digit 2 sorts below any capital. It is at 1215.
   */
  public static final int v21 = 2131297471;

  public static final int vAboutLeft = 2131297472;

  public static final int vAboutRight = 2131297473;

  public static final int vMemberConfirm = 2131297474;

  public static final int vOrderVerify = 2131297475;

  /**
   * At 1220. The eight v_ names span 1220 to 1227 and follow vAboutLeft, vAboutRight,
   * vMemberConfirm and vOrderVerify at 1216 to 1219.
   */
  public static final int v_divider = 2131297476;

  public static final int v_flight_order_divider = 2131297477;

  public static final int v_hotel_detail = 2131297478;

  public static final int v_hotel_detail_c = 2131297479;

  public static final int v_hotel_detail_r = 2131297480;

  public static final int v_hotel_location = 2131297481;

  public static final int v_hotel_order_divider = 2131297482;

  public static final int v_item_flight_v = 2131297483;

  public static final int v_item_hotel_room_divider = 2131297484;

  public static final int v_my_inc = 2131297485;

  public static final int v_pay_divider = 2131297486;

  public static final int v_popup_common_anchor = 2131297487;

  public static final int v_popup_common_backgroud = 2131297488;

  public static final int v_train_order_divider = 2131297489;

  public static final int verifyFragment = 2131297490;

  public static final int view_offset_helper = 2131297491;

  /**
   * visible (1236) precedes visible_removing_fragment_view_tag (1237) by the prefix rule, and both
   * follow view_offset_helper (1235) because e sorts below s.
   */
  public static final int visible = 2131297492;

  public static final int visible_removing_fragment_view_tag = 2131297493;

  public static final int vpDailyPassenger = 2131297494;

  /**
   * vpDailyPassenger (1238) and vpOrderFilter (1239) precede vp_order_filter_order (1240). Case
   * and underscores keep these three distinct.
   */
  public static final int vpOrderFilter = 2131297495;

  public static final int vp_order_filter_order = 2131297496;

  public static final int withText = 2131297497;

  /**
   * wrap, wrap_content and wrap_reverse take 1242 to 1244, with the two underscore names ordered
   * by c before r.
   */
  public static final int wrap = 2131297498;

  public static final int wrap_content = 2131297499;

  public static final int wrap_reverse = 2131297500;

  /**
   * wvLicence, wvPopwin and wvProvider take 1245 to 1247, ahead of wv_activity_content at 1248.
   */
  public static final int wvLicence = 2131297501;

  public static final int wvPopwin = 2131297502;

  public static final int wvProvider = 2131297503;

  public static final int wv_activity_content = 2131297504;

  public static final int xrefreshview = 2131297505;

  public static final int xv_hotel_list_refresh = 2131297506;

  /**
   * Last field, at position 1251, so the class holds 1252 constants and the largest value is the
   * base plus 1251. That value is still 16186140 below Integer.MAX_VALUE (2147483647), so
   * appending more in the same pattern stays within int for that many additions. All values are
   * positive, so subtracting the base or comparing with < never changes sign.
   */
  public static final int year = 2131297507;
}
