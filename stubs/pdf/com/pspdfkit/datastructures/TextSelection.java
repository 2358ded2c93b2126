// Plain stand-in for the PDF SDK: text selected on a page, with the rectangles it covers.
package com.pspdfkit.datastructures;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TextSelection implements Parcelable {

    public static final Creator<TextSelection> CREATOR = new Creator<TextSelection>() {
        @Override
        public TextSelection createFromParcel(Parcel in) {
            return new TextSelection(in.readString(), in.readInt(), in.createTypedArrayList(RectF.CREATOR));
        }

        @Override
        public TextSelection[] newArray(int size) {
            return new TextSelection[size];
        }
    };

    public final String text;
    public final int pageIndex;
    public final List<RectF> textRects;

    public TextSelection(String text, int pageIndex, List<RectF> textRects) {
        this.text = text;
        this.pageIndex = pageIndex;
        this.textRects = textRects;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(pageIndex);
        dest.writeTypedList(textRects);
    }
}
