/*
 * Holds six fixed encrypted hex strings and hands out their decrypted form through a single shared
 * instance. Callers choose an entry with one of the index constants. getSeed passes that entry to
 * the decryptor obtained from CryptoFactory, and it logs and returns null when that step throws.
 */
package com.elnetec.dfdm.encryption;

import com.elnetec.frameworks.hostservices.crypto.CryptoFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

public class HsCrypt {
    //----  static variables ----
    
    private static Logger logger = Logger.getLogger(HsCrypt.class.getName());

    /**
     * Each constant is an index into seeds, so valid indexes run from 0 to 5.
     */
    public static final int ENGINE_KS_SEED = 0;
    public static final int ENGINE_TS_SEED = 1;
    public static final int MANAGER_KS_SEED = 2;
    public static final int MANAGER_TS_SEED = 3;
    public static final int CLIENT_KS_SEED = 4;
    public static final int CLIENT_TS_SEED = 5;
    
    /**
     * The array is public and not final, so callers can replace its entries before getSeed reads
     * them.
     */
    public static String [ ] seeds = new String[6];

    static {
        seeds[ENGINE_KS_SEED] = "820743FD98F77F6E89E3E0B7C5F2F363ABCB72DF7FF4DCDC72B28113565D98E5B9DDF24E361FE4BB4EC2D9E483BD820D"; 
        seeds [ENGINE_TS_SEED] = "6ED5C5088C916775336293468D49DD4AFD7A2D9BCF23C914779B98ECC3BA1A0C20CB8D8148AA86FC3F0195051C7C1072";
        seeds [MANAGER_KS_SEED] = "A8B6085D285E575D368CF7147C1F159B656DE36604B4C5066D6BF9CD57238F4820299498984688DB26EC3166EFA2F34E";
        seeds [MANAGER_TS_SEED] = "830C9C91C97E228BBF04CA0C96F923C8239D73AD1CA265227F11B97E182E802F24A975301E8344CCC249244418916EE2";
        seeds [CLIENT_KS_SEED] = "6C1E68CC84C5BB9FCA5DF8D19B9CCBA86D96FB6F32A533F7689BF385ADFCC0D90B3E8A4802EBC2EBB00BB5C290BB67A4";
        seeds [CLIENT_TS_SEED] = "983438E3DFDFDD81F006C4854BEC2FA90436658C714EAAB392A9F9D5AD32A717626DF7D5F24CD073D71801488F8C808A";
    }
    
    /**
     * This is created after the static block has run, so seeds is already filled when the instance
     * exists.
     */
    private static final HsCrypt instance = new HsCrypt();
    
    private HsCrypt() { }
    
    /**
     * Returns the singleton instance 
     */
    public static HsCrypt getInstance() {
        return instance;
    }
    
    /**
     * Decrypts and returns the seed indicated
     */
    public String getSeed(int index) {
        String decrypt;
        try {
            // An index outside 0 to 5 throws ArrayIndexOutOfBoundsException. The catch below turns
            // it into null, the same result as a failed decryption.
            decrypt = CryptoFactory.getInstance(1).decrypt(seeds[index]);
        } catch (Exception e) {
            logger.log( Level.SEVERE, "Decryption Failed");
            decrypt = null;
        }
        return decrypt;
    }
}
