// Plain stand-in for the PDF SDK: signs a signature field digitally; no signing engine or licence is here, so signing refuses.
package com.pspdfkit.signatures.signers;

import io.reactivex.Completable;

public abstract class Signer {

    public Completable signFormFieldAsync(SignerOptions options) {
        return Completable.error(new UnsupportedOperationException("Digital signing is not available: no signing engine or licence."));
    }
}
