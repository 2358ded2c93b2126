package io.realm;

/** The stored fields of Comment: one realmGet$/realmSet$ pair per field. */
public interface CommentRealmProxyInterface {
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public boolean realmGet$newComment();
    public void realmSet$newComment(boolean value);
    public String realmGet$user();
    public void realmSet$user(String value);
}
