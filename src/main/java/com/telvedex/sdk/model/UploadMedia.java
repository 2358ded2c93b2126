/*
 * Records one media item queued for upload as a Realm object. The constructor copies in the
 * media's url and content type and the owning transaction id. The upload url is set afterwards,
 * and the file size is read lazily from the local path the url points to. All getters and setters
 * go through the realmGet$/realmSet$ accessors.
 */
package com.telvedex.sdk.model;

import android.net.Uri;

import timber.log.Timber;

import io.realm.RealmObject;
import io.realm.UploadMediaRealmProxyInterface;

import java.io.File;

/**
 * Realm record for one media item queued for upload. The realmGet$ and realmSet$ pairs implement
 * UploadMediaRealmProxyInterface.
 */
public class UploadMedia extends RealmObject implements UploadMediaRealmProxyInterface
{

    private String url;

    private String uploadUrl;

    private String contentType;

    private String transactionId;

    /**
     * Zero means the size has not been measured yet; setFileSize measures only while it is zero.
     */
    private long fileSize;

    /**
     * Public, so callers can write it directly as well as through setErrorCount; both reach the
     * same field.
     */
    public int errorCount;

    public UploadMedia()
    {
    }


    /**
     * Leaves uploadUrl null and fileSize at zero until setUploadUrl and setFileSize are called;
     * media must be non-null.
     */
    public UploadMedia( MediaInterface media, String transactionId )
    {
        this.realmSet$url( media.getUrl() );
        this.realmSet$contentType( media.getContentType() );
        this.realmSet$transactionId( transactionId );
    }


    public String getUrl()
    {
        return realmGet$url();
    }


    public String getUploadUrl()
    {
        return realmGet$uploadUrl();
    }


    public void setUploadUrl( String uploadUrl )
    {
        this.realmSet$uploadUrl( uploadUrl );
    }


    public String getContentType()
    {
        return realmGet$contentType();
    }


    public String getTransactionId()
    {
        return realmGet$transactionId();
    }


    public long getFileSize()
    {
        return realmGet$fileSize();
    }


    public String getFileName()
    {
        if ( this.realmGet$url() != null )
        {
            Uri mediaUri = Uri.parse( this.realmGet$url() );

            return mediaUri.getLastPathSegment();
        }
        return null;
    }


    /**
     * Measures the local file only once. File.length() returns 0 for a missing file, so the size
     * stays zero and a later call tries again. A nonzero size is never measured again. A null or
     * empty url is only logged as an error.
     */
    public void setFileSize()
    {

        if ( this.realmGet$url() != null && this.realmGet$url().length() > 0 )
        {
            if ( realmGet$fileSize() == 0 )
            {
                Uri uri = Uri.parse( this.realmGet$url() );
                // Only the path part of the parsed url is used, so the url must point to a local
                // file for the measurement to work.
                String filePath = uri.getPath();

                File file = new File( filePath );
                long fileSize = file.length();

                if ( fileSize != realmGet$fileSize() )
                {
                    this.realmSet$fileSize( fileSize );
                    Timber.i( "File Size for " + this.realmGet$url() + ": " + fileSize );
                }
            }
        } else
        {
            Timber.e( new Error( "No FilePath found" ), "File Path is null or empty" );
        }
    }


    /**
     * Goes through the accessor, though the public errorCount field can also be written directly.
     */
    public void setErrorCount( int errorCount )
    {
        this.realmSet$errorCount( errorCount );
    }

    @Override
    public String realmGet$url()
    {
        return url;
    }


    @Override
    public void realmSet$url( String url )
    {
        this.url = url;
    }


    @Override
    public String realmGet$uploadUrl()
    {
        return uploadUrl;
    }


    @Override
    public void realmSet$uploadUrl( String uploadUrl )
    {
        this.uploadUrl = uploadUrl;
    }


    @Override
    public long realmGet$fileSize()
    {
        return fileSize;
    }


    @Override
    public void realmSet$fileSize( long fileSize )
    {
        this.fileSize = fileSize;
    }


    @Override
    public String realmGet$contentType()
    {
        return contentType;
    }


    @Override
    public void realmSet$contentType( String contentType )
    {
        this.contentType = contentType;
    }


    @Override
    public String realmGet$transactionId()
    {
        return transactionId;
    }


    @Override
    public void realmSet$transactionId( String transactionId )
    {
        this.transactionId = transactionId;
    }


    @Override
    public int realmGet$errorCount()
    {
        return errorCount;
    }


    @Override
    public void realmSet$errorCount( int errorCount )
    {
        this.errorCount = errorCount;
    }
}
