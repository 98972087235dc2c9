/*
 * Lets a caller take over a link click on a player view; true means it was handled.
 */
package app.player.popup;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import app.request.LinkType;

public interface LinkClickHandler {

    boolean handleLink(SyriNiaPlayerView tvPlayerView, LinkType linkType, String linkId);
}
