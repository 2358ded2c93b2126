package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.FormRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

/**
 * The {@link Form} class contains information related to all of its child {@link FormControl} controls.
 */
public class Form extends RealmObject implements FormRealmProxyInterface {
    private String key;
    private String name;
    private RealmList<FormControl> controls;

    public Form() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Gets all the controls for the form.
     *
     * @return A {@link RealmList} of type {@link FormControl}.
     */
    public RealmList<FormControl> getControls() {
        return realmGet$controls();
    }

    /**
     * Gets the key of the form.
     *
     * @return A String value.
     */
    public String getKey() {
        return realmGet$key();
    }

    /**
     * Get the name of the form.
     *
     * @return A String value.
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * Get all visible controls based on their associated passing conditions and visibility.
     *
     * @return A {@link RealmResults} object with elements of type {@link FormControl}.
     */
    public RealmResults<FormControl> getVisibleControls() {
        // Throws if controls is null, so setControls or a loaded value must have set it first.
        RealmQuery<FormControl> query = realmGet$controls().where();
        // Builds (passingConditions true or null) AND (visible true or null). A control is left
        // out only when one of the two is explicitly false, so unset values count as shown.
        query.beginGroup();
        query.equalTo("passingConditions", true);
        query.or();
        query.isNull("passingConditions");
        query.endGroup();
        query.and();
        query.beginGroup();
        query.equalTo("visible", true);
        query.or();
        query.isNull("visible");
        query.endGroup();
        return query.findAll();
    }

    /**
     * Sets a list of form controls that are a part of the form.
     *
     * @param controls A {@link List} of type FormControl, may be null.
     */
    public void setControls(List<FormControl> controls) {
        // Always installs a new list, so earlier controls are dropped. A null argument leaves an
        // empty list rather than null. Order is kept and duplicates are not removed.
        realmSet$controls(new RealmList<FormControl>());
        if (controls != null) {
            for (FormControl control : controls) {
                realmGet$controls().add(control);
            }
        }
    }

    /**
     * Sets the key of the form.
     *
     * @param key A String object.
     */
    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * Sets the name of the form.
     *
     * @param name A String object.
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public RealmList realmGet$controls() {
        return controls;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$controls(RealmList controls) {
        this.controls = controls;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
