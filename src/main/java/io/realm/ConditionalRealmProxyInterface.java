/*
 * Declares the get and set pairs that a Realm proxy implements for each of its fields: several
 * strings, a primitive boolean passes that cannot hold null, and single object links to a
 * FormControl and a FormOption.
 */
package io.realm;

import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;

public interface ConditionalRealmProxyInterface {
    String realmGet$id();

    String realmGet$operator();

    boolean realmGet$passes();

    FormControl realmGet$sourceControl();

    String realmGet$sourceField();

    String realmGet$sourceModule();

    FormOption realmGet$sourceOption();

    String realmGet$value();

    void realmSet$id(String str);

    void realmSet$operator(String str);

    void realmSet$passes(boolean passes);

    void realmSet$sourceControl(FormControl formControl);

    void realmSet$sourceField(String str);

    void realmSet$sourceModule(String str);

    void realmSet$sourceOption(FormOption formOption);

    void realmSet$value(String str);
}
