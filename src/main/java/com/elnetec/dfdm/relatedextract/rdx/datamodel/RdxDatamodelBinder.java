/*
 * Maps each element tag of the extract to the class that represents it, using registerElement
 * inherited from the SAX DataBinder. One instance is created eagerly when the class loads. Because
 * the constructor is private, that instance is reached only through getInstance.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.DataBinder;

public class RdxDatamodelBinder extends DataBinder
{
	private static RdxDatamodelBinder instance = new RdxDatamodelBinder();

	private RdxDatamodelBinder()
	{
	}
	public static RdxDatamodelBinder getInstance()
	{
		return instance;
	}

	/**
	 * The constructor registers nothing, so these mappings exist only once this method has run.
	 * Tags are spelled exactly as the element names, hyphens included, as in REF-CONST and
	 * SYS-PART; the REF-CONST key matches RefConst.CLASS_XML_TAG.
	 */
	public void registerDatamodel()
	{
	    registerElement ( "ALIAS", Alias.class );
	    registerElement ( "CHECK", Check.class );
	    registerElement ( "COLUMN", Column.class );
	    registerElement ( "DATABASE", Database.class );
	    registerElement ( "FOREIGNKEY", ForeignKey.class );
	    registerElement ( "INDEX", Index.class );
	    registerElement ( "KEY", Key.class );
	    registerElement ( "LIMITKEY", LimitKey.class );
	    registerElement ( "PARTITION", Partition.class );
	    registerElement ( "RDX", Rdx.class );
	    registerElement ( "REF-CONST", RefConst.class );
	    registerElement ( "SYNONYM", Synonym.class );
	    registerElement ( "SYSCHECKS", SysChecks.class );
	    registerElement ( "SYSCOLUMNS", SysColumns.class );
	    registerElement ( "SYSFOREIGNKEYS", SysForeignKeys.class );
	    registerElement ( "SYSINDEXES", SysIndexes.class );
	    registerElement ( "SYSKEYS", SysKeys.class );
	    registerElement ( "SYS-PART", SysPart.class );
	    registerElement ( "SYSRELS", SysRels.class );
	    registerElement ( "TABLE", Table.class );
	    registerElement ( "TABLESPACE", TableSpace.class );
	}
}
