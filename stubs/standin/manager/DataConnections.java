// Stand-in for the execution server's data access (part of the host program that is not
// rebuilt): JDBC connections through java.sql on the URL given, delimited and flat files and Excel
// workbooks (Apache POI) on this machine, COBOL copybook import through the project's ddefcbl and
// the chase of related tables, answered in the client's wire protocol.
package standin.manager;

import static standin.manager.StandInManager.coded;
import static standin.manager.StandInManager.ok;
import static standin.manager.StandInManager.okCode;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.CompareDatamodelBinder;
import com.elnetec.dfdm.comparedatamodel.specification.BaseDecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.MetaFieldFactory;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RelationshipContainer;
import com.elnetec.dfdm.comparedatamodel.specification.relationships.ApplicationRelationship;
import com.elnetec.dfdm.comparedatamodel.specification.relationships.RelationshipDatamodelBinder;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.TableView_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Association;
import com.elnetec.dfdm.datamodel.concrete.AssociationSet;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.Relationship;
import com.elnetec.dfdm.datamodel.concrete.RelationshipSet;
import com.elnetec.dfdm.ddefcbl.CmpDDefParserCbl;
import com.elnetec.dfdm.ddefcbl.DDefParserCbl;
import com.elnetec.dfdm.ddefcbl.DataDefCbl;
import com.elnetec.dfdm.ddefcbl.FieldDefCbl;
import com.elnetec.dfdm.ddefcbl.FormatOptions;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.managerapi.MODEM;
import com.elnetec.dfdm.managerapi.MessageConst;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.JDBCType;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellReference;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

final class DataConnections
{
    /** The most of a file that one file data request returns. */
    static final int MAX_FILE_DATA = 65536;

    /** A connection as the request describes it: a JDBC URL with its login, or a file. */
    static final class Target
    {
        String url;
        String user;
        String password;
        String file;
        /** Open for a JDBC target. */
        Connection connection;
    }

    private final StandInManager manager;
    private final Map<Integer, Target> open = new ConcurrentHashMap<Integer, Target>();
    private final AtomicInteger tokens = new AtomicInteger(100);

    DataConnections(StandInManager manager)
    {
        this.manager = manager;
    }

