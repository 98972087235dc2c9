package app.player.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import c2.n.c.a;

import app.chat.ui.ChatInputDialog;

import h2.n.c.k;

/**
 * Each non-null emission adds a new ChatInputDialog. The emitted flag is passed on as
 * "startWithEmoticon".
 */
public final class EmoticonFragmentObserver implements c2.r.v {
    public final PlayerFragment fragment;

    @Override
    public void d(Object o) {
        Boolean bool = (Boolean) o;
        // A null value opens nothing.
        if (bool != null) {
            bool.booleanValue();
            Fragment host = this.fragment;
            k.d(bool, "it");
            boolean startWithEmoticon = bool;
            c2.n.c.b0 childFragmentManager = host.getChildFragmentManager();
            k.d(childFragmentManager, "childFragmentManager");
            a transaction = new a(childFragmentManager);
            k.d(transaction, "beginTransaction()");
            Bundle bundle = new Bundle();
            bundle.putBoolean("startWithEmoticon", startWithEmoticon);
            Fragment chatInputDialog = new ChatInputDialog();
            chatInputDialog.setArguments(bundle);
            transaction.f(0, chatInputDialog, null, 1);
            transaction.d();
        }
    }

    public EmoticonFragmentObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }
}
