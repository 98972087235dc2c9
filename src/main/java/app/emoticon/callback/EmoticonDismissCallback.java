package app.emoticon.callback;

/** Asked to close the emoticon keyboard. */
public interface EmoticonDismissCallback {
    void onDismiss();
}
