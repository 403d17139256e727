/*
 * java.util.logging handler that passes each record's logger name, mapped priority, message and
 * throwable to OkHttp's Android log bridge. close and flush do nothing because the handler keeps
 * no state.
 */
package app.log;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import okhttp3.internal.platform.android.AndroidLog;

/** Handler that forwards java.util.logging records to the app's log dispatcher. */
public final class JavaLogHandler extends Handler {
  public static final JavaLogHandler instance;

  private JavaLogHandler() {
  }

  @Override
  public void close() {
  }

  @Override
  public void flush() {
  }

  @Override
  public void publish(LogRecord record) {
    AndroidLog.INSTANCE.androidLog$okhttp(record.getLoggerName(), LogLevels.toPriority(record), record.getMessage(), record.getThrown());
  }

  static {
    instance = new JavaLogHandler();
  }
}
