package app.emoticon.core.callback;

/** An emoticon image was drawn, or could not be loaded. */
public interface EmoticonLoadListener {
    void onLoadSuccess();

    void onLoadFailure();
}
