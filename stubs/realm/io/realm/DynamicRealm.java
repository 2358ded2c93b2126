// Stand-in for the Realm database (io.realm), in memory: untyped Realm handed to migrations.
package io.realm;

/** Untyped view of a Realm, used by {@link RealmMigration}; the stand-in only offers its schema. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    /** Returns the mutable schema of this Realm. */
    public RealmSchema getSchema() {
        return schema;
    }
}
