package app.analytics.tracking;

import com.kakao.tiara.data.ActionType;
import com.kakao.tiara.data.LogBuilder;

import g.a.g.i;

/**
 * A LogBuilder preset to ActionType.App. TiaraTracker.logEvent uses it, so every event it sends
 * carries that action type.
 */
public class AppLogBuilder extends LogBuilder {

  public AppLogBuilder(i tracker, String actionName) {
    super(tracker, actionName);
    actionType(ActionType.App);
  }
}
