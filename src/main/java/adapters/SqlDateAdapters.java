package adapters;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Tests whether java.sql.Date is available and exposes the java.sql adapters through the {@link #hasSqlTypes}, {@link #FACTORY}, {@link #TIMESTAMP} static fields.
 */
public abstract class SqlDateAdapters {
    /**
     * Type {@link Date} was found
     */
    public static final boolean hasSqlTypes;
    /**
     * {@link Date} adapter
     */
    public static DefaultDateTypeAdapter.DateType sqlDateAdapter;
    /**
     * {@link Timestamp} adapter
     */
    public static DefaultDateTypeAdapter.DateType sqlTimestampAdapter;
    /**
     * {@link Date} adapter factory
     */
    public static TypeAdapterFactory FACTORY;
    /**
     * java.sql.Time adapter factory
     */
    public static TypeAdapterFactory SqlTimeFactory;
    /**
     * {@link Timestamp} adapter factory
     */
    public static TypeAdapterFactory TIMESTAMP;

    static {
        // Determine whether java.sql types are available
        boolean hasSqlType = false;
        // The probe loads the class by name, so a platform lacking java.sql ends in the caught
        // exception instead of failing class initialization.
        try {
            Class.forName("java.sql.Date");
            hasSqlType = true;
        } catch (ClassNotFoundException ignored) {
        }
        // hasSqlTypes is written once, after the probe. Callers must check it, since every adapter
        // and factory here is null when it is false.
        hasSqlTypes = hasSqlType;

        // Otherwise these fields stay null
        if (hasSqlType) {
            sqlDateAdapter = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                public Date deserialize(java.util.Date utilDate) {
                    // Converts by epoch milliseconds, so the time value is kept but the type
                    // becomes java.sql.Date.
                    return new Date(utilDate.getTime());
                }
            };

            sqlTimestampAdapter = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                public Timestamp deserialize(java.util.Date utilDate) {
                    // Only epoch milliseconds carry over, so the nanos field holds just the
                    // millisecond part.
                    return new Timestamp(utilDate.getTime());
                }
            };

            // These factories are touched only after the probe succeeds.
            FACTORY = SqlTypesSupport.DATE_FACTORY;
            SqlTimeFactory = SqlTypesSupport.TIME_FACTORY;
            TIMESTAMP = TimestampTypeAdapter.FACTORY;
        } else {
            sqlDateAdapter = null;
            sqlTimestampAdapter = null;
            FACTORY = null;
            SqlTimeFactory = null;
            TIMESTAMP = null;
        }
    }
}
