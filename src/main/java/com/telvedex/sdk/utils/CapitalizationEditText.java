/*
 * Rewrites a string's letter case according to a named mode through a static helper; the widget
 * class adds no other behavior.
 */
package com.telvedex.sdk.utils;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Wrapper around AppCompatEditText that provides capitalization options
 */
public class CapitalizationEditText extends AppCompatEditText {

    /**
     * Applies the given capitalization mode to the string
     */
    public static String performCapitalization(String string, String capitalization) {
        // "none" lowercases the whole string rather than leaving it as typed, and any unrecognized
        // mode returns the string unchanged.
        switch (capitalization) {
            case "all_letters":
                string = string.toUpperCase();
                break;
            case "first_letter": {
                if (string.isEmpty()) {
                    break;
                }
                // For example "hELLO" becomes "Hello", and a one-character string is just
                // uppercased; case changes follow the default locale.
                String firstLetter = string.substring(0, 1).toUpperCase();
                if (string.length() > 1) {
                    string = firstLetter
                            + string.substring(1, string.length()).toLowerCase();
                } else {
                    string = firstLetter;
                }
                break;
            }
            case "none":
                string = string.toLowerCase();
                break;
            default:
                break;
        }
        return string;
    }

    protected CapitalizationEditText() {
        super(null);
    }
}
