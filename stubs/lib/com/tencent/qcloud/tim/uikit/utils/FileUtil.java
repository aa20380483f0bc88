/* Stand-in for TUIKit's FileUtil (TUIKit is not available here): the file size the app asks for. */
package com.tencent.qcloud.tim.uikit.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {
    /** The size of file in bytes, 0 when it does not exist. */
    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }
}
