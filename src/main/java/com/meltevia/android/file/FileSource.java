package com.meltevia.android.file;

import java.io.IOException;

/**
 * Where a construction file to open comes from.
 */
public interface FileSource {

    /**
     * @return the bytes of the .ggb file
     */
    byte[] read() throws IOException;
}
