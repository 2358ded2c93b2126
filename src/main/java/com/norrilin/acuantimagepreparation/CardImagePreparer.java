/*
 * Turns a captured frame into card quality results by driving ZMiniCard. Every method that uses
 * ZMiniCard builds its own instance and releases it in a finally block, so no instance outlives a
 * call; the only shared state is minResolution. prepareImage detects a document, crops it to a
 * length chosen by its type, and scores resolution and aspect ratio; prepareCardImage scores the
 * same from corner positions alone, without cropping; prepareMrzImage only locates the region. The
 * prepare and crop methods report failures as a ResultInfo on the CaptureResult (-7 crop, -8
 * memory, -21 low resolution), and the Timed variants pair a result with its wall-clock duration.
 */
package com.norrilin.acuantimagepreparation;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Size;

import app.capture.auth.RatioCalculator;
import app.capture.model.CaptureResult;
import app.capture.model.ResultInfo;
import app.capture.mode.ProcessingMode;
import com.norrilin.acuantimagepreparation.model.CroppingData;

import kotlin.Pair;

class CardImagePreparer {

    /**
     * Shared by every call. prepareImage compares against 300 instead in DataCapture mode, without
     * changing this value.
     */
    static private int minResolution = 600;

    /**
     * Estimates pixels per inch along the card's longer edge, dividing by 3.37 for every type
     * except passport, which uses 4.92. For example, an id cropped to 2024 px gives 2024 / 3.37 =
     * 600.59, truncated to 600. A passport at 2952 px gives 2952 / 4.92 = 600, so both default
     * crop lengths just meet minResolution.
     */
    static private int estimateResolution(int pixelsLong, int pixelsShort, ZMiniCard.CardType type) {

        //credit card long edge is 3.37", passport is 4.92"
        int resolution = (int)((double)Math.max(pixelsLong, pixelsShort) / 3.37);
        if(type != ZMiniCard.CardType.id) {
            if (type == ZMiniCard.CardType.passport) {
                resolution = (int)((double)Math.max(pixelsLong, pixelsShort) / 4.92);
            }
        }

        return resolution;
    }

    /**
     * Detection fills result.corners and the card type before cropping; the crop's pixel size then
     * drives the resolution, ratio and success fields.
     */
    static CaptureResult prepareImage(CroppingData croppingData, ProcessingMode processingMode) {

        // In DataCapture mode a half-resolution estimate is accepted; every other mode uses the
        // shared minimum.
        int threshold = (processingMode == ProcessingMode.DataCapture) ? 300 : minResolution;

        CaptureResult result = new CaptureResult();
        ZMiniCard miniCard = null;
        ZMiniCard.CardType cardType = ZMiniCard.CardType.id;

        try {
            miniCard = new ZMiniCard();
            boolean detected = false;
            // Any return value other than 1 counts as no detection and falls to the -7 branch.
            if(miniCard.detectDocumentLight(croppingData.image) == 1) {
                result.corners = miniCard.getDocumentRegion();
                cardType = miniCard.getCardType();
                detected = true;
            }

            if(detected) {
                // The crop length is chosen from the type and the target dimensions ZMiniCard
                // reports, so a passport is cropped longer than an id.
                int targetLength = getTargetLength(cardType, miniCard.getTargetWidth(), miniCard.getTargetHeight());
                Bitmap image = miniCard.cropDocument(croppingData.image, result.corners, targetLength);
                int width = image.getWidth();
                int height = image.getHeight();
                if(cardType == ZMiniCard.CardType.passport)
                    result.verified = true;
                int resolution = estimateResolution(width, height, cardType);
                // status holds the estimated resolution, not an error code.
                result.status = resolution;
                result.image = image;
                float confidence = RatioCalculator.ratio(image.getWidth(), image.getHeight());
                result.confidence = confidence;
                boolean success = isCardAspectRatio(confidence, cardType);
                result.success = success;
                if(cardType == ZMiniCard.CardType.passport)
                    result.verified = true;

                // Low resolution only attaches a -21 info. The cropped image, confidence and
                // success are still returned, so callers must check info as well as success.
                if(resolution < threshold)
                    result.info = new ResultInfo(-21, "Low resolution image");

            } else {
                result.info = new ResultInfo(-7, "Could not crop image");
            }

        } catch (OutOfMemoryError oome) {
            // The image is recycled only if the failure came after it was stored on the result;
            // otherwise nothing has been allocated here yet.
            if(result.image != null) {
                result.image.recycle();
            }
            ResultInfo info = new ResultInfo(-8, "Ran out of memory");
            info.value = oome.getMessage();
            result.info = info;
        } catch (Exception e) {
            if(result.image != null) {
                result.image.recycle();
            }
            ResultInfo info = new ResultInfo(-7, "Could not crop image");
            info.value = e.getMessage();
            result.info = info;
        } finally {
            if(miniCard != null) {
                miniCard.release();
            }
        }

        return result;
    }

