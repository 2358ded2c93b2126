// Stand-in for the capture SDK's crop input: the image to crop.
package com.norrilin.acuantimagepreparation.model;

import android.graphics.Bitmap;

public class CroppingData {
    public Bitmap image;

    public CroppingData() {
    }

    public CroppingData(Bitmap image) {
        this.image = image;
    }
}
