/*
 * Parses a fixed RDX catalog document into the RDX data model, marshals it back without the XML
 * header and checks that the text is unchanged, then walks the object tree to read single
 * attributes. The binder's registration runs first, ahead of the static unmarshal call, and the
 * casts on each list element depend on that call returning the model classes. The XML literal is
 * both the input and the expected output, so its attribute order, indentation and line breaks must
 * match what the marshaller writes.
 */
package com.elnetec.dfdm.relatedextract;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnetec.dfdm.relatedextract.rdx.datamodel.Column;
import com.elnetec.dfdm.relatedextract.rdx.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.relatedextract.rdx.datamodel.Database;
import com.elnetec.dfdm.relatedextract.rdx.datamodel.Index;
import com.elnetec.dfdm.relatedextract.rdx.datamodel.LimitKey;
import com.elnetec.dfdm.relatedextract.rdx.datamodel.Rdx;
import com.elnetec.dfdm.relatedextract.rdx.datamodel.RdxDatamodelBinder;
import com.elnetec.dfdm.relatedextract.rdx.datamodel.RefConst;
import com.elnetec.dfdm.relatedextract.rdx.datamodel.Table;
import com.elnetec.dfdm.relatedextract.rdx.datamodel.TableSpace;

import org.junit.jupiter.api.Test;

/**
 * A DB2 catalog extract (database, table space, table, columns, index keys and a
 * referential constraint) is read through the RDX binder and written back unchanged.
 */
class RdxCatalogXmlTest
{
    /**
     * The lines are joined with plain newlines and no trailing one, so the round-trip check trims
     * only the marshalled side. Any change in spacing, in attribute order or in empty attributes
     * such as DSETPASS makes that equality fail, even when the model was read correctly.
     */
    static final String RDX = String.join("\n",
        "<RDX>",
        "  <DATABASE NAME=\"PAYDB\" CREATOR=\"SYSADM\" STGROUP=\"SG1\" BPOOL=\"BP0\" INDEXBP=\"BP2\" ENCODING_SCHEME=\"E\">",
        "    <TABLESPACE NAME=\"PAYTS\" CREATOR=\"SYSADM\" DBNAME=\"PAYDB\" BPOOL=\"BP0\" PARTITIONS=\"0\" MAXPARTITIONS=\"0\" LOCKRULE=\"P\" ERASERULE=\"N\" IMPLICIT=\"N\" DSETPASS=\"\" CLOSERULE=\"Y\" SEGSIZE=\"4\" ENCODINGSCHEME=\"E\">",
        "      <SYS-PART NUM_PARTS=\"1\">",
        "        <PARTITION MODEL=\"\" PARTITION=\"0\" PQTY=\"720\" SQTY=\"720\" STORENAME=\"SG1\" VCATNAME=\"VCAT\" FREEPAGE=\"0\" PCTFREE=\"5\" ERASERULE=\"N\" COMPRESS=\"N\"/>",
        "      </SYS-PART>",
        "      <TABLE NAME=\"EMP\" DBNAME=\"PAYDB\" TSNAME=\"PAYTS\" EDPROC=\"\" VALPROC=\"\" KEYCOLUMNS=\"1\" TBCREATOR=\"SYSADM\" PARTKEYCOLUMN=\"0\" SPLIT_ROWS=\"N\">",
        "        <SYSCOLUMNS NBR_ENTS=\"2\">",
        "          <COLUMN NAME=\"EMPNO\" COLNO=\"1\" COLTYPE=\"CHAR\" DB2TYPE=\"452\" LENGTH=\"6\" SCALE=\"0\" NULLS=\"N\" DEFAULT=\"N\" KEYSEQ=\"1\" FORIGNKEY=\"N\" PARTKEY_COLSEQ=\"0\" PARTKEY_ORDERING=\"\" SCHEMA=\"SYSADM\" EXCLDED=\"N\"/>",
        "          <COLUMN NAME=\"DEPTNO\" COLNO=\"2\" COLTYPE=\"CHAR\" DB2TYPE=\"452\" LENGTH=\"3\" SCALE=\"0\" NULLS=\"Y\" DEFAULT=\"N\" KEYSEQ=\"0\" FORIGNKEY=\"Y\" PARTKEY_COLSEQ=\"0\" PARTKEY_ORDERING=\"\" SCHEMA=\"SYSADM\" EXCLDED=\"N\"/>",
        "        </SYSCOLUMNS>",
        "        <SYSRELS NBR_ENTS=\"1\">",
        "          <REF-CONST CREATOR=\"SYSADM\" TBNAME=\"EMP\" RELNAME=\"EMPDEPT\" REFTBNAME=\"DEPT\" REFTBCREATOR=\"SYSADM\" COLCOUNT=\"1\" DELETERULE=\"R\" ENFORCED=\"Y\">",
        "            <SYSFOREIGNKEYS NBR_ENTS=\"1\">",
        "              <FOREIGNKEY COLNAME=\"DEPTNO\" COLNO=\"2\" COLSEQ=\"1\"/>",
        "            </SYSFOREIGNKEYS>",
        "          </REF-CONST>",
        "        </SYSRELS>",
        "        <SYSINDEXES NBR_ENTS=\"1\">",
        "          <INDEX NAME=\"XEMP1\" CREATOR=\"SYSADM\" UNIQUERULE=\"P\" COLCOUNT=\"1\" CLUSTERED=\"Y\" BPOOL=\"BP2\" INDEXTYPE=\"2\" PIECESIZE=\"0\" COPY=\"N\">",
        "            <SYSKEYS NBR_ENTS=\"1\">",
        "              <KEY IXNAME=\"XEMP1\" IXCREATOR=\"SYSADM\" COLNAME=\"EMPNO\" COLNO=\"1\" COLSEQ=\"1\" ORDERING=\"A\"/>",
        "            </SYSKEYS>",
        "            <LIMITKEY LENGTH=\"6\" LOGICAL_PART=\"1\" LIMITKEY_INTERNAL=\"C5D4D7F9F9F9\"/>",
        "          </INDEX>",
        "        </SYSINDEXES>",
        "      </TABLE>",
        "    </TABLESPACE>",
        "  </DATABASE>",
        "</RDX>");

