// Stand-in for the Realm database (io.realm), in memory: sort order of queries and results.
package io.realm;

/** Sort order; {@code ASCENDING} puts nulls first. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
