package com.example.demoexam.bitmaps;

import android.graphics.Bitmap;

public class BlurUtils {

    /**
     * Box blur of the given radius, one pass along the rows and one down the columns. With reuse
     * the bitmap itself (which must be mutable) is blurred and returned, otherwise a blurred copy.
     */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean reuse) {
        // Without reuse the copy is made mutable, so setPixels below can write to it.
        Bitmap out = reuse ? bitmap : bitmap.copy(bitmap.getConfig(), true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        int[] rows = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        boxPass(pixels, rows, w, h, 1, w, radius);
        // Columns: len is h, there are w lines, and their pixels lie w apart in the array.
        boxPass(rows, pixels, h, w, w, 1, radius);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each channel over a window of 2 * radius + 1 pixels along each of the lines; a line
     * has len pixels step apart and starts at its index times lineStep. Edge pixels repeat past the
     * ends, so the window always counts the same number of pixels.
     */
    private static void boxPass(int[] src, int[] dst, int len, int lines, int step, int lineStep, int radius) {
        // Radius 0 gives n 1, which copies the line unchanged.
        int n = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, src[base + Math.min(Math.max(i, 0), len - 1) * step], 1);
            }
            for (int i = 0; i < len; i++) {
                // Each channel sum is at most n * 255, so dividing by n fits it back in 8 bits;
                // with radius 2, n is 5.
                dst[base + i * step] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
                // slide the window one pixel on: the next pixel in, the first one out
                add(sum, src[base + Math.min(i + radius + 1, len - 1) * step], 1);
                add(sum, src[base + Math.max(i - radius, 0) * step], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        // The unsigned shift keeps alpha from 0 to 255 when its top bit is set; a signed shift
        // would carry the sign.
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xff);
        sum[2] += sign * (color >> 8 & 0xff);
        sum[3] += sign * (color & 0xff);
    }
}
