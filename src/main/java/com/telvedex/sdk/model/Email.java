package com.telvedex.sdk.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.EmailRealmProxyInterface;

/**
 * The {@link Email} class contains email related settings.
 */
public class Email extends RealmObject implements EmailRealmProxyInterface {
    /**
     * Boxed Booleans keep "unset" (null) apart from false. The getters below give null different
     * defaults, so the two flags do not behave alike when unset.
     */
    private Boolean visible;
    private String defaultEmailList;
    private Boolean includeDefaultEmailOnCheckIn;
    private String emailAddressesCopiedTo;

    public Email() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get the default list of emails.
     *
     * @return The default email list.
     */
    public String getDefaultEmailList() {
        return realmGet$defaultEmailList();
    }

    /**
     * Determines whether the default list of emails should be included on check in.
     *
     * @return true if the flag is set to true, false if it is false or unset.
     */
    public boolean includeDefaultEmailOnCheckIn() {
        // Null counts as false here, the opposite of isVisible.
        return realmGet$includeDefaultEmailOnCheckIn() != null && realmGet$includeDefaultEmailOnCheckIn();
    }

    /**
     * Determines whether the email settings are visible.
     *
     * @return true if visible or unset.
     */
    public boolean isVisible() {
        // Null counts as true, so the settings stay visible until explicitly hidden.
        return realmGet$visible() == null || realmGet$visible();
    }

    /**
     * Sets the default list of emails.
     *
     * @param emailList A string containing a list of email addresses.
     */
    public void setDefaultEmailList(String emailList) {
        realmSet$defaultEmailList(emailList);
    }

    /**
     * Sets when the email addresses are copied to.
     *
     * @param emailAddresses The copy mode, such as "none", "both", "return" or "add_media".
     */
    public void setEmailAddressesCopiedTo(String emailAddresses) {
        realmSet$emailAddressesCopiedTo(emailAddresses);
    }

    /**
     * Sets whether the default list of emails is included on check in.
     *
     * @param include Whether to include the default email list.
     */
    public void setIncludeDefaultEmailOnCheckIn(Boolean include) {
        realmSet$includeDefaultEmailOnCheckIn(include);
    }

    /**
     * Sets the visibility of the email settings.
     *
     * @param visible Whether the settings should be visible.
     */
    public void setVisible(Boolean visible) {
        realmSet$visible(visible);
    }

    /**
     * Determines whether the email address should be copied to.
     *
     * @param isCheckOut A boolean determining whether this is checking out.
     * @return true if email should be copied; also true when no copy mode is set.
     */
    public boolean shouldCopyEmailAddressTo(boolean isCheckOut) {
        // This check must come before the switch, because switching on a null String throws
        // NullPointerException. With no mode set, copying always happens.
        if(this.realmGet$emailAddressesCopiedTo() == null) {
            return true;
        }
        switch (this.realmGet$emailAddressesCopiedTo()) {
            case "none":
                return false;
            case "both":
                return true;
        }

        // For any mode other than "none" or "both", check-out copies only for "return" and other
        // cases only for "add_media". For example, "return" with isCheckOut false gives false, and
        // an unrecognised mode gives false both ways. Matching is case-sensitive.
        if(isCheckOut) {
            return this.realmGet$emailAddressesCopiedTo().equals("return");
        } else {
            return this.realmGet$emailAddressesCopiedTo().equals("add_media");
        }
    }

    @Override
    public String realmGet$defaultEmailList() {
        return defaultEmailList;
    }

    @Override
    public String realmGet$emailAddressesCopiedTo() {
        return emailAddressesCopiedTo;
    }

    @Override
    public Boolean realmGet$includeDefaultEmailOnCheckIn() {
        return includeDefaultEmailOnCheckIn;
    }

    @Override
    public Boolean realmGet$visible() {
        return visible;
    }

    @Override
    public void realmSet$defaultEmailList(String defaultEmailList) {
        this.defaultEmailList = defaultEmailList;
    }

    @Override
    public void realmSet$emailAddressesCopiedTo(String emailAddressesCopiedTo) {
        this.emailAddressesCopiedTo = emailAddressesCopiedTo;
    }

    @Override
    public void realmSet$includeDefaultEmailOnCheckIn(Boolean includeDefaultEmailOnCheckIn) {
        this.includeDefaultEmailOnCheckIn = includeDefaultEmailOnCheckIn;
    }

    @Override
    public void realmSet$visible(Boolean visible) {
        this.visible = visible;
    }
}