    private static Element root(String xml) throws CWException
    {
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
                    .getDocumentElement();
        }
        catch (Exception e)
        {
            throw coded(7, "connection XML", e.toString());
        }
    }

    /**
     * A connection of a project (CONNECTION elements), chosen by its name or the last part of its
     * qualified name; the only one when there is one.
     */
    private static Target projectConnection(String name, String xml) throws CWException
    {
        Element root = root(xml);
        NodeList all = root.getElementsByTagName("CONNECTION");
        Element found = "CONNECTION".equals(root.getTagName()) ? root : all.getLength() == 1 ? (Element) all.item(0) : null;
        for (int i = 0; i < all.getLength() && found == null; i++)
        {
            Element c = (Element) all.item(i);
            String n = c.getAttribute("Name");
            if (!n.isEmpty() && (n.equals(name) || name.endsWith("." + n)))
                found = c;
        }
        if (found == null)
            throw coded(20, name);
        Target t = new Target();
        String connect = found.getAttribute("ConnectString");
        if (connect.startsWith("jdbc:"))
        {
            t.url = connect;
            Element user = user(root, found.getAttribute("UserName"));
            t.user = user == null ? "" : user.getAttribute("UserID");
            t.password = user == null ? "" : Crypt.decrypt(user.getAttribute("Password"), user.getAttribute("Name"));
        }
        else
            t.file = found.getAttribute("DatasetName");
        return t;
    }

    /**
     * The USER element that a connection's UserName names: its qualified name, the Name of the
     * element and of the named elements above it joined by dots. Its password is encrypted under
     * its Name.
     */
    private static Element user(Element root, String qualifiedName)
    {
        NodeList users = root.getElementsByTagName("USER");
        for (int i = 0; i < users.getLength(); i++)
        {
            Element u = (Element) users.item(i);
            String name = u.getAttribute("Name");
            for (Node p = u.getParentNode(); p instanceof Element; p = p.getParentNode())
                if (!((Element) p).getAttribute("Name").isEmpty())
                    name = ((Element) p).getAttribute("Name") + "." + name;
            if (name.equals(qualifiedName))
                return u;
        }
        return null;
    }

    /** An isolated connection of a comparison: JDBC (ConnectString) or a file (DatasetName). */
    private static Target isolatedConnection(String xml) throws CWException
    {
        Element e = root(xml);
        Target t = new Target();
        if (e.hasAttribute("ConnectString"))
        {
            t.url = e.getAttribute("ConnectString");
            t.user = e.getAttribute("UserID");
            // uSID arrives as the connection's user name, the key the client encrypted Password with
            String sid = e.getAttribute("uSID");
            t.password = sid.isEmpty() ? e.getAttribute("Password") : Crypt.decrypt(e.getAttribute("Password"), sid);
        }
        else if (e.hasAttribute("DatasetName"))
            t.file = e.getAttribute("DatasetName");
        else
            throw coded(20, e.getTagName());
        return t;
    }

    /** Connects to a JDBC target or checks that a file target can be read. */
    private static Target connect(Target t) throws CWException
    {
        if (t.url == null)
        {
            File f = new File(t.file);
            if (!f.isFile() || !f.canRead())
                throw coded(23, t.file, "no such readable file");
            return t;
        }
        try
        {
            t.connection = DriverManager.getConnection(t.url, t.user == null || t.user.isEmpty() ? null : t.user,
                    t.password == null || t.password.isEmpty() ? null : t.password);
        }
        catch (SQLException e)
        {
            throw coded(21, t.url, e.getMessage());
        }
        return t;
    }

    private static void close(Target t)
    {
        try
        {
            if (t.connection != null)
                t.connection.close();
        }
        catch (SQLException e)
        {
            // closed anyway
        }
    }

    private int keep(Target t)
    {
        int token = tokens.incrementAndGet();
        open.put(token, t);
        return token;
    }

    private Target token(int token) throws CWException
    {
        Target t = open.get(token);
        if (t == null)
            throw coded(22, token);
        return t;
    }

    private Connection jdbc(int token) throws CWException
    {
        Target t = token(token);
        if (t.connection == null)
            throw coded(21, t.file, "not a JDBC connection");
        return t.connection;
    }

    /** A mask of the client ("*", empty or with * and ?) as a JDBC pattern; null for all. */
    private static String pattern(String mask)
    {
        if (mask == null || mask.isEmpty() || "*".equals(mask))
            return null;
        return mask.replace('*', '%').replace('?', '_');
    }

    private static Vector<String> schemas(Connection c) throws SQLException
    {
        Vector<String> schemas = new Vector<String>();
        try (ResultSet rs = c.getMetaData().getSchemas())
        {
            while (rs.next())
                schemas.add(rs.getString("TABLE_SCHEM"));
        }
        return schemas;
    }

    /**
     * Tables as schema.table.TYPE; flag "T" tables only, "V" views only. A schema that the
     * database does not have (the callers pass other names there) lists every schema.
     */
    private static Vector<String> tables(Connection c, String schema, String table, String flag) throws SQLException
    {
        String s = pattern(schema);
        if (s != null && !s.contains("%") && !s.contains("_"))
        {
            boolean known = false;
            for (String name : schemas(c))
                known |= name.equalsIgnoreCase(s);
            if (!known)
                s = null;
        }
        String[] types = "T".equals(flag) ? new String[] {"TABLE"} : "V".equals(flag) ? new String[] {"VIEW"}
                : new String[] {"TABLE", "VIEW"};
        Vector<String> tables = new Vector<String>();
        try (ResultSet rs = c.getMetaData().getTables(null, s, pattern(table), types))
        {
            while (rs.next())
                tables.add(rs.getString("TABLE_SCHEM") + "." + rs.getString("TABLE_NAME") + "." + rs.getString("TABLE_TYPE"));
        }
        return tables;
    }

    private static FieldType_ENUM fieldType(int sqlType)
    {
        switch (sqlType)
        {
            case Types.SMALLINT:
            case Types.INTEGER:
            case Types.BIGINT:
            case Types.TINYINT:
                return FieldType_ENUM.INTEGER;
            case Types.DECIMAL:
            case Types.NUMERIC:
                return FieldType_ENUM.DECIMAL;
            case Types.REAL:
            case Types.FLOAT:
            case Types.DOUBLE:
                return FieldType_ENUM.FLOAT;
            case Types.DATE:
                return FieldType_ENUM.DATE;
            case Types.TIME:
                return FieldType_ENUM.TIME;
            case Types.TIMESTAMP:
                return FieldType_ENUM.TIMESTAMP;
            case Types.BOOLEAN:
            case Types.BIT:
                return FieldType_ENUM.BOOLEAN;
            case Types.BLOB:
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
                return FieldType_ENUM.BLOB;
            case Types.CLOB:
                return FieldType_ENUM.CLOB;
            default:
                return FieldType_ENUM.STRING;
        }
    }

    /** The columns of a table: name, SQL type, type name, size, digits, nullable. */
    private static Vector<Object[]> columns(Connection c, String schema, String table) throws CWException, SQLException
    {
        Vector<Object[]> columns = new Vector<Object[]>();
        DatabaseMetaData md = c.getMetaData();
        try (ResultSet rs = md.getColumns(null, pattern(schema), table, null))
        {
            while (rs.next())
                columns.add(new Object[] {rs.getString("COLUMN_NAME"), rs.getInt("DATA_TYPE"), rs.getString("TYPE_NAME"),
                        rs.getInt("COLUMN_SIZE"), rs.getInt("DECIMAL_DIGITS"),
                        rs.getInt("NULLABLE") != DatabaseMetaData.columnNoNulls});
        }
        if (columns.isEmpty())
            throw coded(24, "no table " + (schema == null || schema.isEmpty() ? "" : schema + ".") + table);
        return columns;
    }

    /** A table as the datamodel's record definition. */
    private static String recordDef(String table, Vector<Object[]> columns)
    {
        RecordDef rec = new RecordDef();
        rec.setName(table);
        for (Object[] col : columns)
        {
            Field f = new Field((String) col[0], fieldType((Integer) col[1]), Encoding_ENUM.DISPLAY, FixedLength_ENUM.TRUE);
            f.setOriginType((String) col[2]);
            f.setLength(String.valueOf(col[3]));
            if (fieldType((Integer) col[1]) == FieldType_ENUM.DECIMAL)
            {
                f.setPrecision(String.valueOf(col[3]));
                f.setScale(String.valueOf(col[4]));
            }
            f.setNullable((Boolean) col[5] ? Boolean_ENUM.TRUE : Boolean_ENUM.FALSE);
            rec.addDataDefEntry(f);
        }
        return Repositories.xml(rec);
    }

    /** A table as the comparison's relational metadata record. */
    private static RDBMetaRecord metaRecord(String schema, String table, Vector<Object[]> columns)
    {
        RDBMetaRecord rec = new RDBMetaRecord(schema, table, TableView_ENUM.TABLE);
        for (Object[] col : columns)
        {
            FieldType_ENUM type = fieldType((Integer) col[1]);
            BaseMetaField f = MetaFieldFactory.buildMetaField(type == FieldType_ENUM.CLOB ? FieldType_ENUM.STRING : type);
            f.setFieldName((String) col[0]);
            f.setRealDatatype((String) col[2]);
            f.setFieldSize((Integer) col[3]);
            f.setNullable((Boolean) col[5]);
            if (f instanceof BaseDecimalMetaField)
                ((BaseDecimalMetaField) f).setDecimalDigits((Integer) col[4]);
            rec.addMetaField(f);
        }
        return rec;
    }

    /** Rows of a query, the columns of each joined by tabs, the column names first. */
    private static Vector<String> query(Connection c, String sql) throws SQLException
    {
        Vector<String> rows = new Vector<String>();
        try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql))
        {
            ResultSetMetaData md = rs.getMetaData();
            String[] row = new String[md.getColumnCount()];
            for (int i = 0; i < row.length; i++)
                row[i] = md.getColumnLabel(i + 1);
            rows.add(String.join("\t", row));
            while (rs.next())
            {
                for (int i = 0; i < row.length; i++)
                    row[i] = String.valueOf(rs.getString(i + 1));
                rows.add(String.join("\t", row));
            }
        }
        return rows;
    }

    private static byte[] read(String file) throws CWException
    {
        try
        {
            return Files.readAllBytes(new File(file).toPath());
        }
        catch (Exception e)
        {
            throw coded(23, file, e.toString());
        }
    }

    private static String encoding(byte[] data)
    {
        if (data.length >= 2 && (data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF)
            return "UTF-16BE";
        if (data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE)
            return "UTF-16LE";
        return "UTF-8";
    }

    /**
     * The greatest length of each field over the records of a delimited file; quoted fields are
     * measured without their quotes.
     */
    static Vector<Integer> maxSizes(String text, boolean header, String recordDelimiter, String separator, String quote,
            int fields)
    {
        Integer[] max = new Integer[fields];
        Arrays.fill(max, 0);
        String[] records = text.split(java.util.regex.Pattern.quote(recordDelimiter.isEmpty() ? "\n" : recordDelimiter));
        for (int r = header ? 1 : 0; r < records.length; r++)
        {
            if (records[r].isEmpty())
                continue;
            int field = 0;
            int length = 0;
            boolean quoted = false;
            String rec = records[r];
            for (int i = 0; i < rec.length() && field < fields; i++)
            {
                if (!quote.isEmpty() && rec.startsWith(quote, i))
                {
                    quoted = !quoted;
                    i += quote.length() - 1;
                }
                else if (!quoted && !separator.isEmpty() && rec.startsWith(separator, i))
                {
                    max[field] = Math.max(max[field], length);
                    field++;
                    length = 0;
                    i += separator.length() - 1;
                }
                else
                    length++;
            }
            if (field < fields)
                max[field] = Math.max(max[field], length);
        }
        return new Vector<Integer>(Arrays.asList(max));
    }

    /** Answers the start of a file: its encoding, then its bytes. */
    private static void fileData(MODEM m, String file) throws CWException
    {
        byte[] data = read(file);
        data = Arrays.copyOf(data, Math.min(data.length, MAX_FILE_DATA));
        ok(m, encoding(data), data.length, data);
    }

    private static String cobol(String path, boolean compare) throws CWException
    {
        try
        {
            FormatOptions asXml = new FormatOptions();
            asXml.SetFormatAsXML(true);
            StringBuffer xml = new StringBuffer();
            new DataDefCbl(compare ? new CmpDDefParserCbl(path) : new DDefParserCbl(path), asXml).FormatLayoutAsXML(xml, null,
                    FieldDefCbl.PERFORM_CONDENSE_GROUPS, true);
            return xml.toString();
        }
        catch (Exception e)
        {
            throw coded(25, path, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private static Workbook workbook(String file) throws CWException
    {
        try
        {
            return WorkbookFactory.create(new File(file), null, true);
        }
        catch (Exception e)
        {
            throw coded(23, file, e.toString());
        }
    }

    /** The worksheets of a workbook, in their order. */
    private static Vector<String> sheets(String file) throws CWException
    {
        Vector<String> sheets = new Vector<String>();
        try (Workbook wb = workbook(file))
        {
            for (Sheet sheet : wb)
                sheets.add(sheet.getSheetName());
        }
        catch (IOException e)
        {
            throw coded(23, file, e.toString());
        }
        return sheets;
    }

    /** The SQL type of a cell's value: a whole or other number, a date, time or timestamp, a boolean, or text. */
    private static int cellType(Cell cell)
    {
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        if (type == CellType.BOOLEAN)
            return Types.BOOLEAN;
        if (type != CellType.NUMERIC)
            return Types.VARCHAR;
        double v = cell.getNumericCellValue();
        if (DateUtil.isCellDateFormatted(cell))
            return v == Math.floor(v) ? Types.DATE : v < 1 ? Types.TIME : Types.TIMESTAMP;
        return v == Math.floor(v) ? Types.INTEGER : Types.DOUBLE;
    }

    /** The type that holds the values of both: numbers, timestamps for dates, or else text. */
    private static int wider(int a, int b)
    {
        if (a == 0 || a == b)
            return b;
        if (Set.of(Types.INTEGER, Types.DOUBLE).containsAll(List.of(a, b)))
            return Types.DOUBLE;
        return Set.of(Types.DATE, Types.TIMESTAMP).containsAll(List.of(a, b)) ? Types.TIMESTAMP : Types.VARCHAR;
    }

    /**
     * The layout of a worksheet as a record definition, from its rows after the comment rows: the
     * first of them names the columns when the sheet has a header (else they take the column
     * letters), a column's type is what its cells hold and its length that of the longest cell as
     * shown; a column with an empty cell is nullable.
     */
    private static String sheetLayout(String file, String sheet, boolean header, int commentRows) throws CWException
    {
        try (Workbook wb = workbook(file))
        {
            Sheet rows = wb.getSheet(sheet);
            if (rows == null)
                throw coded(26, sheet, file);
            DataFormatter shown = new DataFormatter();
            shown.setUseCachedValuesForFormulaCells(true);
            Row names = header ? rows.getRow(commentRows) : null;
            int first = header ? commentRows + 1 : commentRows;
            int width = names == null ? 0 : names.getLastCellNum();
            for (int r = first; r <= rows.getLastRowNum(); r++)
                if (rows.getRow(r) != null)
                    width = Math.max(width, rows.getRow(r).getLastCellNum());
            Vector<Object[]> columns = new Vector<Object[]>();
            for (int c = 0; c < width; c++)
            {
                String name = names == null || names.getCell(c) == null ? "" : shown.formatCellValue(names.getCell(c)).trim();
                int type = 0;
                int size = 1;
                boolean nullable = false;
                for (int r = first; r <= rows.getLastRowNum(); r++)
                {
                    Cell cell = rows.getRow(r) == null ? null : rows.getRow(r).getCell(c);
                    String text = cell == null ? "" : shown.formatCellValue(cell);
                    nullable |= rows.getRow(r) != null && text.isEmpty();
                    if (!text.isEmpty())
                    {
                        size = Math.max(size, text.length());
                        type = wider(type, cellType(cell));
                    }
                }
                type = type == 0 ? Types.VARCHAR : type;
                columns.add(new Object[] {name.isEmpty() ? CellReference.convertNumToColString(c) : name, type,
                        JDBCType.valueOf(type).getName(), size, 0, nullable});
            }
            return recordDef(sheet, columns);
        }
        catch (IOException e)
        {
            throw coded(23, file, e.toString());
        }
    }

    private static Relationship relationship(String type, String creator, String name, String parent, String dependent)
    {
        Relationship r = new Relationship("false", type, parent, creator, "false", "false", name, "false", "false", dependent,
                "false", "*");
        r.setASSOCIATIONSET(new AssociationSet());
        return r;
    }

    /**
     * The foreign keys (RI) of which a table (schema.table) is the parent or the dependent, keyed
     * by parent, name and dependent, with their column pairs.
     */
    private static Map<String, Relationship> foreignKeys(Connection c, String table) throws SQLException
    {
        String schema = table.substring(0, table.lastIndexOf('.'));
        String name = table.substring(table.lastIndexOf('.') + 1);
        Map<String, Relationship> keys = new LinkedHashMap<String, Relationship>();
        DatabaseMetaData md = c.getMetaData();
        for (int i = 0; i < 2; i++)
        {
            try (ResultSet rs = i == 0 ? md.getExportedKeys(null, schema, name) : md.getImportedKeys(null, schema, name))
            {
                while (rs.next())
                {
                    String parent = rs.getString("PKTABLE_SCHEM") + "." + rs.getString("PKTABLE_NAME");
                    String dependent = rs.getString("FKTABLE_SCHEM") + "." + rs.getString("FKTABLE_NAME");
                    if (i == 1 && parent.equals(table))
                        continue; // a self reference, exported already
                    String key = parent + "\n" + rs.getString("FK_NAME") + "\n" + dependent;
                    if (!keys.containsKey(key))
                        keys.put(key, relationship("1", "DB", rs.getString("FK_NAME"), parent, dependent));
                    keys.get(key).getASSOCIATIONSET().addAssociation(
                            new Association(rs.getString("FKCOLUMN_NAME"), rs.getString("PKCOLUMN_NAME"), rs.getInt("KEY_SEQ")));
                }
            }
        }
        return keys;
    }

    /** The relationships (AR) of an application relationship object, read from its XML by the project's binders. */
    private Map<String, Relationship> applicationRelationships(String repository, String type, String name) throws CWException
    {
        CompareDatamodelBinder.registerDatamodel();
        RelationshipDatamodelBinder.registerDatamodel();
        Map<String, Relationship> rels = new LinkedHashMap<String, Relationship>();
        try
        {
            ApplicationRelationship app = (ApplicationRelationship) ApplicationRelationship.unmarshal(
                    manager.repositories.attribute(repository, type, name, "XML_String"));
            for (Object r : app.getRelationshipSet().getRELATIONSHIP())
                rels.put("AR\n" + rels.size(), (Relationship) r);
        }
        catch (Exception e)
        {
            throw coded(7, "application relationship XML", e.toString());
        }
        return rels;
    }

    /**
     * A chase from the driving table (schema.table) over the database's foreign keys (with ri) and
     * the given application relationships: from the driving table to its dependents, from a
     * dependent to its own (indirect dependents), from every table reached to its parents and from
     * a parent to its other dependents (siblings). Answers the tables reached, as relational meta
     * records, and the relationships followed, as a RelationshipContainer.
     */
    private static String chase(Connection c, String driving, Map<String, Relationship> ar, boolean ri, boolean directDeps,
            boolean parents, boolean siblings, boolean indirectDeps) throws CWException, SQLException
    {
        // each table reached, true when reached from its parent
        Map<String, Boolean> reached = new LinkedHashMap<String, Boolean>();
        reached.put(driving, true);
        Deque<String> todo = new ArrayDeque<String>(reached.keySet());
        Set<String> followed = new HashSet<String>();
        RelationshipSet set = new RelationshipSet();
        set.setDrivingTableName(driving);
        while (!todo.isEmpty())
        {
            String t = todo.poll();
            Map<String, Relationship> rels = ri ? foreignKeys(c, t) : new LinkedHashMap<String, Relationship>();
            rels.putAll(ar);
            for (Map.Entry<String, Relationship> e : rels.entrySet())
            {
                Relationship r = e.getValue();
                boolean down = t.equals(r.getParentRecord());
                if (!down && !t.equals(r.getDependent())
                        || !(down ? t.equals(driving) ? directDeps : reached.get(t) ? indirectDeps : siblings : parents))
                    continue;
                String other = down ? r.getDependent() : r.getParentRecord();
                if (!reached.containsKey(other))
                {
                    reached.put(other, down);
                    todo.add(other);
                }
                if (followed.add(e.getKey()))
                    set.addRelationship(r);
            }
        }
        List<BaseMetaRecord> records = new ArrayList<BaseMetaRecord>();
        for (String t : reached.keySet())
        {
            String schema = t.substring(0, t.lastIndexOf('.'));
            String table = t.substring(t.lastIndexOf('.') + 1);
            records.add(metaRecord(schema, table, columns(c, schema, table)));
        }
        return Repositories.xml(new RelationshipContainer(records, set));
    }

    /** Serves the data connection requests; false for a request that is not one. */
    boolean serve(StandInManager.Session s, int code) throws CWException
    {
        MODEM m = s.modem;
        try
        {
            switch (code)
            {
                case MessageConst.RQ_TEST_DATA_CONN:
                case MessageConst.EXEC_RQ_PASSWORDOVERRIDE_TEST_DATA_CONN:
                {
                    manager.engine(m);
                    String name = m.readString();
                    close(connect(projectConnection(name, m.readString())));
                    ok(m);
                    return true;
                }
                case MessageConst.RQ_OPEN_DATA_CONN:
                {
                    manager.engine(m);
                    String name = m.readString();
                    ok(m, keep(connect(projectConnection(name, m.readString()))));
                    return true;
                }
                case MessageConst.RQ_VERIFY_CONNECTION:
                case MessageConst.RQ_VERIFY_FILE_CONNECTION:
                    manager.engine(m);
                    close(connect(isolatedConnection(m.readString())));
                    ok(m);
                    return true;
                case MessageConst.RQ_OPEN_CONNECTION_SESSION:
                case MessageConst.RQ_OPEN_FILE_CONNECTION_SESSION:
                    manager.engine(m);
                    ok(m, keep(connect(isolatedConnection(m.readString()))));
                    return true;
                case MessageConst.RQ_CLOSE_DATA_CONN:
                case MessageConst.RQ_CLOSE_CONNECTION_SESSION:
                {
                    manager.engine(m);
                    int token = m.readInt();
                    close(token(token));
                    open.remove(token);
                    ok(m);
                    return true;
                }
                case MessageConst.RQ_GET_COMPAREPRO_SCHEMAS:
                {
                    manager.engine(m);
                    Vector<String> schemas = schemas(jdbc(m.readInt()));
                    ok(m, schemas.size(), schemas);
                    return true;
                }
                case MessageConst.RQ_GET_TABLENAMES:
                {
                    manager.engine(m);
                    Connection c = jdbc(m.readInt());
                    Vector<String> tables = new Vector<String>();
                    for (String t : tables(c, m.readString(), null, "T"))
                        tables.add(t.substring(0, t.lastIndexOf('.')));
                    ok(m, tables.size(), tables);
                    return true;
                }
                case MessageConst.RQ_GET_TABLES_BY_TYPE:
                case MessageConst.RQ_LIST_TABLES:
                {
                    manager.engine(m);
                    Target t = token(m.readInt());
                    String schema = m.readString();
                    String table = m.readString();
                    String flag = m.readString();
                    // a file connection is a workbook, its tables the worksheets
                    Vector<String> tables = t.connection == null ? sheets(t.file) : tables(t.connection, schema, table, flag);
                    ok(m, tables.size(), tables);
                    return true;
                }
                case MessageConst.RQ_GET_TABLE_METADATA:
                {
                    manager.engine(m);
                    Target t = token(m.readInt());
                    String schema = m.readString();
                    m.readString(); // environment
                    String table = m.readString();
                    m.readBoolean(); // indexes wanted
                    String[] parts = table.split("\\.");
                    if (parts.length > 1)
                    {
                        schema = parts[parts.length - 2];
                        table = parts[parts.length - 1];
                    }
                    Vector<String> records = new Vector<String>();
                    // a file connection's layout is its COBOL copybook
                    records.add(t.connection == null ? cobol(t.file, false) : recordDef(table, columns(t.connection, schema, table)));
                    okCode(m, 0, records.size(), records);
                    return true;
                }
                case MessageConst.RQ_GET_METADATA_RECORD:
                {
                    manager.engine(m);
                    Connection c = jdbc(m.readInt());
                    String schema = m.readString();
                    String table = m.readString();
                    ok(m, Repositories.xml(metaRecord(schema, table, columns(c, schema, table))));
                    return true;
                }
                case MessageConst.EXEC_RQ_SQL_EXEC:
                {
                    manager.engine(m);
                    Connection c = jdbc(m.readInt());
                    Vector<String> rows = query(c, m.readString());
                    okCode(m, MessageConst.EXEC_RP_OKAY, rows.size() - 1, rows);
                    return true;
                }
                case MessageConst.EXEC_RQ_SQL_UPDATE:
                {
                    manager.engine(m);
                    Connection c = jdbc(m.readInt());
                    try (Statement st = c.createStatement())
                    {
                        okCode(m, MessageConst.EXEC_RP_OKAY, st.executeUpdate(m.readString()));
                    }
                    return true;
                }
                case MessageConst.RQ_GET_DELIMITED_FILE_DATA:
                {
                    manager.engine(m);
                    String name = m.readString();
                    fileData(m, connect(projectConnection(name, m.readString())).file);
                    return true;
                }
                case MessageConst.RQ_GET_FILE_DATA:
                    manager.engine(m);
                    fileData(m, connect(isolatedConnection(m.readString())).file);
                    return true;
                case MessageConst.RQ_DRIVER_LIST:
                {
                    manager.engine(m);
                    Vector<String> drivers = new Vector<String>();
                    for (Driver d : Collections.list(DriverManager.getDrivers()))
                        drivers.add(d.getClass().getName());
                    ok(m, drivers.size(), drivers);
                    return true;
                }
                case MessageConst.RQ_GET_DELIMITED_FILE_MAX_SIZES:
                {
                    manager.engine(m);
                    String name = m.readString();
                    Target t = connect(projectConnection(name, m.readString()));
                    boolean header = m.readBoolean();
                    String recordDelimiter = m.readString();
                    String separator = m.readString();
                    String quote = m.readString();
                    int fields = m.readInt();
                    byte[] data = read(t.file);
                    ok(m, maxSizes(new String(data, java.nio.charset.Charset.forName(encoding(data))), header, recordDelimiter, separator, quote, fields));
                    return true;
                }
                case MessageConst.RQ_GET_CMP_COBOL_METADATA:
                    manager.engine(m);
                    ok(m, cobol(connect(isolatedConnection(m.readString())).file, true));
                    return true;
                case MessageConst.RQ_GET_COBOL_METADATA:
                {
                    String path = m.readString();
                    m.readString(); // options
                    ok(m, cobol(path, false));
                    return true;
                }
                case MessageConst.RQ_GET_EXL_SHEET_METADATA:
                {
                    manager.engine(m);
                    Target t = token(m.readInt());
                    String sheet = m.readString();
                    boolean header = m.readBoolean();
                    int commentRows = m.readInt();
                    Vector<String> records = new Vector<String>();
                    records.add(sheetLayout(t.file, sheet, header, commentRows));
                    okCode(m, 0, records.size(), records);
                    return true;
                }
                case MessageConst.RQ_CHASE4COMPARE_BY_EXTRACT:
                {
                    manager.engine(m);
                    Connection c = jdbc(m.readInt());
                    m.readString(); // environment
                    String driving = m.readString() + "." + m.readString();
                    boolean ri = m.readBoolean();
                    boolean ar = m.readBoolean();
                    boolean directDeps = m.readBoolean();
                    boolean parents = m.readBoolean();
                    boolean siblings = m.readBoolean();
                    boolean indirectDeps = m.readBoolean();
                    String repository = m.readString();
                    String name = m.readString();
                    String type = m.readString();
                    m.readString(); // the manager's host
                    m.readInt(); // and port
                    okCode(m, 0, chase(c, driving, ar ? applicationRelationships(repository, type, name)
                            : new LinkedHashMap<String, Relationship>(), ri, directDeps, parents, siblings, indirectDeps));
                    return true;
                }
                default:
                    return false;
            }
        }
        catch (SQLException e)
        {
            throw coded(24, e.getMessage());
        }
    }
}
