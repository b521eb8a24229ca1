package app.startup;

/**
 * AppInitializer reads this id to get the marker string that metadata values are compared with.
 */
public final class StartupResources {
    // Resource id of the androidx_startup string
    public static final int androidx_startup = 2131951646;
}
