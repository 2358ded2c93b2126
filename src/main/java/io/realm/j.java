/*
 * Handles Float elements for the base o<Float>, which is built from the given OsList. Inputs are
 * accepted as any Number and narrowed with floatValue, so Integer 3 is passed on as 3.0f and
 * Double 0.1 as the nearest float. d lets null through and rejects any other non-Number with an
 * IllegalArgumentException naming the actual class.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class j extends o<Float> {

    j(BaseRealm realm, OsList osList, Class<Float> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object o) {
        b.e(((Number) o).floatValue());
    }

    @Override
    protected void d(Object o) {
        if (o == null) {
            return;
        }
        if (!(o instanceof Number)) {
            throw new IllegalArgumentException(
                    String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.Number", o.getClass().getName()));
        }
    }

    @Override
    public void k(int i, Object o) {
        b.t(i, ((Number) o).floatValue());
    }

    @Override
    protected void r(int position, Object element) {
        b.H(position, ((Number) element).floatValue());
    }

    @Override
    public Float g(int i) {
        return (Float) b.o(i);
    }

    @Override
    public boolean f() {
        return false;
    }
}
