/*
 * Performs byte[] element operations for a managed list by passing each value straight to the
 * wrapped OsList. Validation accepts only null or a byte[]. forRealmModel reports false because
 * the elements are raw values, not model objects.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Internal class, not to be used by clients.
 */
final class b_2 extends ManagedListOperator<byte[]> {

    b_2(BaseRealm baseRealm, OsList osList, Class<byte[]> className) {
        super(baseRealm, osList, className);
    }

    @Override
    public void appendValue(Object value) {
        osList.addBinary((byte[]) value);
    }

    @Override
    protected void checkValidValue(Object value) {
        // Null is accepted here without any type check.
        if (value == null) {
            return;
        }
        if (!(value instanceof byte[])) {
            // Any other type is rejected with its class named, e.g. a String gives "actual:
            // java.lang.String".
            throw new IllegalArgumentException(
                    String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "byte[]", value.getClass().getName()));
        }
    }

    @Override
    public void k(int location, Object object) {
        osList.p(location, (byte[]) object);
    }

    @Override
    protected void r(int location, Object object) {
        osList.D(location, (byte[]) object);
    }

    @Override
    public byte[] get(int location) {
        // The cast is unchecked, so the stored value at location must be a byte[] or null.
        return (byte[]) osList.getValue(location);
    }

    @Override
    public boolean forRealmModel() {
        return false;
    }

}
