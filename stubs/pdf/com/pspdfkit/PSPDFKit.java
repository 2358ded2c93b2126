// Stand-in for the PDF SDK's initialisation: no licence key is in the tree, so it is never initialised.
package com.pspdfkit;

import com.pspdfkit.configuration.policy.ApplicationPolicy;

/** The SDK's entry point as the tree's document loader checks it. */
public final class PSPDFKit {

    private static final ApplicationPolicy APPLICATION_POLICY = new ApplicationPolicy();

    private PSPDFKit() {
    }

    public static ApplicationPolicy getApplicationPolicy() {
        return APPLICATION_POLICY;
    }

    /** Throws, since the SDK is initialised only with a licence key and the tree holds none. */
    public static void ensureInitialized() {
        throw new IllegalStateException("The PDF SDK is not initialized: no licence key.");
    }
}
