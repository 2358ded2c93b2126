/*
 * Shows a list of in-progress and failed uploads that an upload tracker keeps up to date. onResume
 * subscribes uploadInfoObserver and starts uploads. Each progress event goes to
 * updateUploadTransactionEntry, which adds, replaces or removes an entry in transactionItems (the
 * list shared with TransactionsAdapter) and then switches between the list and the empty-state
 * message. Rows with an error status get a retry button that opens a dialog for that status, and
 * delete paths ask for confirmation before removing the Realm record and the row. onPause
 * unsubscribes, so no updates reach the screen while it is paused.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.segment.analytics.Properties;

import com.telvedex.sdk.ColorResources;
import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.UploadProgressTracker;
import com.telvedex.sdk.model.UploadTransactionProgress;
import com.telvedex.sdk.utils.LocalizationUtils;

import timber.log.Timber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class UploadActivity extends AppCompatActivity {

    /**
     * This is the same list object the ArrayAdapter works on, so direct set and remove calls here
     * change what the ListView shows once notifyDataSetChanged is called.
     */
    private ArrayList<UploadTransactionProgress> transactionItems;
    private TransactionsAdapter transactionsAdapter;

    /**
     * Holds the last error dialog built. Each show...Dialog method creates a new one only when
     * this is null or not showing, so tapping retry on another row while a dialog is open does not
     * stack a second dialog.
     */
    private AlertDialog errorDialog;

    @Inject
    RealmManager realmManager;

    @Inject
    UploadProgressTracker uploadManager;

    @Inject
    AnalyticsTracker analyticsManager;

    @BindView(ViewIdResources.transactions_list) ListView uploadListView;
    @BindView(ViewIdResources.no_records_text) TextView noRecordsMessage;

    /**
     * Receives events only between onResume and onPause, where it is added to and removed from the
     * tracker. onNext hands each progress item to updateUploadTransactionEntry; onError and
     * onComplete only log and leave the list as it is.
     */
    private Observer<UploadTransactionProgress> uploadInfoObserver = new Observer<UploadTransactionProgress>() {
        @Override
        public void onSubscribe(Disposable d) {
            Timber.i("Subscribed to Upload Status Updates");
        }

        @Override
        public void onNext(UploadTransactionProgress uploadTransactionInfo) {
            updateUploadTransactionEntry(uploadTransactionInfo);
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e,"onError: ");
        }

        @Override
        public void onComplete() {
            Timber.i("Finished listening for Upload Status Updates");
        }
    };

    /**
     * Stores the row's status text under the key "Status", so the retry-dialog analytics events
     * record which error the row had.
     */
    private Properties getPropertiesForError( String errorType ) {
        Properties analyticsProperties = new Properties();
        analyticsProperties.putValue("Status", errorType);
        return analyticsProperties;
    }

    /**
     * Must be called after every change to transactionItems. With an empty list the message
     * replaces the list; otherwise the list is shown and the message is hidden.
     */
    private void checkIfNoCurrentUploads() {
        if (transactionItems.size() == 0) {
            noRecordsMessage.setVisibility(View.VISIBLE);
            uploadListView.setVisibility(View.GONE);
        } else {
            noRecordsMessage.setVisibility(View.GONE);
            uploadListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resource id 0 is passed because getView below inflates transaction_list_item itself, so the
     * adapter's own layout inflation is never used.
     */
    private class TransactionsAdapter extends ArrayAdapter<UploadTransactionProgress> {

        TransactionsAdapter(Context context, ArrayList<UploadTransactionProgress> transactionItems) {
            super(context, 0, transactionItems);
        }


        /**
         * Deletes without asking; it is reached only after the user taps Yes in
         * displayDeleteConfirmation. The Realm is closed in the finally block even when the delete
         * throws, but in that case the row stays in the list. The row is then found again by id
         * rather than by the captured position, because earlier removals may have shifted
         * positions since the row was drawn.
         */
        private void deleteTransaction( UploadTransactionProgress uploadInfo, int position, DialogInterface dialog, int which){
            analyticsManager.trackButtonPress("Upload Dialog Delete", null);
            Realm realm = realmManager.openRealm();
            try {
                realmManager.deleteUploadTransaction( uploadInfo.getId(), realm,false);
            } finally {
                if ( realm != null ) {
                    realm.close();
                }
            }
            int currentIndex = findIndexOfUploadInfo(uploadInfo);
            if (currentIndex >= 0) {
                removeItemAtIndex(currentIndex);
            }
            checkIfNoCurrentUploads();
        }

        private void showUploadErrorDialog(UploadTransactionProgress uploadInfo, int position, View view) {
            analyticsManager.trackButtonPress("Upload Dialog Retry", getPropertiesForError(uploadInfo.getStatus()));
            if (errorDialog == null || !errorDialog.isShowing()) {
                errorDialog = new AlertDialog.Builder(UploadActivity.this)
                    .setTitle(getString(StringResources.upload_inspection_error))
                    .setMessage(getString(StringResources.unable_to_upload_inspection))
                    .setPositiveButton(getString(StringResources.retry), (dialog, which) -> {
                        // The generic retry passes false to restartUpload, while the missing-files
                        // dialog passes true for the same call.
                        uploadManager.restartUpload(uploadInfo.getId(), false);
                    })
                    .setNeutralButton(getString(StringResources.retry_all), (dialog, which) -> {
                        // Restart all uploads
                        uploadManager.restartAllUploads();
                    })
                    .setNegativeButton(getString(StringResources.delete), (dialog, which) -> {
                        deleteUploadError(uploadInfo, position, dialog, which);
                    })
                    .create();
                errorDialog.show();
            }

        }

        private void deleteUploadError( UploadTransactionProgress uploadInfo, int position, DialogInterface dialog, int which) {
                // If user has choose to delete transaction after failed upload
                // prompt them to delete
                displayDeleteConfirmation(uploadInfo, position);

        }

        /**
         * Shown for the error_401 status. The message is formatted with the record's username, and
         * OK only closes the dialog, with no retry offered.
         */
        private void showAuthErrorDialog(UploadTransactionProgress uploadInfo, int position, View view) {
            analyticsManager.trackButtonPress("Upload Dialog Retry", getPropertiesForError(uploadInfo.getStatus()));

            if (errorDialog == null || !errorDialog.isShowing()) {
                errorDialog = new AlertDialog.Builder(UploadActivity.this)
                        .setTitle(getString(StringResources.upload_inspection_error))
                        .setMessage(getString(StringResources.unable_to_upload_inspection_401, uploadInfo.getUsername()))
                        .setPositiveButton(getString(StringResources.ok), null)
                        .setNegativeButton(getString(StringResources.delete), (dialog, which) -> {
                            deleteAfterAuthError(uploadInfo, position, dialog, which);
                        })
                        .create();
                errorDialog.show();
            }

        }

        private void deleteAfterAuthError(UploadTransactionProgress uploadInfo, int position, DialogInterface dialog, int which) {
            // If user has choose to delete transaction after failed upload
            // prompt them to delete
            displayDeleteConfirmation(uploadInfo, position);
        }


        /**
         * Records no button press itself; the analytics event for the error_402 status is sent
         * from getView each time such a row is drawn.
         */
        private void showPaymentErrorDialog(UploadTransactionProgress uploadInfo, int position, View view) {
            if (errorDialog == null || !errorDialog.isShowing()) {
                errorDialog = new AlertDialog.Builder(UploadActivity.this)
                        .setTitle(getString(StringResources.error_402))
                        .setMessage(getString(StringResources.error_402_message))
                        .setPositiveButton(getString(StringResources.ok), null)
                        .setNegativeButton(getString(StringResources.delete), (dialog, which) -> {
                            deleteAfterPaymentError(uploadInfo, position, dialog, which);
                        })
                        .create();
                errorDialog.show();
            }
        }

        private void deleteAfterPaymentError(UploadTransactionProgress uploadInfo, int position, DialogInterface dialog, int which) {
            // If user has choose to delete transaction after failed upload
            // prompt them to delete
            displayDeleteConfirmation(uploadInfo, position);
        }

        private void showMissingFilesDialog(UploadTransactionProgress uploadInfo, int position, View view) {
            analyticsManager.trackButtonPress("Upload Dialog Retry", getPropertiesForError(uploadInfo.getStatus()));

            if (errorDialog == null || !errorDialog.isShowing()) {
                errorDialog = new AlertDialog.Builder(UploadActivity.this)
                    .setTitle(getString(StringResources.error_missing_files))
                    .setMessage(getString(StringResources.error_missing_files_message))
                    .setPositiveButton(getString(StringResources.yes), (dialog, which) -> {
                        // Passing true here instead of false is the only difference from the
                        // generic Retry path in this class.
                        uploadManager.restartUpload(uploadInfo.getId(), true);
                    })
                    .setNegativeButton(getString(StringResources.delete), (dialog, which) -> {
                        deleteMissingFiles( uploadInfo, position, dialog, which);
                    })
                    .create();
                errorDialog.show();
            }
        }

        private void deleteMissingFiles(UploadTransactionProgress uploadInfo, int position, DialogInterface dialog, int which) {
            // If user has choose to delete transaction after failed upload
            // prompt them to delete
            displayDeleteConfirmation(uploadInfo, position);
        }

        /**
         * Used for the follow-up task error status. Retry calls resetFollowUpError instead of
         * restarting the upload, and Clear removes the record at once without the delete
         * confirmation.
         */
        private void showFollowUpErrorDialog( UploadTransactionProgress uploadInfo, int position, View view ) {
            analyticsManager.trackButtonPress("Upload Dialog Retry", getPropertiesForError(uploadInfo.getStatus()));

            if (errorDialog == null || !errorDialog.isShowing()) {
                errorDialog = new AlertDialog.Builder(UploadActivity.this)
                        .setTitle(getString(StringResources.follow_up_task_error))
                        .setMessage(StringResources.follow_up_task_error_message)
                        .setPositiveButton(getString(StringResources.retry), (dialog, which) -> {
                            retryUpload(uploadInfo, dialog, which);
                        })
                        .setNegativeButton(getString(StringResources.clear), (dialog, which) -> {
                            clearTransaction(uploadInfo, position, dialog, which);
                        })
                        .create();
                errorDialog.show();
            }
        }

        private void retryUpload(UploadTransactionProgress uploadInfo, DialogInterface dialog, int which) {
            // Retry Uploading Transaction
            uploadManager.resetFollowUpError(uploadInfo.getId());
        }

        /**
         * Uses the same Realm open, delete and close sequence as deleteTransaction, but passes
         * true as the last flag and sends no analytics event.
         */
        private void clearTransaction(UploadTransactionProgress uploadInfo, int position, DialogInterface dialog, int which) {
            // Clear transaction
            Realm realm = realmManager.openRealm();
            try {
                realmManager.deleteUploadTransaction(uploadInfo.getId(), realm,true);
            } finally {
                if ( realm != null ) {
                    realm.close();
                }
            }
            int currentIndex = findIndexOfUploadInfo(uploadInfo);
            if (currentIndex >= 0) {
                removeItemAtIndex(currentIndex);
            }
            checkIfNoCurrentUploads();
        }

        /**
         * This dialog is not stored in errorDialog, so it opens on top of the error dialog that
         * led to it and is not blocked by that guard; Yes deletes and No only dismisses.
         */
        void displayDeleteConfirmation( UploadTransactionProgress uploadInfo, int position ) {
            // Display Delete Confirmation
            new AlertDialog.Builder(getContext())
                .setTitle(getString(StringResources.delete_inspection))
                .setMessage(getString(StringResources.delete_inspection_message))
                .setPositiveButton(getString(StringResources.yes), (dialog, which) -> {
                    deleteTransaction(uploadInfo, position, dialog, which);
                })
                .setNegativeButton(getString(StringResources.no), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
        }

        /**
         * Row views are recycled, so every status branch below must reset the retry button's
         * visibility and the status colour, which would otherwise carry over from the row this
         * view showed before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            final UploadTransactionProgress uploadInfo = getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.transaction_list_item, parent, false);
            }

            // A null item leaves the recycled view exactly as it was.
            if (uploadInfo != null) {
                // Lookup view for data population
                TextView referenceNumberTextView = convertView.findViewById(ViewIdResources.reference_num);
                TextView dateTextView = convertView.findViewById(ViewIdResources.date);
                TextView timeTextView = convertView.findViewById(ViewIdResources.time);
                TextView statusView = convertView.findViewById(ViewIdResources.status);
                ImageButton retryButton = convertView.findViewById(ViewIdResources.retry_button);
                ProgressBar uploadProgressBar = convertView.findViewById(ViewIdResources.upload_progress);

                // Statuses are compared with localized resource strings, so stored statuses must
                // match the text for the current locale. The first match wins. Any other status,
                // including in-progress states, falls to the last branch, which shows the raw text
                // in grey with no retry button.
                if (uploadInfo.getStatus().equals(getString(StringResources.status_follow_up_task_error))) {
                    statusView.setText(StringResources.follow_up_task_error);
                    statusView.setTextColor( androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.record360_primary));
                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setOnClickListener(view -> showFollowUpErrorDialog(uploadInfo, position, view));
                } else if (uploadInfo.getStatus().equals(getString(StringResources.error))) {
                    statusView.setText(getString(StringResources.error_try_again));
                    statusView.setTextColor( androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.record360_primary));
                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setOnClickListener(view -> showUploadErrorDialog(uploadInfo, position, view));
                } else if (uploadInfo.getStatus().equals(getString(StringResources.error_401))) {
                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setOnClickListener(view -> showAuthErrorDialog(uploadInfo, position, view));
                    statusView.setText(getString(StringResources.error_try_again));
                    statusView.setTextColor( androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.record360_primary));
                } else if (uploadInfo.getStatus().equals(getString(StringResources.error_402))) {
                    analyticsManager.trackButtonPress("Upload Dialog Retry", getPropertiesForError(uploadInfo.getStatus()));
                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setOnClickListener(view -> showPaymentErrorDialog(uploadInfo, position, view));
                    statusView.setTextColor( androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.record360_primary));
                    statusView.setText(getString(StringResources.error_try_again));
                }  else if (uploadInfo.getStatus().equals(getString(StringResources.error_missing_files))) {
                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setOnClickListener(view -> showMissingFilesDialog(uploadInfo, position, view));
                    statusView.setText(getString(StringResources.error_try_again));
                    statusView.setTextColor( androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.record360_primary));
                } else if (uploadInfo.getStatus().equals(getString(StringResources.deleted))) {
                    // Deleted rows keep the primary colour but get no retry button, because there
                    // is nothing left to retry.
                    retryButton.setVisibility(View.GONE);
                    statusView.setTextColor( androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.record360_primary));
                    statusView.setText(uploadInfo.getStatus());
                }else {
                    retryButton.setVisibility(View.GONE);
                    statusView.setText(uploadInfo.getStatus());
                    statusView.setTextColor( androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.record360_grey));
                }
                // The bar shows uploaded bytes against total bytes; for example, a total of
                // 4,000,000 with 1,000,000 uploaded fills a quarter of the bar.
                uploadProgressBar.setMax((int) uploadInfo.getTotalBytes());
                uploadProgressBar.setProgress((int) uploadInfo.getUploadedBytes());

                referenceNumberTextView.setText(uploadInfo.getId());

                try {
                    // createdAt is parsed with the SDK's shared date format and shown as separate
                    // localized date and time strings. On a ParseException only a log line is
                    // written, and both fields keep their previous text, which may come from a
                    // recycled row.
                    Date date = Record360SDK.DATE_FORMAT.parse(uploadInfo.getCreatedAt());
                    String dateString = LocalizationUtils.getLocalizedDateString( date);
                    String timeString = LocalizationUtils.getLocalizedTimeString( getContext(),date );
                    dateTextView.setText(dateString);
                    timeTextView.setText(timeString);
                } catch (ParseException e) {
                    Timber.e(e,"error parsing date");
                }
            }
            return convertView;
        }
    }


    /**
     * Removes by index from the shared list and refreshes the adapter; callers must first check
     * that the index is not negative.
     */
    private void removeItemAtIndex(int position) {
        transactionItems.remove(position);
        transactionsAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by id, so a progress object for an upload that is already listed is found even when
     * it is a different instance. For example, with ids [A, B, C] an update for B gives 1, and an
     * unknown id gives -1.
     */
    private int findIndexOfUploadInfo(UploadTransactionProgress uploadTransactionInfo) {
        for (UploadTransactionProgress info : transactionItems) {
            if (info.getId().equals(uploadTransactionInfo.getId())) {
                return transactionsAdapter.getPosition(info);
            }
        }
        return -1;
    }

    /**
     * For example, an update for a new id D is appended; a later update for D with status
     * "Complete" removes it, and any other status replaces the stored item in place. The
     * "Complete" literal is not a resource string, unlike the statuses checked in getView.
     */
    private void updateUploadTransactionEntry(UploadTransactionProgress uploadTransactionInfo) {
        int indexOfInfo = findIndexOfUploadInfo(uploadTransactionInfo);
        if (indexOfInfo < 0) {
            transactionsAdapter.add(uploadTransactionInfo);
        } else {
            if (uploadTransactionInfo.getStatus().equals("Complete")) {
                removeItemAtIndex(indexOfInfo);
            } else {
                transactionItems.set(indexOfInfo, uploadTransactionInfo);
            }
        }
        transactionsAdapter.notifyDataSetChanged();
        checkIfNoCurrentUploads();
    }

    /**
     * Only finishes this activity; nothing here cancels or changes the uploads.
     */
    @OnClick({ ViewIdResources.hide_button }) void hideUploadProgressActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected managers are set before anything
        // in the activity lifecycle reads them.
        AppComponentHolder.getComponent().injectUploadActivity( this );
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_upload);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        /**
         * Setting width and height based on device
         */
        int width = dm.widthPixels - (dm.widthPixels / 8); // Display 7/8 of the width on screen
        int height = dm.heightPixels - (dm.heightPixels / 6); // Display 5/6 of the height on screen

        // Integer division is used; for example, a 1080 x 1920 screen gives 1080 - 135 = 945 wide
        // and 1920 - 320 = 1600 high.
        this.getWindow().setLayout(width, height);

        /**
         * binding views
         */
        ButterKnife.bind( this );

        // Needs the bind call above, which fills noRecordsMessage; uniform auto-size lets the
        // empty-state text shrink to fit its view.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(noRecordsMessage, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        // Construct the data source
        transactionItems = new ArrayList<>();
        // Create the adapter to convert the array to views
        transactionsAdapter = new TransactionsAdapter( this, transactionItems );
        // Attach the adapter to a ListView
        uploadListView.setAdapter(transactionsAdapter);

        // The list starts empty, so the empty-state message shows until the first progress event
        // arrives after onResume.
        checkIfNoCurrentUploads();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the add in onResume, so the observer is registered once per resume and no
        // updates reach the list while the screen is paused.
        uploadManager.removeProgressObserver(uploadInfoObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        uploadManager.addProgressObserver(uploadInfoObserver);
        // Runs on every resume. The observer is added first, so events produced once startUpload
        // runs can reach the list.
        uploadManager.startUpload();
    }

}