    /**
     * Times the whole prepareImage call, detection and crop included, in wall-clock milliseconds.
     */
    static Pair<CaptureResult, Long> prepareImageTimed(CroppingData croppingData, ProcessingMode processingMode) {

        long startTimeMs = System.currentTimeMillis();

        CaptureResult result = prepareImage(croppingData, processingMode);

        long processingTimeMs = System.currentTimeMillis() - startTimeMs;

        return new Pair<>(result, processingTimeMs);
    }


    /**
     * Recrops with previously found corners at a fixed length of 1320. If corners are missing or
     * not exactly four, data is returned unchanged with no info set.
     */
    static CaptureResult cropToDocument(CroppingData croppingData, CaptureResult data) {

        Bitmap previous = data.image;
        ZMiniCard miniCard = null;
        try {
            miniCard = new ZMiniCard();

            Point[] corners = data.corners;
            if(corners != null && corners.length == 4) {
                Bitmap image = miniCard.cropDocument(croppingData.image, corners, 1320);
                data.image = image;
            }

        } catch (OutOfMemoryError oome) {
            // Only an image produced here is recycled; one data already held on entry is kept.
            if(data.image != null && data.image != previous) {
                data.image.recycle();
            }
            ResultInfo info = new ResultInfo(-8);
            info.value = oome.getMessage();
            data.info = info;
        } catch (Exception e) {
            if(data.image != null && data.image != previous) {
                data.image.recycle();
            }
            ResultInfo info = new ResultInfo(-7);
            info.value = e.getMessage();
            data.info = info;
        } finally {
            if(miniCard != null) {
                miniCard.release();
            }
        }

        return data;
    }

    /**
     * Unlike prepareImage, this treats a detected type of none as a failure and never crops, so
     * result.image stays unset. It always compares against minResolution, whatever the mode.
     */
    static CaptureResult prepareCardImage(CroppingData croppingData) {

        CaptureResult result = new CaptureResult();
        ZMiniCard miniCard = null;
        ZMiniCard.CardType cardType = ZMiniCard.CardType.none;

        try {
            miniCard = new ZMiniCard();
            boolean detected = false;
            if(miniCard.detectDocumentLight(croppingData.image) == 1) {
                result.corners = miniCard.getDocumentRegion();
                cardType = miniCard.getCardType();
                if(cardType != ZMiniCard.CardType.none)
                    detected = true;
            }

            if(detected) {
                // Size comes from the corner geometry, so the resolution reflects the card as it
                // appears in the frame.
                Size size = measureCardSize(result.corners);
                int resolution = estimateResolution(size.getWidth(), size.getHeight(), cardType);
                result.status = resolution;
                float confidence = RatioCalculator.ratio(size.getWidth(), size.getHeight());
                result.confidence = confidence;
                boolean success = isCardAspectRatio(confidence, cardType);
                result.success = success;
                if(cardType == ZMiniCard.CardType.passport)
                    result.verified = true;

                if(resolution < minResolution)
                    result.info = new ResultInfo(-21, "Low resolution image");

            } else {
                result.info = new ResultInfo(-7, "Could not crop image");
            }

        } catch (OutOfMemoryError oome) {
            if(result.image != null) {
                result.image.recycle();
            }
            ResultInfo info = new ResultInfo(-8, "Ran out of memory");
            info.value = oome.getMessage();
            result.info = info;
        } catch (Exception e) {
            if(result.image != null) {
                result.image.recycle();
            }
            ResultInfo info = new ResultInfo(-7, "Could not crop image");
            info.value = e.getMessage();
            result.info = info;
        } finally {
            if(miniCard != null) {
                miniCard.release();
            }
        }

        return result;
    }

    /**
     * On success only corners and verified are set; no image is cropped and status and confidence
     * keep their defaults.
     */
    static CaptureResult prepareMrzImage(CroppingData croppingData) {

        CaptureResult result = new CaptureResult();
        ZMiniCard miniCard = null;

        try {
            miniCard = new ZMiniCard();
            boolean detected = false;
            if(miniCard.detectMrz(croppingData.image) == 1) {
                result.corners = miniCard.getDocumentRegion();
                result.verified = true;
                detected = true;
            }

            if(detected) {
                // largest x or y extent between adjacent corners; the value is not used further
                int mrzTextHeight = 0;
                for(int i = 1; i < result.corners.length;i++) {
                    double heightTemp = Math.abs(result.corners[i-1].x - result.corners[i].x);
                    if(heightTemp > mrzTextHeight)
                        mrzTextHeight = (int)heightTemp;
                    heightTemp = Math.abs(result.corners[i-1].y - result.corners[i].y);
                    if(heightTemp > mrzTextHeight)
                        mrzTextHeight = (int)heightTemp;
                }
            } else {
                ResultInfo info = new ResultInfo(-7);
                info.value = "Could not crop image";
                result.info = info;
            }

        } catch (OutOfMemoryError oome) {
            if(result.image != null) {
                result.image.recycle();
            }
            ResultInfo info = new ResultInfo(-8);
            info.value = oome.getMessage();
            result.info = info;
        } catch (Exception e) {
            if(result.image != null) {
                result.image.recycle();
            }
            ResultInfo info = new ResultInfo(-7);
            info.value = e.getMessage();
            result.info = info;
        } finally {
            if(miniCard != null) {
                miniCard.release();
            }
        }

        return result;
    }

