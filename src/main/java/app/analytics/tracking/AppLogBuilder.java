/*
 * Sets the action type to App in the constructor, so every log built with it starts with that
 * type.
 */
package app.analytics.tracking;

import com.kakao.tiara.data.ActionType;
import com.kakao.tiara.data.LogBuilder;

import com.kakao.tiara.TiaraTracker;

public class AppLogBuilder extends LogBuilder {

  public AppLogBuilder(TiaraTracker tracker, String actionName) {
    super(tracker, actionName);
    actionType(ActionType.App);
  }
}
