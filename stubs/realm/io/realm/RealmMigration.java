// Stand-in for the Realm database (io.realm), in memory: schema migration callback (a fresh store never migrates).
package io.realm;

/** Migrates a Realm from one schema version to another. */
public interface RealmMigration {
    /** Upgrades {@code realm} from {@code oldVersion} to {@code newVersion}. */
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