    /**
     * Euclidean distance truncated to int; (0,0) to (3,4) gives 5.
     */
    static private int distance(Point p1, Point p2) {
        return (int)Math.sqrt((Math.pow((double)((double)p1.x - p2.x), 2) + Math.pow((double)((double)p1.y - p2.y), 2)));
    }

    /**
     * Averages opposite sides and returns the longer average as width. For example, corners
     * (0,0),(100,0),(100,60),(0,60) give widths 100 and 100 and heights 60 and 60, so
     * Size(100,60). Null input or any count other than four yields Size(0,0).
     */
    static private Size measureCardSize(Point[] edges) {

        Size size = new Size(0, 0);
        if(edges != null && edges.length == 4) {
            int width1 = distance(edges[0], edges[1]);
            int height1 = distance(edges[1], edges[2]);
            int width2 = distance(edges[2], edges[3]);
            int height2 = distance(edges[3], edges[0]);
            int width = (width1 + width2) / 2;
            int height = (height1 + height2) / 2;
            if(width > height) {
                size = new Size(width, height);
            } else {
                size = new Size(height, width);
            }
        }

        return size;
    }

    /**
     * Accepts values in the closed range 1.25 to 1.75; 1.6 passes, while 1.2 and 1.8 fail.
     */
    static private boolean isCardAspectRatio(float ratio, ZMiniCard.CardType type) {

        if(ratio >= 1.25f && ratio <= 1.75f)
            return true;

        return false;
    }

    /**
     * Returns the default long-edge length when width exceeds height; otherwise it scales the
     * default by width / height. For example, 800 by 1000 for an id gives 0.8 × 2024 = 1619.
     */
    static private int getTargetLength(ZMiniCard.CardType type, int actualWidth, int actualHeight) {

        if(type == ZMiniCard.CardType.id) {
            int defaultWidth = 2024;
            if(actualWidth > actualHeight) {
                return defaultWidth;
            } else {
                float ratio = (float)actualWidth / actualHeight;
                return (int)(ratio * defaultWidth);
            }
        } else {
            int defaultWidth = 2952;
            if(actualWidth > actualHeight) {
                return defaultWidth;
            } else {
                float ratio = (float)actualWidth / actualHeight;
                return (int)(ratio * defaultWidth);
            }

        }
    }

    /**
     * Returns -1 for a null image or when ZMiniCard throws an Exception. Otherwise the glare value
     * is scaled by 100 and truncated, so 0.237 becomes 23.
     */
    static int measureGlare(Bitmap image) {

        int glare = -1;

        if(image == null)
            return glare;

        ZMiniCard miniCard = null;
        try {
            miniCard = new ZMiniCard();
            float glareValue = miniCard.glare(image);
            glare = (int)(glareValue * 100.0f);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(miniCard != null) {
                miniCard.release();
            }
        }

        return glare;
    }

    static Pair<Integer, Long> measureGlareTimed(Bitmap image) {

        long startTimeMs = System.currentTimeMillis();

        int glare = measureGlare(image);

        long processingTimeMs = System.currentTimeMillis() - startTimeMs;

        return new Pair<>(glare, processingTimeMs);
    }

    /**
     * On an Exception the input bitmap is recycled and null is returned, so callers must not reuse
     * image after a null result. An OutOfMemoryError is not an Exception and propagates to the
     * caller.
     */
    static Bitmap resizeBitmap(Bitmap image, int size) {


        ZMiniCard miniCard = null;
        try {
            miniCard = new ZMiniCard();
            return miniCard.resize(image, size);
        } catch (Exception e) {
            if(image != null) {
                image.recycle();
            }
            return null;
        } finally {
            if(miniCard != null) {
                miniCard.release();
            }
        }
    }

    /**
     * Same contract as measureGlare: -1 for null input or an Exception, otherwise the value scaled
     * by 100 and truncated.
     */
    static int measureSharpness(Bitmap image) {

        int sharpness = -1;

        if(image == null)
            return sharpness;

        ZMiniCard miniCard = null;
        try {
            miniCard = new ZMiniCard();
            float sharpnessValue = miniCard.sharpness(image);
            sharpness = (int)(sharpnessValue * 100.0f);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(miniCard != null) {
                miniCard.release();
            }
        }

        return sharpness;
    }

    static Pair<Integer, Long> measureSharpnessTimed(Bitmap image) {

        long startTimeMs = System.currentTimeMillis();

        int sharpness = measureSharpness(image);

        long processingTimeMs = System.currentTimeMillis() - startTimeMs;

        return new Pair<>(sharpness, processingTimeMs);
    }

    /**
     * Catches both Exceptions and OutOfMemoryError, returning null in either case and leaving the
     * input bitmap untouched.
     */
    static Bitmap thresholdBitmap(Bitmap bitmap) {

        ZMiniCard miniCard = null;
        try {
            miniCard = new ZMiniCard();
            return miniCard.threshold(bitmap);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        } finally {
            if(miniCard != null) {
                miniCard.release();
            }
        }

        return null;
    }

}
