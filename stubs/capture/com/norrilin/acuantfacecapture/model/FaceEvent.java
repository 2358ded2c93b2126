// Stand-in for the capture SDK's face event: the state of the tracked face, the frame and the countdown.
package com.norrilin.acuantfacecapture.model;

import android.graphics.Bitmap;

import com.google.android.gms.vision.face.Face;

public class FaceEvent {
    private FaceState state = FaceState.NONE;
    private Face face;
    private Bitmap bitmap;
    private int remainingSeconds = -1;

    public FaceState getState() { return state; }
    public void setState(FaceState state) { this.state = state; }
    public Face getFace() { return face; }
    public void setFace(Face face) { this.face = face; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public int getRemainingSeconds() { return remainingSeconds; }
    public void setRemainingSeconds(int remainingSeconds) { this.remainingSeconds = remainingSeconds; }
}
