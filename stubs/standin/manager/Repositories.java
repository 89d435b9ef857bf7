// Stand-in for the communication manager's repositories (part of the host program that is not
// rebuilt): repositories of objects kept in memory, and the copies of objects between
// repositories and zip files, answered in the client's wire protocol.
package standin.manager;

import static standin.manager.StandInManager.coded;
import static standin.manager.StandInManager.ok;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.managerapi.MODEM;
import com.elnetec.dfdm.managerapi.MessageConst;
import com.elnetec.dfdm.managerapi.ObjectList;
import com.elnetec.dfdm.managerapi.RepositoryObject;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyCompleteEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyErrorEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyStartEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopySuccessEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyTerminateEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.StatusEvent;
import com.elnetec.dfdm.util.zip.ZipFileReader;
import com.elnetec.dfdm.util.zip.ZipFileWriter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

final class Repositories
{
    /** One repository object: its header, its attributes in the order given. */
    static final class Obj
    {
        int id;
        String type;
        String name;
        String owner;
        String description;
        int created;
        int updated;
        Map<String, String> attributes = new LinkedHashMap<String, String>();

        RepositoryObject toRepositoryObject()
        {
            RepositoryObject ro = new RepositoryObject(id, type, name, owner, created, updated);
            for (Map.Entry<String, String> a : attributes.entrySet())
                ro.setAttribute(a.getKey(), a.getValue());
            return ro;
        }

        RepositoryObjectEntry toEntry()
        {
            return new RepositoryObjectEntry(name, type, owner, id, created, description);
        }
    }

    static final class Repo
    {
        final String name;
        final Map<Integer, Obj> objects = new LinkedHashMap<Integer, Obj>();
        /** Relationships as {to, from}: the object "from" holds the object "to" as a child. */
        final Set<List<Integer>> links = new LinkedHashSet<List<Integer>>();

        Repo(String name)
        {
            this.name = name;
        }

        Obj find(String type, String name)
        {
            for (Obj o : objects.values())
                if (o.type.equals(type) && o.name.equals(name))
                    return o;
            return null;
        }

        List<Obj> children(int id)
        {
            List<Obj> children = new ArrayList<Obj>();
            for (List<Integer> link : links)
                if (link.get(1) == id && objects.containsKey(link.get(0)))
                    children.add(objects.get(link.get(0)));
            return children;
        }
    }

    private final StandInManager manager;
    private final Map<String, Repo> repositories = new LinkedHashMap<String, Repo>();
    private final String defaultRepository = "Repository";
    private int nextId = 1;

    Repositories(StandInManager manager)
    {
        this.manager = manager;
        repositories.put(defaultRepository, new Repo(defaultRepository));
    }

