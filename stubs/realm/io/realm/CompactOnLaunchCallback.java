// Stand-in for the Realm database (io.realm), in memory: compact-on-launch callback (never called here).
package io.realm;

/** Decides whether a Realm file should be compacted when it is opened; the stand-in never asks. */
public interface CompactOnLaunchCallback {
    /** Returns true when the file of {@code totalBytes}, of which {@code usedBytes} are used, should be compacted. */
    boolean shouldCompact(long totalBytes, long usedBytes);
}
