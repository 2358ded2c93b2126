// Stand-in for the Realm database (io.realm), in memory: one class schema (field names, indexes, primary key).
package io.realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Schema of one class; it only records field names, indexes and the primary key. */
public class RealmObjectSchema {
    /** A function applied to every object of the class by {@link #transform}. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final String className;
    private final Set<String> fields = new LinkedHashSet<>();
    private final Set<String> indexes = new HashSet<>();
    private final List<DynamicRealmObject> objects = new ArrayList<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /** Adds a field of a plain type with optional attributes. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        putNew(fieldName);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.INDEXED) {
                indexes.add(fieldName);
            } else if (attribute == FieldAttribute.PRIMARY_KEY) {
                addPrimaryKey(fieldName);
            }
        }
        return this;
    }

    /** Adds a search index to an existing field. */
    public RealmObjectSchema addIndex(String fieldName) {
        requireField(fieldName);
        if (!indexes.add(fieldName)) {
            throw new IllegalStateException("Field is already indexed: " + fieldName);
        }
        return this;
    }

    /** Makes an existing field the primary key (it is indexed as well). */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        requireField(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        primaryKey = fieldName;
        indexes.add(fieldName);
        return this;
    }

    /** Adds a list field of objects of another class. */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        putNew(fieldName);
        return this;
    }

    /** Adds a list field of a plain type. */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        putNew(fieldName);
        return this;
    }

    /** Adds a link field to an object of another class. */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        putNew(fieldName);
        return this;
    }

    /** Removes a field with its index and primary key flag. */
    public RealmObjectSchema removeField(String fieldName) {
        requireField(fieldName);
        fields.remove(fieldName);
        indexes.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    /** Renames a field, keeping its index and primary key flag. */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        requireField(currentFieldName);
        putNew(newFieldName);
        fields.remove(currentFieldName);
        if (indexes.remove(currentFieldName)) {
            indexes.add(newFieldName);
        }
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        return this;
    }

    /** Sets the required (non-null) flag of a field; the stand-in does not record it. */
    public RealmObjectSchema setRequired(String fieldName, boolean isRequired) {
        requireField(fieldName);
        return this;
    }

    /** Applies {@code function} to every object of this class held by the DynamicRealm (none in the stand-in). */
    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject obj : objects) {
            function.apply(obj);
        }
        return this;
    }

    /** Returns true when the field exists. */
    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }

    /** Returns true when the field has a search index. */
    public boolean hasIndex(String fieldName) {
        return indexes.contains(fieldName);
    }

    /** Returns true when the class has a primary key. */
    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    private void putNew(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name must be non-empty");
        }
        if (!fields.add(fieldName)) {
            throw new IllegalArgumentException("Field already exists in " + className + ": " + fieldName);
        }
    }

    private void requireField(String fieldName) {
        if (!fields.contains(fieldName)) {
            throw new IllegalArgumentException("Field does not exist in " + className + ": " + fieldName);
        }
    }
}
