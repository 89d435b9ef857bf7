package com.elnetec.dfdm.encryption;

import java.io.UnsupportedEncodingException;

public class Crypt {
    private static boolean useLegacy = getLegacy();

    private Crypt() {}
    
    /**
     * Encrypts the text with ICE or, when the CpwrCrypt environment
     * variable is "AES", with AES.
     *  
     * @param plainText the text to encrypt
     * @param encoding the charset used to get the bytes of the text
     * @param key the key
     * @return the encrypted text as hex, or "" for null or empty input
     * @throws UnsupportedEncodingException
     */
    public static String encrypt(String plainText, String encoding, String key) throws UnsupportedEncodingException {
        if( plainText == null || plainText.length() == 0 ) {
            return "";
        }
        
        if( useLegacy ) {
            IceCrypt cryptor = new IceCrypt(key);
            return cryptor.encrypt(plainText, encoding);
        }
        
        // AES encryption
        AesCrypt cryptor = new AesCrypt(key);
        return cryptor.encrypt(plainText, encoding).concat("A");   // use odd length as flag for AES
        
    }

    public static String encrypt(String plainText, String key) {
        if( plainText == null || plainText.length() == 0 ) {
            return "";
        }
        
        if( useLegacy ) {
            IceCrypt cryptor = new IceCrypt(key);
            return cryptor.encrypt(plainText);
        }
        
        // AES encryption
        AesCrypt cryptor = new AesCrypt(key);
        return cryptor.encrypt(plainText).concat("A");   // use odd length as flag for AES 
    }

    /**
     * Decrypts text made by encrypt(). An even length means ICE, an odd
     * length means AES with a trailing flag character.
     * @param cypherText the encrypted text
     * @param key the key
     * @return the decrypted text, or "" for null or empty input
     */
    public static String decrypt(String cypherText, String key) {
        if( cypherText == null || cypherText.length() == 0 ) {
            return "";
        }
        
        // An even length means the text was ICE encrypted
        int length = cypherText.length(); 
        if( (length & 1) == 0 ) {
            IceCrypt cryptor = new IceCrypt(key);
            return cryptor.decrypt(cypherText);
        }
        
        // AES decryption, dropping the flag character
        AesCrypt cryptor = new AesCrypt(key);
        return cryptor.decrypt(cypherText.substring(0, length-1));
    }
    
    private static boolean getLegacy() {
        boolean legacy = true;
        String cpwrCrypt = System.getenv("CpwrCrypt");
        if (cpwrCrypt != null && cpwrCrypt.contentEquals("AES")) {
            legacy = false;
        }
        return legacy;
    }
}
