package com.elnetec.dfdm.managerapi;

import com.elnetec.dfdm.communication.ConnectionException;
import com.elnetec.dfdm.communication.SocketFactory;
import com.elnetec.dfdm.communication.secure.SecureConnectionInitializationException;
import com.elnetec.dfdm.communication.secure.SecureStoreIncorrectPasswordException;
import com.elnetec.dfdm.communication.secure.SecureStoreNotFoundException;
import com.elnetec.dfdm.configurable.ClientSecurityProperties;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * ActiveProcessChannel opens a session with the Communication Manager and
 * receives messages about an active process; it allows us to determine when
 * a conversion has ended.
 */
public class ActiveProcessChannel {

    private int _timeout = 150;
    MODEM _managerSocket;
    int _sessionID;

    public ActiveProcessChannel(String mgrHostName, int mgrPort)
            throws ManagerModemException {
        /* create the socket... */
        int retryTimes = 3;
        Socket socket = null;
        // Only plain IOExceptions are retried, up to three attempts. Every other failure throws at
        // once.
        for (int i = 0; i < retryTimes; i++) {
            try {
                boolean useIpc = false;
                // Port 0 turns on both IPC flags passed to the socket factory.
                if (mgrPort == 0)
                    useIpc = true;
                socket = SocketFactory.getInstance().createSocket(mgrHostName,
                        mgrPort, ClientSecurityProperties.getInstance(),
                        Globals.APP_TYPE.COMMUNICATION_MANAGER, useIpc, useIpc);
                break;
            } catch (UnknownHostException ex) {
                throw new ManagerModemException(90071, ex);
            } catch (IOException ex) {
                // ConnectException is an IOException, so it must be tested here, before the retry
                // logic. A refused connection is never retried.
                if (ex instanceof ConnectException) {
                    throw new ManagerModemException(92000, ex);
                }

                // give up after the last attempt
                if (i == retryTimes - 1) {
                    throw new ManagerModemException(90017, ex);
                }
            } catch (SecureStoreIncorrectPasswordException ipe) {
                throw new ManagerModemException(92028, ipe);
            } catch (SecureStoreNotFoundException nfe) {
                throw new ManagerModemException(92027, nfe);
            } catch (SecureConnectionInitializationException se) {
                throw new ManagerModemException(92026, se);
            } catch (ConnectionException ce) {
                throw new ManagerModemException(92031, ce);
            }
        }

        /* open the modem on the socket */
        _managerSocket = new MODEM(socket, _timeout);

        /* create a new session */
        for (int i = 0; i < retryTimes; i++) {
            try {
                /* request a new session */
                _managerSocket.writeInt(MessageConst.RQ_OPEN_ACTIVEPROCESS_CHANNEL);

                switch (_managerSocket.readInt()) {
                case MessageConst.RP_OKAY: {
                    /* success; get our session ID */
                    _sessionID = _managerSocket.readInt();
                    return;
                }
                default:
                    // Any other reply sends the request again, up to three attempts in all.
                    continue;
                }
            } catch (ManagerModemException ex) {
                // A modem failure during the handshake is not retried.
                close();
                throw new ManagerModemException(90003, ex);

            }
        }
        close();
        throw new ManagerModemException(90003,
                new IOException("Session request was not accepted by the Communication Manager"));
    }

    /**
     * Reads the next message from the Communication Manager and returns it as
     * an ActiveProcessMessage. If reading fails, an I/O error message is
     * returned instead.
     */
    public ActiveProcessMessage getActiveProcessMessage() {
        ActiveProcessMessage message = new ActiveProcessMessage();
        try {
            // The message type is read before the body, in that order on the stream.
            message.setMessageType(_managerSocket.readInt());
            message.setMessageBody(_managerSocket.readString());
        } catch (ManagerModemException ex) {
            // Both kinds of failure come back as a type 210 message, never as an exception. Socket
            // read timeouts are InterruptedIOExceptions, which is what separates the two texts.
            if (ex.getCause() instanceof InterruptedIOException) {
                /* timeout occurred while receiving status from conn mgr */
                message.setMessageType(MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_COMMUNICATION_ERROR);
                message.setMessageBody("Timeout occurred while receiving execution status. Close the current window and reopen the Execution Summary Viewer for this conversion.");
            } else {
                message.setMessageType(MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_COMMUNICATION_ERROR);
                message.setMessageBody("I/O error when receiving execution status, recommendation: close the current window and try it later.");
            }
        }
        return message;

    }

    public int getSessionID() {
        return _sessionID;
    }

    public void close() {
        try {
            _managerSocket.close();
        } catch (ManagerModemException e) {
            // No need to handle this; it also happens when the other end
            // has already closed the channel.
        }
    }

}
