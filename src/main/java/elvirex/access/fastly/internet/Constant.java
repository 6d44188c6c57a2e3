package elvirex.access.fastly.internet;

public class Constant {
    // Names of the settings tables that SQLHelper.onCreate creates.
    public static final String SETTINGS_IMAGE = "settings_image";
    public static final String SETTINGS_MENU = "settings_menu";
    public static final String SETTINGS_JAVASCRIPT = "settings_javascript";
    public static final String SETTINGS_DESKTOP = "settings_desktop";
    public static final String SETTINGS_TABS = "settings_tabs";
    public static final String INIT = "init";

    // The ending of an error page's url, which Ultil.getId never matches.
    public static final String ERROR2 = "error2.html";

    // The ad account's ids, handed to StartAppSDK.init. Placeholders: stubs/ holds the ad SDK's stand-in.
    public static final String DEV_ID = "000000000";
    public static final String APP_ID = "000000000";
}
