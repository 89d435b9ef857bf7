// Stand-in for the communication manager and the execution server: host programs that command
// other machines and run the engine, not part of this code base and not rebuilt. This small
// program speaks the client's wire protocol (managerapi MODEM, Reply, MessageConst) on loopback
// so that the client code can run against it.
package standin.manager;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.communication.ServerIdentification;
import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.managerapi.Globals;
import com.elnetec.dfdm.managerapi.MODEM;
import com.elnetec.dfdm.managerapi.ManagerModemException;
import com.elnetec.dfdm.managerapi.MessageConst;
import com.elnetec.dfdm.managerapi.Reply;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The manager listens on its port (manager.properties "port", 4901) and the execution server on
 * its own (engine properties "port", 4900), both on loopback. Usage:
 * {@code java standin.manager.StandInManager [managerPort [enginePort]]}; port 0 picks a free one.
 * Each connection is a session; every request is answered from what it carries and from the
 * state built by earlier requests. A request the stand-in does not serve gets reply 501 with a
 * coded CWException.
 */
public final class StandInManager
{
    static final String BUNDLE = "standin.manager.StandInMessages";
    static final String VERSION = "stand-in";

    private final ServerSocket managerSocket;
    private ServerSocket engineSocket;
    private int enginePort;
    private final CountDownLatch stopped = new CountDownLatch(1);
    private final AtomicInteger ids = new AtomicInteger(1000);
    final Map<Integer, Session> sessions = new ConcurrentHashMap<Integer, Session>();
    private final Map<String, Run> runs = new ConcurrentHashMap<String, Run>();
    final Repositories repositories = new Repositories(this);
    final DataConnections data = new DataConnections(this);

    /** One client connection. */
    static final class Session
    {
        final Socket socket;
        final MODEM modem;
        int id;
        String user;
        String workingRepository;

        Session(Socket socket) throws ManagerModemException
        {
            this.socket = socket;
            this.modem = new MODEM(socket, 0);
        }

        void close()
        {
            try
            {
                socket.close();
            }
            catch (IOException e)
            {
                // already gone
            }
        }
    }

    /** One execution request and what became of it. */
    static final class Run
    {
        final String id;
        final String start;
        final String user;
        final String what;
        final String task;

        Run(String id, String user, String what, String task)
        {
            this.id = id;
            this.start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            this.user = user;
            this.what = what;
            this.task = task;
        }
    }

    public StandInManager(int managerPort, int enginePort) throws IOException
    {
        managerSocket = new ServerSocket(managerPort, 50, InetAddress.getLoopbackAddress());
        this.enginePort = enginePort;
        startEngine();
        accept(managerSocket, false);
    }

    /** Serves until a shutdown request (585) arrives. */
    public static void main(String[] args) throws IOException, InterruptedException
    {
        int managerPort = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.parseInt(ConfigurableHelper.instance().getManagerProperties().getProperty("port"));
        int enginePort = args.length > 1 ? Integer.parseInt(args[1])
                : Integer.parseInt(ConfigurableHelper.instance().getEngineProperties().getProperty("port"));
        StandInManager standIn = new StandInManager(managerPort, enginePort);
        System.out.println("Stand-in manager on port " + standIn.getManagerPort() + ", execution server on port "
                + standIn.getEnginePort());
        standIn.stopped.await();
    }

    public int getManagerPort()
    {
        return managerSocket.getLocalPort();
    }

    public int getEnginePort()
    {
        return enginePort;
    }

    /** Closes both ports and every connection. */
    public synchronized void stop()
    {
        try
        {
            managerSocket.close();
        }
        catch (IOException e)
        {
            // closing anyway
        }
        stopEngine();
        for (Session s : sessions.values())
            s.close();
        stopped.countDown();
    }

    /** @return true when the execution server was not listening and now is. */
    synchronized boolean startEngine() throws IOException
    {
        if (engineSocket != null && !engineSocket.isClosed())
            return false;
        engineSocket = new ServerSocket(enginePort, 50, InetAddress.getLoopbackAddress());
        enginePort = engineSocket.getLocalPort();
        accept(engineSocket, true);
        return true;
    }

    /** @return true when the execution server was listening. */
    synchronized boolean stopEngine()
    {
        if (engineSocket == null || engineSocket.isClosed())
            return false;
        try
        {
            engineSocket.close();
        }
        catch (IOException e)
        {
            // closed anyway
        }
        return true;
    }

