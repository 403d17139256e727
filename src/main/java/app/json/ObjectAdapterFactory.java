/*
 * Moshi factory that wraps the adapter of every unannotated type except primitives and String in
 * ObjectAdapterWrapper. That wrapper's fromJson hands JSON objects to the delegate through a
 * ForwardingJsonReader, and its toJson passes through to the delegate unchanged.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ForwardingJsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class ObjectAdapterFactory implements JsonAdapter.Factory {

    public static final class ObjectAdapterWrapper extends JsonAdapter {

        public final JsonAdapter delegate;

        public ObjectAdapterWrapper(JsonAdapter delegate) {
            super();
            this.delegate = delegate;
        }

        // JSON objects are handed to the delegate through a ForwardingJsonReader around the reader
        @Override
        public Object fromJson(JsonReader jsonReader) throws IOException {
            // peek inspects the next token without consuming it, so the delegate still reads the
            // object from its start.
            if (jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                return this.delegate.fromJson(new ForwardingJsonReader(jsonReader));
            } else {
                return this.delegate.fromJson(jsonReader);
            }
        }

        @Override
        public void toJson(JsonWriter writer, Object obj) throws IOException {
            this.delegate.toJson(writer, obj);
        }
    }

    @Override
    public JsonAdapter create(Type type, Set<? extends Annotation> set, Moshi moshi) {
        // Asks for the next adapter in the chain after this factory, so the wrapper delegates to
        // the adapter Moshi would otherwise have chosen.
        JsonAdapter adapter = moshi.nextAdapter(this, type, set);
        if (!set.isEmpty()) {
            // Returning null makes Moshi try the remaining factories for any annotated type.
            return null;
        }
        // Integer.TYPE is int.class, so boxed types such as Integer.class are not in this list and
        // do get wrapped.
        if (type == Boolean.TYPE || type == Byte.TYPE || type == Character.TYPE || type == Double.TYPE || type == Float.TYPE || type == Integer.TYPE || type == Long.TYPE || type == Short.TYPE || type == boolean.class || type == byte.class || type == char.class || type == double.class || type == float.class || type == int.class || type == long.class || type == short.class || type == String.class) {
            return adapter;
        }
        return new ObjectAdapterWrapper(adapter);
    }
}
