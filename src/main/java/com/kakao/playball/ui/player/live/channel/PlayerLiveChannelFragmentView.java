/*
 * Contract the presenter uses to drive the fragment: toggling the error view and the loading
 * indicator, showing dialogs, and replacing or appending the clip list.
 */
package com.kakao.playball.ui.player.live.channel;

import androidx.annotation.StringRes;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.mvp.view.MVPView;

import java.util.LinkedList;

public interface PlayerLiveChannelFragmentView extends MVPView {
    void showErrorView(boolean b);
    void showDeleteSubscribeConfirmDialog();

    void showTalkAccountAdviceLive(@StringRes int stringResId);

    /**
     * setClipItems replaces the list with a first page, while addClipItems appends to what is
     * already shown.
     */
    void setClipItems(LinkedList<ClipLink> clipLinkItems);

    void addClipItems(LinkedList<ClipLink> clipLinkItems);

    void showLoadingIndicator(boolean isShow);
}
