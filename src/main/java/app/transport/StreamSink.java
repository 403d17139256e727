package app.transport;

import kotlinx.coroutines.flow.ILil_2;

/**
 * Subclasses implement open, close and connect; no call order is enforced here.
 */
public abstract class StreamSink {

   public abstract void open();

   public abstract void close();

   public abstract ILil_2 connect(String first, String second);
}
