/*
 * Closes any Closeable quietly: null is ignored, and a close failure is only printed.
 */
package com.normevex.chsi.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
