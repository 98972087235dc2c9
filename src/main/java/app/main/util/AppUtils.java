package app.main.util;

/**
 * Build-phase checks. This is the production ("real", release) build of the app, so the debug-only
 * paths (such as the debug host override of the web screen) stay off.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isProduction() {
        return true;
    }
}
