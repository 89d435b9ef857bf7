/*
 * Registers the eleven element tags of this package, from APPLICATION_RELATIONSHIP down to INDEX,
 * with their classes on the shared DataModelBinder_Registerer instance. Each tag for a class shown
 * here is the same string that class returns from getElementTag. A private constructor blocks
 * instantiation, so callers use only the static method.
 */
package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import com.elnetec.dfdm.datamodel.DataModelBinder_Registerer;

public class RelationshipDatamodelBinder
{

	
    private RelationshipDatamodelBinder()
    {
		super();
    }


	/**
	 * testRelationships calls this after CompareDatamodelBinder.registerDatamodel and before any
	 * unmarshal call.
	 */
	public static void registerDatamodel()
	{
		DataModelBinder_Registerer db = (DataModelBinder_Registerer) DataModelBinder_Registerer.instance();
		db.registerElement( "APPLICATION_RELATIONSHIP", ApplicationRelationship.class );
		db.registerElement( "RECORD_INSTANCE_SET", RecordInstanceSet.class );
		db.registerElement( "RECORD_INSTANCE", RecordInstance.class );
		db.registerElement( "RECORD_DEF_SET", RecordDefSet.class );
		db.registerElement( "RECORD_DEF", RecordDef.class );
		db.registerElement( "FIELD_SET", FieldSet.class );
		db.registerElement( "FIELD", Field.class );
		
		db.registerElement( "KEY_SET", KeySet.class );
		db.registerElement( "KEY", Key.class );
		db.registerElement( "INDEX_SET", IndexSet.class );
		db.registerElement( "INDEX", Index.class );
		
		
	}

}
