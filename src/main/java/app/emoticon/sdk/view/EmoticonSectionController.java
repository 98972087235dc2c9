package app.emoticon.sdk.view;

/** Window events of the emoticon section view. */
public final class EmoticonSectionController {
    private EmoticonSectionController() {
    }

    public interface EmptyRetryListener {
        void onAttached();

        void onDetached();

        void onWindowFocusChanged(boolean hasWindowFocus);
    }
}
