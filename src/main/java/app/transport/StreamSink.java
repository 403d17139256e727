/*
 * Abstract contract for subclasses to open, close, and connect two strings into a Flow.
 */
package app.transport;

import kotlinx.coroutines.flow.Flow;

public abstract class StreamSink {

   public abstract void open();

   public abstract void close();

   public abstract Flow connect(String first, String second);
}
