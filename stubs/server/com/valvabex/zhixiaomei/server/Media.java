/* Stands in for the app's own server (not available here): its file storage, OSS and image work. */
package com.valvabex.zhixiaomei.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvabex.zhixiaomei.server.BackendServer.Raw;
import com.valvabex.zhixiaomei.server.BackendServer.Req;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Uploaded files kept in memory and served back under their path; the OSS object storage the
 * app's OSS SDK talks to (STS keys, PUT of an object, its upload callback); the skin analysis of
 * a face photo; and the sample pictures the data file names under img/.
 */
final class Media {
    private final Map<String, byte[]> blobs = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();
    private final Set<String> stsKeys = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    /** A stored file or sample picture at path, or null. */
    Raw get(String path) {
        if (path.startsWith("img/") && path.endsWith(".png")) {
            return new Raw(200, "image/png", sample(path));
        }
        byte[] data = blobs.get(path);
        return data == null ? null : new Raw(200, types.get(path), data);
    }

    /** Keeps data under path and describes it as the app's UpPicBean (url, size, type, width, height). */
    JsonObject keep(String path, byte[] data, String type, String baseUrl) {
        blobs.put(path, data);
        types.put(path, type);
        JsonObject pic = new JsonObject();
        pic.addProperty("url", baseUrl + path);
        pic.addProperty("name", path.substring(path.lastIndexOf('/') + 1));
        pic.addProperty("size", data.length);
        pic.addProperty("type", type);
        BufferedImage img = image(data);
        pic.addProperty("width", img == null ? 0 : img.getWidth());
        pic.addProperty("height", img == null ? 0 : img.getHeight());
        return pic;
    }

    /** A path under files/ named by the content's MD5, keeping the original name's suffix. */
    static String filePath(byte[] data, String originalName) {
        String name = originalName == null ? "" : originalName;
        return "files/" + md5(data) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
    }

