package com.elnetec.dfdm.encryption;

import java.security.InvalidKeyException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class is intended to provide a single instance, to initialize the
 * cryptographic engine (for native Java only) and avoid reconstruction of the
 * cipher and key specifications.
 */
public class AesEncryption {

    //----  static constants ----
    private static final byte[] keyBytes =
    { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0 };

    //----  static variables ----
    private static Logger logger =
        Logger.getLogger( AesEncryption.class.getName() );
    
    //----  instance ----
    private static final AesEncryption INSTANCE = new AesEncryption();
    
    //----  member variables ----
    private Cipher cipher = null;
    private SecretKeySpec secretKeySpec = null;
    
    //----  private or protected  ----

    /**
     * Initializes the cipher engine and the secret key specification object.
     */
    private AesEncryption( ) {
        String cipherAlgorithm = "AES";
        
        // Try the SunJCE provider first, then fall back to IBMJCE
        try {
            cipher = Cipher.getInstance(cipherAlgorithm, "SunJCE");
        } catch (Exception sunX) {
            logger.log( Level.WARNING, "SunJCE not found", sunX );
            try {
                cipher = Cipher.getInstance( cipherAlgorithm, "IBMJCE");
            } catch (Exception ibmX) {
                logger.log( Level.SEVERE, "IBMJCE not found", ibmX );
            }
        }

        if ( cipher == null) {
            throw new Error("No Java Cryptographic Extensions found");
        }

        secretKeySpec = new SecretKeySpec( keyBytes, "AES");
    }    

    /**
     * Returns the instance of this class.
     */
    public static AesEncryption getInstance( ) {
        return INSTANCE;
    }  

    /**
     * Disables cloning so a true singleton is enforced.
     */
    @Override
    public Object clone( ) {
        throw new UnsupportedOperationException( );
    }

    /**
     * Returns a cipher array from a clear array.
     */
    public byte[] encrypt( byte[] clearArray ) {
        byte[] cipherArray = null;
        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            cipherArray = cipher.doFinal( clearArray );
        }
        catch( InvalidKeyException ex ) {
            logger.log( Level.SEVERE, null, ex );
        }
        catch( IllegalBlockSizeException ex ) {
            logger.log( Level.SEVERE, null, ex );
        }
        catch( BadPaddingException ex ) {
            logger.log( Level.SEVERE, null, ex );
        }

        return cipherArray;
    }

    /**
     * Returns a clear array from a cipher array.
     */
    public byte[] decrypt( byte[] cipherArray ) {
        byte[] clearArray = null;
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            clearArray = cipher.doFinal( cipherArray );
        }
        catch( InvalidKeyException ex ) {
            logger.log( Level.SEVERE, null, ex );
        }
        catch( IllegalBlockSizeException ex ) {
            logger.log( Level.SEVERE, null, ex );
        }
        catch( BadPaddingException ex ) {
            logger.log( Level.SEVERE, null, ex );
        }

        return clearArray;
    }

} // end of AesEncryption
