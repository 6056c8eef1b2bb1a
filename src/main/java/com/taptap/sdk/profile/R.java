package com.taptap.sdk.profile;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int tap_web_progress_height = 2131099778;
  }

  public static final class drawable {
    public static int bg_user_profile = 2131165271;

    public static int ic_achievement = 2131165306;

    public static int icon_user_profile_relation_chat = 2131165319;

    public static int icon_user_profile_relation_followed = 2131165320;

    public static int icon_user_profile_relation_game = 2131165321;

    public static int profile_tap_logo = 2131165342;

    private drawable() {}
  }

  public static final class id {
    public static int adapter = 2131296334;

    public static int adapter_item = 2131296335;

    public static int adapter_recyclerView = 2131296337;

    public static int list_adapter_binding = 2131296593;

    private id() {}
  }
}
