package com.elnetec.dfdm.encryption;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * This class provides an interface for encrypting/decrypting passwords.  The
 * encrypted password must be of even length.  If the password is shorter than
 * the required 8 characters, the password will be padded.
 *
 */
public class IceCrypt 
{
    private static char PAD_CHAR = 0x01;
    
    private byte[] _key;
    private IceKey _cryptor = new IceKey(0);

    public IceCrypt( String key ) 
    {
        if( key.length() < 16 )
        {
            // Short keys get a fixed hex prefix and suffix
            key = "B81E3D16" + key + "448A7AB6";
        }
        
        _key = makeBytes( key );
        _cryptor.set( _key );
    } 

    private static int toNum( char ch ) 
    {
        int val = 255;
        
        switch( ch ) 
        {
            case '0':  
                val = 0;
                break;
            case '1':  
                val = 1;
                break;
            case '2':
                val = 2;
                break;
            case '3':  
                val = 3;
                break;
            case '4':  
                val = 4;
                break;
            case '5':  
                val = 5;
                break;
            case '6':
                val = 6;
                break;
            case '7':  
                val = 7;
                break;
            case '8':  
                val = 8;
                break;
            case '9':  
                val = 9;
                break;
            case 'A':
                val = 10;
                break;
            case 'B':  
                val = 11;
                break;
            case 'C':  
                val = 12;
                break;
            case 'D':
                val = 13;
                break;
            case 'E':  
                val = 14;
                break;
            case 'F':  
                val = 15;
                break;
        }

        return val & 255;
    }
    
    private static char toChar( int num )
    {
        char val = 'G';
        
        switch( num )
        {
            case 0:  
                val = '0';
                break;
            case 1:  
                val = '1';
                break;
            case 2:
                val = '2';
                break;
            case 3:  
                val = '3';
                break;
            case 4:  
                val = '4';
                break;
            case 5:  
                val = '5';
                break;
            case 6:
                val = '6';
                break;
            case 7:  
                val = '7';
                break;
            case 8:  
                val = '8';
                break;
            case 9:  
                val = '9';
                break;
            case 10:
                val = 'A';
                break;
            case 11:  
                val = 'B';
                break;
            case 12:  
                val = 'C';
                break;
            case 13:
                val = 'D';
                break;
            case 14:  
                val = 'E';
                break;
            case 15:  
                val = 'F';
                break;
        }

        return val;
    }
    
    private static byte[] makeBytes( String hex ) 
    {
        byte[] b = new byte[hex.length()/2];

        for (int i = 0; i < hex.length()/2; i++) 
        {
            b[i] = (byte) (toNum(hex.charAt(i*2))<<4 | toNum(hex.charAt(i*2+1)));
        }

        return b;
    }

    private static String makeHex( byte[] data ) 
    {
        String s = "";
        
        for ( int i = 0; i < data.length; i++ )
        {
            s += toChar( ( data[i]  & 0xf0 ) >> 4 );
            s += toChar( ( data[i]  & 0xf ) );
        }

        return s;
    }
    
    /**
     * This method returns an ICE encrypted password as an encrypted hex text
     * string.  The password will have to be decrypted using the decrypt() 
     * method.
     * 
     * @param plainText the password to be encrypted.
     * @param encoding the encoding that the plainText is using (ASCII, EBCDIC, etc.)
     * @return string that is the ICE encryption of the password as a hex string
     */
    public String encrypt( String plainText, String encoding ) 
                           throws UnsupportedEncodingException 
    {
        String encryptedPswd = "";
        
        if( plainText != null )
        {
            byte[] all;

            if( encoding == null ) 
            {
                // get the bytes of the default platform encoding
                all = plainText.getBytes();                
            }
            else
            {
                // get the bytes that represent the password to be
                // converted
                all = plainText.getBytes( encoding );
            }

            int len = all.length;

            for ( int i = 0; i < (len-1)/8 + 1; i++ )
            {
                int endIndex = ( ((i*8) + 8) < len ) ? (i*8 + 8) : len;
                byte[] plain,cypher;
                
                plain = new byte[8];
                Arrays.fill( plain, (byte) PAD_CHAR );
                System.arraycopy( all, i * 8, plain, 0, endIndex - i * 8 );

                cypher = new byte[plain.length];
                _cryptor.encrypt( plain, cypher );
                encryptedPswd += makeHex( cypher );
            }
        }
        
        return encryptedPswd;
    }
    
    /**
     * This method returns an ICE encrypted password as an encrypted hex text
     * string.  The password will have to be decrypted using the decrypt() 
     * method.
     * 
     * @param plainText the password to be encrypted. 
     * @return the encrypted password as a hex string
     */
    public String encrypt( String plainText )
    {
        try
        {
            return encrypt( plainText, null );
        } 
        catch (UnsupportedEncodingException e)
        {
            return null;
        }
    }
    
    /**
     * This method returns an ICE decrypted password, built from the
     * decrypted bytes with the platform default charset.
     * 
     * @param cypherText the hex string of the password to be decrypted 
     * @return the decrypted password without padding
     */
    public String decrypt( String cypherText ) 
    {
        String decryptedPswd = "";
        
        if( cypherText != null )
        {
            if( cypherText.equals( "" ) )
            {
                return decryptedPswd;
            }
            
            // Each block of 16 hex characters is converted to bytes,
            // decrypted and appended to a byte buffer.
            int len = cypherText.length();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            
            for ( int i = 0; i < (len-1)/16 + 1; i++ )
            {
                int endIndex = ( ((i*16) + 16) < len ) ? (i*16 + 16) : len;
                byte[] cypher = makeBytes( cypherText.substring( i*16, endIndex ) );
                byte[] plain = new byte[ cypher.length ];
                _cryptor.decrypt( cypher, plain );
                out.write( plain, 0, plain.length );
            }
            decryptedPswd = new String( out.toByteArray() );
        }
        
        return trimPassword( decryptedPswd );        
    }
    
    /**
     * Pad with '\0x01' chars up to a minimum password length of 8 characters.
     * 
     * @param pswd
     */
    public static String padPassword( String pswd )
    {
        int len = pswd.length();
                        
        if( len < 8 ) 
        {
            for( int i = 0; i < 8 - len; i++ ) 
            {
                pswd += PAD_CHAR;
            }          
            return pswd;
        }
        
        return pswd;
    }
    
    public static String trimPassword( String pswd ) 
    {
        // Cut the string at the first pad char
        int index = pswd.indexOf( PAD_CHAR );

        if( index >= 0 )
        {
            return pswd.substring( 0,index );
        } 
        
        return pswd;
    }        
}