    private static int now()
    {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private Repo repository(String name) throws CWException
    {
        Repo repo = repositories.get(name);
        if (repo == null)
            throw coded(11, name);
        return repo;
    }

    private Repo working(StandInManager.Session s) throws CWException
    {
        return repository(s.workingRepository != null ? s.workingRepository : defaultRepository);
    }

    private static Obj object(Repo repo, int id) throws CWException
    {
        Obj o = repo.objects.get(id);
        if (o == null)
            throw coded(12, id, repo.name);
        return o;
    }

    private static Obj object(Repo repo, String type, String name) throws CWException
    {
        Obj o = repo.find(type, name);
        if (o == null)
            throw coded(13, type, name, repo.name);
        return o;
    }

    private static boolean owned(Obj o, String owner)
    {
        return owner == null || owner.isEmpty() || "*".equals(owner) || owner.equals(o.owner);
    }

    /** Names an object for a run: type 'name' #id. */
    synchronized String describe(StandInManager.Session s, int id) throws CWException
    {
        Obj o = object(working(s), id);
        return o.type + " '" + o.name + "' #" + o.id;
    }

    /** An attribute of an object, looked up by repository, type and name. */
    synchronized String attribute(String repository, String type, String name, String attribute) throws CWException
    {
        return object(repository(repository), type, name).attributes.get(attribute);
    }

    /** Reads an object header and attributes as 322 and 328 send them. */
    private static Obj readObject(MODEM m) throws CWException
    {
        Obj o = new Obj();
        o.type = m.readString();
        o.name = m.readString();
        o.owner = m.readString();
        o.created = m.readInt();
        o.description = m.readString();
        int n = m.readInt();
        for (int i = 0; i < n; i++)
            o.attributes.put(m.readString(), m.readString());
        if (o.type.isEmpty() || o.name.isEmpty())
            throw coded(13, o.type, o.name, "");
        return o;
    }

    private Obj add(Repo repo, Obj o) throws CWException
    {
        if (repo.find(o.type, o.name) != null)
            throw coded(14, o.type, o.name, repo.name);
        o.id = nextId++;
        if (o.created <= 0)
            o.created = now();
        o.updated = o.created;
        repo.objects.put(o.id, o);
        return o;
    }

    private static void remove(Repo repo, int id) throws CWException
    {
        object(repo, id);
        repo.objects.remove(id);
        repo.links.removeIf(link -> link.get(0) == id || link.get(1) == id);
    }

    private static void reply(MODEM m, Obj o) throws CWException
    {
        Vector<Object> values = new Vector<Object>();
        values.add(o.id);
        values.add(o.type);
        values.add(o.name);
        values.add(o.owner);
        values.add(o.created);
        values.add(o.updated);
        values.add(o.description);
        values.add(o.attributes.size());
        for (Map.Entry<String, String> a : o.attributes.entrySet())
        {
            values.add(a.getKey());
            values.add(a.getValue());
        }
        ok(m, values.toArray());
    }

    private static ObjectList list(Repo repo, List<String> types, String owner, boolean children, int from, int to)
    {
        ObjectList list = new ObjectList();
        for (Obj o : repo.objects.values())
        {
            if (!types.contains(o.type) || !owned(o, owner) || (to > 0 && (o.created < from || o.created > to)))
                continue;
            list.addCompleteEntry(o.id, o.name, o.owner, o.created, o.type, o.description, null, null, o.updated, null);
            if (children)
            {
                ObjectList kids = new ObjectList();
                for (Obj c : repo.children(o.id))
                    kids.addCompleteEntry(c.id, c.name, c.owner, c.created, c.type, c.description, null, null, c.updated,
                            null);
                list.getChildren().set(list.getResultCount() - 1, kids);
            }
        }
        return list;
    }

    static String xml(DataModelBaseWithXML model)
    {
        StringBuffer sb = new StringBuffer();
        model.marshal(sb);
        return sb.toString();
    }

    /** Serves the repository requests; false for a request that is not one. */
    synchronized boolean serve(StandInManager.Session s, int code) throws CWException
    {
        MODEM m = s.modem;
        switch (code)
        {
            // ---------------------------------------------------------------- repositories
            case MessageConst.RQ_LIST_REPOSITORIES:
                ok(m, repositories.size(), new Vector<String>(repositories.keySet()));
                return true;
            case MessageConst.RQ_GET_DEFAULT_REPOSITORY:
                ok(m, defaultRepository);
                return true;
            case MessageConst.RQ_GET_WORKING_REP:
                ok(m, working(s).name);
                return true;
            case MessageConst.RQ_SET_WORKING_REP:
                s.workingRepository = repository(m.readString()).name;
                ok(m);
                return true;
            case MessageConst.RQ_ADD_REPOSITORY:
            {
                String name = m.readString();
                m.readString(); // the JDBC URL
                if (name.isEmpty() || repositories.containsKey(name))
                    throw coded(15, name);
                repositories.put(name, new Repo(name));
                ok(m);
                return true;
            }
            // ---------------------------------------------------------------- objects
            case MessageConst.RQ_ADD_OBJ_WITH_ATTRS:
                ok(m, add(working(s), readObject(m)).id);
                return true;
            case MessageConst.RQ_UPDATE_OBJ_AND_ATTRS:
            {
                Obj given = readObject(m);
                Repo repo = working(s);
                Obj o = object(repo, given.type, given.name);
                o.owner = given.owner;
                o.description = given.description;
                o.attributes = given.attributes;
                o.updated = now();
                ok(m);
                return true;
            }
            case MessageConst.RQ_REMOVE_OBJECT:
            {
                int id = m.readInt();
                m.readBoolean(); // a log or not
                remove(working(s), id);
                ok(m);
                return true;
            }
            case MessageConst.RQ_GET_OBJ_WITH_ATTRS:
                reply(m, object(working(s), m.readInt()));
                return true;
            case MessageConst.RQ_LIST_OBJS_BY_TYPE:
            {
                String type = m.readString();
                String owner = m.readString();
                m.readInt();
                ok(m, list(working(s), List.of(type), owner, false, 0, 0).toXMLString());
                return true;
            }
            case MessageConst.RQ_LIST_OBJS_MULTIPLE_TYPES:
            {
                Vector<String> types = m.readStringVector();
                String owner = m.readString();
                boolean children = m.readBoolean();
                int from = m.readInt();
                int to = m.readInt();
                ok(m, list(working(s), types, owner, children, from, to).toXMLString());
                return true;
            }
            // An id lookup answers -1 for a name not in the repository, as SaveDialog tests for.
            case MessageConst.RQ_RETRIEVE_OBJID:
            {
                Repo repo = working(s);
                String name = m.readString();
                Obj o = repo.find(m.readString(), name);
                ok(m, o == null ? -1 : o.id);
                return true;
            }
            case MessageConst.RQ_RENAME_REP_OBJECT:
            {
                String name = m.readString();
                String type = m.readString();
                String newName = m.readString();
                Repo repo = working(s);
                Obj o = object(repo, type, name);
                if (newName.isEmpty() || repo.find(type, newName) != null)
                    throw coded(14, type, newName, repo.name);
                o.name = newName;
                o.updated = now();
                ok(m);
                return true;
            }
            case MessageConst.RQ_RELATE_OBJS:
            {
                int to = m.readInt();
                int from = m.readInt();
                Repo repo = working(s);
                object(repo, to);
                object(repo, from);
                repo.links.add(List.of(to, from));
                ok(m);
                return true;
            }
            // ---------------------------------------------------------------- entry sets and copies
            case MessageConst.RQ_GET_REP_OBJ_ENTRY_SET_MULTIPLE_TYPES_WITH_CHILDREN:
            {
                Vector<String> types = m.readStringVector();
                String owner = m.readString();
                Vector<String> withChildren = m.readStringVector();
                int from = m.readInt();
                int to = m.readInt();
                Repo repo = working(s);
                RepositoryObjectEntrySet set = new RepositoryObjectEntrySet();
                for (Obj o : repo.objects.values())
                {
                    if (!types.contains(o.type) || !owned(o, owner) || (to > 0 && (o.created < from || o.created > to)))
                        continue;
                    RepositoryObjectEntry entry = o.toEntry();
                    if (withChildren.contains(o.type))
                        for (Obj c : repo.children(o.id))
                            entry.addChildren(c.toEntry());
                    set.addRepositoryObjectEntry(entry);
                }
                ok(m, xml(set));
                return true;
            }
            case MessageConst.RQ_CHECK_DUPLICATE_ENTRIES:
            {
                RepositoryObjectEntrySet given = entries(m.readString());
                Repo repo = working(s);
                RepositoryObjectEntrySet duplicates = new RepositoryObjectEntrySet();
                for (RepositoryObjectEntry e : given.getRepositoryObjectEntry())
                    if (repo.find(e.getType(), e.getName()) != null)
                        duplicates.addRepositoryObjectEntry(e);
                ok(m, xml(duplicates));
                return true;
            }
            case MessageConst.RQ_GET_ZIP_FILE_ENTRY_SET:
                ok(m, xml(zipEntries(m.readString())));
                return true;
            case MessageConst.RQ_COPY_ZIP_FILE_TO_REPOSITORY:
            case MessageConst.RQ_COPY_REPOSITORY_TO_ZIP_FILE:
            case MessageConst.RQ_COPY_REPOSITORY_TO_REPOSITORY:
            case MessageConst.RQ_COPY_ZIP_FILE_TO_ZIP_FILE:
                copy(s, code, m.readInt(), m.readString(), m.readString(), m.readString());
                return true;
            default:
                return false;
        }
    }

    private static RepositoryObjectEntrySet entries(String xml) throws CWException
    {
        try
        {
            return (RepositoryObjectEntrySet) DataModelBaseWithXML.unmarshal(xml);
        }
        catch (Exception e)
        {
            throw coded(7, "REPOSITORY_OBJECT_ENTRY_SET", e.toString());
        }
    }

    /** The objects of a zip file; links come back as children of the object before them. */
    private static RepositoryObjectEntrySet zipEntries(String zip) throws CWException
    {
        RepositoryObjectEntrySet set = new RepositoryObjectEntrySet();
        try (ZipFileReader reader = new ZipFileReader(zip))
        {
            Map<RepositoryObjectEntry, Boolean> children = new IdentityHashMap<RepositoryObjectEntry, Boolean>();
            List<RepositoryObjectEntry> all = new ArrayList<RepositoryObjectEntry>();
            for (Iterator<RepositoryObjectEntry> it = reader.getRepositoryObjectEntryIterator(); it.hasNext();)
            {
                RepositoryObjectEntry e = it.next();
                if (e == null)
                    continue;
                all.add(e);
            }
            for (RepositoryObjectEntry e : all)
                for (RepositoryObjectEntry c : e.getChildren())
                    children.put(c, Boolean.TRUE);
            for (RepositoryObjectEntry e : all)
                if (!children.containsKey(e))
                    set.addRepositoryObjectEntry(e);
        }
        catch (Exception e)
        {
            throw coded(17, zip, e.toString());
        }
        return set;
    }

    /** Where copied objects come from: a repository or a zip file. */
    private interface Source
    {
        Obj read(RepositoryObjectEntry e) throws Exception;
    }

    /** Where copied objects go. A link is given right after its parent, before the child. */
    private interface Target
    {
        void write(Obj o) throws Exception;

        void link(Obj parent, RepositoryObjectEntry child) throws Exception;

        void finish() throws Exception;
    }

    /**
     * 394 zip to repository, 395 repository to zip, 396 repository to repository, 397 zip to zip:
     * the entries and their children are copied, each one's progress pushed on the status channel
     * as StatusEvent XML, then a complete event (or a terminate event when the copy cannot start).
     */
    private void copy(StandInManager.Session s, int code, int channel, String source, String target, String entryXml)
            throws CWException
    {
        List<RepositoryObjectEntry> entries;
        ZipFileReader reader = null;
        ZipFileWriter writer = null;
        Source from;
        Target to;
        try
        {
            entries = entries(entryXml).getRepositoryObjectEntry();
            if (code == MessageConst.RQ_COPY_ZIP_FILE_TO_REPOSITORY || code == MessageConst.RQ_COPY_ZIP_FILE_TO_ZIP_FILE)
            {
                final ZipFileReader zip = reader = new ZipFileReader(source);
                from = e -> fromZip(zip, e);
            }
            else
            {
                final Repo repo = repository(source);
                from = e -> e.getObjectId() > 0 && repo.objects.containsKey(e.getObjectId())
                        ? repo.objects.get(e.getObjectId()) : object(repo, e.getType(), e.getName());
            }
            if (code == MessageConst.RQ_COPY_REPOSITORY_TO_ZIP_FILE || code == MessageConst.RQ_COPY_ZIP_FILE_TO_ZIP_FILE)
            {
                final ZipFileWriter zip = writer = new ZipFileWriter(target);
                to = new Target()
                {
                    public void write(Obj o) throws Exception
                    {
                        zip.addRoot(o.name, o.type, o.owner == null ? "" : o.owner,
                                o.description == null ? "" : o.description, o.toRepositoryObject().toXMLString());
                    }

                    public void link(Obj parent, RepositoryObjectEntry child) throws Exception
                    {
                        zip.addLink(parent.name, child.getName(), child.getType());
                    }

                    public void finish() throws Exception
                    {
                        zip.close();
                    }
                };
            }
            else
            {
                final Repo repo = repository(target);
                to = new Target()
                {
                    private final List<String[]> links = new ArrayList<String[]>();

                    public void write(Obj o) throws Exception
                    {
                        Obj copy = new Obj();
                        copy.type = o.type;
                        copy.name = o.name;
                        copy.owner = o.owner;
                        copy.description = o.description;
                        copy.created = o.created;
                        copy.attributes = new LinkedHashMap<String, String>(o.attributes);
                        Obj old = repo.find(o.type, o.name);
                        if (old != null)
                            remove(repo, old.id);
                        add(repo, copy);
                    }

                    public void link(Obj parent, RepositoryObjectEntry child)
                    {
                        links.add(new String[] {parent.type, parent.name, child.getType(), child.getName()});
                    }

                    public void finish()
                    {
                        for (String[] l : links)
                        {
                            Obj parent = repo.find(l[0], l[1]);
                            Obj child = repo.find(l[2], l[3]);
                            if (parent != null && child != null)
                                repo.links.add(List.of(child.id, parent.id));
                        }
                    }
                };
            }
        }
        catch (Exception e)
        {
            close(reader, writer);
            CWException failure = e instanceof CWException ? (CWException) e : coded(17, source, e.toString());
            StandInManager.replyError(s, failure);
            push(channel, new CopyTerminateEvent(failure.getErrorCode()));
            return;
        }
        ok(s.modem);
        Set<String> done = new LinkedHashSet<String>();
        for (RepositoryObjectEntry e : entries)
            copy(channel, from, to, e, done);
        try
        {
            to.finish();
        }
        catch (Exception e)
        {
            push(channel, new CopyErrorEvent(target, "", coded(17, target, e.toString()).toXMLString()));
        }
        close(reader, writer);
        push(channel, new CopyCompleteEvent());
    }

    private static Obj fromZip(ZipFileReader zip, RepositoryObjectEntry e) throws Exception
    {
        RepositoryObject ro = zip.getRepositoryObject(e.getName(), e.getType());
        Obj o = new Obj();
        o.type = ro.getRepObjectType();
        o.name = ro.getRepObjectName();
        o.owner = ro.getOwner();
        o.created = ro.getCreateDate();
        o.updated = ro.getUpdateDate();
        o.description = e.getDescription() != null ? e.getDescription() : ro.getDescription();
        for (int i = 0; i < ro.getAttrNames().size(); i++)
            o.attributes.put(ro.getAttrNames().get(i), ro.getAttrData().get(i));
        return o;
    }

    /** Copies one entry once, then the links to its children and the children. */
    private void copy(int channel, Source from, Target to, RepositoryObjectEntry e, Set<String> done)
            throws CWException
    {
        if (!done.add(e.getType() + "\n" + e.getName()))
            return;
        Obj o;
        try
        {
            o = from.read(e);
            push(channel, new CopyStartEvent(o.name, o.type, o.attributes.size()));
            to.write(o);
            for (RepositoryObjectEntry c : e.getChildren())
                to.link(o, c);
            push(channel, new CopySuccessEvent(o.name, o.type));
        }
        catch (Exception ex)
        {
            CWException failure = ex instanceof CWException ? (CWException) ex : coded(17, e.getName(), ex.toString());
            push(channel, new CopyErrorEvent(e.getName(), e.getType(), failure.toXMLString()));
            return;
        }
        for (RepositoryObjectEntry c : e.getChildren())
            copy(channel, from, to, c, done);
    }

    private void push(int channel, DataModelBaseWithXML event) throws CWException
    {
        manager.push(channel, xml(new StatusEvent(event.getClass().getName(), xml(event))));
    }

    private static void close(ZipFileReader reader, ZipFileWriter writer)
    {
        try
        {
            if (reader != null)
                reader.close();
            if (writer != null)
                writer.close();
        }
        catch (java.io.IOException e)
        {
            // the copy is over
        }
    }
}
