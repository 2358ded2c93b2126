// Plain stand-in for the PDF SDK: a named variant of an annotation tool.
package com.pspdfkit.ui.special_mode.controller;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnnotationToolVariant implements Parcelable {

    public static final Creator<AnnotationToolVariant> CREATOR = new Creator<AnnotationToolVariant>() {
        @Override
        public AnnotationToolVariant createFromParcel(Parcel in) {
            return fromName(in.readString());
        }

        @Override
        public AnnotationToolVariant[] newArray(int size) {
            return new AnnotationToolVariant[size];
        }
    };

    private static final AnnotationToolVariant DEFAULT = new AnnotationToolVariant("");
    private final String name;

    private AnnotationToolVariant(String name) {
        this.name = name;
    }

    public static AnnotationToolVariant fromName(String name) {
        return name == null || name.isEmpty() ? DEFAULT : new AnnotationToolVariant(name);
    }

    public static AnnotationToolVariant defaultVariant() {
        return DEFAULT;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnnotationToolVariant && ((AnnotationToolVariant) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
