/*
 * Declares a get and set pair for one nullable boxed Double property.
 */
package io.realm;

public interface RealmArrayDoubleRealmProxyInterface {
    public Double realmGet$value();
    public void realmSet$value(Double value);
}
