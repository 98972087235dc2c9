/*
 * Sends log lines and exceptions to Firebase Crashlytics through its shared instance, and turns on
 * Crashlytics collection when asked.
 */
package app.log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsLogSink implements LogSink {
  @Override public void enableCollection() {
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
  }

  @Override public void disableCollection() {
  }

  @Override public void log2(String msg) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    // The Crashlytics instance is looked up on each call rather than stored in a field.
    FirebaseCrashlytics.getInstance().log(msg);
  }

  @Override public void recordException2(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    FirebaseCrashlytics.getInstance().recordException(throwable);
  }
}
