/*
 * Wraps another Moshi adapter so that JSON null reads as null and a null value writes as JSON
 * null, while every non-null value goes to the delegate unchanged.
 */
package app.json.nullsafe;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NullSafeJsonAdapter extends JsonAdapter<Object> {
    public final JsonAdapter<Object> delegate;

    public NullSafeJsonAdapter(JsonAdapter<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token; nextNull consumes the null and returns null, so the
        // delegate never sees it.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }

        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        return delegate +".nullSafe()";
    }
}
