package com.telvedex.sdk.model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.telvedex.sdk.network.UploadServiceTransaction;

/**
 * Used to deliver broadcasts about a transaction's upload status
 * Delivered via the Intent returned by {@link UploadTransactionProgress#getIntent()}
 * and payload from Intent's Bundle's 'UPLOAD_PROGRESS' extra field
 */
public class UploadTransactionProgress implements Parcelable {
  private String id;
  private String assetId;
  private long uploadedBytes;
  private long totalBytes;
  private int numberOfRetries;
  private String status;
  private String createdAt;
  private String username;

  /**
   * @return The creation date of the Transaction
   */
  public String getCreatedAt() {
    return createdAt;
  }

  /**
   * @return The transaction's reference number
   */
  public String getId() {
    return id;
  }

  /**
   * Receivers must register for this exact action string and read the object from this exact extra
   * key. Changing either one stops existing listeners from getting progress.
   */
  public Intent getIntent() {
    Intent intent = new Intent("com.telvedex.sdk.network.BROADCAST_UPLOAD_PROGRESS");
    intent.putExtra("com.telvedex.sdk.network.UPLOAD_PROGRESS", this);
    return intent;
  }

  /**
   * @return The number of bytes in the upload
   */
  public long getTotalBytes() {
    return totalBytes;
  }

  /**
   * @return The transaction's current status.
   */
  public String getStatus() {
    return status;
  }

  /**
   * @return The number of bytes that have been successfully uploaded
   */
  public long getUploadedBytes() {
    return uploadedBytes;
  }

  /**
   * @return The username of the user that created the transaction
   */
  public String getUsername() {
    return username;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Fields are written positionally. The order here must match the reads in the Parcel constructor
   * exactly.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.assetId);
    dest.writeLong(this.uploadedBytes);
    dest.writeLong(this.totalBytes);
    dest.writeInt(this.numberOfRetries);
    dest.writeString(this.status);
    dest.writeString(this.createdAt);
    dest.writeString(this.username);
  }

  /**
   * id takes the reference number, not the UploadTransaction's own UUID, matching what getId
   * documents. Status is captured as text when this object is built, so the snapshot does not
   * follow later changes.
   */
  public UploadTransactionProgress(UploadServiceTransaction transaction) {
    UploadTransaction uploadTransaction = transaction.getUploadTransaction();
    this.id = uploadTransaction.getReferenceNumber();
    this.assetId = uploadTransaction.getAssetId();
    this.uploadedBytes = transaction.getCompletedBytes();
    this.totalBytes = transaction.getTotalBytes();
    this.numberOfRetries = transaction.getErrorCount();
    this.status = transaction.getStatusAsString(transaction.getUploadStatus());
    this.createdAt = uploadTransaction.getCreatedAt();
    this.username = uploadTransaction.getUsername();
  }

  /**
   * Parcelable requires this static CREATOR so the receiving side can rebuild instances from the
   * broadcast Intent.
   */
  public static final Creator<UploadTransactionProgress> CREATOR = new Creator<UploadTransactionProgress>() {
    @Override
    public UploadTransactionProgress createFromParcel(Parcel source) {
      return new UploadTransactionProgress(source);
    }

    @Override
    public UploadTransactionProgress[] newArray(int size) {
      return new UploadTransactionProgress[size];
    }
  };

  /**
   * Reads in the same order that writeToParcel writes. A mismatch would shift every later field.
   */
  private UploadTransactionProgress(Parcel in) {
    this.id = in.readString();
    this.assetId = in.readString();
    this.uploadedBytes = in.readLong();
    this.totalBytes = in.readLong();
    this.numberOfRetries = in.readInt();
    this.status = in.readString();
    this.createdAt = in.readString();
    this.username = in.readString();
  }
}
