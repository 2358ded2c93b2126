/*
 * Persists one logic branch as a Realm object. It holds a variable name, a prompt, a toValue flag,
 * flags telling whether a set value was present and whether the branch applies to all types, and
 * lists of Option and ReturnOption. The list setters copy an incoming java.util.List into a new
 * RealmList. The boolean readers treat null as false, while getToValue returns the raw value.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.LogicBranchRealmProxyInterface;

import java.util.List;

public class LogicBranch extends RealmObject implements LogicBranchRealmProxyInterface {
    private String variable;
    /**
     * Whether a set value was present; hasSetValue reads null as false.
     */
    private Boolean setValueWasPresent;
    private Boolean toValue;
    /**
     * Null until setOptions is called with a non-null list, so getOptions can return null.
     */
    private RealmList<Option> options;
    private RealmList<ReturnOption> returnOptions;
    private Boolean showForAllTypes;
    private String prompt;

    public LogicBranch() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Option> getOptions() {
        return realmGet$options();
    }

    /**
     * A null argument leaves the current list untouched. Any other list replaces it with a fresh
     * RealmList holding the same elements in order, so later changes to the caller's list are not
     * reflected here. An empty argument yields an empty RealmList.
     */
    public void setOptions(List<Option> opt){
        if (opt != null){
            this.realmSet$options(new RealmList<Option>());
            for (Option option : opt) {
                this.realmGet$options().add(option);
            }
        }
    }

    public String getPrompt() {
        return realmGet$prompt();
    }

    public void setPrompt(String prompt) {
        this.realmSet$prompt(prompt);
    }

    public RealmList<ReturnOption> getReturnOptions() {
        return realmGet$returnOptions();
    }

    /**
     * Same rules as setOptions, applied to the return options.
     */
    public void setReturnOptions(List<ReturnOption> opt){
        if (opt != null){
            this.realmSet$returnOptions(new RealmList<ReturnOption>());
            for (ReturnOption option : opt) {
                this.realmGet$returnOptions().add(option);
            }
        }
    }

    /**
     * Returns the stored value as is, which may be null, unlike the boolean readers below.
     */
    public Boolean getToValue() {
        return realmGet$toValue();
    }

    public void setShowForAllTypes(Boolean showForAllTypes) {
        this.realmSet$showForAllTypes(showForAllTypes);
    }

    public void setToValue(Boolean toValue) {
        this.realmSet$toValue(toValue);
    }

    public String getVariable() {
        return realmGet$variable();
    }

    public void setVariable(String variable) {
        this.realmSet$variable(variable);
    }

    public boolean shouldShowForAllTypes(){
        return realmGet$showForAllTypes() != null && realmGet$showForAllTypes();
    }

    /**
     * Null counts as false, so the boxed result is never null.
     */
    public Boolean hasSetValue() {
        return realmGet$setValueWasPresent() != null && realmGet$setValueWasPresent();
    }

    public void setValueWasPresent(Boolean valueWasPresent) {
        realmSet$setValueWasPresent(valueWasPresent);
    }

    public RealmList realmGet$options() {
        return this.options;
    }

    public void realmSet$options(RealmList realmList) {
        this.options = realmList;
    }

    public String realmGet$prompt() {
        return this.prompt;
    }

    public void realmSet$prompt(String str) {
        this.prompt = str;
    }

    public RealmList realmGet$returnOptions() {
        return this.returnOptions;
    }

    public void realmSet$returnOptions(RealmList realmList) {
        this.returnOptions = realmList;
    }

    public Boolean realmGet$setValueWasPresent() {
        return this.setValueWasPresent;
    }

    public void realmSet$setValueWasPresent(Boolean bool) {
        this.setValueWasPresent = bool;
    }

    public Boolean realmGet$showForAllTypes() {
        return this.showForAllTypes;
    }

    public void realmSet$showForAllTypes(Boolean bool) {
        this.showForAllTypes = bool;
    }

    public Boolean realmGet$toValue() {
        return this.toValue;
    }

    public void realmSet$toValue(Boolean bool) {
        this.toValue = bool;
    }

    public String realmGet$variable() {
        return this.variable;
    }

    public void realmSet$variable(String str) {
        this.variable = str;
    }
}
