// Plain stand-in for the PDF SDK: the signers registered for digital signing (no signing engine or licence is here, so none is registered).
package com.pspdfkit.signatures;

import com.pspdfkit.signatures.signers.Signer;

import java.util.Collections;
import java.util.Map;

public final class SignatureManager {

    private SignatureManager() {
    }

    /** The signers by identifier. */
    public static Map<String, Signer> getSigners() {
        return Collections.emptyMap();
    }
}
