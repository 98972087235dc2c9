/*
 * Observes a Boolean and, for each non-null value, opens a new chat input dialog as a child of the
 * player fragment. The value goes into the dialog's arguments to say whether it starts with the
 * emoticon panel.
 */
package app.player.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;


import app.chat.ui.ChatInputDialog;

import kotlin.jvm.internal.Intrinsics;

public final class EmoticonFragmentObserver implements androidx.lifecycle.Observer {
    public final PlayerFragment fragment;

    @Override
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        // A null emission opens nothing.
        if (bool != null) {
            bool.booleanValue();
            Fragment host = this.fragment;
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            boolean startWithEmoticon = bool;
            androidx.fragment.app.FragmentManager childFragmentManager = host.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            Bundle bundle = new Bundle();
            // Stored under the key startWithEmoticon; true and false both open a dialog and differ
            // only in this argument.
            bundle.putBoolean("startWithEmoticon", startWithEmoticon);
            Fragment chatInputDialog = new ChatInputDialog();
            chatInputDialog.setArguments(bundle);
            // Added with no container and no tag, so each emission adds another dialog instance
            // rather than replacing an earlier one.
            transaction.add(chatInputDialog, null);
            transaction.commit();
        }
    }

    public EmoticonFragmentObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }
}
