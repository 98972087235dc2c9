/*
 * Success callback for a timed destroy request. It ignores the Register response and writes a
 * debug log line, and its stateless INSTANCE can be shared.
 */
package app.camera.task;

import com.kakao.playball.domain.model.cast.Register;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.player.util.Logger;

public final class TimedDestroyLogger extends Lambda<Unit> implements Function1<Register<Object>, Unit> {

  public static final TimedDestroyLogger INSTANCE = new TimedDestroyLogger();

  public TimedDestroyLogger() {
    super(1);
  }

  @Override
  public Unit invoke(Register<Object> register) {
    Logger.debug("debug -- timedDestroy success");
    return Unit.INSTANCE;
  }
}
