// Stand-in for the capture SDK's native document engine: finds, crops and scores a document on the Bitmap's own pixels.
package com.norrilin.acuantimagepreparation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

public class ZMiniCard {

    public enum CardType { id, passport, none }

    /** A pixel belongs to the document when it differs from the border colour by more than this. */
    private static final int FOREGROUND_DISTANCE = 60;

    private Point[] region;
    private CardType cardType = CardType.none;
    private int targetWidth;
    private int targetHeight;

    /**
     * Takes the colour of the image border as the background and the bounding box of the rows and
     * columns that are mostly not background as the document. Returns 1 when a region of at least
     * a tenth of the image was found.
     */
    public int detectDocumentLight(Bitmap image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, 0, 0, w, h);
        int bg = borderColour(px, w, h);
        int[] rowCount = new int[h];
        int[] colCount = new int[w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (distance(px[y * w + x], bg) > FOREGROUND_DISTANCE) {
                    rowCount[y]++;
                    colCount[x]++;
                }
            }
        }
        int top = firstAbove(rowCount, w / 5, false), bottom = firstAbove(rowCount, w / 5, true);
        int left = firstAbove(colCount, h / 5, false), right = firstAbove(colCount, h / 5, true);
        if (top < 0 || left < 0 || bottom <= top || right <= left) return 0;
        int rw = right - left + 1, rh = bottom - top + 1;
        if ((long) rw * rh * 10 < (long) w * h) return 0;
        region = new Point[]{new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom)};
        targetWidth = rw;
        targetHeight = rh;
        // ID-1 cards are 85.6 x 54 mm (1.59), ID-3 passport pages 125 x 88 mm (1.42).
        float ratio = (float) Math.max(rw, rh) / Math.min(rw, rh);
        cardType = ratio >= 1.5f ? CardType.id : CardType.passport;
        return 1;
    }

    public Point[] getDocumentRegion() {
        return region;
    }

    public CardType getCardType() {
        return cardType;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    /** Crops the bounding box of the corners and scales it so its long edge is targetLength. */
    public Bitmap cropDocument(Bitmap image, Point[] corners, int targetLength) {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
        for (Point p : corners) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        left = Math.max(0, left);
        top = Math.max(0, top);
        right = Math.min(image.getWidth() - 1, right);
        bottom = Math.min(image.getHeight() - 1, bottom);
        Bitmap cropped = Bitmap.createBitmap(image, left, top, right - left + 1, bottom - top + 1);
        return resize(cropped, targetLength);
    }

    /**
     * Finds the machine-readable zone: the lowest band of rows, in the bottom half, in which dark
     * pixels are frequent. Returns 1 and sets the region to the band's corners when found.
     */
    public int detectMrz(Bitmap image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, 0, 0, w, h);
        int bandTop = -1, bandBottom = -1, left = w, right = -1;
        for (int y = h - 1; y >= h / 2; y--) {
            int dark = 0, first = -1, last = -1;
            for (int x = 0; x < w; x++) {
                if (luma(px[y * w + x]) < 100) {
                    dark++;
                    if (first < 0) first = x;
                    last = x;
                }
            }
            boolean textRow = dark > w / 20;
            if (textRow) {
                if (bandBottom < 0) bandBottom = y;
                bandTop = y;
                left = Math.min(left, first);
                right = Math.max(right, last);
            } else if (bandBottom >= 0 && bandTop - y > h / 20) {
                break;
            }
        }
        if (bandBottom < 0 || right <= left) return 0;
        region = new Point[]{new Point(left, bandTop), new Point(right, bandTop), new Point(right, bandBottom), new Point(left, bandBottom)};
        targetWidth = right - left + 1;
        targetHeight = bandBottom - bandTop + 1;
        return 1;
    }

    /** 1 minus ten times the share of saturated (near-white) pixels, clamped to 0..1: higher is less glare. */
    public float glare(Bitmap image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, 0, 0, w, h);
        int saturated = 0;
        for (int c : px) {
            if (Color.red(c) >= 250 && Color.green(c) >= 250 && Color.blue(c) >= 250) saturated++;
        }
        float share = (float) saturated / px.length;
        return Math.max(0f, Math.min(1f, 1f - share * 10f));
    }

    /** Variance of the grey-level Laplacian, mapped to 0..1 as v / (v + 100): higher is sharper. */
    public float sharpness(Bitmap image) {
        int w = image.getWidth(), h = image.getHeight();
        if (w < 3 || h < 3) return 0f;
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, 0, 0, w, h);
        int[] g = new int[w * h];
        for (int i = 0; i < px.length; i++) g[i] = luma(px[i]);
        double sum = 0, sumSq = 0;
        int n = 0;
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int lap = g[i - 1] + g[i + 1] + g[i - w] + g[i + w] - 4 * g[i];
                sum += lap;
                sumSq += (double) lap * lap;
                n++;
            }
        }
        double mean = sum / n;
        double variance = sumSq / n - mean * mean;
        return (float) (variance / (variance + 100.0));
    }

    /** Scales the image so its long edge is size. */
    public Bitmap resize(Bitmap image, int size) {
        int w = image.getWidth(), h = image.getHeight();
        float scale = (float) size / Math.max(w, h);
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /** Black and white at the mean grey level. */
    public Bitmap threshold(Bitmap image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, 0, 0, w, h);
        long total = 0;
        for (int c : px) total += luma(c);
        int mean = (int) (total / px.length);
        for (int i = 0; i < px.length; i++) px[i] = luma(px[i]) > mean ? Color.WHITE : Color.BLACK;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    public void release() {
        region = null;
    }

    private static int luma(int c) {
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }

    /** Mean colour of the outermost rows and columns. */
    private static int borderColour(int[] px, int w, int h) {
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int c = px[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[]{0, w - 1}) {
                int c = px[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** Index of the first (or last) entry above the limit, or -1. */
    private static int firstAbove(int[] counts, int limit, boolean fromEnd) {
        for (int k = 0; k < counts.length; k++) {
            int i = fromEnd ? counts.length - 1 - k : k;
            if (counts[i] > limit) return i;
        }
        return -1;
    }
}
