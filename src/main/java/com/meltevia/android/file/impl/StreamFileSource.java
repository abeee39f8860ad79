package com.meltevia.android.file.impl;

import com.meltevia.android.file.FileSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file read from a stream, such as one another app hands over; the stream is closed after
 * reading.
 */
public final class StreamFileSource implements FileSource {

    private final InputStream stream;

    public StreamFileSource(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public byte[] read() throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed in finally, so it is closed even when reading fails.
            stream.close();
        }
    }
}
