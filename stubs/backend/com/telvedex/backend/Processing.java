// Stands in for the licence-document processing service (document data from the PDF417 barcode, face match, OFAC watch list) and the VIN recall service, answered from what is sent and the seed data.
package com.telvedex.backend;

import static com.telvedex.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Processing {

    private final Store store;

    Processing(Store store) {
        this.store = store;
    }

    /**
     * Reads the AAMVA PDF417 barcode of any of the images (the back of the card) into the document
     * fields; asked for the face image, answers the first image (the front, whose portrait the real
     * service crops) as the JSON array of byte values that the app reads.
     */
    JsonObject processLicense(List<Multipart.Part> images, boolean faceImage) {
        JsonObject result = new JsonObject();
        result.addProperty("TransactionId", store.newId());
        String barcode = null;
        for (Multipart.Part image : images) {
            barcode = pdf417(image.data);
            if (barcode != null) break;
        }
        if (barcode == null) {
            result.addProperty("WebResponseCode", -1);
            result.addProperty("WebResponseDescription", "No PDF417 barcode was found on the document images");
            result.addProperty("IsBarcodeRead", false);
            return result;
        }
        Map<String, String> f = aamva(barcode);
        put(result, "NameLast", f.get("DCS"));
        put(result, "NameFirst", f.get("DAC"));
        put(result, "NameMiddle", f.get("DAD"));
        put(result, "Name", join(f.get("DAC"), f.get("DAD"), f.get("DCS")));
        put(result, "License", f.get("DAQ"));
        put(result, "Address", f.get("DAG"));
        put(result, "Address2", f.get("DAH"));
        put(result, "City", f.get("DAI"));
        put(result, "State", f.get("DAJ"));
        put(result, "Zip", f.get("DAK"));
        put(result, "CountryShort", f.get("DCG"));
        put(result, "IdCountry", f.get("DCG"));
        put(result, "DateOfBirth", date(f.get("DBB")));
        put(result, "ExpirationDate", date(f.get("DBA")));
        put(result, "IssueDate", date(f.get("DBD")));
        put(result, "Sex", "1".equals(f.get("DBC")) ? "M" : "2".equals(f.get("DBC")) ? "F" : f.get("DBC"));
        put(result, "Height", f.get("DAU"));
        put(result, "Eyes", f.get("DAY"));
        put(result, "LicenseClass", f.get("DCA"));
        put(result, "Restriction", f.get("DCB"));
        put(result, "Endorsements", f.get("DCD"));
        if (faceImage) {
            JsonArray face = new JsonArray();
            for (byte b : images.get(0).data) face.add(b);
            result.add("FaceImage", face);
        }
        result.addProperty("DocType", "DL");
        result.addProperty("IsBarcodeRead", true);
        result.addProperty("Results2D", 1);
        result.addProperty("WebResponseCode", 1);
        result.addProperty("WebResponseDescription", "Success");
        result.addProperty("ResponseCodeAutoDetectState", 0);
        result.addProperty("DocumentVerificationConfidenceRating", 100);
        return result;
    }

    /** A plain comparison of the first two images: both shrunk to 16x16 grey, the mean difference gives the confidence. */
    JsonObject facialMatch(List<Multipart.Part> images) {
        JsonObject result = new JsonObject();
        result.addProperty("TransactionId", store.newId());
        double[] a = images.size() > 0 ? thumbnail(images.get(0).data) : null;
        double[] b = images.size() > 1 ? thumbnail(images.get(1).data) : null;
        if (a == null || b == null) {
            result.addProperty("WebResponseCode", -1);
            result.addProperty("WebResponseDescription", "Two readable images are needed");
            return result;
        }
        double difference = 0;
        for (int i = 0; i < a.length; i++) difference += Math.abs(a[i] - b[i]);
        int confidence = (int) Math.round(100 - difference / a.length * 100 / 255);
        result.addProperty("FacialMatchConfidenceRating", confidence);
        result.addProperty("FacialMatch", confidence > 60);
        result.addProperty("ManualReview", confidence > 40 && confidence <= 60);
        result.addProperty("WebResponseCode", 1);
        result.addProperty("WebResponseDescription", "Success");
        return result;
    }

    /** Matches the person against the seed's OFAC names; WatchListResponse holds the result as JSON text. */
    JsonObject ofacCheck(JsonObject request) {
        String person = normal(join(str(request, "FirstName"), str(request, "MiddleName"), str(request, "LastName")));
        String shortName = normal(join(str(request, "FirstName"), null, str(request, "LastName")));
        JsonArray matches = new JsonArray();
        for (JsonElement entry : Store.array(store.seed, "ofac")) {
            String listed = normal(entry.getAsString());
            if (!listed.isEmpty() && (listed.equals(person) || listed.equals(shortName))) {
                JsonObject match = new JsonObject();
                match.addProperty("match_criteria", "Name: " + entry.getAsString());
                matches.add(match);
            }
        }
        JsonObject matchObject = new JsonObject();
        if (matches.size() > 0) matchObject.add("match", matches);
        JsonObject inner = new JsonObject();
        inner.addProperty("number_of_matches", String.valueOf(matches.size()));
        inner.add("matches", matchObject);
        inner.add("errors", new JsonArray());
        JsonObject watchList = new JsonObject();
        watchList.add("result", inner);
        JsonObject result = new JsonObject();
        result.add("ValidationErrorCodes", new JsonArray());
        result.addProperty("WatchListResponse", watchList.toString());
        return result;
    }

    /** Recalls of a VIN from the seed data; an unknown VIN has none, a malformed one gets an error. */
    JsonObject recalls(String vin) {
        JsonObject result = new JsonObject();
        result.addProperty("vin", vin);
        if (vin == null || !vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
            result.add("recalls", new JsonArray());
            result.addProperty("error_description", "Invalid VIN");
            return result;
        }
        JsonObject all = store.seed.has("recalls") ? store.seed.getAsJsonObject("recalls") : new JsonObject();
        result.add("recalls", all.has(vin) ? all.getAsJsonArray(vin).deepCopy() : new JsonArray());
        result.add("error_description", JsonNull.INSTANCE);
        return result;
    }

    private static String pdf417(byte[] data) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) return null;
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            Result result = new PDF417Reader().decode(bitmap, hints);
            return result.getText();
        } catch (IOException | com.google.zxing.ReaderException e) {
            return null;
        }
    }

    /** AAMVA data elements: each line starts with a three-letter id (DCS last name, DAC first name, ...). */
    static Map<String, String> aamva(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String line : text.split("[\\r\\n\\x1e]+")) {
            // The first element follows the header and the subfile type on the same line ("...DLDAQ123").
            int subfile = line.indexOf("DLDAQ");
            String element = (subfile >= 0 ? line.substring(subfile + 2) : line).trim();
            if (element.length() > 3 && element.substring(0, 3).matches("D[A-Z]{2}")) {
                fields.putIfAbsent(element.substring(0, 3), element.substring(3).trim());
            }
        }
        return fields;
    }

    /** AAMVA dates are MMDDCCYY (US) or CCYYMMDD (Canada); the service answers MM-DD-YYYY. */
    private static String date(String value) {
        if (value == null || !value.matches("\\d{8}")) return value;
        if (value.startsWith("19") || value.startsWith("20")) {
            return value.substring(4, 6) + "-" + value.substring(6, 8) + "-" + value.substring(0, 4);
        }
        return value.substring(0, 2) + "-" + value.substring(2, 4) + "-" + value.substring(4, 8);
    }

    private static double[] thumbnail(byte[] data) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) return null;
            double[] grey = new double[256];
            for (int y = 0; y < 16; y++) {
                for (int x = 0; x < 16; x++) {
                    int rgb = image.getRGB(x * image.getWidth() / 16, y * image.getHeight() / 16);
                    grey[y * 16 + x] = ((rgb >> 16 & 0xff) * 0.299 + (rgb >> 8 & 0xff) * 0.587 + (rgb & 0xff) * 0.114);
                }
            }
            return grey;
        } catch (IOException e) {
            return null;
        }
    }

    private static String join(String first, String middle, String last) {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{first, middle, last}) {
            if (part != null && !part.trim().isEmpty()) name.append(name.length() > 0 ? " " : "").append(part.trim());
        }
        return name.toString();
    }

    private static String normal(String name) {
        return name == null ? "" : name.toUpperCase().replaceAll("[^A-Z ]", "").replaceAll("\\s+", " ").trim();
    }

    private static void put(JsonObject object, String key, String value) {
        if (value != null && !value.isEmpty()) object.addProperty(key, value);
    }
}
