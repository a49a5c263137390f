package utils;

/**
 * Setting keys and links shared by the screens. The premium names all stand for the one premium
 * flag, and the ads-removed names for the one "no_ads" flag, so writers and readers meet.
 */
public class AppConstants {
    public static final String PREMIUM = "has_subscribed";
    public static final String PREMIUM_KEY = PREMIUM;
    public static final String HAS_SUBSCRIBED = PREMIUM;
    public static final String PURCHASED_KEY = PREMIUM;
    public static final String ADS_REMOVED = "no_ads";
    public static final String KEY_ADS_REMOVED = ADS_REMOVED;
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    public static final String PLAY_URL = STORE_URL;
}
