// Stand-in for the capture SDK's evaluated image: the cropped bitmap, its file and its scores.
package com.norrilin.acuantimagepreparation.model;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class NorrilinImage {
    private Bitmap image;
    private final String imageUrl;
    private ExifInterface exif;
    private float confidence;
    private int dpi;
    private boolean success;
    private boolean passport;
    private int sharpness = -1;
    private int glare = -1;

    public NorrilinImage(Bitmap image, String imageUrl) {
        this.image = image;
        this.imageUrl = imageUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The EXIF block of the saved file, opened on first use; null when the file can't be read. */
    public ExifInterface getExif() {
        if (exif == null) {
            try {
                exif = new ExifInterface(imageUrl);
            } catch (IOException e) {
                return null;
            }
        }
        return exif;
    }

    public float getConfidence() {
        return confidence;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    /** The crop's status is its estimated resolution. */
    public void setStatus(int status) {
        this.dpi = status;
    }

    public int getDpi() {
        return dpi;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** Only passports are verified by the crop. */
    public void setVerified(boolean verified) {
        this.passport = verified;
    }

    public boolean isPassport() {
        return passport;
    }

    public int getSharpness() {
        return sharpness;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public int getGlare() {
        return glare;
    }

    public void setGlare(int glare) {
        this.glare = glare;
    }

    /** Frees the bitmap; the file stays. */
    public void destroy() {
        if (image != null && !image.isRecycled()) {
            image.recycle();
        }
        image = null;
    }
}
