package app.request.view;

/**
 * A page that MyFragment scrolls back to the top when its tab is selected again.
 */
public interface TopScrollable {
    void scrollToTop(boolean smooth);
}
