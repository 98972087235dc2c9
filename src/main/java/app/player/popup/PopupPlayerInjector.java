/*
 * Component interface the service base casts to for its one-time injection.
 */
package app.player.popup;

import com.kakao.playball.ui.player.popup.PopupPlayerService;

public interface PopupPlayerInjector {
    void injectService(PopupPlayerService popupPlayerService);
}
