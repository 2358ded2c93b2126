/*
 * Holds eleven long values in a ColumnInfo subclass whose constructor passes 0 to super; c casts
 * both arguments to k3$a and copies all eleven from source to destination, so a field added
 * without a line there keeps its old value.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class k3$a extends ColumnInfo {
    long h;
    long i;
    long f;
    long m;
    long e;
    long k;
    long g;
    long j;
    long l;
    long o;
    long n;

    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
        final k3$a srcInfo = (k3$a) src;
        final k3$a dstInfo = (k3$a) dst;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
        dstInfo.i = srcInfo.i;
        dstInfo.j = srcInfo.j;
        dstInfo.k = srcInfo.k;
        dstInfo.l = srcInfo.l;
        dstInfo.m = srcInfo.m;
        dstInfo.n = srcInfo.n;
        dstInfo.o = srcInfo.o;
        dstInfo.e = srcInfo.e;
    }

    protected k3$a() {
        super(0);
    }
}
