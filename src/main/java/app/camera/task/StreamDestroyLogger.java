/*
 * Callback for the result of destroying a stream. It writes a debug log line when the result is
 * true.
 */
package app.camera.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.player.util.Logger;

public final class StreamDestroyLogger extends Lambda<Unit> implements Function1<Boolean, Unit> {

  public static final StreamDestroyLogger INSTANCE = new StreamDestroyLogger();

  public StreamDestroyLogger() {
    super(1);
  }

  @Override
  public Unit invoke(Boolean result) {
    // A false result is ignored, and nothing is logged.
    if(result) {
      Logger.debug("debug -- onDestroyStream");
    }
    return Unit.INSTANCE;
  }
}
