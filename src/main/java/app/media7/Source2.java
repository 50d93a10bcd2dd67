package app.media7;

import java.io.IOException;

import okio.BufferedSource;

/**
 * Opens a new buffered source on each call; the caller closes it.
 */
public interface Source2 {

    BufferedSource source() throws IOException;
}
