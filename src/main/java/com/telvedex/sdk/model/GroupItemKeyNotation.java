/*
 * Realm-persisted label and name pair. Its public getters and setters go through the
 * realmGet$/realmSet$ accessors, so a managed proxy can redirect reads and writes to the database.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;
import io.realm.GroupItemKeyNotationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GroupItemKeyNotation  extends RealmObject implements GroupItemKeyNotationRealmProxyInterface {

    private String label;
    private String name;

    /**
     * A proxy instance receives its Realm object context here; an unmanaged instance keeps null
     * fields until they are set.
     */
    public GroupItemKeyNotation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        this.realmSet$label(label);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
