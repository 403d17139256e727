package app.log;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/** Android log priority of a java.util.logging record: above INFO warns, INFO informs, below is debug. */
final class LogLevels {
  private LogLevels() {
  }

  static int toPriority(LogRecord record) {
    int level = record.getLevel().intValue();
    if (level > Level.INFO.intValue()) {
      return Log.WARN;
    }
    return level == Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
  }
}
