package com.pspdfkit.configuration.theme;

/**
 * The theme mode.
 */
public enum ThemeMode {
    /**
     * Use the default theme.
     */
    DEFAULT,
    /**
     * Use a night theme.
     */
    NIGHT
}
