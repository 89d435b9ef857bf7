/*
 * Drives the static ManagerAPI client against the manager process that StandInProcess starts once
 * per JVM. The client holds its session itself: loginByClient sets the session ID that later calls
 * use, cancelCurrentCommand drops it, and reconnectToManager logs in again with a new ID.
 * Repository objects are filed under a type name used only by this class, so a listing by that
 * type sees only what these tests add, and each test removes what it added before logging out.
 * Errors come back as ManagerException whose cause is the manager's own CWException with its code.
 * One test needs no login and checks how ManagerAPIThread queues a restart.
 */
package com.elnetec.dfdm.managerapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.datamodel.ExecutionServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Manager API against the stand-in manager: log in, add, list, get, update, rename and
 * remove repository objects, launch an execution and receive its end through the active-process
 * channel, cancel, reconnect, log out; and the coded errors the manager answers with.
 */
class ManagerAPIStandInTest
{
    /**
     * A type name no other test uses, so listing with the pattern "*" returns only the objects
     * added here.
     */
    static final String TYPE = "ManagerAPIStandInTest Specification";

    @BeforeAll
    static void standIn() throws Exception
    {
        // Only starts the process; each test that needs a session logs in itself.
        StandInProcess.start();
    }

    /**
     * Each object gets owner "tester" and two attributes, Description and Table; the Description
     * attribute comes back through getDescription.
     */
    static RepositoryObject object(String name, String table)
    {
        RepositoryObject ro = new RepositoryObject(TYPE, name, "tester");
        ro.setAttribute("Description", name + " extract");
        ro.setAttribute("Table", table);
        return ro;
    }

    /** The manager's own exception inside the client's one. */
    static CWException managerCause(CWException e)
    {
        // The message argument prints the actual cause when it is not a CWException.
        assertTrue(e.getCause() instanceof CWException, String.valueOf(e.getCause()));
        return (CWException) e.getCause();
    }

    @Test
    void sessionRepositoryExecutionCancelAndLogout() throws Exception
    {
        ManagerAPI.loginByClient();
        int session = ManagerAPI.getSessionID();
        assertNotEquals(ManagerAPI.INVALID_SESSION_ID, session);

        // addObjWithAttrsToRep returns the new object's id, used later to get, update and remove
        // it.
        int orders = ManagerAPI.addObjWithAttrsToRep(object("ORDERS", "APP.ORDERS"));
        int items = ManagerAPI.addObjWithAttrsToRep(object("ITEMS", "APP.ITEMS"));
        ObjectList listed = ManagerAPI.listRepObjectsOfType(TYPE, "*");
        // The listing keeps the order the objects were added, and its id list follows the same
        // order as its name list.
        assertEquals(List.of("ORDERS", "ITEMS"), listed.getObjName());
        assertEquals(List.of(orders, items), listed.getObjId());

        RepositoryObject got = ManagerAPI.getObjWithAttrsFromRep(orders);
        assertEquals("ORDERS", got.getRepObjectName());
        assertEquals("tester", got.getOwner());
        assertEquals("APP.ORDERS", got.getNamedAttribute("Table"));
        assertEquals("ORDERS extract", got.getDescription());

        // The fetched object is changed and written back whole; reading it again by id shows the
        // new Table value.
        got.setAttribute("Table", "APP.ORDERS_2024");
        ManagerAPI.updateObjAndAttrs(got);
        assertEquals("APP.ORDERS_2024", ManagerAPI.getObjWithAttrsFromRep(orders).getNamedAttribute("Table"));

        ManagerAPI.renameRepositoryObject("ITEMS", TYPE, "LINES");
        // Renaming keeps the object's id, so the old ITEMS id is now found under LINES.
        assertEquals(items, ManagerAPI.getObjectIdFromRep("LINES", TYPE));
        ManagerAPI.removeObjWithAttrsFromRep(items);
        assertEquals(List.of("ORDERS"), ManagerAPI.listRepObjectsOfType(TYPE, "*").getObjName());

        ExecutionServer local = new com.elnetec.dfdm.datamodel.concrete.ExecutionServer();
        // Element 0 of the result is the string that registerAsActiveProcessListener is given
        // below; element 3 is 0 for this run.
        Vector<Object> run = ManagerAPI.execute(local, orders, "EXTRACT", "");
        assertEquals(0, run.get(3));
        List<ActiveProcessMessage> messages = new ArrayList<ActiveProcessMessage>();
        CountDownLatch ended = new CountDownLatch(1);
        // The listener stores copies of the type and body and counts the latch down on type 208.
        ActiveProcessListener listener = message -> {
            ActiveProcessMessage copy = new ActiveProcessMessage();
            copy.setMessageType(message.getMessageType());
            copy.setMessageBody(message.getMessageBody());
            messages.add(copy);
            if (message.getMessageType() == 208)
                ended.countDown();
        };
        ManagerAPI.registerAsActiveProcessListener(listener, (String) run.get(0), "local", "Repository", 0);
        // Messages added before countDown are visible to this thread once await returns, so the
        // list can be read without further locking; on timeout the collected messages are printed.
        assertTrue(ended.await(20, TimeUnit.SECONDS), messages.toString());
        // Message 207 comes first, and its body names the executed object as 'ORDERS'; the second
        // body carries the run's string from element 0.
        assertEquals(207, messages.get(0).getMessageType());
        assertTrue(messages.get(0).getMessageBody().contains("'ORDERS'"), messages.get(0).getMessageBody());
        assertTrue(messages.get(1).getMessageBody().contains((String) run.get(0)));
        ManagerAPI.unregisterActiveProcessListener(listener);

        // The local execution server stops, then is started anew.
        assertTrue(ManagerAPI.stopLocalExecutionServer());
        // After the stop, the engine process must report as not running, and after the start as
        // running again.
        assertFalse(ManagerAPI.isLocalEngineProcessRunning());
        assertTrue(ManagerAPI.startLocalExecutionServer());
        assertTrue(ManagerAPI.isLocalEngineProcessRunning());

        // Cancel drops the session: the next command fails, a reconnect logs in anew.
        assertTrue(ManagerAPI.cancelCurrentCommand());
        // The cancel dropped the session, so the next repository call fails until
        // reconnectToManager logs in again.
        assertThrows(ManagerException.class, () -> ManagerAPI.listRepObjectsOfType(TYPE, "*"));
        ManagerAPI.reconnectToManager();
        // The reconnect logs in anew and gets a new session ID, and the ORDERS object is still
        // listed.
        assertNotEquals(session, ManagerAPI.getSessionID());
        assertEquals(List.of("ORDERS"), ManagerAPI.listRepObjectsOfType(TYPE, "*").getObjName());

        ManagerAPI.removeObjWithAttrsFromRep(orders);
        ManagerAPI.logoutByClient();
    }

