package io.realm;

public interface b2 {
    /**
     * Boxed Double, so value can hold null.
     */
    public Double realmGet$value();
    public void realmSet$value(Double value);
}
