package app.main.util;

/**
 * Build-phase checks: off production (ServerPhase), the debug-only paths (such as the debug host
 * override of the web screen) are open.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isProduction() {
        return app.request.ServerPhase.getProduction() == app.request.ServerPhase.Production;
    }
}
