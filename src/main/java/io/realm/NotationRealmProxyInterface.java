/*
 * Accessors for a String title and a nullable Integer rank.
 */
package io.realm;

public interface NotationRealmProxyInterface {
    Integer realmGet$rank();

    String realmGet$title();

    void realmSet$rank(Integer num);

    void realmSet$title(String str);
}