    synchronized boolean isEngineRunning()
    {
        return engineSocket != null && !engineSocket.isClosed();
    }

    private void accept(final ServerSocket server, final boolean engine)
    {
        Thread t = new Thread(engine ? "stand-in engine" : "stand-in manager")
        {
            public void run()
            {
                while (!server.isClosed())
                {
                    try
                    {
                        final Socket socket = server.accept();
                        new Thread(engine ? "stand-in engine session" : "stand-in session")
                        {
                            public void run()
                            {
                                serve(socket, engine);
                            }
                        }.start();
                    }
                    catch (IOException e)
                    {
                        // the port was closed
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket socket, boolean engine)
    {
        Session s = null;
        try
        {
            s = new Session(socket);
            s.id = ids.incrementAndGet();
            sessions.put(s.id, s);
            while (!socket.isClosed())
            {
                int code;
                try
                {
                    code = s.modem.readInt();
                }
                catch (ManagerModemException e)
                {
                    break;
                }
                try
                {
                    if (engine)
                        serveEngine(s, code);
                    else
                        serveManager(s, code);
                }
                catch (CWException e)
                {
                    replyError(s, e);
                }
                catch (RuntimeException e)
                {
                    replyError(s, coded(7, code, e.toString()));
                }
            }
        }
        catch (CWException e)
        {
            // the connection failed
        }
        finally
        {
            if (s != null)
            {
                sessions.remove(s.id);
                s.close();
            }
            else
            {
                try
                {
                    socket.close();
                }
                catch (IOException e)
                {
                    // gone
                }
            }
        }
    }

    static CWException coded(int code, Object... parms)
    {
        Object[] texts = new Object[parms.length];
        for (int i = 0; i < parms.length; i++)
            texts[i] = String.valueOf(parms[i]);
        return new CWException(code, texts, BUNDLE);
    }

    /**
     * Drops what is left of the failed request (the client writes all of a request before it reads
     * the reply) and answers 501 with the exception as XML.
     */
    static void replyError(Session s, CWException e) throws ManagerModemException
    {
        try
        {
            Thread.sleep(100);
        }
        catch (InterruptedException ie)
        {
            Thread.currentThread().interrupt();
        }
        s.modem.purgeInputStream();
        Reply reply = new Reply();
        reply.errorHandler(e);
        s.modem.writeReply(reply);
    }

    static void ok(MODEM m, Object... values) throws ManagerModemException
    {
        okCode(m, MessageConst.RP_OKAY, values);
    }

    static void okCode(MODEM m, int code, Object... values) throws ManagerModemException
    {
        Reply reply = new Reply();
        reply.setReplyCode(code);
        for (Object v : values)
            reply.addReplyData("", v);
        m.writeReply(reply);
    }

    private void identify(Session s, Globals.APP_TYPE type) throws ManagerModemException
    {
        String host;
        try
        {
            host = InetAddress.getLocalHost().getHostName();
        }
        catch (IOException e)
        {
            host = InetAddress.getLoopbackAddress().getHostName();
        }
        okCode(s.modem, ServerIdentification.RQ_IDENTIFY_SERVER, type.name(), VERSION, host);
    }

    private void serveEngine(Session s, int code) throws CWException
    {
        if (code != ServerIdentification.RQ_IDENTIFY_SERVER)
            throw coded(1, code);
        identify(s, Globals.APP_TYPE.EXECUTION_SERVER);
    }

    private void serveManager(Session s, int code) throws CWException
    {
        MODEM m = s.modem;
        switch (code)
        {
            case MessageConst.RQ_PING:
            case MessageConst.RQ_VERIFY_MANAGER_RUNNING:
                return;
            case MessageConst.RQ_SHUTDOWN:
                stop();
                return;
            case ServerIdentification.RQ_IDENTIFY_SERVER:
                identify(s, Globals.APP_TYPE.COMMUNICATION_MANAGER);
                return;
            case MessageConst.RQ_LOGIN:
            {
                String user = m.readString();
                if (user.trim().isEmpty())
                    throw coded(3);
                s.user = user;
                ok(m, s.id);
                return;
            }
            case MessageConst.RQ_LOGOUT:
                s.user = null;
                ok(m);
                return;
            case MessageConst.RQ_SET_CMD_TIMEOUT:
            {
                int timeout = m.readInt();
                if (timeout < 0)
                    throw coded(4, timeout);
                ok(m);
                return;
            }
            case MessageConst.RQ_CANCEL_CURRENT_COMMAND:
            {
                Session dropped = sessions.get(m.readInt());
                if (dropped != null && dropped != s)
                    dropped.close();
                ok(m, dropped != null && dropped != s);
                return;
            }
            case MessageConst.RQ_OPEN_ACTIVEPROCESS_CHANNEL:
            case MessageConst.RQ_OPEN_COPYPROCESS_CHANNEL:
                ok(m, s.id);
                return;
            case MessageConst.RQ_RESOLVE_AND_LAUNCH_LOCAL_ENGINE:
            {
                boolean launched;
                try
                {
                    launched = startEngine();
                }
                catch (IOException e)
                {
                    throw coded(5, enginePort, e.getMessage());
                }
                ok(m, InetAddress.getLoopbackAddress().getHostAddress(), enginePort, launched);
                return;
            }
            case MessageConst.RQ_IS_LOCAL_ENGINE_RUNNING:
                ok(m, isEngineRunning());
                return;
            case MessageConst.RQ_STOP_LOCAL_EXECUTION_SERVER:
                ok(m, stopEngine());
                return;
            case MessageConst.RQ_TEST_EXEC_SERVER:
            case MessageConst.RQ_TEST_EXEC_SERVER_BY_HOST:
                engine(m);
                ok(m);
                return;
            case MessageConst.RQ_GET_ACTIVEPROCESS_MESSAGE:
                watch(s, m.readInt(), m.readString(), m.readString(), m.readString(), m.readInt());
                return;
            case MessageConst.RQ_STOP_SENDING_ACTIVEPROCESS_MESSAGE:
            {
                channel(m.readInt());
                m.readString();
                m.readString();
                ok(m);
                return;
            }
            case MessageConst.RQ_RUN:
            {
                engine(m);
                int objId = m.readInt();
                String task = m.readString();
                m.readString(); // arguments
                launch(s, repositories.describe(s, objId), task);
                return;
            }
            default:
                if (!repositories.serve(s, code) && !data.serve(s, code))
                    throw coded(1, code);
        }
    }

    /**
     * Reads the execution server's host and port that prefix a request relayed to an engine and
     * checks that they name this stand-in's running execution server.
     */
    void engine(MODEM m) throws CWException
    {
        String host = m.readString();
        int port = m.readInt();
        boolean local;
        try
        {
            InetAddress address = InetAddress.getByName(host);
            local = address.isLoopbackAddress() || address.isAnyLocalAddress()
                    || NetworkInterface.getByInetAddress(address) != null;
        }
        catch (IOException e)
        {
            local = false;
        }
        if (!local || port != enginePort || !isEngineRunning())
            throw coded(6, host, port);
    }

    private void launch(Session s, String what, String task) throws ManagerModemException
    {
        Run run = new Run("RUN" + ids.incrementAndGet(), s.user == null ? "" : s.user, what, task);
        runs.put(run.id, run);
        ok(s.modem, run.id, run.start, run.user, 0);
    }

    private Session channel(int id) throws CWException
    {
        Session channel = sessions.get(id);
        if (channel == null)
            throw coded(10, id);
        return channel;
    }

    /**
     * 314: the channel of the given session reports on a run, looked up by its run id; the
     * stand-in's engine runs no steps, so the run is over and its end is pushed at once.
     */
    private void watch(Session s, int channelId, String spec, String server, String repository, int logId)
            throws CWException
    {
        Session channel = channel(channelId);
        Run found = runs.get(spec);
        if (found == null)
            throw coded(9, spec);
        ok(s.modem);
        synchronized (channel)
        {
            MODEM c = channel.modem;
            c.writeInt(MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_SNAPSHOT);
            c.writeString("Run " + found.id + " of " + found.what + (found.task.isEmpty() ? "" : ", task " + found.task)
                    + ", started " + found.start + " by " + found.user);
            c.writeInt(MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_DONE);
            c.writeString("Run " + found.id + " ended with return code 0.");
        }
    }

    /** Pushes one string on a status channel, as the copy status events go. */
    void push(int channelId, String text) throws CWException
    {
        Session channel = channel(channelId);
        synchronized (channel)
        {
            channel.modem.writeString(text);
        }
    }
}
