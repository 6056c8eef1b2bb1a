package com.taptap.sdk.profile.androidx;

public final class R {
  private R() {}

  public static final class drawable {
    public static int com_taptap_sdk_unfollow_dialog_background = 2131165287;

    public static int com_taptap_sdk_unfollow_dialog_cancal_bg = 2131165288;

    public static int com_taptap_sdk_unfollow_dialog_confirm = 2131165289;

    public static int ic_achievement = 2131165306;

    public static int ic_achievement_platinum = 2131165307;

    public static int ic_arrow_dropdown = 2131165308;

    public static int ic_leaderboard_close = 2131165310;

    public static int ic_placeholder_avatar = 2131165311;

    public static int ic_placeholder_user_profile_header = 2131165312;

    public static int ic_selected = 2131165313;

    private drawable() {}
  }

  public static final class id {
    public static int adapter = 2131296334;

    public static int adapter_item = 2131296335;

    public static int adapter_recyclerView = 2131296337;

    public static int btn_cancel = 2131296394;

    public static int btn_confirm = 2131296396;

    public static int ditem_user_profile_leaderboard_dropdown_icon = 2131296460;

    public static int item_user_profile_achievement_icon = 2131296540;

    public static int item_user_profile_achievement_label_text = 2131296541;

    public static int item_user_profile_achievement_value_text = 2131296542;

    public static int item_user_profile_follow_btn = 2131296543;

    public static int item_user_profile_game_duration_label = 2131296544;

    public static int item_user_profile_game_duration_value = 2131296545;

    public static int item_user_profile_header_avatar_container = 2131296546;

    public static int item_user_profile_header_avatar_iv = 2131296547;

    public static int item_user_profile_header_background = 2131296548;

    public static int item_user_profile_header_title_bar = 2131296549;

    public static int item_user_profile_header_title_tap_logo = 2131296550;

    public static int item_user_profile_header_username = 2131296551;

    public static int item_user_profile_leaderboard_rank_name = 2131296552;

    public static int item_user_profile_leaderboard_rank_name_container = 2131296553;

    public static int item_user_profile_leaderboard_rank_value = 2131296554;

    public static int list_adapter_binding = 2131296593;

    public static int profile_chat_container = 2131296660;

    public static int profile_fragment_container = 2131296661;

    public static int profile_invite_container = 2131296662;

    public static int profile_landscape_close = 2131296663;

    public static int profile_portrait_close = 2131296664;

    public static int profile_unfollow_button = 2131296665;

    public static int profile_unfollow_container = 2131296666;

    public static int rcv = 2131296706;

    public static int user_profile_dialog_container = 2131296931;

    private id() {}
  }

  public static final class layout {
    public static int activity_user_profile = 2131492899;

    public static int dialog_fragment_user_profile = 2131492915;

    public static int item_user_profile_achievement_landscape = 2131492923;

    public static int item_user_profile_achievement_portrait = 2131492924;

    public static int item_user_profile_follow_button_landscape = 2131492925;

    public static int item_user_profile_follow_button_portrait = 2131492926;

    public static int item_user_profile_game_duration_landscape = 2131492927;

    public static int item_user_profile_game_duration_portrait = 2131492928;

    public static int item_user_profile_header_landscape = 2131492929;

    public static int item_user_profile_header_portrait = 2131492930;

    public static int item_user_profile_leaderboard_landscape = 2131492931;

    public static int item_user_profile_leaderboard_portrait = 2131492932;

    public static int item_user_profile_relation = 2131492933;

    public static int user_profile_unfollow_dialog = 2131493025;

    private layout() {}
  }

  public static final class style {
    public static int TapSDKTheme_ActivityDialogStyle = 2131755242;

    public static int TapSDKTheme_FullScreenTheme = 2131755243;

    private style() {}
  }
}
