/*
 * Lets the presenter show an event as an image or a web page and close the screen.
 */
package com.kakao.playball.ui.event;

import com.kakao.playball.mvp.view.MVPView;

public interface EventActivityView extends MVPView {

  void setEventImage(String eventImageUrl);

  void setEventWeb(String eventWebUrl);

  void onExitActivity();
}
