/*
 * Success callback for a password change. It ignores the JSON body and only writes a debug log
 * line, and its stateless INSTANCE can be passed wherever such a callback is needed.
 */
package app.camera.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.player.util.Logger;

import com.google.gson.JsonElement;

public final class PasswordChangeLogger extends Lambda<Unit> implements Function1<JsonElement, Unit> {

  public static final PasswordChangeLogger INSTANCE = new PasswordChangeLogger();

  public PasswordChangeLogger() {
    super(1);
  }

  @Override
  public Unit invoke(JsonElement body) {
    Logger.debug("debug -- password change ok.");
    return Unit.INSTANCE;
  }
}
