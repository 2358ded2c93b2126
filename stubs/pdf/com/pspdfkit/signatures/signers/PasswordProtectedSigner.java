// Plain stand-in for the PDF SDK: a signer whose key is unlocked with a password.
package com.pspdfkit.signatures.signers;

public abstract class PasswordProtectedSigner extends Signer {

    /** Told when the signer needs its password. */
    public interface PasswordListener {
    }

    private PasswordListener passwordListener;
    private String password;

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public void providePassword(String password) {
        this.password = password;
    }
}
