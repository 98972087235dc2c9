package app.emoticon.listener;

/** The emoticon keyboard was shown or hidden. */
public interface EmoticonVisibilityCallback {
    void onShow();

    void onHide();
}
