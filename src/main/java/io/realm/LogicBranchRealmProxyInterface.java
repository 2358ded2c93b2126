/*
 * Declares the accessors a Realm proxy for LogicBranch provides: two untyped RealmList links,
 * options and returnOptions, two strings, and three Boolean flags.
 */
package io.realm;

/** The stored fields of LogicBranch: one realmGet$/realmSet$ pair per field. */
public interface LogicBranchRealmProxyInterface {
    public RealmList realmGet$options();
    public void realmSet$options(RealmList value);
    public String realmGet$prompt();
    public void realmSet$prompt(String value);
    public RealmList realmGet$returnOptions();
    public void realmSet$returnOptions(RealmList value);
    /**
     * The three flags use the Boolean wrapper, so each getter can return null as well as true or
     * false, and unboxing a null one throws.
     */
    public Boolean realmGet$setValueWasPresent();
    public void realmSet$setValueWasPresent(Boolean value);
    public Boolean realmGet$showForAllTypes();
    public void realmSet$showForAllTypes(Boolean value);
    public Boolean realmGet$toValue();
    public void realmSet$toValue(Boolean value);
    public String realmGet$variable();
    public void realmSet$variable(String value);
}
