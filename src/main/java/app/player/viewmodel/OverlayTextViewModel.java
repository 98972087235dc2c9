/*
 * Holds a single overlay string in overlayText. It is cleared to null either directly by clearText
 * or by clearTextRunnable when that runs on the main-thread handler, and onReset delegates to
 * clearText.
 */
package app.player.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.player.util.PlayerUtilsKt;

public final class OverlayTextViewModel extends ViewModelBase {
    public final Handler handler;
    public final Runnable clearTextRunnable;
    public final MutableLiveData<String> overlayText;

    public OverlayTextViewModel() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // Starts the text at null.
        PlayerUtilsKt.setLiveDataValue(liveData, null);
        this.overlayText = liveData;
        // Bound to the main looper, so clearTextRunnable's setValue runs on the main thread, which
        // LiveData.setValue requires.
        this.handler = new Handler(Looper.getMainLooper());
        this.clearTextRunnable = new Runnable() {
            @Override
            public final void run() {
                OverlayTextViewModel.this.overlayText.setValue(null);
            }
        };
    }

    @Override
    public void onReset() {
        clearText();
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.overlayText.removeObservers(lifecycleOwner);
    }

    public final void clearText() {
        // A pending clearTextRunnable is cancelled only when there was text to clear; with the
        // text already null, the call does nothing.
        if (this.overlayText.getValue() != null) {
            this.overlayText.setValue(null);
            this.handler.removeCallbacks(this.clearTextRunnable);
        }
    }
}
