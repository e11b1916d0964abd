package com.alderen;

import java.io.Closeable;
import java.io.IOException;

/** Static utility methods for I/O. */

public final class IOKit {

  /** Closes the given Closeable, ignoring null and any IOException. */
  public static void close(Closeable closeable) {
    if (closeable == null) return;
    try {
      closeable.close();
    } catch (IOException ex) {
      // Closing quietly: there is nothing left to do with the stream.
    }
  }

}