    @Test
    void aCommandRestartedWhileAnotherRunsRunsNext() throws Exception
    {
        // This test needs no login: it only exercises the thread's handling of targets.
        ManagerAPIThread thread = new ManagerAPIThread();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch secondRan = new CountDownLatch(1);
        thread.setTarget(new ManagerAPIRunnable(1, "first") {
            public void run() {
                started.countDown();
                try {
                    // Blocks until release, so the thread is still busy with the first target when
                    // the second is set and restarted.
                    release.await();
                } catch (InterruptedException e) {
                    // Puts the interrupt flag back, so whoever runs the thread can still see it.
                    Thread.currentThread().interrupt();
                }
            }
        });
        thread.restart();
        // Waiting here makes sure the first target has started before it is replaced; otherwise
        // the second could take its place before the first ran.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        thread.setTarget(new ManagerAPIRunnable(2, "second") {
            public void run() {
                secondRan.countDown();
            }
        });
        thread.restart();
        // The second restart happens while the first target is blocked, and only then is the first
        // released; the second must still run within 5 seconds.
        release.countDown();
        assertTrue(secondRan.await(5, TimeUnit.SECONDS), "the second command runs");
    }

    @Test
    void managerErrorsComeBackCoded() throws Exception
    {
        ManagerAPI.loginByClient();
        int id = ManagerAPI.addObjWithAttrsToRep(object("DUPLICATE", "APP.D"));

        // The same type and name twice: the stand-in's code 14, under the client's 90020.
        ManagerException twice = assertThrows(ManagerException.class,
                () -> ManagerAPI.addObjWithAttrsToRep(object("DUPLICATE", "APP.D")));
        // The client's code is 90020, and managerCause pulls out the manager's code beneath it.
        assertEquals(90020, twice.getErrorCode());
        assertEquals(14, managerCause(twice).getErrorCode());

        ManagerAPI.removeObjWithAttrsFromRep(id);
        ManagerException gone = assertThrows(ManagerException.class, () -> ManagerAPI.getObjWithAttrsFromRep(id));
        // After removal, the same id yields manager code 12, and the message names that id.
        assertEquals(12, managerCause(gone).getErrorCode());
        assertTrue(managerCause(gone).getMessage().contains("no object with id " + id), managerCause(gone).getMessage());

        // A request the stand-in does not serve (420) and one for another execution server.
        ManagerException unserved = assertThrows(ManagerException.class,
                () -> ManagerAPI.getCompareProSpecFromRep("specs", "results", 1));
        // The manager answers an unserved request with code 1 and names the request number in the
        // message.
        assertEquals(1, managerCause(unserved).getErrorCode());
        assertTrue(managerCause(unserved).getMessage().contains("420"));
        ExecutionServer elsewhere = new com.elnetec.dfdm.datamodel.concrete.ExecutionServer();
        elsewhere.setLocal(Boolean_ENUM.FALSE);
        elsewhere.setIPAddress("127.0.0.1");
        // The port is 2 if the engine listens on 1, and 1 otherwise, so the address never names
        // the running engine.
        elsewhere.setPort(Integer.toString(StandInProcess.enginePort() == 1 ? 2 : 1));
        ManagerException noServer = assertThrows(ManagerException.class, () -> ManagerAPI.verifyExecServer(elsewhere));
        // No execution server answers at that address, which the manager reports as code 6.
        assertEquals(6, managerCause(noServer).getErrorCode());

        // The connection stays usable after the errors.
        ManagerAPI.removeObjWithAttrsFromRep(ManagerAPI.addObjWithAttrsToRep(object("DUPLICATE", "APP.D")));
        // Adding and removing the same name again just before this succeeds, showing the session
        // survived the errors above.
        ManagerAPI.logoutByClient();
    }
}
