// Plain stand-in for the PDF SDK: the signer's name, reason and location written with a digital signature.
package com.pspdfkit.signatures;

import android.os.Parcel;
import android.os.Parcelable;

public class SignatureMetadata implements Parcelable {

    public static final Creator<SignatureMetadata> CREATOR = new Creator<SignatureMetadata>() {
        @Override
        public SignatureMetadata createFromParcel(Parcel in) {
            return new SignatureMetadata();
        }

        @Override
        public SignatureMetadata[] newArray(int size) {
            return new SignatureMetadata[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
