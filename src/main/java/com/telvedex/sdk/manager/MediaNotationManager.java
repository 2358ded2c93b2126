/*
 * Keeps a comma-separated notation string for each media item, written through the transaction
 * manager under the media URL. The constructor loads the notation list and the multiple-notation
 * flag from the template config for the current workflow module keys, and reloadNotations
 * refreshes both. createApplyObservable defers to applyNotation, which either toggles a tapped
 * entry in or out of the string (multiple mode) or sets or clears a single value, then emits one
 * NotationResult. A free-text "other" entry, written as the "other" label, " - " and the text, is
 * placed after the plain entries and is managed by setNotation and removeOtherNotation.
 */
package com.telvedex.sdk.manager;

import android.content.Context;

import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Notation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class MediaNotationManager {

    private final TransactionManager transactions;
    private final Context context;
    /**
     * Localized "other" label, lower-cased once here; every check also accepts the literal English
     * "other".
     */
    private final String otherLabel;
    private final TemplateConfigReader notationRepo;

    private List<Notation> notations;
    /**
     * Chooses the mode in applyNotation and setNotation: true toggles entries in a list, false
     * keeps one value at a time.
     */
    private Boolean notationEnabled;

    public MediaNotationManager(Context context, TransactionManager transactions, TemplateConfigReader notationRepo) {
        this.context = context;
        this.otherLabel = context.getString(StringResources.other).toLowerCase();
        // Reads through the parameters because the transactions and notationRepo fields are only
        // assigned below.
        this.notations = notationRepo.getNotations(transactions.getWorkflowModuleKeys());
        this.notationEnabled = notationRepo.allowsMultipleNotations(transactions.getWorkflowModuleKeys());
        this.transactions = transactions;
        this.notationRepo = notationRepo;
    }

    /**
     * Emits exactly one NotationResult and then completes, whichever branch runs.
     */
    private void applyNotation(String notationText, Media media, ObservableEmitter<NotationResult> emitter) throws Exception {
        // A tapped "other" entry writes nothing and only signals the caller with cleared set and
        // null text; the free text is written later through setNotation.
        if (isOtherLabel(notationText)) {
            // Don't save
            emitter.onNext(new NotationResult(null, true));
        } else if (notationEnabled) {
            // Current notation for media (could be null)
            String current = media.getNotation();

            String newNotation;
            if (current == null) {
                // No notation, set new
                newNotation = notationText;
                transactions.updateTransactionField(media.getUrl(), newNotation);
                emitter.onNext(new NotationResult(newNotation, false));
            } else {
                // Worked example with current "Dent, Scratch". Tapping "Dent" finds it at 0, short
                // of the full length, so removing "Dent, " gives "Scratch". Tapping "Scratch"
                // finds it at 6, and 6 + 7 = 13 is the length, so the trailing ", Scratch" is
                // dropped to give "Dent".
                int index = indexOfEntry(current, notationText);
                // -1 also covers text that appears only inside a longer entry, so "Dent" is
                // appended to "Dents" rather than matched.
                if (index == -1) {
                    // Notation not present, append (before an "other" entry if there is one)
                    newNotation = current;

                    // Worked example: current "Dent, Other - rust" and tapping "Scratch" finds the
                    // prefix at 6, so "Dent, " + "Scratch" + ", Other - rust" gives "Dent,
                    // Scratch, Other - rust".
                    int idx = findOtherPrefixIndex(newNotation);
                    if (idx == -1) {
                        // No "other" entry: "Dent" becomes "Dent, Scratch".
                        newNotation = newNotation.concat(", " + notationText);
                    } else {
                        newNotation = current.substring(0, idx);
                        newNotation = newNotation.concat(notationText);
                        newNotation = newNotation.concat(", " + current.substring(idx));
                    }
                } else {
                    // Found notation
                    if (index == 0 && notationText.length() == current.length()) {
                        // No other notations
                        newNotation = null;
                    } else if (index + notationText.length() == current.length()) {
                        // Remove at end, with the ", " before it
                        newNotation = current.substring(0, index - 2);
                    } else {
                        // Remove only the first occurrence, replace would remove all occurrences
                        newNotation = current.substring(0, index) + current.substring(index + notationText.length() + 2);
                    }
                }

                // newNotation is null when the only entry was removed, which clears the stored
                // field. For a middle entry, "Dent, Scratch, Rust" with "Scratch" at 6 keeps
                // substring(0, 6) "Dent, " and resumes at 6 + 7 + 2 = 15, giving "Dent, Rust".
                transactions.updateTransactionField(media.getUrl(), newNotation);
                emitter.onNext(new NotationResult(newNotation, false));
            }
        } else {
            // Single mode toggles: tapping the stored value clears it, and any other value
            // replaces it.
            String notation = notationText;
            if (notation.equals(media.getNotation())) {
                notation = null;
            }
            transactions.updateTransactionField(media.getUrl(), notation);
            emitter.onNext(new NotationResult(notation, false));
        }
        emitter.onComplete();
    }

    /**
     * Returns the first occurrence that is a whole entry, bounded by the string's start or end or
     * by ", ". Example: in "Scratches, Scratch", "Scratch" at 0 fails because "es" follows, and
     * the next search finds it at 11, preceded by ", " and ending at 18, the length. The match is
     * case-sensitive.
     */
    private int indexOfEntry(String current, String entry) {
        int index = current.indexOf(entry);
        while (index != -1) {
            int end = index + entry.length();
            boolean startOk = index == 0 || current.startsWith(", ", index - 2);
            boolean endOk = end == current.length() || current.startsWith(", ", end);
            if (startOk && endOk) return index;
            index = current.indexOf(entry, index + 1);
        }
        return -1;
    }

    /**
     * Null gives false; otherwise a case-insensitive exact match against the localized or the
     * English label.
     */
    private boolean isOtherLabel(String notationText) {
        if (notationText == null) return false;

        String other = notationText.toLowerCase();
        return other.equals(otherLabel.toLowerCase()) || other.equals("other");
    }

    /**
     * Replaces the whole field with the localized label, " - " and the text. Whitespace-only text
     * clears the field, and null writes nothing.
     */
    private void writeOtherNote(String assetUrl, String otherNoteText) {
        if (otherNoteText != null) {
            if (otherNoteText.trim().length() > 0) {
                transactions.updateTransactionField(assetUrl, context.getString(StringResources.other) + " - " + otherNoteText);
            } else {
                transactions.updateTransactionField(assetUrl, null);
            }
        }
    }

    public boolean isNotationEnabled() {
        return notationEnabled;
    }

    /**
     * Whole-entry match made case-insensitive by lower-casing both sides; a null stored notation
     * gives false.
     */
    public boolean containsNotation(Media asset, String notation) {
        String value = asset.getNotation();
        if (value == null) return false;
        if (indexOfEntry(value.toLowerCase(), notation.toLowerCase()) != -1) return true;
        // The entry test above already covers most cases. This lets the English and localized
        // "other" labels match each other.
        if (isOtherLabel(notation) && containsOther(value)) {
            return true;
        }
        return false;
    }

    // Index of the localized or English "other - " prefix
    public int findOtherPrefixIndex(String notation) {
        String lower = notation.toLowerCase();
        int idx;

        if (lower.contains(otherLabel)) {
            idx = lower.indexOf(otherLabel + " - ");
        } else {
            idx = lower.indexOf("other - ");
        }

        return idx;
    }

    // Number of characters in the localized or English "other - " prefix
    public int otherPrefixLength(String notation) {
        String lower = notation.toLowerCase();
        String prefix;

        if (lower.contains(otherLabel)) {
            // Translated prefix
            prefix = otherLabel + " - ";
        } else {
            // English
            prefix = "other - ";
        }

        return prefix.length();
    }


    public Notation getNotation(int position) {
        return notations.get(position);
    }

    public int getNotationCount() {
        return notations.size();
    }

    public List<Notation> loadNotations() {
        return notationRepo.getNotations(transactions.getWorkflowModuleKeys());
    }

    /**
     * Substring test, so any entry containing "other" inside a longer word also counts.
     */
    public boolean containsOther(String notation) {
        if (notation == null) return false;
        String value = notation.toLowerCase();

        return value.contains(otherLabel.toLowerCase()) || value.contains("other");
    }

    /**
     * Reloads the notation settings from the template configuration
     */
    public void reloadNotations() {
        // Re-reads both values for the current workflow module keys, so a change of workflow can
        // switch modes.
        notationEnabled = notationRepo.allowsMultipleNotations(transactions.getWorkflowModuleKeys());
        notations = notationRepo.getNotations(transactions.getWorkflowModuleKeys());
    }

    /**
     * Removes current "Other" notations and returns the resulting notation.
     */
    public String removeOtherNotation(String url) {
        String existingNotation = transactions.getPhotoNotation(url);

        if (existingNotation != null && containsOther(existingNotation)) {
            int otherIndex = findOtherPrefixIndex(existingNotation);
            int prefixLength = otherPrefixLength(existingNotation);

            if (otherIndex >= 0) {
                String newNotation = null;
                if (otherIndex > 0) {
                    // trim 2 for the ", " separator
                    newNotation = existingNotation.substring(0, otherIndex-2);
                }
                existingNotation = newNotation;
                transactions.updateTransactionField(url, newNotation);
            }
        }
        return existingNotation;
    }

    /**
     * Null or empty text removes the "other" entry. In multiple mode the entries before an
     * existing "other" entry are kept and the new one appended; with no "other" entry it is
     * appended to the existing string; otherwise writeOtherNote replaces the whole field. Single
     * mode always replaces the field.
     */
    public void setNotation(String otherNotation, String url) {
        if (otherNotation != null && otherNotation.length() > 0) {
            if (isNotationEnabled()) {
                String existingNotation = transactions.getPhotoNotation(url);
                String prefix = null;
                // Trimmed length decides whether whitespace-only text adds an entry or only drops
                // the old one, since the check above uses the untrimmed length.
                int otherNoteLength = otherNotation.trim().length();
                if (existingNotation != null && existingNotation.length() > 0) {
                    int otherIndex = findOtherPrefixIndex(existingNotation);
                    int prefixLength = otherPrefixLength(existingNotation);

                    if (prefixLength + otherIndex > 0) {
                        // Check to see if other text exists
                        if (otherIndex > 0) {
                            // trim 2 for the ", " separator
                            prefix = existingNotation.substring(0, otherIndex-2);
                        }
                    }
                }
                if (prefix != null) {
                    if (otherNoteLength > 0) {
                        // Append to prefix
                        transactions.updateTransactionField(url, prefix + ", " + context.getString(StringResources.other) + " - " + otherNotation);
                    } else {
                        // Whitespace-only text leaves just the entries before the old "other"
                        // entry.
                        transactions.updateTransactionField(url, prefix);
                    }
                } else {
                    // Existing notation without an "other" entry, append to it
                    if (existingNotation != null && existingNotation.length() > 0 && findOtherPrefixIndex(existingNotation) == -1) {
                        // Whitespace-only text with no "other" entry writes nothing.
                        if (otherNoteLength > 0) {
                            prefix = transactions.getPhotoNotation(url);
                            transactions.updateTransactionField(url, prefix + ", " + context.getString(StringResources.other) + " - " + otherNotation);
                        }
                    } else {
                        // Reached when nothing is stored yet or the "other" entry starts at 0, so
                        // the whole field is replaced.
                        writeOtherNote(url, otherNotation);
                    }
                }
            } else {
                writeOtherNote(url, otherNotation);
            }
        } else {
            // Remove Other notation if exists
            removeOtherNotation(url);
        }
    }

    /**
     * Return a observable that applies a notation to a media
     * Will return a null text pointer if a notation wasn't applied
     * and instead an "OTHER" observable
     */
    public Observable<MediaNotationManager.NotationResult> createApplyObservable(final Media asset, final String notation) {
        // Observable.create runs applyNotation on each subscription, and an exception it throws is
        // passed to the subscriber as an error.
        return Observable.create(s -> applyNotation(notation, asset, s));
    }

    /**
     * Inner, non-static result: text is the value now stored (null when cleared or on an "other"
     * tap), and cleared is true only for an "other" tap.
     */
    public class NotationResult {
        String text;
        boolean cleared;

        public NotationResult(String text, boolean cleared) {
            this.text = text;
            this.cleared = cleared;
        }

        public String getText() {
            return text;
        }

        public boolean isCleared() {
            return cleared;
        }
    }
}
