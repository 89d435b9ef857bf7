// Stand-in for the host services crypto library (CryptoFactory): it decodes nothing. Every
// decrypt request is refused with an exception, which its caller (HsCrypt.getSeed) catches.
package com.elnetec.frameworks.hostservices.crypto;

public final class CryptoFactory {

    private CryptoFactory() {
    }

    public static CryptoFactory getInstance(int type) {
        return new CryptoFactory();
    }

    public String decrypt(String text) {
        throw new UnsupportedOperationException("The host services crypto library is not available");
    }
}
