// Stand-in for PocketSphinx's Segment, one recognised word and its score (pocketsphinx-android is not served).
package edu.cmu.pocketsphinx;

public class Segment {
    private final String word;
    private final int ascore;

    public Segment(String word, int ascore) {
        this.word = word;
        this.ascore = ascore;
    }

    public String getWord() {
        return word;
    }

    public int getAscore() {
        return ascore;
    }
}
