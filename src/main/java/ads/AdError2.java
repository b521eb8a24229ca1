package ads;

/**
 * An ad error: a code and a message. A null message is read from the code, so callers may pass
 * only the code. Codes seen in the SDK: 0 internal error, 1 not ready, 2 no connection, 3 no fill,
 * 6 reached cap, 7 adapter not integrated, 9 timeout, 10 configuration error, 11 impression
 * interval not passed, 12 another ad is on screen, 13 no foreground activity.
 */
public class AdError2 {

    public static final AdError2 UNKNOWN = new AdError2(0, null);
    public static final AdError2 AdapterNotValid = new AdError2(0, "Adapter is not valid");
    public static final AdError2 ScreenAdNotReady = new AdError2(1, null);
    public static final AdError2 EXPIRED = new AdError2(1, "Ad expired");
    public static final AdError2 InternetNotAvailable = new AdError2(2, null);
    public static final AdError2 NETWORK = InternetNotAvailable;
    public static final AdError2 NO_FILL = new AdError2(3, null);
    public static final AdError2 TIMEOUT = new AdError2(9, null);
    // Names the network adapters use.
    public static final AdError2 NOT_READY = ScreenAdNotReady;
    public static final AdError2 UNSPECIFIED = UNKNOWN;
    public static final AdError2 NETWORK_UNREACHABLE = InternetNotAvailable;
    public static final AdError2 AD_NO_LONGER_AVAILABLE = EXPIRED;
    public static final AdError2 EMPTY_RESPONSE = new AdError2(3, "Loaded empty ad");
    public static final AdError2 ALREADY_USED = new AdError2(0, "Ad already used");
    public static final AdError2 NOT_LOADED = ScreenAdNotReady;
    public static final AdError2 AD_EXPIRED = EXPIRED;
    public static final AdError2 NO_CONNECTION = InternetNotAvailable;
    public static final AdError2 NETWORK_ERROR = InternetNotAvailable;
    public static final AdError2 CONFIGURATION_ERROR = new AdError2(10, null);
    public static final AdError2 REACHED_CAP = new AdError2(6, null);

    public final int code;
    private final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdError2(String message) {
        this(0, message);
    }

    public String getMessage() {
        if (message != null) return message;
        switch (code) {
            case 0: return "Internal error";
            case 1: return "Ad are not ready";
            case 2: return "No internet connection detected";
            case 3: return "No Fill";
            case 6: return "Reached cap for user";
            case 7: return "Adapter is not integrated";
            case 9: return "Timeout";
            case 10: return "Invalid configuration";
            case 11: return "Interval between impressions has not passed";
            case 12: return "Another ad is already displayed";
            case 13: return "No foreground activity";
            default: return "Error code " + code;
        }
    }

    public String message() {
        return getMessage();
    }

    public String description() {
        return getMessage();
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
