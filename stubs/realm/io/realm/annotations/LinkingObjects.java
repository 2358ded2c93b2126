// Stand-in for the Realm database (io.realm), in memory: inverse relationship annotation.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a RealmResults field holding the objects whose field {@link #value()} links to this object. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    /** Name of the link or list field in the owner class. */
    String value();
}
