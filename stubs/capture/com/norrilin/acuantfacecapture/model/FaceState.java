// Stand-in for the capture SDK's face states.
package com.norrilin.acuantfacecapture.model;

public enum FaceState {
    NONE, FACE_TOO_FAR, FACE_TOO_CLOSE, FACE_NOT_IN_FRAME, FACE_ANGLE_TOO_SKEWED, FACE_MOVED, FACE_GOOD_DISTANCE
}
