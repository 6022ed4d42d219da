package com.selviro.maoxin;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int loading_animation = 0x7f01001d;
  }

  public static final class attr {
    private attr() {}

    public static final int bg_color = 0x7f030062;

    public static final int bg_color2 = 0x7f030063;

    public static final int bg_color3 = 0x7f030064;

    public static final int bg_color4 = 0x7f030065;

    public static final int bg_color5 = 0x7f030066;

    public static final int bg_color6 = 0x7f030067;

    public static final int bg_color7 = 0x7f030068;

    public static final int bg_color8 = 0x7f030069;

    public static final int hint_text_color = 0x7f0301e5;

    public static final int hint_text_color2 = 0x7f0301e6;

    public static final int line_color = 0x7f030282;

    public static final int soild_color = 0x7f0303af;

    public static final int stroke_color = 0x7f0303cd;

    public static final int text_color = 0x7f03043e;

    public static final int text_color2 = 0x7f03043f;

    public static final int text_color3 = 0x7f030440;

    public static final int text_color4 = 0x7f030441;

    public static final int text_color5 = 0x7f030442;

    public static final int text_color6 = 0x7f030443;

    public static final int text_color7 = 0x7f030444;

    public static final int text_color8 = 0x7f030445;

    public static final int tick_protocol_nor = 0x7f03045c;

    public static final int tick_protocol_sel = 0x7f03045d;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int color_272D33 = 0x7f050032;

    public static final int color_333333 = 0x7f050033;

    public static final int color_3C3C3C = 0x7f050034;

    public static final int color_3F3E3F = 0x7f050035;

    public static final int color_42D372 = 0x7f050036;

    public static final int color_434343 = 0x7f050037;

    public static final int color_5AA7EF = 0x7f050038;

    public static final int color_898783 = 0x7f050039;

    public static final int color_8A8A8A = 0x7f05003a;

    public static final int color_8F8F8F = 0x7f05003b;

    public static final int color_989898 = 0x7f05003c;

    public static final int color_999999 = 0x7f05003d;

    public static final int color_9D9D9D = 0x7f05003e;

    public static final int color_A3EA1B = 0x7f05003f;

    public static final int color_A5A5A5 = 0x7f050040;

    public static final int color_A7A7A7 = 0x7f050041;

    public static final int color_A8A8A8 = 0x7f050042;

    public static final int color_C5C5C5 = 0x7f050043;

    public static final int color_D4D4D4 = 0x7f050044;

    public static final int color_D9D9D9 = 0x7f050045;

    public static final int color_DBDBDB = 0x7f050046;

    public static final int color_E0E0E0 = 0x7f050047;

    public static final int color_E4E4E4 = 0x7f050048;

    public static final int color_E6E6E6 = 0x7f050049;

    public static final int color_E9E9E9 = 0x7f05004a;

    public static final int color_EAEAEA = 0x7f05004b;

    public static final int color_F6F4F1 = 0x7f05004c;

    public static final int color_F6F6F6 = 0x7f05004d;

    public static final int color_F9F9F9 = 0x7f05004e;

    public static final int color_FAFAFA = 0x7f05004f;

    public static final int color_FF4343 = 0x7f050050;

    public static final int color_tran = 0x7f050051;

    public static final int purple_200 = 0x7f05025e;

    public static final int purple_700 = 0x7f050260;

    public static final int teal_200 = 0x7f050272;

    public static final int teal_700 = 0x7f050273;

    public static final int white = 0x7f050279;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 0x7f070069;

    public static final int ic_launcher_foreground = 0x7f07006a;

    public static final int progress_3f3e3f = 0x7f0700bf;

    public static final int seekbar_style = 0x7f0700c1;

    public static final int select_bottom_find = 0x7f0700c2;

    public static final int select_bottom_headset = 0x7f0700c3;

    public static final int select_bottom_mine = 0x7f0700c4;

    public static final int select_button_press = 0x7f0700c5;

    public static final int select_close = 0x7f0700c6;

    public static final int select_connect_state = 0x7f0700c7;

    public static final int select_custom_bg = 0x7f0700c8;

    public static final int select_denoise = 0x7f0700c9;

    public static final int select_device_state = 0x7f0700ca;

    public static final int select_eq = 0x7f0700cb;

    public static final int select_play = 0x7f0700cc;

    public static final int select_psw_view = 0x7f0700cd;

    public static final int select_tick_protocol = 0x7f0700ce;

    public static final int select_transparent = 0x7f0700cf;

    public static final int shape_3f3e3f_radius_45 = 0x7f0700d0;

    public static final int shape_3f3e3f_radius_5 = 0x7f0700d1;

    public static final int shape_42d372_radius_1 = 0x7f0700d2;

    public static final int shape_999999_radius_45 = 0x7f0700d3;

    public static final int shape_9d9d9d_top_radius_20 = 0x7f0700d4;

    public static final int shape_a5a5a5_radius_5 = 0x7f0700d5;

    public static final int shape_a5a5a5_stroke_e0e0e0_radius_45 = 0x7f0700d6;

    public static final int shape_d9d9d9_radius_10 = 0x7f0700d7;

    public static final int shape_d9d9d9_radius_45 = 0x7f0700d8;

    public static final int shape_e6e6e6_top_radius_10 = 0x7f0700d9;

    public static final int shape_e9e9e9_radius_6 = 0x7f0700da;

    public static final int shape_eq_progress = 0x7f0700db;

    public static final int shape_eq_progress_default = 0x7f0700dc;

    public static final int shape_f6f4f1_radius_10 = 0x7f0700dd;

    public static final int shape_fafafa_stroke_d4d4d4_radius_10 = 0x7f0700de;

    public static final int shape_seekbar_battery = 0x7f0700df;

    public static final int shape_seekbar_horizontal = 0x7f0700e0;

    public static final int shape_stoke_3f3e3f_radiu_45 = 0x7f0700e1;

    public static final int shape_stoke_3f3e3f_radiu_5 = 0x7f0700e2;

    public static final int shape_thumb = 0x7f0700e3;

    public static final int shape_thumb_tran = 0x7f0700e4;

    public static final int shape_white_radius_10 = 0x7f0700e5;
  }

  public static final class id {
    private id() {}

    public static final int amap = 0x7f080053;

    public static final int banner_advertising = 0x7f080065;

    public static final int banner_course = 0x7f080066;

    public static final int bg_ll = 0x7f08006d;

    public static final int dialog_view = 0x7f0800b2;

    public static final int et_name = 0x7f0800cf;

    public static final int et_new_psw = 0x7f0800d0;

    public static final int et_number = 0x7f0800d1;

    public static final int et_old_psw = 0x7f0800d2;

    public static final int et_psw = 0x7f0800d3;

    public static final int et_psw2 = 0x7f0800d4;

    public static final int et_search = 0x7f0800d5;

    public static final int et_vcode = 0x7f0800d6;

    public static final int fl_fragment = 0x7f0800e5;

    public static final int iv_ad = 0x7f08010f;

    public static final int iv_add_mode = 0x7f080110;

    public static final int iv_avtor = 0x7f080111;

    public static final int iv_back = 0x7f080112;

    public static final int iv_clear = 0x7f080113;

    public static final int iv_close = 0x7f080114;

    public static final int iv_device = 0x7f080115;

    public static final int iv_dnoise = 0x7f080116;

    public static final int iv_ear = 0x7f080117;

    public static final int iv_find = 0x7f080118;

    public static final int iv_guide = 0x7f080119;

    public static final int iv_headset = 0x7f08011a;

    public static final int iv_image = 0x7f08011b;

    public static final int iv_img = 0x7f08011c;

    public static final int iv_location = 0x7f08011d;

    public static final int iv_mine = 0x7f08011e;

    public static final int iv_new_psw = 0x7f08011f;

    public static final int iv_old_psw = 0x7f080120;

    public static final int iv_play = 0x7f080121;

    public static final int iv_policy = 0x7f080122;

    public static final int iv_product = 0x7f080123;

    public static final int iv_product_1 = 0x7f080124;

    public static final int iv_product_2 = 0x7f080125;

    public static final int iv_product_3 = 0x7f080126;

    public static final int iv_psw = 0x7f080127;

    public static final int iv_psw2 = 0x7f080128;

    public static final int iv_select = 0x7f080129;

    public static final int iv_splash = 0x7f08012a;

    public static final int iv_transparent = 0x7f08012b;

    public static final int iv_upgrade_state = 0x7f08012c;

    public static final int iv_user = 0x7f08012d;

    public static final int layout_db = 0x7f080133;

    public static final int layout_seekbar = 0x7f080134;

    public static final int ll_about = 0x7f08013e;

    public static final int ll_app_upgrade = 0x7f08013f;

    public static final int ll_avtor = 0x7f080140;

    public static final int ll_box_battery = 0x7f080141;

    public static final int ll_clear_record = 0x7f080142;

    public static final int ll_click = 0x7f080143;

    public static final int ll_confirm_psw = 0x7f080144;

    public static final int ll_course = 0x7f080145;

    public static final int ll_device_location = 0x7f080146;

    public static final int ll_double = 0x7f080147;

    public static final int ll_double_click = 0x7f080148;

    public static final int ll_eq_mode = 0x7f080149;

    public static final int ll_find = 0x7f08014a;

    public static final int ll_find_headset = 0x7f08014b;

    public static final int ll_headphone_control = 0x7f08014c;

    public static final int ll_headset = 0x7f08014d;

    public static final int ll_left_battery = 0x7f08014e;

    public static final int ll_logout = 0x7f08014f;

    public static final int ll_long_press = 0x7f080150;

    public static final int ll_mine = 0x7f080151;

    public static final int ll_mode = 0x7f080152;

    public static final int ll_mode1 = 0x7f080153;

    public static final int ll_mode2 = 0x7f080154;

    public static final int ll_nick = 0x7f080155;

    public static final int ll_ota = 0x7f080156;

    public static final int ll_other = 0x7f080157;

    public static final int ll_phone = 0x7f080158;

    public static final int ll_policy = 0x7f080159;

    public static final int ll_privacy_policy = 0x7f08015a;

    public static final int ll_problem = 0x7f08015b;

    public static final int ll_product1 = 0x7f08015c;

    public static final int ll_product2 = 0x7f08015d;

    public static final int ll_product3 = 0x7f08015e;

    public static final int ll_psw = 0x7f08015f;

    public static final int ll_rename = 0x7f080160;

    public static final int ll_reset = 0x7f080161;

    public static final int ll_restore_default_settings = 0x7f080162;

    public static final int ll_right_battery = 0x7f080163;

    public static final int ll_service_agreement = 0x7f080164;

    public static final int ll_skip = 0x7f080165;

    public static final int ll_specification = 0x7f080166;

    public static final int ll_staff_service = 0x7f080167;

    public static final int ll_three_click = 0x7f080168;

    public static final int ll_title = 0x7f080169;

    public static final int ll_user_agreement = 0x7f08016a;

    public static final int ll_vcode = 0x7f08016b;

    public static final int ll_write_off = 0x7f08016c;

    public static final int loading_dialog_img = 0x7f080172;

    public static final int login_qq = 0x7f080175;

    public static final int login_wechat = 0x7f080176;

    public static final int no_device_ll = 0x7f0801bc;

    public static final int noise_seekbar = 0x7f0801bd;

    public static final int pag_anim = 0x7f0801cf;

    public static final int pb_battery_box = 0x7f0801d8;

    public static final int pb_battery_left = 0x7f0801d9;

    public static final int pb_battery_right = 0x7f0801da;

    public static final int pb_upgrade = 0x7f0801db;

    public static final int progress_hint = 0x7f0801e2;

    public static final int pv_pick_view = 0x7f0801e4;

    public static final int rl_anc = 0x7f0801ee;

    public static final int rl_toobar = 0x7f0801ef;

    public static final int rl_upgrade = 0x7f0801f0;

    public static final int rv_add_mode = 0x7f0801f3;

    public static final int rv_device_list = 0x7f0801f4;

    public static final int rv_guide = 0x7f0801f5;

    public static final int rv_problem = 0x7f0801f6;

    public static final int rv_product = 0x7f0801f7;

    public static final int rv_video = 0x7f0801f8;

    public static final int sb_double_device = 0x7f0801fc;

    public static final int sb_eq = 0x7f0801fd;

    public static final int sb_health_remind = 0x7f0801fe;

    public static final int sb_play = 0x7f0801ff;

    public static final int sb_play_mode = 0x7f080200;

    public static final int seekbar_1 = 0x7f080212;

    public static final int seekbar_10 = 0x7f080213;

    public static final int seekbar_2 = 0x7f080214;

    public static final int seekbar_3 = 0x7f080215;

    public static final int seekbar_4 = 0x7f080216;

    public static final int seekbar_5 = 0x7f080217;

    public static final int seekbar_6 = 0x7f080218;

    public static final int seekbar_7 = 0x7f080219;

    public static final int seekbar_8 = 0x7f08021a;

    public static final int seekbar_9 = 0x7f08021b;

    public static final int tag = 0x7f080249;

    public static final int tv_add_device = 0x7f08027e;

    public static final int tv_address = 0x7f08027f;

    public static final int tv_album = 0x7f080280;

    public static final int tv_app_version = 0x7f080281;

    public static final int tv_avtor = 0x7f080282;

    public static final int tv_box_battery = 0x7f080283;

    public static final int tv_button = 0x7f080285;

    public static final int tv_cancel = 0x7f080286;

    public static final int tv_click = 0x7f080287;

    public static final int tv_connect_hint = 0x7f080288;

    public static final int tv_connect_state = 0x7f080289;

    public static final int tv_content = 0x7f08028a;

    public static final int tv_continue = 0x7f08028b;

    public static final int tv_course_name = 0x7f08028c;

    public static final int tv_custom = 0x7f08028e;

    public static final int tv_determine = 0x7f08028f;

    public static final int tv_distance = 0x7f080290;

    public static final int tv_double_click = 0x7f080291;

    public static final int tv_find = 0x7f080293;

    public static final int tv_forget_psw = 0x7f080294;

    public static final int tv_get_code = 0x7f080295;

    public static final int tv_guest_mode = 0x7f080296;

    public static final int tv_headset = 0x7f080297;

    public static final int tv_left = 0x7f080298;

    public static final int tv_left_battery = 0x7f080299;

    public static final int tv_link = 0x7f08029a;

    public static final int tv_location = 0x7f08029b;

    public static final int tv_location_title = 0x7f08029c;

    public static final int tv_login = 0x7f08029d;

    public static final int tv_login_hint = 0x7f08029e;

    public static final int tv_long_press = 0x7f08029f;

    public static final int tv_mine = 0x7f0802a0;

    public static final int tv_name = 0x7f0802a1;

    public static final int tv_nick = 0x7f0802a2;

    public static final int tv_no = 0x7f0802a3;

    public static final int tv_ota_version = 0x7f0802a4;

    public static final int tv_over = 0x7f0802a5;

    public static final int tv_pass = 0x7f0802a6;

    public static final int tv_phone = 0x7f0802a7;

    public static final int tv_photograph = 0x7f0802a8;

    public static final int tv_preset_mode1 = 0x7f0802a9;

    public static final int tv_preset_mode2 = 0x7f0802aa;

    public static final int tv_preset_mode3 = 0x7f0802ab;

    public static final int tv_preset_mode4 = 0x7f0802ac;

    public static final int tv_preset_mode5 = 0x7f0802ad;

    public static final int tv_preset_mode6 = 0x7f0802ae;

    public static final int tv_privacy_policy = 0x7f0802af;

    public static final int tv_problem = 0x7f0802b0;

    public static final int tv_product = 0x7f0802b1;

    public static final int tv_product_1 = 0x7f0802b2;

    public static final int tv_product_2 = 0x7f0802b3;

    public static final int tv_product_3 = 0x7f0802b4;

    public static final int tv_psw_hint = 0x7f0802b6;

    public static final int tv_rename = 0x7f0802b7;

    public static final int tv_rename_name = 0x7f0802b8;

    public static final int tv_right = 0x7f0802b9;

    public static final int tv_right_battery = 0x7f0802ba;

    public static final int tv_send_vcode = 0x7f0802bb;

    public static final int tv_service_agreement = 0x7f0802bc;

    public static final int tv_skip = 0x7f0802bd;

    public static final int tv_three_click = 0x7f0802be;

    public static final int tv_time = 0x7f0802bf;

    public static final int tv_title = 0x7f0802c0;

    public static final int tv_upgrade = 0x7f0802c1;

    public static final int tv_upgrade_content = 0x7f0802c2;

    public static final int tv_upgrade_hint = 0x7f0802c3;

    public static final int tv_upgrade_title = 0x7f0802c4;

    public static final int tv_welcome = 0x7f0802c6;

    public static final int tv_yes = 0x7f0802c7;

    public static final int view = 0x7f0802d3;

    public static final int view_double_device = 0x7f0802d4;

    public static final int vv_video = 0x7f0802de;

    public static final int wb = 0x7f0802df;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_common_problem_list = 0x7f0b001c;

    public static final int activity_device_list = 0x7f0b001d;

    public static final int activity_eqsetting = 0x7f0b001e;

    public static final int activity_find_headset = 0x7f0b001f;

    public static final int activity_h5 = 0x7f0b0020;

    public static final int activity_headphone_control = 0x7f0b0021;

    public static final int activity_jump_link_hint = 0x7f0b0022;

    public static final int activity_login = 0x7f0b0023;

    public static final int activity_main = 0x7f0b0024;

    public static final int activity_modification = 0x7f0b0025;

    public static final int activity_otaactivity = 0x7f0b0026;

    public static final int activity_personal_information = 0x7f0b0027;

    public static final int activity_product_pecification_list = 0x7f0b0028;

    public static final int activity_reset = 0x7f0b0029;

    public static final int activity_search_device = 0x7f0b002a;

    public static final int activity_splash = 0x7f0b002b;

    public static final int activity_video_course = 0x7f0b002c;

    public static final int activity_video_course_list = 0x7f0b002d;

    public static final int dialog_loading = 0x7f0b0040;

    public static final int fragment_headset = 0x7f0b0041;

    public static final int fragment_mine = 0x7f0b0042;

    public static final int fragment_product = 0x7f0b0043;

    public static final int item_add_custom_mode = 0x7f0b0044;

    public static final int item_add_device = 0x7f0b0045;

    public static final int item_device_list = 0x7f0b0046;

    public static final int item_problem = 0x7f0b0047;

    public static final int item_product_list = 0x7f0b0048;

    public static final int item_search_device_list = 0x7f0b0049;

    public static final int item_video = 0x7f0b004a;

    public static final int pop_bottom = 0x7f0b0084;

    public static final int pop_headphone_control = 0x7f0b0085;

    public static final int pop_reset = 0x7f0b0086;

    public static final int pop_result_hint = 0x7f0b0087;

    public static final int pop_set_name = 0x7f0b0088;

    public static final int pop_splash = 0x7f0b0089;

    public static final int view_eq_seekbar = 0x7f0b009e;

    public static final int view_map_marker = 0x7f0b009f;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int about = 0x7f0d0000;

    public static final int add_device = 0x7f0d0001;

    public static final int add_eq_mode = 0x7f0d0002;

    public static final int arrow_right = 0x7f0d0003;

    public static final int arrow_right_white = 0x7f0d0004;

    public static final int battery_bg = 0x7f0d0005;

    public static final int battery_blue = 0x7f0d0006;

    public static final int battery_red = 0x7f0d0007;

    public static final int black_left_arrow = 0x7f0d0008;

    public static final int close_nor = 0x7f0d0009;

    public static final int close_sel = 0x7f0d000a;

    public static final int course_play = 0x7f0d000b;

    public static final int denoise_nor = 0x7f0d000c;

    public static final int denoise_sel = 0x7f0d000d;

    public static final int device = 0x7f0d000e;

    public static final int device2 = 0x7f0d000f;

    public static final int device3 = 0x7f0d0010;

    public static final int device4 = 0x7f0d0011;

    public static final int device5 = 0x7f0d0012;

    public static final int et_clear = 0x7f0d0013;

    public static final int explore_nor = 0x7f0d0014;

    public static final int explore_sel = 0x7f0d0015;

    public static final int find_guide = 0x7f0d0016;

    public static final int find_location = 0x7f0d0017;

    public static final int find_play_nor = 0x7f0d0018;

    public static final int find_play_sel = 0x7f0d0019;

    public static final int headset_left = 0x7f0d001a;

    public static final int headset_left3 = 0x7f0d001b;

    public static final int headset_left4 = 0x7f0d001c;

    public static final int headset_left5 = 0x7f0d001d;

    public static final int headset_nor = 0x7f0d001e;

    public static final int headset_right = 0x7f0d001f;

    public static final int headset_right3 = 0x7f0d0020;

    public static final int headset_right4 = 0x7f0d0021;

    public static final int headset_right5 = 0x7f0d0022;

    public static final int headset_sel = 0x7f0d0023;

    public static final int home_user = 0x7f0d0024;

    public static final int ic_eq_thumb = 0x7f0d0025;

    public static final int ic_launcher = 0x7f0d0026;

    public static final int ic_launcher_round = 0x7f0d0027;

    public static final int ic_map_marker = 0x7f0d0028;

    public static final int link_guide = 0x7f0d0029;

    public static final int loding_icon = 0x7f0d002a;

    public static final int login_qq = 0x7f0d002b;

    public static final int login_wechat = 0x7f0d002c;

    public static final int logo = 0x7f0d002d;

    public static final int logout = 0x7f0d002e;

    public static final int mine_avtor = 0x7f0d002f;

    public static final int mine_bg = 0x7f0d0030;

    public static final int mine_nor = 0x7f0d0031;

    public static final int mine_sel = 0x7f0d0032;

    public static final int no_device_bg = 0x7f0d0033;

    public static final int ota = 0x7f0d0034;

    public static final int ota_upgrade = 0x7f0d0035;

    public static final int ota_upgrade_succ = 0x7f0d0036;

    public static final int privacy_policy = 0x7f0d0037;

    public static final int product1 = 0x7f0d0038;

    public static final int psw_view_nor = 0x7f0d0039;

    public static final int psw_view_sel = 0x7f0d003a;

    public static final int result_error = 0x7f0d003b;

    public static final int result_succ = 0x7f0d003c;

    public static final int search_icon = 0x7f0d003d;

    public static final int select = 0x7f0d003e;

    public static final int splash = 0x7f0d003f;

    public static final int splash_bg = 0x7f0d0040;

    public static final int staff_service = 0x7f0d0041;

    public static final int tick_protocol_nor = 0x7f0d0042;

    public static final int tick_protocol_sel = 0x7f0d0043;

    public static final int transparent_nor = 0x7f0d0044;

    public static final int transparent_sel = 0x7f0d0045;

    public static final int upgrade = 0x7f0d0046;

    public static final int user_agreement = 0x7f0d0047;

    public static final int video_full = 0x7f0d0048;
  }

  public static final class raw {
    private raw() {}

    public static final int opening = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    public static final int add_device = 0x7f10001b;

    public static final int and = 0x7f10001c;

    public static final int app_name = 0x7f10001e;

    public static final int area = 0x7f100020;

    public static final int area_hint = 0x7f100021;

    public static final int bottom_find = 0x7f10002c;

    public static final int bottom_headset = 0x7f10002d;

    public static final int bottom_mine = 0x7f10002e;

    public static final int close = 0x7f10003a;

    public static final int confirm = 0x7f10003b;

    public static final int confirm_psw = 0x7f10003c;

    public static final int connected = 0x7f10003d;

    public static final int device_list = 0x7f10003e;

    public static final int dnoise = 0x7f10003f;

    public static final int eq_set = 0x7f100040;

    public static final int find_headset = 0x7f100045;

    public static final int forget_psw = 0x7f100046;

    public static final int guest_mode = 0x7f100047;

    public static final int input_number = 0x7f10004a;

    public static final int login = 0x7f10004c;

    public static final int password = 0x7f10009f;

    public static final int privacy_policy = 0x7f1000a5;

    public static final int psw_number_error = 0x7f1000a6;

    public static final int read_and_agree = 0x7f1000a7;

    public static final int register = 0x7f1000a8;

    public static final int register_succ = 0x7f1000a9;

    public static final int retrieve_psw = 0x7f1000aa;

    public static final int retrieve_psw_succ = 0x7f1000ab;

    public static final int search = 0x7f1000ac;

    public static final int search_device_hint = 0x7f1000ad;

    public static final int search_hint1 = 0x7f1000ae;

    public static final int select_your_area = 0x7f1000b0;

    public static final int send_vcode = 0x7f1000b1;

    public static final int service_agreement = 0x7f1000b2;

    public static final int transparent = 0x7f1000b7;

    public static final int vcode = 0x7f1000b8;

    public static final int vcode_error = 0x7f1000b9;

    public static final int welcome = 0x7f1000ba;
  }

  public static final class style {
    private style() {}

    public static final int Theme_MaoXin = 0x7f1101f7;

    public static final int loading_dialog = 0x7f110401;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f130000;

    public static final int data_extraction_rules = 0x7f130001;

    public static final int file_paths = 0x7f130002;
  }
}
