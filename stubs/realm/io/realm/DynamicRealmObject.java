// Stand-in for the Realm database (io.realm), in memory: untyped object backed by a map of field values.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** Untyped object seen by migrations; values live in a map keyed by field name. */
public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject() {
    }

    /** Returns a String field. */
    public String getString(String fieldName) {
        return (String) value(fieldName);
    }

    /** Returns true when the field holds null. */
    public boolean isNull(String fieldName) {
        return value(fieldName) == null;
    }

    /** Returns a list field. */
    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) value(fieldName);
    }

    /** Returns a boolean field. */
    public boolean getBoolean(String fieldName) {
        Object value = value(fieldName);
        if (value == null) {
            throw new IllegalStateException("Field is null: " + fieldName);
        }
        return (Boolean) value;
    }

    /** Sets a field to any value. */
    public void set(String fieldName, Object value) {
        values.put(fieldName, value);
    }

    /** Sets a String field. */
    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    private Object value(String fieldName) {
        if (!values.containsKey(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return values.get(fieldName);
    }
}
