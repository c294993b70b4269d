/*
 * Closes any number of resources in order, skipping a null array and null entries. It swallows
 * IOException so one failed close does not stop the rest, but other exceptions still propagate.
 */
package com.alraren.ruizhidian.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流，忽略关闭时的异常
 */
public class CloseUtils {

    private CloseUtils() {
    }

    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
