/*
 * Holds the keystore and truststore settings for secure communication, with subclasses supplying
 * file names, default passwords and encryption seeds. Construction stores the defaults, encrypting
 * each default password under its seed, and then loads overrides. The store getters resolve the
 * configured file name to an absolute path. They try the name as given and then under the
 * configuration files location, and throw SecureStoreNotFoundException when neither is a regular
 * file. The password getters return the stored text unchanged.
 */
package com.elnetec.dfdm.configurable;

import com.elnetec.dfdm.communication.secure.SecureStoreNotFoundException;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;

import java.io.File;

/**
 * Base class for Security properties.
 */
public abstract class BaseSecurityProperties extends BaseProperties implements
        ISecurityProperties {
    private static final long serialVersionUID = 5052991006397919747L;

    /**
     * This calls subclass overrides while the subclass is still being constructed, so the default
     * and seed getters must not rely on subclass instance fields. Their values must come from
     * constants or from static fields set before the instance is created.
     */
    protected BaseSecurityProperties() {
        setDefaultValues();
        loadOverrides();
    }

    /**
     * Property keys shared by the default setup, the properties file and the getters.
     */
    protected static final String KEYSTORE = "keystore";
    protected static final String KEYSTORE_PW = "keystorePw";
    protected static final String TRUSTSTORE = "truststore";
    protected static final String TRUSTSTORE_PW = "truststorePw";

    protected void setDefaultValues() {
        setProperty(
                KEYSTORE,
                getDefaultKeystoreFileName());

        // The default password is stored encrypted under the key seed. getKeyStorePw returns the
        // property exactly as stored, not a decrypted value. Without a seed (HsCrypt could not
        // decode it) no default password is stored.
        if (getKeySeed() != null)
            setProperty(KEYSTORE_PW, Crypt.encrypt(getDefaultKeystorePw(), getKeySeed()));

        // The truststore entry follows the same pattern as the keystore, with its own seed; with a
        // null trust seed the truststorePw entry is left unset.
        setProperty(
                TRUSTSTORE,
                getDefaultTruststoreFileName());

        if (getTrustSeed() != null)
            setProperty(TRUSTSTORE_PW, Crypt.encrypt(getDefaultTruststorePw(), getTrustSeed()));
    }

    /**
     * @return the default keystore file name
     */
    protected abstract String getDefaultKeystoreFileName();

    /**
     * @return the default keystore password
     */
    protected abstract String getDefaultKeystorePw();

    /**
     * @return the default truststore file name
     */
    protected abstract String getDefaultTruststoreFileName();

    /**
     * @return the default truststore password
     */
    protected abstract String getDefaultTruststorePw();

    /**
     * @return keySeed string
     */
    @Override
    public abstract String getKeySeed();

    /**
     * @return trustSeed string
     */
    @Override
    public abstract String getTrustSeed();

    /**
     * @return trustStore
     * @see com.elnetec.dfdm.configurable.ISecurityProperties#getTrustStore()
     */
    @Override
    public String getTrustStore() throws SecureStoreNotFoundException {
        String trustStoreFullFileName = null;
        String trustStoreFileName = getProperty(TRUSTSTORE);

        // The name is tried first as given, so an absolute path works directly and a relative one
        // is resolved against the process working directory.
        File file = new File(trustStoreFileName);
        if (file.exists() && file.isFile()) {
            trustStoreFullFileName = file.getAbsolutePath();
        } else {
            // Fallback: the configured name is appended directly to the configuration files
            // location, with no separator added here, and this combined path is what the exception
            // reports.
            trustStoreFileName = ApplicationComponentLocator.getConfigFilesLocation()
                    + trustStoreFileName;
            file = new File(trustStoreFileName);
            if (file.exists() && file.isFile()) {
                trustStoreFullFileName = file.getAbsolutePath();
            } else {
                throw new SecureStoreNotFoundException(trustStoreFileName);
            }
        }

        return trustStoreFullFileName;
    }

    /**
     * @return truststorePw
     * @see com.elnetec.dfdm.configurable.ISecurityProperties#getTrustStorePw()
     */
    @Override
    public String getTrustStorePw() {
        return getProperty(TRUSTSTORE_PW);
    }

    /*
     * (non-Javadoc)
     * @see com.elnetec.dfdm.configurable.ISecurityProperties#getKeyStore()
     */
    @Override
    public String getKeyStore() throws SecureStoreNotFoundException {
        String keyStoreFullFileName = null;
        String keyStoreFileName = getProperty(KEYSTORE);

        File file = new File(keyStoreFileName);
        if (file.exists() && file.isFile()) {
            keyStoreFullFileName = file.getAbsolutePath();
        } else {
            keyStoreFileName = ApplicationComponentLocator.getConfigFilesLocation()
                    + keyStoreFileName;
            file = new File(keyStoreFileName);
            if (file.exists() && file.isFile()) {
                keyStoreFullFileName = file.getAbsolutePath();
            } else {
                // Unlike the truststore message, this one prefixes the path with a description.
                throw new SecureStoreNotFoundException("Keystore file not found: " + keyStoreFileName);
            }
        }

        return keyStoreFullFileName;
    }

    /*
     * (non-Javadoc)
     * @see com.elnetec.dfdm.configurable.ISecurityProperties#getKeyStorePw()
     */
    @Override
    public String getKeyStorePw() {
        return getProperty(KEYSTORE_PW);
    }
}
