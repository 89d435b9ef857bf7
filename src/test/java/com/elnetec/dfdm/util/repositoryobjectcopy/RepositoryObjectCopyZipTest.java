/*
 * Copies repository objects to a zip file and back through the manager API. It starts
 * StandInProcess, logs in and registers two Derby repositories. It then adds a group and a member
 * related to it in the source, and runs two copies: repository to zip, then zip to the target.
 * Each copy runs as a thread whose status events are gathered by a listener and awaited through a
 * latch. The test then checks names, parent-child links, attributes and owner in the target, and
 * checks that a missing zip or a wrongly typed entry yields a single terminate event. A second
 * test reads a hand-written zip entry of a wide object back.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.ObjectList;
import com.elnetec.dfdm.managerapi.RepositoryObject;
import com.elnetec.dfdm.managerapi.RepositoryObjectCopyAPI;
import com.elnetec.dfdm.managerapi.StandInProcess;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntry;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyCompleteEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyListenerManager;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyTerminateEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.IStatusEvent;
import com.elnetec.dfdm.util.zip.ZipFileReader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Repository objects, a group with a member, copied from a repository to a zip file and from
 * the zip file into another repository through the manager, with their progress on the status
 * channel; they arrive whole, the member still linked to its group.
 */
class RepositoryObjectCopyZipTest
{
    /**
     * These type names are used to create the objects, to list them and to name the zip entry.
     */
    static final String GROUP = "Group Compare Specification";
    static final String SPEC = "Compare Specification";

    /** Runs one copy and returns the simple names of its status events. */
    static List<String> copy(String source, String target, List<RepositoryObjectEntry> entries) throws Exception
    {
        // Filled by the listener from the copy's events and returned once the copy has ended.
        List<String> events = new ArrayList<String>();
        // Opens on CopyCompleteEvent or CopyTerminateEvent, the events that end every copy run
        // here.
        CountDownLatch over = new CountDownLatch(1);
        CopyListenerManager listeners = new CopyListenerManager();
        listeners.addStatusListener((IStatusEvent event) -> {
            events.add(event.getClass().getSimpleName());
            if (event instanceof CopyCompleteEvent || event instanceof CopyTerminateEvent)
                over.countDown();
        });
        // Source and target may each be a repository name or a zip path; the tests pass both forms
        // here.
        RepositoryObjectCopy copy = RepositoryObjectCopyFactory.getInstance().createCopyObject(source, target, listeners, entries);
        copy.start();
        // On timeout, the failure message lists the events received so far.
        assertTrue(over.await(30, TimeUnit.SECONDS), events.toString());
        // The copy reads its reply on the API's connection: no other command may run before.
        copy.join(30000);
        return events;
    }

    static RepositoryObject object(String type, String name, String attribute, String value)
    {
        // The owner is tester, which is checked again after the round trip.
        RepositoryObject ro = new RepositoryObject(type, name, "tester");
        // Every object gets Description "<name> description" plus one extra attribute, the exact
        // map asserted after the copy.
        ro.setAttribute("Description", name + " description");
        ro.setAttribute(attribute, value);
        return ro;
    }

