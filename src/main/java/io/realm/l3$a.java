/*
 * Holds three long values in a ColumnInfo subclass; c casts both arguments to l3$a and copies all
 * three from source to destination.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class l3$a extends ColumnInfo {
    long f;
    long e;
    long g;

    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
        final l3$a srcInfo = (l3$a) src;
        final l3$a dstInfo = (l3$a) dst;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.e = srcInfo.e;
    }

    protected l3$a() {
        super(0);
    }
}
