/*
 * GZIP output stream over an in-memory byte buffer whose deflater is set to best compression
 * before any data is written.
 */
package com.dorvofen.xytx.film.widget;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

public final class GzipCompressStream extends GZIPOutputStream {

    private static final int COMPRESSION_LEVEL = Deflater.BEST_COMPRESSION;

    public GzipCompressStream(ByteArrayOutputStream os) throws IOException {
        super(os);
        def.setLevel(COMPRESSION_LEVEL);
    }
}
