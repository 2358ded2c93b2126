package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

/**
 * Realm schema implementation that cannot be modified.
 */
class l extends RealmSchema {

    /**
     * d builds a new schema object on every call; nothing is cached here.
     */
    l(BaseRealm realm, ColumnIndices columnIndices) {
        super(realm, columnIndices);
    }

    /**
     * Always fails, as this schema cannot be modified.
     *
     * @param className name of the class.
     * @return never returns.
     * @throws UnsupportedOperationException always, as this {@link RealmSchema} is immutable.
     */
    @Override
    public RealmObjectSchema c(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. " +
                "Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RealmObjectSchema d(String className) {
        b(className, "Null or empty class names are not allowed");
        // The class name is mapped to its internal table name before the lookup.
        String internalTableName = Table.s(className);
        // A missing table gives null rather than an exception.
        if (!e.Q().hasTable(internalTableName)) {
            return null;
        } else {
            Table table = e.Q().getTable(internalTableName);
            return new ImmutableRealmObjectSchema(e, this, table, f(className));
        }
    }

}
