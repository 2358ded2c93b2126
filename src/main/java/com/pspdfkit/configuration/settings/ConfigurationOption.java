package com.pspdfkit.configuration.settings;

/**
 * the option for settings.
 */
public enum ConfigurationOption {
    /**
     * Option for switching page transition.
     */
    PAGE_TRANSITION,

    /**
     * Option for switching page layout.
     */
    PAGE_LAYOUT,

    /**
     * Option for switching scroll direction.
     */
    SCROLL_DIRECTION,

    /**
     * Option for switching the theme.
     */
    THEME,

    /**
     * Option for enabling screen awake functionality.
     */
    SCREEN_AWAKE
}
