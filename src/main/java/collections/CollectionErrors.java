package collections;

import java.util.NoSuchElementException;

/** Throws the error of an empty collection's first/min (called by net/ralbebex/Punycode). */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
