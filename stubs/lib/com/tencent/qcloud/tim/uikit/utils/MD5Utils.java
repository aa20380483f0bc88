/* Stand-in for TUIKit's MD5Utils (TUIKit is not available here): MD5 digests as lower-case hex. */
package com.tencent.qcloud.tim.uikit.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of strings and files.
 */
public class MD5Utils {
    /** The MD5 of s's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String getMD5String(String s) {
        MessageDigest md = md5();
        md.update(s.getBytes(StandardCharsets.UTF_8));
        return hex(md.digest());
    }

    /** The MD5 of file's content, as 32 lower-case hex digits. */
    public static String getFileMD5String(File file) {
        MessageDigest md = md5();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return hex(md.digest());
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
