/*
 * Immutable value pairing an integer sync progress with a completion flag. Equality and hashing
 * use both fields, so two instances with the same values compare equal.
 */
package com.pspdfkit.instant.client;

/**
 * Represents the progress object used when syncing annotations in {@link com.pspdfkit.instant.sync.InstantDocument#syncAnnotationsAsync()}.
 */
public final class InstantProgress {

    private final int currentProgress;
    /**
     * Has no getter, so it can be read only through equals, hashCode and toString.
     */
    private final boolean completed;

    public InstantProgress(final int currentProgress, final boolean completed) {
        this.currentProgress = currentProgress;
        this.completed = completed;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstantProgress)) {
            return false;
        }
        final InstantProgress progress = (InstantProgress) o;
        return currentProgress == progress.currentProgress && completed == progress.completed;
    }

    @Override
    public int hashCode() {
        // Example: progress 40 hashes to 1240 when not completed and to 1241 when completed.
        return currentProgress*31 + (completed ? 1 : 0);
    }

    @Override
    public String toString() {
        return "InstantProgress{" +
            "currentProgress=" + currentProgress +
            ", isCompleted=" + completed +
            '}';
    }
}