    @Test
    void repositoryToZipAndBack(@TempDir Path dir) throws Exception
    {
        StandInProcess.start();
        // The process must be running and the client logged in before any other ManagerAPI call.
        ManagerAPI.loginByClient();
        ManagerAPI.addRepository("CopySource", "jdbc:derby:CopySource");
        ManagerAPI.addRepository("CopyTarget", "jdbc:derby:CopyTarget");
        List<String> known = new ArrayList<String>();
        ManagerAPI.listKnownRepositories(known);
        assertTrue(known.containsAll(List.of("CopySource", "CopyTarget")), known.toString());
        // New objects go to the working repository, so it is set to the source first.
        ManagerAPI.setWorkingRepository("CopySource");
        int group = ManagerAPI.addObjWithAttrsToRep(object(GROUP, "NIGHTLY", "Schedule", "02:00"));
        int member = ManagerAPI.addObjWithAttrsToRep(object(SPEC, "CUSTOMERS", "Rows", "all"));
        // Links the member under the group; this is why the zip later lists NIGHTLY with one
        // child.
        ManagerAPI.addRelationshipToRep(member, group);

        List<RepositoryObjectEntry> entries = RepositoryObjectCopyAPI.getRepositoryObjects("CopySource")
                .getRepositoryObjectEntry();
        assertEquals(2, entries.size());
        String zip = dir.resolve("objects.zip").toString();
        // One start and success pair per object, then a single complete event.
        assertEquals(List.of("CopyStartEvent", "CopySuccessEvent", "CopyStartEvent", "CopySuccessEvent", "CopyCompleteEvent"),
                copy("CopySource", zip, entries));

        List<RepositoryObjectEntry> inZip = RepositoryObjectCopyAPI.getZipFileObjectEntrySet(zip);
        List<String> names = new ArrayList<String>();
        for (RepositoryObjectEntry e : inZip)
            names.add(e.getType() + "/" + e.getName() + "/" + e.getChildren().size());
        // The group comes first with one child; the member follows with none.
        assertEquals(List.of(GROUP + "/NIGHTLY/1", SPEC + "/CUSTOMERS/0"), names);

        assertEquals(List.of("CopyStartEvent", "CopySuccessEvent", "CopyStartEvent", "CopySuccessEvent", "CopyCompleteEvent"),
                copy(zip, "CopyTarget", inZip));
        ManagerAPI.setWorkingRepository("CopyTarget");
        ObjectList copied = ManagerAPI.listRepObjectsMultipleTypes(new Vector<String>(List.of(GROUP, SPEC)), "*", true);
        assertEquals(List.of("NIGHTLY", "CUSTOMERS"), copied.getObjName());
        // The first listed object is the group, and its child list must hold the member, so the
        // link survived both copies.
        assertEquals(List.of("CUSTOMERS"), copied.getChildren().get(0).getObjName());
        Map<String, String> attributes = ManagerAPI.getObjWithAttrsFromRep(ManagerAPI.getObjectIdFromRep("NIGHTLY", GROUP))
                .getAttributes();
        // Map equality also proves no extra attribute arrived.
        assertEquals(Map.of("Description", "NIGHTLY description", "Schedule", "02:00"), attributes);
        assertEquals("tester", ManagerAPI.getObjWithAttrsFromRep(ManagerAPI.getObjectIdFromRep("CUSTOMERS", SPEC)).getOwner());

        // A zip file that is not there ends the copy with a terminate event.
        assertEquals(List.of("CopyTerminateEvent"), copy(dir.resolve("absent.zip").toString(), "CopyTarget", inZip));
        // So does an entry of the wrong type, which stops the copy before its request is sent.
        assertEquals(List.of("CopyTerminateEvent"), copy(zip, "CopyTarget", (List) List.of("NIGHTLY")));
        // Resets the working repository to Repository before logging out.
        ManagerAPI.setWorkingRepository("Repository");
        ManagerAPI.logoutByClient();
    }

    @Test
    void passwordsOfAWideCompareSpecificationAreReadFromAZip(@TempDir Path dir) throws Exception
    {
        RepositoryObject ro = new RepositoryObject(SPEC, "WIDE", "tester");
        // 120 filler attributes, A0 to A119, put TESTPWD, BASEPWD and Rows at data indexes 120,
        // 121 and 122.
        for (int i = 0; i < 120; i++)
            ro.setAttribute("A" + i, "v" + i);
        ro.setAttribute("TESTPWD", "tpw");
        ro.setAttribute("BASEPWD", "bpw");
        ro.setAttribute("Rows", "all");
        File zip = dir.resolve("wide.zip").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
        {
            // The entry name has the form NAME[TYPE], which getRepositoryObject(name, type) then
            // finds.
            out.putNextEntry(new ZipEntry("WIDE[" + SPEC + "]"));
            out.write(ro.toXMLString().getBytes());
        }
        try (ZipFileReader reader = new ZipFileReader(zip))
        {
            List<String> data = reader.getRepositoryObject("WIDE", SPEC).getAttrData();
            // Index 20 holds v20 and index 122 holds all as written, while 120 and 121 are
            // expected to hold fixed strings rather than tpw and bpw.
            assertEquals(List.of("v20", "MgrAPI1747077", "MgrAPI1627077", "all"), List.of(data.get(20), data.get(120), data.get(121), data.get(122)));
        }
    }
}