    /**
     * Short-lived STS keys in the form the OSS SDK's auth credentials provider reads (not
     * enveloped): StatusCode, AccessKeyId, AccessKeySecret, SecurityToken, Expiration.
     */
    Raw sts() {
        String keyId = "STS." + hex(8);
        stsKeys.add(keyId);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject out = new JsonObject();
        out.addProperty("StatusCode", 200);
        out.addProperty("AccessKeyId", keyId);
        out.addProperty("AccessKeySecret", hex(16));
        out.addProperty("SecurityToken", hex(24));
        out.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        return new Raw(200, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An OSS PutObject: stores the body under the request path when it is signed with a key from
     * {@link #sts}, then runs the upload callback named in x-oss-callback with its ${...}
     * variables filled in, and answers with the callback's reply as OSS does.
     */
    Raw put(Req r, String baseUrl, Function<JsonObject, String> callback) {
        String auth = String.valueOf(r.header("Authorization"));
        if (stsKeys.stream().noneMatch(auth::contains)) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                    + "<Message>The OSS Access Key Id you provided does not exist in our records.</Message></Error>";
            return new Raw(403, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        }
        String type = r.header("Content-Type") == null ? "application/octet-stream" : r.header("Content-Type");
        JsonObject pic = keep(r.path, r.raw, type, baseUrl);
        String reply = "";
        String param = r.header("x-oss-callback");
        if (param != null) {
            JsonObject cb = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(param), StandardCharsets.UTF_8)).getAsJsonObject();
            String body = Store.str(cb, "callbackBody")
                    .replace("${object}", "\"" + r.path + "\"")
                    .replace("${bucket}", "\"\"")
                    .replace("${etag}", "\"" + md5(r.raw).toUpperCase() + "\"")
                    .replace("${size}", String.valueOf(r.raw.length))
                    .replace("${mimeType}", "\"" + type + "\"")
                    .replace("${imageInfo.width}", Store.str(pic, "width"))
                    .replace("${imageInfo.height}", Store.str(pic, "height"))
                    .replace("${imageInfo.format}", "\"" + type.replace("image/", "") + "\"");
            reply = callback.apply(JsonParser.parseString(body).getAsJsonObject());
        }
        Raw out = new Raw(200, "application/json;charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
        out.headers.put("ETag", "\"" + md5(r.raw).toUpperCase() + "\"");
        out.headers.put("x-oss-request-id", hex(12));
        return out;
    }

    /**
     * The skin analysis of a face photo, from its pixels (or, when the bytes are no picture
     * format the JDK reads, from the bytes taken as RGB triples): tone from the mean brightness,
     * oiliness from the share of highlights, redness from red over green and blue, fineness from
     * the mean difference between neighbouring pixels, and a score from these (first in the list).
     */
    JsonArray skin(byte[] data) {
        BufferedImage img = image(data);
        int n = img == null ? data.length / 3 : Math.min(img.getWidth() * img.getHeight(), 40000);
        if (n == 0) {
            throw new BackendServer.Fail(400, "图片内容为空，请重新拍摄");
        }
        double sumY = 0;
        double sumRed = 0;
        double diff = 0;
        int bright = 0;
        double lastY = -1;
        for (int i = 0; i < n; i++) {
            int rgb;
            if (img == null) {
                rgb = (data[3 * i] & 0xff) << 16 | (data[3 * i + 1] & 0xff) << 8 | (data[3 * i + 2] & 0xff);
            } else {
                long at = (long) i * img.getWidth() * img.getHeight() / n;
                rgb = img.getRGB((int) (at % img.getWidth()), (int) (at / img.getWidth()));
            }
            int red = rgb >> 16 & 0xff;
            int green = rgb >> 8 & 0xff;
            int blue = rgb & 0xff;
            double y = 0.299 * red + 0.587 * green + 0.114 * blue;
            sumY += y;
            sumRed += red - (green + blue) / 2.0;
            bright += y > 220 ? 1 : 0;
            diff += lastY < 0 ? 0 : Math.abs(y - lastY);
            lastY = y;
        }
        double tone = sumY / n;
        double redness = sumRed / n;
        double shine = (double) bright / n;
        double rough = diff / Math.max(1, n - 1);
        int score = (int) Math.max(40, Math.min(99, 100 - rough - Math.abs(redness) / 3 - shine * 60));
        JsonArray out = new JsonArray();
        // The app shows the first entry as the score ring, so its content is the bare score.
        out.add(face("综合评分", String.valueOf(score)));
        out.add(face("肤色", (tone > 200 ? "白皙" : tone > 160 ? "自然" : tone > 110 ? "小麦色" : "偏深")
                + String.format("（平均亮度 %.0f/255）", tone)));
        out.add(face("肤质", (shine > 0.12 ? "油性肌肤，注意控油清洁"
                : shine > 0.03 ? "中性肌肤，水油较平衡" : "干性肌肤，注意补水保湿")
                + String.format("（高光占比 %.1f%%）", shine * 100)));
        out.add(face("敏感度", (redness > 45 ? "泛红明显，建议使用舒缓修护产品"
                : redness > 20 ? "轻微泛红，注意防晒" : "肤色均匀，未见明显泛红")
                + String.format("（红色偏移 %.0f）", redness)));
        out.add(face("细腻度", (rough < 6 ? "细腻光滑" : rough < 15 ? "较细腻，毛孔略可见" : "毛孔较明显，建议定期清洁")
                + String.format("（纹理值 %.1f）", rough)));
        return out;
    }

    private static JsonObject face(String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        return o;
    }

    /** A 360x240 gradient PNG whose colours follow the path's hash, for the sample records. */
    private static byte[] sample(String path) {
        BufferedImage img = new BufferedImage(360, 240, BufferedImage.TYPE_INT_RGB);
        float hue = (path.hashCode() & 0xffff) / 65535f;
        for (int y = 0; y < img.getHeight(); y++) {
            int rgb = Color.HSBtoRGB(hue, 0.35f, 0.95f - y / 960f);
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BufferedImage image(byte[] data) {
        try {
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
