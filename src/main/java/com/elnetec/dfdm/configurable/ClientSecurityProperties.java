package com.elnetec.dfdm.configurable;

import com.elnetec.dfdm.encryption.HsCrypt;

/**
 * Client Security Properties. This is a separate properties file for the clients. It has the
 * same key structure/requirements that we have for the BaseSecurityProperties. The key settings
 * in this file are only meant to be used for the File-AID/EX clients.
 * 
 * <p>
 * Example of this file:<br/>
 * 
 * <pre>
 * keystore= security/faexclient.keystore
 * truststore= security/faexclient.truststore
 * keystorePw= &lt;encrypted keystore password&gt;
 * truststorePw= &lt;encrypted truststore password&gt;
 * </pre>
 * 
 * </p>
 * 
 */
public class ClientSecurityProperties extends BaseSecurityProperties {
    private static final long serialVersionUID = 1246686332466002985L;

    private static final String FILE_NAME = "clientSecurity.properties";
    private final String FILE_HEADER = "Preferences properties for secure communication used by File-AID/EX clients.";
    private final String DISPLAY_NAME = "Client Security";

    /**
     * These are relative paths. getKeyStore and getTrustStore try them against the working
     * directory first, then under the config files location.
     */
    private static final String DEFAULT_KEYSTORE_FILE_NAME = "security/faexclient.keystore";
    private static final String DEFAULT_TRUSTSTORE_FILE_NAME = "security/faexclient.truststore";

    /**
     * Both stores share this default password, and each copy is encrypted under its own seed.
     */
    private static final String DEFAULT_PW = "<client-store-password>";

    /**
     * The seeds must stay declared above instance. Static fields initialize in textual order, and
     * the instance constructor reads them through setDefaultValues, so moving them below would
     * pass null seeds.
     */
    private static final String KEY_SEED = HsCrypt.getInstance().getSeed(4);
    private static final String TRUST_SEED = HsCrypt.getInstance().getSeed(5);

    // creates a thread-safe singleton
    private static final ClientSecurityProperties instance = new ClientSecurityProperties();

    /**
     * Provide access to the singleton
     * 
     * @return an instance of this singleton
     */
    public static final ClientSecurityProperties getInstance() {
        return instance;
    }

    /**
     * Constructor.
     */
    protected ClientSecurityProperties() {
    }

    /**
     * @return the default keystore name
     */
    @Override
    protected String getDefaultKeystoreFileName() {
        return DEFAULT_KEYSTORE_FILE_NAME;
    }

    /**
     * @return the default truststore name
     */
    @Override
    protected String getDefaultTruststoreFileName() {
        return DEFAULT_TRUSTSTORE_FILE_NAME;
    }

    /**
     * @return the key seed string
     */
    @Override
    public String getKeySeed() {
        return KEY_SEED;
    }

    /**
     * @return the trust seed string
     */
    @Override
    public String getTrustSeed() {
        return TRUST_SEED;
    }

    /**
     * @return the default keystore password
     */
    @Override
    protected String getDefaultKeystorePw() {
        return DEFAULT_PW;
    }

    /**
     * @return the default truststore password
     */
    @Override
    protected String getDefaultTruststorePw() {
        return DEFAULT_PW;
    }

    /**
     * @return FILE_NAME
     */
    @Override
    public String getPropFileName() {
        // FILE_NAME is static, so getPathName works during the base-class constructor.
        return FILE_NAME;
    }

    public String getPropFileHeader() {
        return FILE_HEADER;
    }

    public String getPropDisplayName() {
        return DISPLAY_NAME;
    }
}
