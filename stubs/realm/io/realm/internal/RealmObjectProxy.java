// Stand-in for the Realm database (io.realm), in memory: proxy marker; nothing implements it here.
package io.realm.internal;

/** Implemented by generated proxies in the real library; the in-memory stand-in has none. */
public interface RealmObjectProxy {
    /** Makes the proxy load its object context. */
    void realm$injectObjectContext();
}
