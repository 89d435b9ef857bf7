package com.elnetec.dfdm.communication;

import com.elnetec.dfdm.communication.secure.SecureConnectionInitializationException;
import com.elnetec.dfdm.communication.secure.SecureStoreIncorrectPasswordException;
import com.elnetec.dfdm.communication.secure.SecureStoreNotFoundException;
import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.configurable.ISecurityProperties;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.managerapi.Globals;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Opens the sockets to managers and execution servers. A connection is plain TCP unless the
 * security properties name a key store or a trust store that exists; then it is TLS with those
 * stores, their passwords decrypted with the properties' seeds.
 * IPC to a server on this machine is carried over loopback TCP; port 0 then stands for the port
 * configured for that kind of server (manager.properties or the engine properties).
 */
public final class SocketFactory
{
    private static final SocketFactory instance = new SocketFactory();

    private SocketFactory()
    {
    }

    public static SocketFactory getInstance()
    {
        return instance;
    }

    /**
     * @param host the server's host name or address
     * @param port the server's port, 0 for IPC
     * @param secProps where the key and trust stores are configured
     * @param serverType the kind of server connected to
     * @param isIpcAllowed whether IPC may be used at all
     * @param useIpc whether IPC is to be used for this local connection
     */
    public Socket createSocket(String host, int port, ISecurityProperties secProps, Globals.APP_TYPE serverType,
            boolean isIpcAllowed, boolean useIpc) throws IOException, ConnectionException
    {
        if (isIpcAllowed && useIpc)
        {
            host = InetAddress.getLoopbackAddress().getHostAddress();
            if (port == 0)
            {
                port = Integer.parseInt((serverType == Globals.APP_TYPE.EXECUTION_SERVER
                        ? ConfigurableHelper.instance().getEngineProperties()
                        : ConfigurableHelper.instance().getManagerProperties()).getProperty("port"));
            }
        }
        SSLContext context = createSecureContext(secProps);
        if (context == null)
        {
            return new Socket(host, port);
        }
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket(host, port);
        socket.startHandshake();
        return socket;
    }

    /**
     * @return null when neither store exists, so the connection is plain
     */
    private static SSLContext createSecureContext(ISecurityProperties secProps) throws ConnectionException
    {
        String keyStore = null;
        String trustStore = null;
        SecureStoreNotFoundException missing = null;
        try
        {
            keyStore = secProps.getKeyStore();
        }
        catch (SecureStoreNotFoundException e)
        {
            missing = e;
        }
        try
        {
            trustStore = secProps.getTrustStore();
        }
        catch (SecureStoreNotFoundException e)
        {
            missing = e;
        }
        if (keyStore == null && trustStore == null)
        {
            return null;
        }
        if (missing != null)
        {
            throw missing;
        }
        try
        {
            KeyManagerFactory kmf = null;
            if (keyStore != null)
            {
                char[] keyPw = Crypt.decrypt(secProps.getKeyStorePw(), secProps.getKeySeed()).toCharArray();
                kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(loadStore(keyStore, keyPw), keyPw);
            }
            TrustManagerFactory tmf = null;
            if (trustStore != null)
            {
                tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(loadStore(trustStore,
                        Crypt.decrypt(secProps.getTrustStorePw(), secProps.getTrustSeed()).toCharArray()));
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf == null ? null : kmf.getKeyManagers(), tmf == null ? null : tmf.getTrustManagers(), null);
            return context;
        }
        catch (GeneralSecurityException | RuntimeException e)
        {
            throw new SecureConnectionInitializationException(e.toString(), e);
        }
    }

    private static KeyStore loadStore(String fileName, char[] password)
            throws GeneralSecurityException, ConnectionException
    {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(fileName))
        {
            store.load(in, password);
            return store;
        }
        catch (IOException e)
        {
            if (e.getCause() instanceof UnrecoverableKeyException)
            {
                throw new SecureStoreIncorrectPasswordException(fileName, e);
            }
            throw new SecureConnectionInitializationException(fileName, e);
        }
    }
}
