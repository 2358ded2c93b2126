// Stand-in for the PDF SDK, doing the work through PDFBox: one annotation of a page.
package com.pspdfkit.internal.jni;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.actions.UriAction;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAnnotation {

    private final PDDocument document;
    private final PDAnnotation annotation;
    private final long id;
    private final Map<String, Object> additionalData = new HashMap<>();

    public NativeAnnotation(PDDocument document, PDAnnotation annotation, long id) {
        this.document = document;
        this.annotation = annotation;
        this.id = id;
    }

    public PDAnnotation getAnnotation() {
        return annotation;
    }

    public Long getAnnotationId() {
        return id;
    }

    public String getAdditionalDataString(String key) {
        final Object value = additionalData.get(key);
        return value == null ? null : value.toString();
    }

    public void setAdditionalDataString(String key, String value, boolean isKeyed) {
        additionalData.put(key, value);
    }

    public Boolean getAdditionalDataBoolean(String key) {
        return (Boolean) additionalData.get(key);
    }

    public void setAdditionalDataBoolean(String key, Boolean value, boolean isKeyed) {
        additionalData.put(key, value);
    }

    /** Properties of the PDFBox annotation, by the keys that the annotation classes use. */
    public Map<Integer, Object> read() {
        final Map<Integer, Object> values = new HashMap<>();
        final PDRectangle r = annotation.getRectangle();
        if (r != null) values.put(9, new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY()));
        if (annotation.getContents() != null) values.put(3, annotation.getContents());
        if (annotation.getAnnotationName() != null) values.put(2, annotation.getAnnotationName());
        if (annotation instanceof PDAnnotationLink && ((PDAnnotationLink) annotation).getAction() instanceof PDActionURI) {
            values.put(3000, new UriAction(((PDActionURI) ((PDAnnotationLink) annotation).getAction()).getURI()));
        }
        if (annotation instanceof PDAnnotationMarkup) {
            final PDAnnotationMarkup markup = (PDAnnotationMarkup) annotation;
            if (markup.getTitlePopup() != null) values.put(6, markup.getTitlePopup());
            if (markup.getBorderStyle() != null) values.put(101, markup.getBorderStyle().getWidth());
            final float[][] inkList = markup.getInkList();
            if (inkList != null && inkList.length > 0) {
                final List<List<PointF>> lines = new ArrayList<>();
                for (float[] path : inkList) {
                    final List<PointF> line = new ArrayList<>();
                    for (int i = 0; i + 1 < path.length; i += 2) line.add(new PointF(path[i], path[i + 1]));
                    lines.add(line);
                }
                values.put(100, lines);
            }
        }
        return values;
    }

    /** Writes the given (changed) properties into the PDFBox annotation and rebuilds an ink appearance. */
    @SuppressWarnings("unchecked")
    public void write(Map<Integer, Object> values) {
        final Object box = values.get(9);
        if (box instanceof RectF) {
            final RectF b = (RectF) box;
            annotation.setRectangle(new PDRectangle(Math.min(b.left, b.right), Math.min(b.top, b.bottom), Math.abs(b.width()), Math.abs(b.height())));
        }
        if (values.get(3) instanceof String) annotation.setContents((String) values.get(3));
        if (values.get(2) instanceof String) annotation.setAnnotationName((String) values.get(2));
        if (annotation instanceof PDAnnotationMarkup) {
            final PDAnnotationMarkup markup = (PDAnnotationMarkup) annotation;
            if (values.get(6) instanceof String) markup.setTitlePopup((String) values.get(6));
            if (values.get(101) instanceof Float) {
                final PDBorderStyleDictionary border = new PDBorderStyleDictionary();
                border.setWidth((Float) values.get(101));
                markup.setBorderStyle(border);
            }
            if (values.get(100) instanceof List) {
                final List<List<PointF>> lines = (List<List<PointF>>) values.get(100);
                final float[][] inkList = new float[lines.size()][];
                for (int i = 0; i < lines.size(); i++) {
                    final List<PointF> line = lines.get(i);
                    inkList[i] = new float[line.size() * 2];
                    for (int j = 0; j < line.size(); j++) {
                        inkList[i][2 * j] = line.get(j).x;
                        inkList[i][2 * j + 1] = line.get(j).y;
                    }
                }
                markup.setInkList(inkList);
            }
            final boolean shapeChanged = values.containsKey(9) || values.containsKey(100) || values.containsKey(101);
            if (shapeChanged && PDAnnotationMarkup.SUB_TYPE_INK.equals(markup.getSubtype())) markup.constructAppearances(document);
        }
    }
}
