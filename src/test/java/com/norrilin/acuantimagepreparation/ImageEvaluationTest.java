/*
 * Exercises ImagePreparationController's crop, sharpness, glare, rotate and evaluate calls on
 * synthetic bitmaps drawn with Canvas, which Robolectric's native graphics mode renders for real.
 * Setup gives a successful AuthResult to both SdkConfig's scanSettings and the controller, so the
 * calls run instead of failing as unauthorised. Crop results are checked for size, corner
 * position, the message in info, and status, which holds a dots-per-inch estimate. evaluate runs
 * asynchronously and is polled until its listener fires.
 */
package com.norrilin.acuantimagepreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;
import org.robolectric.RuntimeEnvironment;

import app.capture.model.CaptureResult;
import app.capture.model.ResultInfo;
import app.capture.model.SdkConfig;
import app.capture.mode.ProcessingMode;
import app.norrilin.config.AuthResult;
import com.norrilin.acuantimagepreparation.c.EvaluationListener;
import com.norrilin.acuantimagepreparation.model.CroppingData;
import com.norrilin.acuantimagepreparation.model.NorrilinImage;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Image evaluation behind the licence check: the controller is authorised the way a granted licence would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEvaluationTest {

    @Before
    public void authorise() {
        // All endpoints are null here. init must come first so that getInstance returns the object
        // whose scanSettings is replaced next.
        SdkConfig.init("user", "pw", null, null, null, null, null, null, null);
        AuthResult granted = new AuthResult();
        granted.setSuccess(true);
        // The same AuthResult is handed to the controller, so a later setMode call made through
        // SdkConfig changes the object the controller was given.
        SdkConfig.getInstance().scanSettings = granted;
        ImagePreparationController.INSTANCE.setAuthorizations(granted);
    }

    /** A 2400 x 1600 photo: dark table, a light ID-1 card (2100 x 1325) with lines of dark "text". */
    static Bitmap cardPhoto(boolean glare) {
        Bitmap bitmap = Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(48, 48, 48));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 215, 235));
        // The card spans x 150 to 2250 and y 137 to 1462, a 2100 by 1325 rectangle whose ratio
        // matches the ID-1 card size.
        canvas.drawRect(150, 137, 2250, 1462, paint);
        paint.setColor(Color.rgb(20, 20, 40));
        // Twelve rows of marks, each 6 px wide and 50 px tall, placed every 12 px from x 300 to
        // 2100; rows are 95 px apart from y 250, so the last row ends at 1345, inside the card.
        for (int row = 0; row < 12; row++) {
            for (int x = 300; x < 2100; x += 12) {
                canvas.drawRect(x, 250 + row * 95, x + 6, 300 + row * 95, paint);
            }
        }
        if (glare) {
            paint.setColor(Color.WHITE);
            // A white disc of radius 450 at the photo's centre covers much of the card and must
            // drag the glare score below 60.
            canvas.drawCircle(1200, 800, 450, paint);
        }
        return bitmap;
    }

    static Bitmap blur(Bitmap bitmap) {
        // Downscaling by 24 (2400 x 1600 to 100 x 66) and scaling back with filtering smears the 6
        // px marks, leaving far less edge detail.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 24, bitmap.getHeight() / 24, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    @Test
    public void cropsTheCardAndEstimatesItsResolution() {
        Pair<CaptureResult, Long> timed = ImagePreparationController.INSTANCE.cropDetailed(new CroppingData(cardPhoto(false)));
        CaptureResult result = timed.getFirst();
        assertNotNull(result.image);
        // The 2100 by 1325 card comes back as 2024 by about 1277, a uniform rescale; 2024 px over
        // the ID-1 long edge of about 3.37 inches is the 600 dpi reported in status.
        assertEquals(2024, result.image.getWidth());
        assertEquals(1277, result.image.getHeight(), 2);
        assertEquals(600, result.status);
        assertTrue(result.success);
        assertNull(result.info);
        // The first corner is the card's top-left, where the rectangle was drawn at x 150, y 137,
        // within 1 px.
        assertEquals(150, result.corners[0].x, 1);
        assertEquals(137, result.corners[0].y, 1);
    }

    @Test
    public void aLowResolutionCardIsStillFlaggedAfterADataCaptureCrop() {
        // Upright, the card's long edge is cropped to 1277 px: 378 dpi, enough for DataCapture (300), not for the rest (600).
        Bitmap upright = ImagePreparationController.INSTANCE.rotate(cardPhoto(false), 90);
        SdkConfig.getInstance().scanSettings.setMode(ProcessingMode.DataCapture);
        CaptureResult dataCapture = ImagePreparationController.INSTANCE.cropDetailed(new CroppingData(upright)).getFirst();
        // 378 follows from 1277 px over the ID-1 long edge of about 3.37 inches.
        assertEquals(378, dataCapture.status);
        assertNull(dataCapture.info);
        // Only the mode differs between the two crops and the status is the same, so the info
        // message alone reflects the mode's threshold.
        SdkConfig.getInstance().scanSettings.setMode(ProcessingMode.Default);
        CaptureResult normal = ImagePreparationController.INSTANCE.cropDetailed(new CroppingData(upright)).getFirst();
        assertEquals(378, normal.status);
        assertNotNull("no low-resolution info", normal.info);
        assertEquals("Low resolution image", normal.info.value);
    }

    @Test
    public void aBlankFrameCannotBeCropped() {
        // A uniform grey frame has no edges to find, so cropDetailed returns a result with no
        // image and an info message rather than throwing.
        Bitmap blank = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.GRAY);
        CaptureResult result = ImagePreparationController.INSTANCE.cropDetailed(new CroppingData(blank)).getFirst();
        assertNull(result.image);
        assertEquals("Could not crop image", result.info.value);
    }

    @Test
    public void scoresSharpnessAndGlare() {
        Bitmap sharp = cardPhoto(false);
        // 60 is the pass line the test uses for both scores: higher means sharper, or less glare.
        int sharpScore = ImagePreparationController.INSTANCE.sharpnessScoreDetailed(sharp).getFirst();
        int blurredScore = ImagePreparationController.INSTANCE.sharpnessScoreDetailed(blur(sharp)).getFirst();
        assertTrue("sharp " + sharpScore, sharpScore >= 60);
        assertTrue("blurred " + blurredScore, blurredScore < 60);
        assertTrue(ImagePreparationController.INSTANCE.glareScoreDetailed(sharp).getFirst() >= 60);
        assertTrue(ImagePreparationController.INSTANCE.glareScoreDetailed(cardPhoto(true)).getFirst() < 60);
    }

    @Test
    public void evaluatesAPhotoIntoAScoredFileWithExif() throws Exception {
        // The Robolectric application serves as the Context; the evaluated image is written to a
        // file whose path comes back from getImageUrl.
        Context context = RuntimeEnvironment.getApplication();
        // AtomicReferences let the anonymous listener pass values out of its callbacks, which may
        // run on another thread.
        AtomicReference<NorrilinImage> image = new AtomicReference<>();
        AtomicReference<ResultInfo> error = new AtomicReference<>();
        ImagePreparationController.INSTANCE.evaluate(context, new CroppingData(cardPhoto(false)), new EvaluationListener() {
            @Override public void onSuccess(NorrilinImage i) { image.set(i); }
            @Override public void onError(ResultInfo e) { error.set(e); }
        });
        // Polls up to 400 times at 50 ms, about 20 seconds, idling the main looper each time so
        // posted callbacks run, and stops as soon as either callback fires.
        for (int i = 0; i < 400 && image.get() == null && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(error.get());
        NorrilinImage result = image.get();
        assertNotNull(result);
        assertTrue(result.getSharpness() >= 60);
        assertTrue(result.getGlare() >= 60);
        // The uncropped sample card gives 600 dpi here, as in the crop test.
        assertEquals(600, result.getDpi());
        File file = new File(result.getImageUrl());
        assertTrue(file.length() > 0);
        // The saved file carries EXIF tags: Software names the SDK build, and ImageDescription
        // holds JSON whose cvml.cropping.idsize records the card size class.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        assertEquals("Norrilin Android SDK 11.4.5", exif.getAttribute("Software"));
        JSONObject description = new JSONObject(exif.getAttribute("ImageDescription"));
        assertEquals("ID1", description.getJSONObject("cvml").getJSONObject("cropping").getString("idsize"));
    }

    @Test
    public void rotatesByTheAngle() {
        // A 90 degree rotation swaps width and height: 300 x 200 becomes 200 x 300.
        Bitmap rotated = ImagePreparationController.INSTANCE.rotate(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), 90);
        assertEquals(200, rotated.getWidth());
        assertEquals(300, rotated.getHeight());
    }
}
