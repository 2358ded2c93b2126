// Plain stand-in for the PDF SDK: small helpers for subscriptions and signers.
package com.pspdfkit.internal;

import com.pspdfkit.signatures.SignatureManager;
import com.pspdfkit.signatures.signers.Signer;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public final class InternalUtils {

    private InternalUtils() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) disposable.dispose();
    }

    /** The identifier the signer is registered under with the SignatureManager; null when it is not registered. */
    public static String getSignerIdentifier(Signer signer) {
        for (Map.Entry<String, Signer> entry : SignatureManager.getSigners().entrySet()) {
            if (entry.getValue() == signer) return entry.getKey();
        }
        return null;
    }
}
