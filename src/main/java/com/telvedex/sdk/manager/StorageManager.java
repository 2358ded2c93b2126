/*
 * Manages SDK files in one storage directory, chosen at construction as the app's external files
 * directory or, when that is unavailable, its internal files directory. Media is addressed by URI
 * strings that are parsed back to file paths for existence checks, deletion and empty
 * placeholders, while bitmaps are saved there under random UUID names and handed back as file
 * URIs. createSupportLog copies the log file kept in that directory to a new uniquely named file
 * and appends app and device details through writeSupportInfo. Static helpers read content URIs,
 * build a document picker intent and stream network response bodies to disk.
 */
package com.telvedex.sdk.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AppCompatActivity;

import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.MediaInterface;

import timber.log.Timber;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.UUID;

import okhttp3.ResponseBody;

public class StorageManager {
    private final Context context;
    /**
     * Root for saved bitmaps, getFileUri lookups and support log files; fixed once in the
     * constructor.
     */
    private final File storageDir;
    private static final String[] documentMimeTypes = new String[]{"application/pdf",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-excel",
            "text/plain",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    };

    public StorageManager(Context context) {
        this.context = context;
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        if (context.getExternalFilesDir(null) != null) {
            storageDir = context.getExternalFilesDir(null);
        } else {
            storageDir = context.getFilesDir();
        }
    }

    public static boolean fileExists(String filePath, String fileName) {
        // False when either part is null, rather than building a File from it.
        return fileName != null && filePath != null && new File(filePath, fileName).exists();
    }

