/*
 * Wraps a file output stream so that failures from writing, flushing or closing never reach the
 * caller; each failure instead sets the editor's hasError flag. Callers therefore keep writing
 * after a failure and must check that flag afterwards to learn whether the output is usable.
 */
package com.belrenor.imagecache;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

/**
 * Output stream that swallows I/O errors and records them on the owning editor instead.
 */
public final class ErrorFlaggingOutputStream extends FilterOutputStream {

    public final Editor editor;

    @Override // java.io.OutputStream
    public final void close() {
        try {
            this.out.close();
        } catch (IOException e) {
            this.editor.hasError = true;
        }
    }

    @Override // java.io.OutputStream
    public final void flush() {
        try {
            this.out.flush();
        } catch (IOException e) {
            this.editor.hasError = true;
        }
    }

    public ErrorFlaggingOutputStream(Editor editor, FileOutputStream outputStream) {
        super(outputStream);
        this.editor = editor;
    }

    @Override // java.io.OutputStream
    public final void write(int i) {
        try {
            this.out.write(i);
        } catch (IOException e) {
            this.editor.hasError = true;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer, int offset, int length) {
        try {
            // Passes the whole range straight to the wrapped stream instead of the byte-by-byte
            // loop FilterOutputStream would otherwise use.
            this.out.write(buffer, offset, length);
        } catch (IOException e) {
            this.editor.hasError = true;
        }
    }
}
