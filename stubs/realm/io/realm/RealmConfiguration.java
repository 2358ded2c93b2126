// Stand-in for the Realm database (io.realm), in memory: where a Realm lives and how it is opened.
package io.realm;

import java.io.File;

/** Immutable settings of a Realm: file location, encryption key, schema version and callbacks. */
public class RealmConfiguration {
    private final File directory;
    private final String name;
    private final byte[] key;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final CompactOnLaunchCallback compactOnLaunch;

    private RealmConfiguration(Builder builder) {
        directory = builder.directory;
        name = builder.name;
        key = builder.key;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        compactOnLaunch = builder.compactOnLaunch;
    }

    /** Returns the absolute path of the Realm file. */
    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    /** Returns the file name of the Realm. */
    public String getRealmFileName() {
        return name;
    }

    /** Returns the directory holding the Realm file. */
    public File getRealmDirectory() {
        return directory;
    }

    /** Returns a copy of the 64-byte encryption key, or null when not encrypted. */
    public byte[] getEncryptionKey() {
        return key == null ? null : key.clone();
    }

    /** Returns the schema version. */
    public long getSchemaVersion() {
        return schemaVersion;
    }

    /** Returns the migration, or null. */
    public RealmMigration getMigration() {
        return migration;
    }

    /** Returns the compact-on-launch callback, or null. */
    public CompactOnLaunchCallback getCompactOnLaunchCallback() {
        return compactOnLaunch;
    }

    /** Builds a {@link RealmConfiguration}; the directory defaults to the one given by {@link Realm#init}. */
    public static class Builder {
        private File directory;
        private String name = "default.realm";
        private byte[] key;
        private long schemaVersion;
        private RealmMigration migration;
        private CompactOnLaunchCallback compactOnLaunch;

        /** Starts from the defaults; throws IllegalStateException when Realm.init was not called. */
        public Builder() {
            directory = Realm.defaultDirectory;
            if (directory == null) {
                throw new IllegalStateException("Call Realm.init(Context) first");
            }
        }

        /** Sets the file name. */
        public Builder name(String filename) {
            name = filename;
            return this;
        }

        /** Sets the directory of the file. */
        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        /** Sets the encryption key, which must be 64 bytes long. */
        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes");
            }
            this.key = key.clone();
            return this;
        }

        /** Sets the schema version. */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** Sets the migration. */
        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /** Sets the compact-on-launch callback. */
        public Builder compactOnLaunch(CompactOnLaunchCallback compactOnLaunch) {
            this.compactOnLaunch = compactOnLaunch;
            return this;
        }

        /** Creates the configuration. */
        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
