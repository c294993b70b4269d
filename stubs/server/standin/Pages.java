// Part of the backend server stand-in: the static files the seed links to (images under /img/, H5 pages under /h5/, media under /media/).
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;

/** Placeholder content for the seed's links: a solid image per picture path, a titled page per H5 path. */
final class Pages {
    private Pages() {
    }

    /** A 64x64 PNG (a banner 160x69, the shape of a banner) of one colour taken from the path, so different pictures differ. */
    static byte[] image(String path) throws IOException {
        int w = path.contains("banner") ? 160 : 64, h = path.contains("banner") ? 69 : 64;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A page naming what the H5 path stands for. */
    static byte[] page(String path) {
        String name = path.substring("/h5/".length());
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A media file of the length the seed gives the lecture (short video, question stem, live session's replay) whose address ends with the path: an MP4 holding
     * only its movie header (mvhd, milliseconds), an MP3 holding only its ID3 tag with the length (TLEN, milliseconds).
     */
    static byte[] media(String path, State state) {
        long ms = 0;
        for (JsonObject g : state.goods.values()) {
            for (JsonObject l : J.list(J.a(g, "lectures"))) if (J.s(l, "mediaUrl") != null && J.s(l, "mediaUrl").endsWith(path)) ms = J.i(l, "duration") * 1000L;
        }
        for (JsonObject v : J.list(J.a(state.seed, "videos"))) if (J.s(v, "videoUrl").endsWith(path)) ms = J.i(v, "videoDuration") * 1000L;
        for (JsonObject p : J.list(J.a(state.seed, "papers"))) {
            for (JsonObject q : J.list(J.a(p, "questions"))) {
                for (JsonObject stem : J.list(J.a(q, "questionTypeStems"))) {
                    for (JsonObject d : J.list(J.a(stem, "details"))) if (J.s(d, "url") != null && J.s(d, "url").endsWith(path)) ms = J.i(d, "duration") * 1000L;
                }
            }
        }
        for (JsonObject s : J.list(J.a(state.seed, "liveSessions"))) if (J.s(s, "playbackUrl") != null && J.s(s, "playbackUrl").endsWith(path)) ms = J.i(s, "playbackDuration") * 1000L;
        if (path.endsWith(".mp3")) {
            byte[] len = String.valueOf(ms).getBytes(StandardCharsets.ISO_8859_1);
            int frame = 10 + 1 + len.length;
            ByteBuffer b = ByteBuffer.allocate(10 + frame);
            b.put("ID3".getBytes(StandardCharsets.ISO_8859_1)).put((byte) 3).put((byte) 0).put((byte) 0).putInt(frame);
            b.put("TLEN".getBytes(StandardCharsets.ISO_8859_1)).putInt(1 + len.length).putShort((short) 0).put((byte) 0).put(len);
            return b.array();
        }
        ByteBuffer b = ByteBuffer.allocate(16 + 8 + 108);
        b.putInt(16).put("ftypisom".getBytes(StandardCharsets.ISO_8859_1)).putInt(0).put("isom".getBytes(StandardCharsets.ISO_8859_1));
        b.putInt(8 + 108).put("moov".getBytes(StandardCharsets.ISO_8859_1));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.ISO_8859_1)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) ms)
                .putInt(0x00010000).putShort((short) 0x0100);
        return b.array();
    }
}
