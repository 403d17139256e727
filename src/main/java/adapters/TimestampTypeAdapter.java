/*
 * Gson adapter for java.sql.Timestamp that reuses whatever adapter Gson has for java.util.Date.
 * FACTORY builds one adapter per Gson instance. Reading converts the parsed Date to a Timestamp by
 * its millisecond value, and writing hands the Timestamp straight to the Date adapter, since
 * Timestamp extends Date.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Only the exact Timestamp raw type matches; any other type, subclasses included, gets
            // null so Gson tries its next factory.
            if (type.getRawType() == Timestamp.class) {
                return (TypeAdapter<T>) new TimestampTypeAdapter(gson.getAdapter(Date.class));
            }
            return null;
        }
    };
    /**
     * delegate
     */
    public final TypeAdapter<Date> delegate;

    private TimestampTypeAdapter(TypeAdapter<Date> dateDelegate) {
        this.delegate = dateDelegate;
    }

    public Timestamp read(JsonReader in) throws IOException {
        Date date = delegate.read(in);
        return (date != null) ? new Timestamp(date.getTime()) : null;
    }

    public void write(JsonWriter out, Timestamp value) throws IOException {
        delegate.write(out, value);
    }
}
