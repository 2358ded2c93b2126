/*
 * Declares realmGet$/realmSet$ pairs for eight instruction fields: label, textColor, textSize,
 * instructionType, imageUrl and three flags. All of them use wrapper types (String, Integer,
 * Boolean), so each value can be null.
 */
package io.realm;

public interface InstructionRealmProxyInterface {
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$textColor();
    public void realmSet$textColor(String value);
    public Integer realmGet$textSize();
    public void realmSet$textSize(Integer value);
    public String realmGet$instructionType();
    public void realmSet$instructionType(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public Boolean realmGet$autoAdvance();
    public void realmSet$autoAdvance(Boolean value);
    public Boolean realmGet$autonav();
    public void realmSet$autonav(Boolean value);
    public Boolean realmGet$isRead();
    public void realmSet$isRead(Boolean value);
}
