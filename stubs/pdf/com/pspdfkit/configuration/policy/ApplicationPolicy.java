// Plain stand-in for the PDF SDK: what the app allows the viewer to do (the app sets no policy, so everything is allowed).
package com.pspdfkit.configuration.policy;

public class ApplicationPolicy {

    public enum PolicyEvent {
        TEXT_COPY_PASTE
    }

    public boolean hasPermissionForEvent(PolicyEvent event) {
        return true;
    }
}
