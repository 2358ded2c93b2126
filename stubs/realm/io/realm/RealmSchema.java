// Stand-in for the Realm database (io.realm), in memory: class schemas recorded by name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** The set of class schemas of a {@link DynamicRealm}. */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    /** Creates the schema of a new class; throws IllegalArgumentException if it already exists. */
    public RealmObjectSchema create(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Class name must be non-empty");
        }
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    /** Returns the schema of a class, or null when there is none. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