    @Test
    void catalogRoundTrips() throws Exception
    {
        // Registers the RDX model with the binder so that the generic unmarshal call below returns
        // an Rdx whose children can be cast to the model classes used in the rest of the test.
        RdxDatamodelBinder.getInstance().registerDatamodel();
        Rdx rdx = (Rdx) DataModelBaseWithXML.unmarshal(RDX);
        // The header is left out and surrounding whitespace is trimmed, so only the element tree
        // and its attribute values are compared with the literal.
        assertEquals(RDX, rdx.getMarshalledAsXMLNoHeader().trim());

        // Each step takes the first list item, matching the single element at each level of the
        // literal. The getter names differ from the attribute spellings: get_Encoding_Scheme reads
        // ENCODINGSCHEME, get_PartKeyColumns reads PARTKEYCOLUMN and get_ForeignKey reads
        // FORIGNKEY. These checks therefore confirm how those attributes are bound.
        TableSpace space = (TableSpace) ((Database) rdx.get_DATABASEITEMS().get(0)).get_TABLESPACEITEMS().get(0);
        assertEquals("E", space.get_Encoding_Scheme());
        Table emp = (Table) space.get_TABLEITEMS().get(0);
        assertEquals("0", emp.get_PartKeyColumns());
        // Index 1 is the second column, DEPTNO, and it is the only column flagged as a foreign
        // key. Reading Y here therefore also shows that the columns keep their document order.
        Column deptno = (Column) emp.get_SYSCOLUMNS().get_COLUMNITEMS().get(1);
        assertEquals("Y", deptno.get_ForeignKey());
        assertEquals("DEPT", ((RefConst) emp.get_SYSRELS().get_REFCONSTITEMS().get(0)).get_RefTbName());
        Index index = (Index) emp.get_SYSINDEXES().get_INDEXITEMS().get(0);
        // The limit key is compared as the raw attribute text, read through the index's LIMITKEY
        // item list.
        assertEquals("C5D4D7F9F9F9", ((LimitKey) index.get_LIMITKEYITEMS().get(0)).get_LimitKey_Internal());
    }
}
