// Stand-in for the Realm database (io.realm), in memory: field attributes for the schema API.
package io.realm;

/** Attributes a schema field can be created with. */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
