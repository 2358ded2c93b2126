// Plain stand-in for the PDF SDK: a drawn signature, turned into an ink annotation over a page rectangle.
package com.pspdfkit.signatures;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.document.PdfDocument;

import java.util.ArrayList;
import java.util.List;

public class Signature {

    private final List<List<PointF>> lines;
    private final float lineWidth;

    /** Lines in view coordinates (y down) and the stroke width in PDF points. */
    public Signature(List<List<PointF>> lines, float lineWidth) {
        this.lines = lines;
        this.lineWidth = lineWidth;
    }

    public List<List<PointF>> getLines() {
        return lines;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** An ink annotation with the drawing fitted, centred, into the PDF rectangle of the page. */
    public InkAnnotation toInkAnnotation(PdfDocument document, int pageIndex, RectF pdfRect) {
        final RectF target = new RectF(pdfRect);
        target.sort();
        final RectF drawn = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (List<PointF> line : lines) {
            for (PointF p : line) drawn.set(Math.min(drawn.left, p.x), Math.min(drawn.top, p.y), Math.max(drawn.right, p.x), Math.max(drawn.bottom, p.y));
        }
        final float scale = Math.min(target.width() / Math.max(drawn.width(), 1f), target.height() / Math.max(drawn.height(), 1f));
        final float dx = target.left + (target.width() - drawn.width() * scale) / 2;
        final float dy = target.bottom - (target.height() - drawn.height() * scale) / 2;
        final List<List<PointF>> pdfLines = new ArrayList<>();
        for (List<PointF> line : lines) {
            final List<PointF> pdfLine = new ArrayList<>();
            for (PointF p : line) pdfLine.add(new PointF(dx + (p.x - drawn.left) * scale, dy - (p.y - drawn.top) * scale));
            pdfLines.add(pdfLine);
        }
        final InkAnnotation ink = new InkAnnotation(pageIndex);
        ink.setLines(pdfLines);
        ink.setLineWidth(lineWidth);
        ink.setBoundingBox(pdfRect);
        return ink;
    }
}
