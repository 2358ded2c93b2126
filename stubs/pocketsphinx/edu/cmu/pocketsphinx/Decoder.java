// Stand-in for PocketSphinx's native Decoder. The speech engine is a device-like engine: this one
// accepts the audio and the keyword search but recognises nothing (never in speech, no hypothesis).
package edu.cmu.pocketsphinx;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Decoder {
    private Config config;
    private final Map<String, String> keywordSearches = new HashMap<>();
    private String search;
    private boolean inUtterance;

    public Decoder(Config config) {
        this.config = config;
    }

    public void reinit(Config config) {
        this.config = config;
        keywordSearches.clear();
        search = null;
        inUtterance = false;
    }

    public void setKws(String name, String keyfile) {
        if (!new File(keyfile).isFile()) {
            throw new RuntimeException("Keyword file not found: " + keyfile);
        }
        keywordSearches.put(name, keyfile);
    }

    public void setSearch(String name) {
        if (!keywordSearches.containsKey(name)) {
            throw new RuntimeException("No search named " + name);
        }
        search = name;
    }

    public void startUtt() {
        inUtterance = true;
    }

    public void endUtt() {
        inUtterance = false;
    }

    /**
     * The samples are ignored here, unlike PocketSphinx, which decodes them.
     */
    public int processRaw(short[] data, long size, boolean noSearch, boolean fullUtt) {
        return inUtterance ? (int) size : -1;
    }

    /**
     * Always false here, unlike PocketSphinx.
     */
    public boolean getInSpeech() {
        return false;
    }

    /**
     * Always null here; PocketSphinx returns a hypothesis once it recognises speech.
     */
    public Hypothesis hyp() {
        return null;
    }

    public Iterable<Segment> seg() {
        return new ArrayList<>();
    }

    public void delete() {
        keywordSearches.clear();
        search = null;
        inUtterance = false;
    }
}
