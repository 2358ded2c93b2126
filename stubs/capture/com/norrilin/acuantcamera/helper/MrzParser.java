// Stand-in for the capture SDK's MRZ parser: splits TD3 (2 x 44) and TD1 (3 x 30) zones and checks their ICAO 9303 check digits.
package com.norrilin.acuantcamera.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MrzParser {

    /** Returns the reading, or null when the text holds no TD3 or TD1 zone. */
    public MrzResult parseMrz(String text) {
        if (text == null) return null;
        List<String> lines = new ArrayList<>();
        for (String raw : text.toUpperCase(Locale.US).split("\\r?\\n")) {
            String line = raw.replace(" ", "").replace('«', '<');
            if (line.length() >= 30 && line.matches("[A-Z0-9<]+")) lines.add(line);
        }
        for (int i = 0; i + 1 < lines.size(); i++) {
            if (lines.get(i).length() == 44 && lines.get(i + 1).length() == 44) {
                return parseTd3(lines.get(i), lines.get(i + 1));
            }
        }
        for (int i = 0; i + 2 < lines.size(); i++) {
            if (lines.get(i).length() == 30 && lines.get(i + 1).length() == 30 && lines.get(i + 2).length() == 30) {
                return parseTd1(lines.get(i), lines.get(i + 1), lines.get(i + 2));
            }
        }
        return null;
    }

    private MrzResult parseTd3(String l1, String l2) {
        MrzResult r = new MrzResult();
        r.country = clean(l1.substring(2, 5));
        setNames(r, l1.substring(5));
        r.documentNumber = clean(l2.substring(0, 9));
        r.checkSum1 = check(l2.substring(0, 9), l2.charAt(9));
        r.nationality = clean(l2.substring(10, 13));
        r.dateOfBirth = l2.substring(13, 19);
        r.checkSum2 = check(r.dateOfBirth, l2.charAt(19));
        r.gender = clean(l2.substring(20, 21));
        r.dateOfExpiry = l2.substring(21, 27);
        r.checkSum3 = check(r.dateOfExpiry, l2.charAt(27));
        r.optionalData = clean(l2.substring(28, 42));
        // An empty personal number may carry '<' or '0' as its check digit.
        r.checkSum4 = check(l2.substring(28, 42), l2.charAt(42)) || (r.optionalData.isEmpty() && l2.charAt(42) == '<');
        r.checkSum5 = check(l2.substring(0, 10) + l2.substring(13, 20) + l2.substring(21, 43), l2.charAt(43));
        return r;
    }

    private MrzResult parseTd1(String l1, String l2, String l3) {
        MrzResult r = new MrzResult();
        r.country = clean(l1.substring(2, 5));
        r.documentNumber = clean(l1.substring(5, 14));
        r.checkSum1 = check(l1.substring(5, 14), l1.charAt(14));
        r.optionalData = clean(l1.substring(15, 30));
        r.dateOfBirth = l2.substring(0, 6);
        r.checkSum2 = check(r.dateOfBirth, l2.charAt(6));
        r.gender = clean(l2.substring(7, 8));
        r.dateOfExpiry = l2.substring(8, 14);
        r.checkSum3 = check(r.dateOfExpiry, l2.charAt(14));
        r.nationality = clean(l2.substring(15, 18));
        r.checkSum4 = true;
        r.checkSum5 = check(l1.substring(5, 30) + l2.substring(0, 7) + l2.substring(8, 15) + l2.substring(18, 29), l2.charAt(29));
        setNames(r, l3);
        return r;
    }

    private static void setNames(MrzResult r, String field) {
        String[] parts = field.split("<<", 2);
        r.surName = clean(parts[0]);
        r.givenName = parts.length > 1 ? clean(parts[1]) : "";
    }

    private static String clean(String s) {
        return s.replace('<', ' ').trim().replaceAll(" +", " ");
    }

    /** ICAO 9303 check digit: weights 7, 3, 1; digits as themselves, A-Z as 10-35, '<' as 0. */
    public static int checkDigit(String data) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            int v;
            if (c >= '0' && c <= '9') v = c - '0';
            else if (c >= 'A' && c <= 'Z') v = c - 'A' + 10;
            else v = 0;
            sum += v * weights[i % 3];
        }
        return sum % 10;
    }

    private static boolean check(String data, char digit) {
        return digit >= '0' && digit <= '9' && checkDigit(data) == digit - '0';
    }
}