    public static Intent createDocumentPickerIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The single type set here is widened by EXTRA_MIME_TYPES to every type in
        // documentMimeTypes.
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, documentMimeTypes);

        return intent;
    }

    public static byte[] readBytes(ContentResolver contentResolver, Uri uri) {
        // Copies the stream into memory in 1024-byte chunks; try-with-resources closes it.
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }

            return byteBuffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException yields an empty array, so a failed read looks the same to callers as
            // an empty source.
            return new byte[0];
        }
    }

    public static String getDisplayName(AppCompatActivity context, Uri contentUri) {
        try (Cursor returnCursor = context.getContentResolver().query(contentUri, null, null, null, null, null)) {
            // Null comes back when the query gives no cursor or no rows; the cursor is closed
            // either way.
            if (returnCursor != null && returnCursor.moveToFirst()) {
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                return returnCursor.getString(nameIndex);
            }
        }

        return null;
    }

    public static boolean hasFileOfLength(String filePath, String fileName, long length) {
        if (fileName == null) {
            return false;
        }

        File file = new File(filePath, fileName);
        // Both checks must pass: an existing 0-byte file matches only length 0, and a missing file
        // never matches, even for length 0.
        return file.exists() && file.length() == length;
    }

    /**
     * Writes package name and version, the user id and email only when non-null, then manufacturer
     * and model, Android release and device id, and finally sessionInfo verbatim with no newline
     * added.
     */
    private void writeSupportInfo(OutputStream outputStream, String userId, String userEmail, String deviceId, String sessionInfo) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Looking up this app's own package is what can throw NameNotFoundException, which
        // propagates to createSupportLog.
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

        String originalMessage = "Device: " +
                Build.MANUFACTURER + " " + Build.MODEL + "\n";
        originalMessage += "Android Version: " + Build.VERSION.RELEASE + "\n";
        originalMessage += "Device Id: " + deviceId + "\n";

        PrintWriter writer = new PrintWriter(outputStream);
        writer.write("Client Name: " + pi.packageName + "\n");
        writer.write("Client Version: " + pi.versionName + "\n");
        if (userId != null) writer.write("Reported by user ID: " + userId + "\n");
        if (userEmail != null) writer.write("Reported by user email: " + userEmail + "\n");

        writer.write(originalMessage);
        writer.write(sessionInfo);
        writer.flush();
        // Closing the PrintWriter also closes the stream passed in.
        writer.close();
    }

    /**
     * Streams the body to directory/fileName in 4096-byte chunks, replacing any existing file, and
     * returns its absolute path, or null on any IOException.
     */
    public static String writeResponseToFile(ResponseBody body, String directory, String fileName) {
        Timber.i("Writing " + fileName + " to disk");
        try {
            File file = new File(directory, fileName);
            int bufferSize = 4096;

            byte[] fileReader = new byte[bufferSize];
            InputStream is = null;
            OutputStream os = null;
            try {
                is = body.byteStream();
                os = new FileOutputStream(file);

                int read;
                while ((read = is.read(fileReader)) != -1) {
                    os.write(fileReader, 0, read);
                }

                os.flush();
                return file.getAbsolutePath();
            } catch (IOException e) {
                Timber.e(e);

                return null;
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
                Timber.i("Finished writing file to disk: %s", fileName);
            }

        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }

    public File createSupportLog(String userId, String userEmail, String deviceId, String sessionInfo) throws IOException, PackageManager.NameNotFoundException {
        // A random UUID gives every report a new file name, so later reports never overwrite
        // earlier ones.
        final String logPath = storageDir + "/" + "R360log-"
                + UUID.randomUUID().toString()
                + ".txt";

        Timber.i("Creating support log at: %s", logPath);

        File reportFile = new File(logPath);
        InputStream input = null;
        OutputStream out = null;
        try {
            // The source log is opened before the report file, so a missing log throws before any
            // report file is created.
            input = new FileInputStream(storageDir + "/R360log.txt");
            out = new FileOutputStream(reportFile);
            byte[] buffer = new byte[2048];
            int read = 0;
            // The log contents are copied first, so the support details written next follow them
            // in the report.
            while ((read = input.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            input.close();

            writeSupportInfo(out, userId, userEmail, deviceId, sessionInfo);

            out.flush();
            out.close();
            return reportFile;
        } catch (PackageManager.NameNotFoundException | IOException e) {
            Timber.e(e, "Could not create copy of log file");
            // Logged here, then rethrown unchanged so the caller still sees the failure.
            throw e;
        } finally {
            if (input != null) {
                input.close();
            }

            if (out != null) {
                out.close();
            }
        }
    }

    public void deleteMedia(Media media) {
        File file = new File(Uri.parse(media.getUrl()).getPath());
        if (file.exists()) {
            if (file.delete()) {
                Timber.d("File deleted: %s", media.getUrl());
            } else {
                Timber.w("Error deleting media file %s", media.getUrl());
            }
        } else {
            Timber.w("File doesn't exist at %s", media.getUrl());
        }
    }

    /**
     * Returns false only when a local file exists and deleting it fails; http and https URLs,
     * compared case-insensitively, and missing files count as success.
     */
    public boolean deleteLocalMedia(MediaInterface media) {
        boolean result = true;
        Uri uri = Uri.parse(media.getUrl());
        // remote media has no local file to delete
        if (!uri.getScheme().equalsIgnoreCase("http") && !uri.getScheme().equalsIgnoreCase("https")) {
            File file = new File(Uri.parse(media.getUrl()).getPath());
            if (file.exists()) {
                result = file.delete();
                if (result) {
                    Timber.d("File deleted: %s", media.getUrl());
                } else {
                    Timber.w("Error deleting media file %s", media.getUrl());
                }
            } else {
                Timber.w("File doesn't exist at %s", media.getUrl());
            }
        }

        return result;
    }

    /**
     * True when the file is gone afterwards, whether it was deleted now or never existed.
     */
    public boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            return file.delete();
        }

        return true;
    }

    /**
     * Returns the last path element of the file behind the URL, or null for an empty URL or a file
     * that does not exist.
     */
    public String getFileName(String fileUrl) {
        if (fileUrl == null || fileUrl.length() <= 0) {
            return null;
        }

        File file = new File(Uri.parse(fileUrl).getPath());
        if (!file.exists()) {
            return null;
        }

        return file.getName();
    }

    public String getFileUri(String fileName) {
        if (fileName == null || fileName.length() <= 0) {
            return null;
        }
        File file = new File(storageDir, fileName);
        if (!file.exists()) {
            return null;
        }
        return Uri.fromFile(file).toString();
    }

    /**
     * True means no content remains: empty input, a missing file, or a zero-byte file, which is
     * deleted here; false means the file holds data.
     */
    public boolean deleteIfEmpty(String fileUri) {
        if (fileUri == null || fileUri.length() <= 0) {
            return true;
        }

        File file = new File(Uri.parse(fileUri).getPath());
        if (!file.exists()) {
            return true;
        } else if (file.length() == 0) {
            Timber.w("Deleting file %s because it is zero bytes", fileUri);
            file.delete();
            return true;
        }

        return false;
    }

    public byte[] readFileBytes(String filePath) {
        byte[] buffer = null;

        if (filePath == null) {
            return null;
        }

        File file = new File(filePath);
        // The buffer is sized from the file length before reading; a missing file has length 0, so
        // an empty array comes back after the open failure is logged.
        buffer = new byte[(int) file.length()];

        BufferedInputStream inputStream;

        try {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            inputStream.read(buffer, 0, buffer.length);
            inputStream.close();
        } catch (Exception e) {
            Timber.e(e);
        }

        // The file is deleted after the read, whatever its outcome, so the returned bytes are its
        // only remaining copy.
        file.delete();

        return buffer;
    }

    public void replaceWithEmptyFile(String fileUri) {
        // getFileName returns null for an empty URL or a missing file, so an existing file is left
        // untouched.
        if (getFileName(fileUri) == null) {
            //we don't have a file to upload so lets create an empty one
            Timber.d("Replacing file url: %s", fileUri);
            File file = new File(Uri.parse(fileUri).getPath());

            try {
                // createNewFile returns false when something already exists at the path, and it
                // does not create missing parent directories.
                if (!file.createNewFile()) {
                    Timber.w("Unable to create empty file at media location");
                }
            } catch (IOException e) {
                Timber.e(e, "Failed to created empty file");
            }
        }
    }

    public String saveBitmapAsJpeg(Bitmap output) {
        if (output == null) {
            return null;
        }

        File photoFile = new File(storageDir, UUID.randomUUID().toString() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            output.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return Uri.fromFile(photoFile).toString();
        } catch (IOException e) {
            Timber.e(e, "Failed to save bitmap");
        }

        return null;
    }

    public String saveBitmapAsPng(Bitmap output) {
        if (output == null) {
            return null;
        }

        File photoFile = new File(storageDir, UUID.randomUUID().toString() + ".png");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            output.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Uri.fromFile(photoFile).toString();
        } catch (IOException e) {
            Timber.e(e, "Failed to save bitmap");
        }

        return null;
    }
}
