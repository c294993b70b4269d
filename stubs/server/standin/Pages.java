// Part of the backend server stand-in: the static files the seed links to (images under /img/, H5 pages under /h5/).
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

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
}
