// Stands in for the crawler-cloud service's captcha images: draws digits in a 3x5 pixel font,
// scaled up, with some noise, and writes a PNG.
package com.lorrevik.crawler.cloud.sdk.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class CaptchaImage {

    /** Rows of each digit, top to bottom, 3 pixels a row. */
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001010010010",
            "111101111101111", "111101111001111"};
    private static final int SCALE = 4;

    private CaptchaImage() {
    }

    static byte[] png(String digits) {
        int width = (digits.length() * 4 + 1) * SCALE;
        int height = 7 * SCALE;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt(8) == 0 ? 0xB0B0B0 : 0xF4F4F4);
            }
        }
        for (int i = 0; i < digits.length(); i++) {
            String glyph = DIGITS[digits.charAt(i) - '0'];
            for (int p = 0; p < glyph.length(); p++) {
                if (glyph.charAt(p) != '1') continue;
                int left = (1 + i * 4 + p % 3) * SCALE;
                int top = (1 + p / 3) * SCALE;
                for (int dx = 0; dx < SCALE; dx++) {
                    for (int dy = 0; dy < SCALE; dy++) image.setRGB(left + dx, top + dy, 0x1F3F8F);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
