/*
 * Holds an instruction's label, image URL, type and text styling as a Realm object, along with
 * three optional flags. Each flag is a nullable Boolean, and the should/is readers treat null as
 * false. An instruction built without these flags therefore neither auto-navigates nor
 * auto-advances, and does not count as read. The type is persisted as the name of the nested
 * InstructionType enum because the stored field is a plain string.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.InstructionRealmProxyInterface;

public class Instruction extends RealmObject implements InstructionRealmProxyInterface {
    private String label;
    private String imageUrl;
    private String instructionType;
    private String textColor;
    /**
     * Null when no size was set; getTextSize returns it unchanged, so callers must handle null.
     */
    private Integer textSize;
    private Boolean autonav;
    private Boolean autoAdvance;
    private Boolean isRead;

    public Instruction() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setImageUrl(String imageUrl){
        realmSet$imageUrl(imageUrl);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    /**
     * Stores instructionType.name(), e.g. UPDATE is kept as "UPDATE"; the argument must be
     * non-null.
     */
    public void setInstructionType(InstructionType instructionType) {
        realmSet$instructionType(instructionType.name());
    }

    public void setTextColor(String textColor) {
        realmSet$textColor(textColor);
    }

    public String getTextColor() {
        return realmGet$textColor();
    }

    public void setTextSize(Integer textSize) {
        realmSet$textSize(textSize);
    }

    public Integer getTextSize() {
        return realmGet$textSize();
    }

    public void setAutonav(Boolean autonav) {
        realmSet$autonav(autonav);
    }

    /**
     * Null counts as false, so the boxed result is never null.
     */
    public Boolean shouldAutonav(){
        return realmGet$autonav() != null && realmGet$autonav();
    }

    /**
     * Writes the autoAdvance field; the public name differs from the field name.
     */
    public void setAutoAdvanceAfterPhoto(Boolean autoAdvance) {
        realmSet$autoAdvance(autoAdvance);
    }

    public boolean shouldAutoAdvanceAfterPhoto() {
        return realmGet$autoAdvance() != null && realmGet$autoAdvance();
    }

    public void setRead(Boolean read) {
        realmSet$isRead(read);
    }

    /**
     * Like shouldAutonav, it returns false for null and never returns null despite the boxed
     * return type.
     */
    public Boolean isRead(){
        return realmGet$isRead() != null && realmGet$isRead();
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String realmGet$instructionType() {
        return instructionType;
    }

    @Override
    public void realmSet$instructionType(String instructionType) {
        this.instructionType = instructionType;
    }

    @Override
    public String realmGet$textColor() {
        return textColor;
    }

    @Override
    public void realmSet$textColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public Integer realmGet$textSize() {
        return textSize;
    }

    @Override
    public void realmSet$textSize(Integer textSize) {
        this.textSize = textSize;
    }

    @Override
    public Boolean realmGet$autonav() {
        return autonav;
    }

    @Override
    public void realmSet$autonav(Boolean autoadvance) {
        this.autonav = autoadvance;
    }

    @Override
    public Boolean realmGet$autoAdvance() {
        return autoAdvance;
    }

    @Override
    public void realmSet$autoAdvance(Boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }

    @Override
    public Boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public void realmSet$isRead(Boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * setInstructionType persists these constant names, so renaming a constant changes the stored
     * string.
     */
    public enum InstructionType {NEW, UPDATE, CLOSE, DEFAULT}
}
