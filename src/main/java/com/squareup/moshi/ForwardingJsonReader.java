/*
 * A JsonReader that forwards each overridden call to the wrapped reader unchanged, so tokens,
 * position and errors come from that reader. Only overridden methods forward; any JsonReader
 * method not overridden here works on this wrapper's own inherited fields, which these overrides
 * never touch.
 */
package com.squareup.moshi;

import java.io.IOException;

/**
 * The reader ObjectAdapterFactory hands to an object's adapter: it passes every read on to the wrapped reader.
 * It lives in this package because JsonReader's constructor is package-private.
 */
public final class ForwardingJsonReader extends JsonReader {
    /**
     * The only source of tokens; this class buffers nothing itself.
     */
    private final JsonReader delegate;

    public ForwardingJsonReader(JsonReader delegate) {
        // Stored as given; a null delegate fails with NullPointerException on the first forwarded
        // call.
        this.delegate = delegate;
    }

    @Override public void beginArray() throws IOException { delegate.beginArray(); }
    @Override public void endArray() throws IOException { delegate.endArray(); }
    @Override public void beginObject() throws IOException { delegate.beginObject(); }
    @Override public void endObject() throws IOException { delegate.endObject(); }
    @Override public boolean hasNext() throws IOException { return delegate.hasNext(); }
    @Override public Token peek() throws IOException { return delegate.peek(); }
    @Override public String nextName() throws IOException { return delegate.nextName(); }
    /**
     * Returns the delegate's index into options, or -1 when the next name is not among them.
     */
    @Override public int selectName(Options options) throws IOException { return delegate.selectName(options); }
    @Override public void skipName() throws IOException { delegate.skipName(); }
    @Override public String nextString() throws IOException { return delegate.nextString(); }
    @Override public int selectString(Options options) throws IOException { return delegate.selectString(options); }
    @Override public boolean nextBoolean() throws IOException { return delegate.nextBoolean(); }
    @Override public <T> T nextNull() throws IOException { return delegate.nextNull(); }
    @Override public double nextDouble() throws IOException { return delegate.nextDouble(); }
    @Override public long nextLong() throws IOException { return delegate.nextLong(); }
    @Override public int nextInt() throws IOException { return delegate.nextInt(); }
    @Override public okio.BufferedSource nextSource() throws IOException { return delegate.nextSource(); }
    @Override public void skipValue() throws IOException { delegate.skipValue(); }
    /**
     * Hands back the delegate's own peek reader unwrapped, so reads on it bypass this class.
     */
    @Override public JsonReader peekJson() { return delegate.peekJson(); }
    @Override public void promoteNameToValue() throws IOException { delegate.promoteNameToValue(); }
    /**
     * Closing the wrapper closes the delegate as well.
     */
    @Override public void close() throws IOException { delegate.close(); }
}
