/*
 * Holds the message for the check screen, read once at construction from the saved-state entry
 * under the key MESSAGE.
 */
package com.kakao.playball.ui.checking;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CheckingSystemViewModel extends ViewModel {
    public final SavedStateHandle savedStateHandle;
    public final String message;

    public CheckingSystemViewModel(SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        this.savedStateHandle = savedStateHandle;

        // Null when there is no such entry; the cast fails if the entry is not a String.
        this.message = (String) savedStateHandle.get("MESSAGE");
    }
}
