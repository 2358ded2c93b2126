package io.realm;

/** The stored fields of Email: one realmGet$/realmSet$ pair per field. */
public interface EmailRealmProxyInterface {
    public String realmGet$defaultEmailList();
    public void realmSet$defaultEmailList(String value);
    public String realmGet$emailAddressesCopiedTo();
    public void realmSet$emailAddressesCopiedTo(String value);
    public Boolean realmGet$includeDefaultEmailOnCheckIn();
    public void realmSet$includeDefaultEmailOnCheckIn(Boolean value);
    public Boolean realmGet$visible();
    public void realmSet$visible(Boolean value);
}
