/*
 * Declares a get and set pair for each of eleven properties, so callers read and write them only
 * through these methods. Most values are strings; conditionalLink holds a ConditionalLink object,
 * and passingConditions and visible are boxed Boolean values, so they can also be null.
 */
package io.realm;

import com.telvedex.sdk.model.ConditionalLink;

public interface FormOptionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$onlySendIfValue();
    public void realmSet$onlySendIfValue(String value);
    public ConditionalLink realmGet$conditionalLink();
    public void realmSet$conditionalLink(ConditionalLink value);
    public String realmGet$readonly();
    public void realmSet$readonly(String value);
    public String realmGet$clear();
    public void realmSet$clear(String value);
    public Boolean realmGet$passingConditions();
    public void realmSet$passingConditions(Boolean value);
    public Boolean realmGet$visible();
    public void realmSet$visible(Boolean value);
    public String realmGet$defaultValue();
    public void realmSet$defaultValue(String value);
    public String realmGet$selectedValue();
    public void realmSet$selectedValue(String value);
}
