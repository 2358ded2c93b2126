package com.telvedex.sdk.utils;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.telvedex.sdk.StringResources;

/**
 * Base watcher that strips letters from entered text and keeps the cursor in place.
 */
public abstract class NumericTextWatcher implements TextWatcher {

    /**
     * Provided that the string is scanned one character at the time, we are checking for allowed
     * characters and adding them to the newString variable. When it encounters a character
     * that is not valid, it is not added to the string and replacedCharacters is set to true.
     * <p>
     * This method allows us to track the cursor position so when the string is replaced, the cursor
     * will be in the correct location.
     *
     * @param newString - new string to validate
     * @param editText  - editText the string is being entered in
     * @return - new string to set as text
     */
    protected String checkForValidCharacters(Context context, String newString, EditText editText) {
        //current user string
        int length = newString.length();
        //current cursor position
        int currentCursorPosition = editText.getSelectionStart();
        //stores string with allowed characters
        StringBuilder newStringBuilder = new StringBuilder();
        //true if there are any invalid characters in the current string
        boolean replacedCharacters = false;

        //scan the string one character at the time
        for (int i = 0; i < length; i++) {
            // Each rejected character shows its own toast, so pasting "abc" queues three.
            char character = newString.charAt(i);
            //if this character is allowed, append it to newString
            if (isAllowedCharacter(character)) {
                newStringBuilder.append(character);
            } else {
                //Show toast that letters are not valid input
                Toast.makeText(context, StringResources.non_letters_only_toast, Toast.LENGTH_LONG).show();
                //If the removed character is before the cursor, move the cursor back by one
                if (editText.getSelectionStart() > i) {
                    // Cursor and index both count positions in the original string. For example,
                    // "a1b" with the cursor at 3 becomes "1" with the cursor at 1.
                    currentCursorPosition = currentCursorPosition - 1;
                }
                replacedCharacters = true;
            }
        }

        //set the cursor position 0 if -1
        if (currentCursorPosition < 0) currentCursorPosition = 0;

        //if we removed any characters, set the string and cursor position
        if (replacedCharacters) {
            // setText fires the text watchers again. The second pass finds no letters and returns
            // the text unchanged, so this happens at most once per edit.
            editText.setText(newStringBuilder.toString());
            editText.setSelection(currentCursorPosition);
            return newStringBuilder.toString();
        }
        return newString;
    }

    /**
     * Returns true if the character is allowed
     *
     * @param character - character to check
     * @return - true if the character is not a letter
     */
    private boolean isAllowedCharacter(char character) {
        // Only letters are rejected; digits, signs, punctuation and spaces pass.
        return !Character.isLetter(character);
    }
}
