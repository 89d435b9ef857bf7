package com.elnetec.dfdm.encryption;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Password encryption: ICE by default, AES (odd length) under CpwrCrypt=AES, "" for empty text.
 */
class CryptTest {

    private static final boolean AES_BY_ENV = "AES".equals(System.getenv("CpwrCrypt"));

    @Test
    void encryptsAndDecryptsBothWays() {
        String key = "connectionKey";
        String encrypted = Crypt.encrypt("s3cret!pw", key);
        assertNotEquals("s3cret!pw", encrypted);
        assertTrue(encrypted.matches("[0-9A-F]+A?"), encrypted);
        // Odd length marks AES, even length ICE.
        assertEquals(AES_BY_ENV, (encrypted.length() & 1) == 1);
        assertEquals("s3cret!pw", Crypt.decrypt(encrypted, key));
    }

    @Test
    void iceEncryptsEightCharacterBlocks() throws Exception {
        // Without CpwrCrypt=AES the ICE path runs: 16 hex digits for each block of 8 characters.
        String key = "0123456789ABCDEF0123";
        IceCrypt ice = new IceCrypt(key);
        String encrypted = ice.encrypt("a longer password");
        assertEquals(48, encrypted.length());
        assertEquals("a longer password", Crypt.decrypt(encrypted, key));
        assertEquals(16, ice.encrypt("pw").length());
        // Another key does not give the text back.
        assertNotEquals("a longer password", Crypt.decrypt(encrypted, "FEDCBA98765432100000"));
        // "p\u00e4ssw\u00f6rd" is 8 characters but 10 UTF-8 bytes: two blocks, read back in the default charset.
        String umlauts = ice.encrypt("p\u00e4ssw\u00f6rd", "UTF-8");
        assertEquals(32, umlauts.length());
        assertEquals(new String("p\u00e4ssw\u00f6rd".getBytes("UTF-8")), ice.decrypt(umlauts));
    }

    @Test
    void aesTextIsFlaggedByOddLength() {
        // Crypt.encrypt under CpwrCrypt=AES is AesCrypt.encrypt plus the flag "A"; decrypt needs no
        // environment, it goes by the length.
        String key = "ABCDEF0123456789XYZ";
        String encrypted = new AesCrypt(key).encrypt("p\u00e4ssword") + "A";
        assertEquals(1, encrypted.length() & 1);
        assertEquals("p\u00e4ssword", Crypt.decrypt(encrypted, key));
        // The first 8 characters of a long key prefix the clear text, so another key gives "".
        assertEquals("", Crypt.decrypt(encrypted, "12345678ABCDEFGHIJ"));
        // Text that is not a whole AES block does not decrypt, and also gives "".
        assertEquals("", Crypt.decrypt("0123A", key));
    }

    @Test
    void emptyTextStaysEmpty() {
        assertEquals("", Crypt.encrypt("", "key"));
        assertEquals("", Crypt.encrypt(null, "key"));
        assertEquals("", Crypt.decrypt("", "key"));
        assertEquals("", Crypt.decrypt(null, "key"));
    }

    @Test
    void hiddenSeedsAreNotDecoded() {
        assertNull(HsCrypt.getInstance().getSeed(HsCrypt.CLIENT_KS_SEED));
    }
}
