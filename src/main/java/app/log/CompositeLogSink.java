/*
 * Fans each log line, exception and collection switch out to every sink given at construction, in
 * order. A sink that throws keeps the later sinks from getting the call.
 */
package app.log;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class CompositeLogSink implements LogSink {

  public final ArrayList<LogSink> sinks;

  public CompositeLogSink(LogSink... adapters) {
    Intrinsics.checkNotNullParameter(adapters, "adapters");

    sinks = new ArrayList<>();
    this.sinks.clear();
    // The arguments are copied into a new array and then into the list, so later changes to the
    // caller's array do not change the sinks.
    LogSink[] target = new LogSink[adapters.length];
    System.arraycopy(adapters, 0, target, 0, adapters.length);
    sinks.addAll(Arrays.asList(target));
  }

  @Override public void enableCollection() {
    for (LogSink sink : sinks) {
      sink.enableCollection();
    }
  }

  @Override public void log2(String msg) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    for (LogSink sink : sinks) {
      sink.log2(msg);
    }
  }

  @Override public void disableCollection() {
    for (LogSink sink : sinks) {
      sink.disableCollection();
    }
  }

  @Override public void recordException2(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    for (LogSink sink : sinks) {
      sink.recordException2(throwable);
    }
  }
}
