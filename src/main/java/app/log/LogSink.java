/*
 * Declares calls for logging, recording exceptions and switching collection on or off in a log
 * back end.
 */
package app.log;

public interface LogSink {
  void log2(String str);

  void recordException2(Throwable th);

  void enableCollection();

  void disableCollection();
}
