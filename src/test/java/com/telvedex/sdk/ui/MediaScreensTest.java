/*
 * Robolectric tests for the media screens, run against a user, template and transaction stored
 * fresh before each test. Tests store photos as the recorder does, by saving a JPEG through the
 * storage manager and adding its URL to the transaction; videos are stored by URL only. Each test
 * then starts the media fragment or a detail or preview activity and checks views, dialogs and the
 * notation text stored for a URL. The transaction manager the tests use comes from the app's
 * injected component, taken from a fragment that is never shown, so tests and screens work through
 * the same component.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.dagger.GsonModule;
import com.telvedex.sdk.dagger.GsonModule_Factory;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.utils.LocalizationUtils;

import io.realm.Realm;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The media jobs of an inspection, from a stored user, template and transaction: the media module
 * lists the photos and videos (and the previous asset's archived media), holds the wizard back
 * until the template's counts are met and deletes them all; the detail screen shows one item with
 * its notation and deletes it; the full preview shows it; the camera's instruction pages.
 * Photos are stored the way the recorder stores them (a JPEG saved by StorageManager, then
 * TransactionManager.addPhoto); RecordingTest takes them with the camera screen itself.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    /**
     * Workflow of four modules. M has two instructions: the first is flagged autonav and the
     * second auto_advance. C1 requires 2 photos and 1 video, and the media module enforces these
     * counts before the wizard may leave it. N1 has three ranked notation titles, shown as
     * multi-select tags on the detail screen.
     */
    private static final String TEMPLATE = "{\"id\":1,\"workflow\":\"F1,M,C1,N1\",\"modules\":["
            + "{\"id\":10,\"key\":\"F1\",\"name\":\"Form\",\"groups\":[{\"id\":\"odometer\",\"label\":\"Odometer\",\"type\":\"Textbox\"}]},"
            + "{\"id\":11,\"key\":\"M\",\"name\":\"Media\",\"new_instructions\":["
            + "{\"label\":\"Front of the car\",\"autonav\":true},{\"label\":\"Rear of the car\",\"auto_advance\":true}]},"
            + "{\"id\":12,\"key\":\"C1\",\"name\":\"Done\",\"required_photo_count\":2,\"required_video_count\":1},"
            + "{\"id\":13,\"key\":\"N1\",\"name\":\"Tags\",\"allowmultiselect\":true,\"notations\":["
            + "{\"title\":\"Dent\",\"rank\":1},{\"title\":\"Scratch\",\"rank\":2},{\"title\":\"Other\",\"rank\":3}]}]}";

    private Context context;
    private TransactionManager transactions;
    private StorageManager storage;
    private RealmManager realmManager;

    /**
     * Runs before every test. The user is switched first so the template and transaction are
     * written for that user, whose "w1" matches the id passed to setActiveTemplate and
     * createTransaction.
     */
    @Before
    public void storeUserTemplateAndTransaction() {
        context = RuntimeEnvironment.getApplication();
        storage = new StorageManager(context);
        realmManager = new RealmManager(context, storage);
        realmManager.switchUser(new User("7", "3", "ann", "w1", null, null, "token"));
        // Parses the template with the Gson that the app's own module factory builds, so field
        // names map as they do in the app.
        Template template = new GsonModule_Factory(new GsonModule()).get().fromJson(TEMPLATE, Template.class);
        realmManager.setActiveTemplate(template, "w1");

        // This fragment is only a target for injection, used to reach the injected
        // TransactionManager; it is never attached.
        MediaFragment probe = new MediaFragment();
        AppComponentHolder.getComponent().injectMediaFragment(probe);
        transactions = probe.getTransactionManager();
        try (Realm realm = realmManager.openRealm()) {
            // The module key list follows the template's workflow order. The realm is closed by
            // try-with-resources once the transaction exists.
            transactions.createTransaction("REF-1", false, false, null, Arrays.asList("F1", "M", "C1", "N1"), realm, "w1", null);
        }
    }

    /** A photo file as the camera path leaves it: a JPEG in the app's storage, stored in the transaction. */
    private String addPhoto(int color) {
        // Each call writes a new 64 x 48 bitmap filled with one colour, so two calls give two
        // separate files.
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        // Returns a file URI string; tests later turn it back into a path with
        // Uri.parse(url).getPath() to check whether the file still exists.
        String url = storage.saveBitmapAsJpeg(frame);
        transactions.addPhoto(url);
        return url;
    }

    /**
     * A video's file is left unwritten (these screens only list it); RecordingTest records one.
     */
    private String addVideo() {
        // Every call gives the same URL, because the file name is fixed; tests add at most one
        // video each.
        String url = Uri.fromFile(new File(context.getExternalFilesDir(null), "clip.mp4")).toString();
        transactions.addVideo(url);
        return url;
    }

    /**
     * Hosts the media fragment in a freshly set-up activity. The "M" argument picks the template's
     * media module, and commitNow makes requireView usable as soon as this returns.
     */
    private MediaFragment showMediaModule() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MediaFragment fragment = new MediaFragment();
        Bundle args = new Bundle();
        args.putString("com.telvedex.ui.module_id", "M");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Clicks the positive button, then drains the main looper so that work posted by the click,
     * such as deletes, finishes before the next assertion.
     */
    private static void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mediaModuleListsPhotosAndVideosAndOpensTheDetail() {
        // Two photos and one video should give "Photos (2)" and "Videos (1)", with the empty-media
        // view hidden.
        List<String> photoUrls = Arrays.asList(addPhoto(Color.RED), addPhoto(Color.BLUE));
        addVideo();

        MediaFragment fragment = showMediaModule();
        View view = fragment.requireView();
        assertEquals(View.GONE, view.findViewById(ViewIdResources.no_media_scroll).getVisibility());
        assertEquals("Photos (2)", ((TextView) view.findViewById(ViewIdResources.photos_title)).getText().toString());
        assertEquals("Videos (1)", ((TextView) view.findViewById(ViewIdResources.videos_title)).getText().toString());
        RecyclerView photos = view.findViewById(ViewIdResources.photos_current);
        RecyclerView videos = view.findViewById(ViewIdResources.videos_current);
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());

        // Measuring and laying out the list makes the RecyclerView create its child views; without
        // this, getChildAt(0) would find nothing to click.
        photos.measure(0, 0);
        photos.layout(0, 0, 600, 400);
        photos.getChildAt(0).performClick();
        Intent detail = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(MediaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Only membership is checked, because the test does not fix which photo sits at position
        // 0.
        assertTrue(photoUrls.contains(detail.getStringExtra("Media.Detail.URL")));
    }

    @Test
    public void mediaModuleHoldsTheWizardBackUntilTheRequiredCountsAreMet() {
        // One photo against a requirement of 2 photos and 1 video leaves 2 - 1 = 1 photo and 1
        // video to take, which gives the first refusal text.
        addPhoto(Color.RED);
        MediaFragment fragment = showMediaModule();

        assertTrue(fragment.shouldCancelPageChange());
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("Please take 1 more photos and 1 more videos before continuing.",
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        assertFalse(transactions.isModuleValidated("M"));

        // The photo is added after the fragment is shown, and the refusal text changes, so each
        // call to shouldCancelPageChange reads the counts at that moment.
        addPhoto(Color.BLUE);
        assertTrue(fragment.shouldCancelPageChange());
        assertEquals("Please take 1 more videos before continuing.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        addVideo();
        // At 2 photos and 1 video the page change goes through, and the module is then marked
        // validated.
        assertFalse(fragment.shouldCancelPageChange());
        assertTrue(transactions.isModuleValidated("M"));
    }

    @Test
    public void deleteAllRemovesThePhotosAndTheirFilesButKeepsTheVideos() {
        List<String> photoUrls = Arrays.asList(addPhoto(Color.RED), addPhoto(Color.BLUE));
        addVideo();
        MediaFragment fragment = showMediaModule();

        // The section's delete button opens a confirmation dialog; nothing is removed until it is
        // confirmed.
        fragment.requireView().findViewById(ViewIdResources.photo_section_delete).performClick();
        confirm(ShadowDialog.getLatestDialog());

        // Deleting removes every photo record and every photo file but leaves the video. The
        // photos card is then hidden while the videos card stays visible.
        assertEquals(0, transactions.getPhotoCount());
        assertEquals(1, transactions.getVideoCount());
        for (String url : photoUrls) {
            assertFalse(new File(Uri.parse(url).getPath()).exists());
        }
        assertEquals(View.GONE, fragment.requireView().findViewById(ViewIdResources.photos_card).getVisibility());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(ViewIdResources.videos_card).getVisibility());
    }

    /**
     * The "Media.Detail.URL" extra is how the detail and preview screens find the media to show.
     */
    private static Intent detailOf(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), MediaDetailActivity.class).putExtra("Media.Detail.URL", url);
    }

    @Test
    public void detailShowsThePhotoWithItsDateAndTagsItWithNotations() {
        String url = addPhoto(Color.RED);
        // Sets the photo's creation time inside a realm write, formatted with the SDK's date
        // format, so the toolbar title can be compared with the same instant formatted as a
        // localized date and time with the month name.
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(r -> transactions.getTransaction(r).getPhotos().get(0)
                    .setCreatedAt(Record360SDK.DATE_FORMAT.format(new Date(1577966400000L))));
        }
        MediaDetailActivity detail = Robolectric.buildActivity(MediaDetailActivity.class, detailOf(url)).setup().get();

        assertEquals(LocalizationUtils.getLocalizedDateTimeStringWithMonthName(detail, new Date(1577966400000L)),
                ((TextView) detail.findViewById(ViewIdResources.toolbar_title)).getText().toString());
        RecyclerView tags = detail.findViewById(ViewIdResources.notation_options);
        tags.measure(0, 0);
        tags.layout(0, 0, 900, 600);
        // One tag per notation title in the template: Dent, Scratch and Other.
        assertEquals(3, tags.getAdapter().getItemCount());

        // Tapping the first two tags stores them joined by ", " in the order they were tapped.
        tags.getChildAt(0).findViewById(ViewIdResources.form_multi_select_item).performClick();
        tags.getChildAt(1).findViewById(ViewIdResources.form_multi_select_item).performClick();
        assertEquals("Dent, Scratch", transactions.getPhotoNotation(url));

        ((TextView) detail.findViewById(ViewIdResources.notes)).setText("rust");
        detail.findViewById(ViewIdResources.button_save).performClick();
        assertEquals("Dent, Scratch, Other - rust", transactions.getPhotoNotation(url));
        assertTrue(detail.isFinishing());

        MediaDetailActivity again = Robolectric.buildActivity(MediaDetailActivity.class, detailOf(url)).setup().get();
        assertEquals("rust", ((TextView) again.findViewById(ViewIdResources.notes)).getText().toString());
    }

    @Test
    public void detailTogglesDentBesideAStoredDents() {
        String url = addPhoto(Color.RED);
        // The stored text "Dents" is not one of the titles. Toggling Dent adds and removes only
        // the whole "Dent" entry, so "Dents" is never matched as if it were "Dent".
        transactions.updateTransactionField(url, "Dents");
        MediaDetailActivity detail = Robolectric.buildActivity(MediaDetailActivity.class, detailOf(url)).setup().get();
        RecyclerView tags = detail.findViewById(ViewIdResources.notation_options);
        tags.measure(0, 0);
        tags.layout(0, 0, 900, 600);
        TextView dent = tags.getChildAt(0).findViewById(ViewIdResources.form_multi_select_item);
        assertEquals("Dent", dent.getText().toString());

        Screens.tap(dent);
        assertEquals("Dents, Dent", transactions.getPhotoNotation(url));
        Screens.tap(dent);
        assertEquals("Dents", transactions.getPhotoNotation(url));
        // Laying out again rebinds the rows, so the Dent item's selected state is read from the
        // stored text after the second tap.
        tags.measure(0, 0);
        tags.layout(0, 0, 900, 600);
        assertFalse(tags.getChildAt(0).findViewById(ViewIdResources.form_multi_select_item).isSelected());
    }

    @Test
    public void detailDeletesThePhotoAndItsFile() {
        String kept = addPhoto(Color.BLUE);
        String url = addPhoto(Color.RED);
        // Deletes the second of two photos and then checks that only the first one's URL is left.
        MediaDetailActivity detail = Robolectric.buildActivity(MediaDetailActivity.class, detailOf(url)).setup().get();

        detail.findViewById(ViewIdResources.delete_options_button).performClick();
        confirm(ShadowDialog.getLatestDialog());

        assertTrue(detail.isFinishing());
        assertEquals(1, transactions.getPhotoCount());
        assertEquals(kept, transactions.getMediaList().get(0).getUrl());
        assertFalse(new File(Uri.parse(url).getPath()).exists());
    }

    @Test
    public void fullPreviewShowsThePhotoAndClosesWhenItIsGone() {
        String url = addPhoto(Color.RED);
        // A photo URL shows the image view and hides the video view.
        Intent intent = new Intent(context, MediaFullPreviewActivity.class).putExtra("Media.Detail.URL", url);
        MediaFullPreviewActivity preview = Robolectric.buildActivity(MediaFullPreviewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, preview.findViewById(ViewIdResources.image_view).getVisibility());
        assertEquals(View.GONE, preview.findViewById(ViewIdResources.video_view).getVisibility());
        assertFalse(preview.isFinishing());

        // After the media is removed, a new preview with the same intent finishes at once, because
        // its URL no longer matches any stored media.
        transactions.removeMedia(transactions.getMediaList().get(0));
        MediaFullPreviewActivity gone = Robolectric.buildActivity(MediaFullPreviewActivity.class, intent).setup().get();
        assertTrue(gone.isFinishing());
    }

    /**
     * Finds the media whose URL matches (if several match, the last one wins), applies the title
     * through the notation manager and blocks for the first result's text. If no URL matches, the
     * media passed on is null.
     */
    private String tag(MediaNotationManager notations, String url, String title) {
        Media media = null;
        for (Media m : transactions.getMediaList()) {
            if (m.getUrl().equals(url)) {
                media = m;
            }
        }
        return notations.createApplyObservable(media, title).blockingFirst().getText();
    }

    @Test
    public void notationTagsToggleAndTheOtherNoteStaysLast() {
        // An activity that is never started, used only as a target for injection to reach the
        // notation manager.
        MediaDetailActivity probe = new MediaDetailActivity();
        AppComponentHolder.getComponent().injectMediaDetailActivity(probe);
        MediaNotationManager notations = probe.getNotationManager();
        String url = addPhoto(Color.RED);

        assertEquals("Dent", tag(notations, url, "Dent"));
        // Applying "other" gives a cleared result: for the Other tag, taking it off clears the
        // entry rather than returning new text.
        assertTrue(notations.createApplyObservable(transactions.getMediaList().get(0), "other").blockingFirst().isCleared());
        notations.setNotation("rust", url);
        assertEquals("Dent, Other - rust", transactions.getPhotoNotation(url));
        // Scratch is inserted before the Other note, which always stays last: "Dent, Other - rust"
        // becomes "Dent, Scratch, Other - rust".
        assertEquals("Dent, Scratch, Other - rust", tag(notations, url, "Scratch"));
        assertEquals("Scratch, Other - rust", tag(notations, url, "Dent"));
        // An empty note drops the Other entry, so only "Scratch" remains.
        notations.setNotation("", url);
        assertEquals("Scratch", transactions.getPhotoNotation(url));
        // Toggling off the last tag leaves no entries, so both the returned text and the stored
        // notation are null.
        assertNull(tag(notations, url, "Scratch"));
        assertNull(transactions.getPhotoNotation(url));
    }

    @Test
    public void instructionPagesMarkReadAndAdvance() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        host.setContentView(pager);
        try (Realm realm = realmManager.openRealm()) {
            // The adapter is built over the transaction's instructions; the pager calls below move
            // pages, and close hides the pager.
            InstructionAdapter adapter = new InstructionAdapter(host, transactions.getInstructions(), realmManager);
            adapter.setInstructionAdvanceInterface(new InstructionAdapter.InstructionAdvanceInterface() {
                public void moveNext() { pager.setCurrentItem(pager.getCurrentItem() + 1); }
                public void movePrevious() { pager.setCurrentItem(pager.getCurrentItem() - 1); }
                public void close() { pager.setVisibility(View.GONE); }
            });
            pager.setAdapter(adapter);
            // Exact measure specs give the pager a non-zero size, so it creates its page views
            // before getChildAt(0) is read.
            pager.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 600, 400);
            // There are three pages for two instructions, while the counter on the first page
            // reads "1 of 2".
            assertEquals(3, adapter.getCount());
            View first = pager.getChildAt(0);
            assertEquals("Front of the car", ((TextView) first.findViewById(ViewIdResources.instruction_view)).getText().toString());
            assertEquals("1 of 2", ((TextView) first.findViewById(ViewIdResources.instruction_count)).getText().toString());

            // Checking the first instruction, which has autonav set, marks it read and moves the
            // pager from page 0 to page 1.
            first.findViewById(ViewIdResources.instruction_checkbox).performClick();
            assertEquals(1, pager.getCurrentItem());
            // The second instruction has auto_advance set, so asking the adapter to advance from
            // position 1 moves the pager to page 2.
            adapter.shouldAutoAdvance(1);
            assertEquals(2, pager.getCurrentItem());
        }
        // The read flags are checked after the realm is closed, so they must have been stored
        // rather than only changed in memory.
        assertTrue(transactions.getInstructions().get(0).isRead());
        assertTrue(transactions.getInstructions().get(1).isRead());
    }

    @Test
    public void archivedPreviousMediaOpensTheArchivedNotice() {
        try (Realm realm = realmManager.openRealm()) {
            // Stores an asset with one remote photo, and marks the transaction archived, in one
            // realm write.
            realm.executeTransaction(r -> {
                Photo earlier = new Photo();
                earlier.setUrl("https://media.example/earlier.jpg");
                Asset asset = new Asset();
                asset.setAssetId("42");
                asset.setPhotos(Arrays.asList(earlier));
                r.insert(asset);
                transactions.getTransaction(r).setArchiveStatus("archived");
            });
        }
        MediaFragment fragment = showMediaModule();
        View view = fragment.requireView();
        // When the previous media is archived, the delete button is invisible rather than gone, so
        // it still takes up its space.
        assertEquals(View.INVISIBLE, view.findViewById(ViewIdResources.photo_section_delete).getVisibility());
        RecyclerView previous = view.findViewById(ViewIdResources.photos_asset);
        assertTrue(previous.getAdapter() instanceof ArchivedMediaRecyclerAdapter);
        previous.measure(0, 0);
        previous.layout(0, 0, 600, 400);
        previous.getChildAt(0).performClick();
        Intent notice = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(ArchivedMediaDetailActivity.class.getName(), notice.getComponent().getClassName());

        // The notice screen explains that the photo is archived, and its save button only closes
        // it.
        ArchivedMediaDetailActivity archived = Robolectric.buildActivity(ArchivedMediaDetailActivity.class, notice).setup().get();
        assertEquals("This photo is archived. It can be viewed again once it has been restored.",
                ((TextView) archived.findViewById(ViewIdResources.archive_message)).getText().toString());
        archived.findViewById(ViewIdResources.button_save).performClick();
        assertTrue(archived.isFinishing());
    }

    @Test
    public void videoDetailAndPreviewShowThePlayerWithoutTags() {
        String url = addVideo();
        MediaDetailActivity detail = Robolectric.buildActivity(MediaDetailActivity.class, detailOf(url)).setup().get();
        // A video's detail shows the play button and hides the notation tags.
        assertEquals(View.VISIBLE, detail.findViewById(ViewIdResources.play_button_view).getVisibility());
        assertEquals(View.GONE, detail.findViewById(ViewIdResources.notation_options).getVisibility());

        // Tapping the media view starts the full preview, which shows the video view instead of
        // the image view.
        detail.findViewById(ViewIdResources.media_view).performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        MediaFullPreviewActivity preview = Robolectric.buildActivity(MediaFullPreviewActivity.class, full).setup().get();
        assertEquals(View.VISIBLE, preview.findViewById(ViewIdResources.video_view).getVisibility());
        assertEquals(View.GONE, preview.findViewById(ViewIdResources.image_view).getVisibility());
    }
}
