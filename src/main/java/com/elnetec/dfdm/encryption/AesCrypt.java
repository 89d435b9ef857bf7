/*
 * Wraps the shared AesEncryption engine to turn strings into uppercase hex cipher text and back.
 * Each instance takes a marker from the key given to its constructor. Encryption puts the marker
 * in front of the plain text, and decryption returns the text only when the decrypted result
 * starts with that marker. The key string only chooses the marker; the cipher key is held by the
 * engine.
 */
package com.elnetec.dfdm.encryption;

import java.io.UnsupportedEncodingException;

public class AesCrypt {
    private static final String ICE_PREFIX = "B81E3D16";
    private static final AesEncryption cryptEng = AesEncryption.getInstance();
    
    private String initialVector = null;
    
    /**
     * Keys of 16 or more characters give their first 8 characters as the marker, so
     * "0123456789ABCDEF" gives "01234567". Shorter keys use the fixed prefix instead. A null key
     * throws NullPointerException.
     */
    public AesCrypt(String key) {
        if (key.length() < 16 ) {
            initialVector = ICE_PREFIX;
        }
        else {
            initialVector = key.substring(0, 8);
        }
    }
    
    public String encrypt(String plainText) {
        String clearText = initialVector + plainText;
        return bytesAsHexString(cryptEng.encrypt(clearText.getBytes()));
    }
    
    public String encrypt(String plainText, String charsetName) throws UnsupportedEncodingException {
        String clearText = initialVector + plainText;
        return bytesAsHexString(cryptEng.encrypt(clearText.getBytes(charsetName)));
    }
    
    public String decrypt(String cipherText) {
        return decrypt(hexStringAsBytes(cipherText));
    }
    
    private String decrypt(byte[] cipherTextArray) {
        // A cipher text that does not decrypt gives null, and then "" like a wrong prefix.
        byte[] clearTextArray = cryptEng.decrypt(cipherTextArray);
        // The decrypted bytes are read with the platform default charset, even when the text was
        // encrypted with an explicit charset.
        String decryptedString = clearTextArray == null ? "" : new String(clearTextArray);
        
        // Text that lacks this instance's marker, such as text encrypted with a key that gave a
        // different marker, comes back as "".
        if (decryptedString.startsWith(initialVector)) {
            return decryptedString.substring(initialVector.length(), decryptedString.length());
        } else {
            return "";
        }
    }
    
    private static String bytesAsHexString(byte[] ba) {
        StringBuilder hexEquiv = new StringBuilder();
        for (int i = 0, m = ba.length; i < m; ++i) {
            hexEquiv.append(String.format("%02X", ba[i]));
        }
        return hexEquiv.toString();
    }
    
    /**
     * Reads two hex digits per byte from the front, so "0AFF" gives {10, -1}. An odd final
     * character is ignored, and a non-hex pair throws NumberFormatException.
     */
    static byte[] hexStringAsBytes(String s) {
        int bytes = s.length() / 2;
        byte b = 0;
        byte[] byteArray = new byte[bytes];

        for (int i = 0; i < bytes; i++) {
            b = (byte) Integer.parseInt(s.substring(0, 2), 16);
            byteArray[i] = b;
            s = s.substring(2);
        }

        return byteArray;
    }
}
