/*
 * Realm-persisted holder of four strings: accept text, decline text and a result text for each of
 * the two choices. Each public getter and setter forwards to the matching realmGet$/realmSet$
 * accessor, so a Realm proxy can take over storage. Only those accessors read or write the fields
 * directly. No value is validated, and any field may be null until it is set.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.CDWDataRealmProxyInterface;

public class CDWData extends RealmObject implements CDWDataRealmProxyInterface {

    private String acceptText;
    private String resultAcceptText;
    private String declineText;
    private String resultDeclineText;

    /**
     * Injects the Realm object context only when this instance is a generated proxy; a plain
     * instance just starts with null fields.
     */
    public CDWData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAcceptText() {
        return realmGet$acceptText();
    }

    public String getDeclineText() {
        return realmGet$declineText();
    }

    public String getResultAcceptText() {
        return realmGet$resultAcceptText();
    }

    public String getResultDeclineText() {
        return realmGet$resultDeclineText();
    }

    public void setAcceptText(String acceptText) {
        realmSet$acceptText(acceptText);
    }

    public void setDeclineText(String declineText) {
        realmSet$declineText(declineText);
    }

    public void setResultAcceptText(String resultAcceptText) {
        realmSet$resultAcceptText(resultAcceptText);
    }

    public void setResultDeclineText(String resultDeclineText) {
        realmSet$resultDeclineText(resultDeclineText);
    }

    /**
     * These accessors implement CDWDataRealmProxyInterface and are the only code that touches the
     * fields.
     */
    @Override
    public String realmGet$acceptText() {
        return acceptText;
    }

    @Override
    public String realmGet$declineText() {
        return declineText;
    }

    @Override
    public String realmGet$resultAcceptText() {
        return resultAcceptText;
    }

    @Override
    public String realmGet$resultDeclineText() {
        return resultDeclineText;
    }

    @Override
    public void realmSet$acceptText(String acceptText) {
        this.acceptText = acceptText;
    }

    @Override
    public void realmSet$declineText(String declineText) {
        this.declineText = declineText;
    }

    @Override
    public void realmSet$resultAcceptText(String resultAcceptText) {
        this.resultAcceptText = resultAcceptText;
    }

    @Override
    public void realmSet$resultDeclineText(String resultDeclineText) {
        this.resultDeclineText = resultDeclineText;
    }
}
