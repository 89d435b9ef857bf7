package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

import java.util.ArrayList;

/**
 * <B>Description:<br></B>
 * A record instance: a use of a RecordDef on a connection.
 * <br><br>
 * 
 */
public class RecordInstance extends com.elnetec.dfdm.datamodel.RecordInstance implements IDataModelEntry, IDataModelNamedEntry{
	
	public static final String DEFAULT_NAME="Default_RecordInstance";
	
	/**
	 * A new instance takes the data server's default code page, little-endian byte order, an
	 * occurs value of "-1", an empty record definition name and DEFAULT_NAME until the caller sets
	 * real values.
	 */
	public RecordInstance(){

		this.setCodePage(DataServer.getDefaultCodePage());
		this.setEndian(Endian_ENUM.LITTLE);
		this.setOccurs("-1");
		this.setRecordDefName("");
		setName(DEFAULT_NAME);
	}
	
	/**
	 * The engine node carries only this record's name and OID; no fields or connection details are
	 * copied into it.
	 */
	public INode toEngineModelNode(){
		INode node=null;
		com.elnetec.dfdm.ExpressionParser.ExpressionModel.Record r=new com.elnetec.dfdm.ExpressionParser.ExpressionModel.Record();
		node=r;
		node.setName(this.getName());
		node.setOID(this.getOID());
		return node;
	}
	
	/**
	 * Returns the Concrete_Connection for this record instance.
	 *
	 * @return
	 */
	public Connection getConcrete_Connection(){
		// The connection is looked up by qualified name on every call, so the entry registered
		// under getConnectionName() must be a concrete Connection or the cast fails.
		Connection conn=(Connection)(this.getDataModel().getObjectByQualifiedName(this.getConnectionName()));
		return conn;
	}
		
	/**
	 * Returns a Field, if it exists, for this Record which matches the specified name.
	 *
	 * @param name
	 * @param recurseSubRecordDefs 
	 * @return
	 */
	public Field getConcreteField(String name, boolean recurseSubRecordDefs){
		return getConcreteField( name, null, recurseSubRecordDefs);
	}

	/**
	 * Returns a Field, if it exists, for this Record which matches the specified name.
	 *
	 * @param name - The name of the Field.
	 * @param type - The type of the Field. Null will be passed in for type if the Field type
	 * is not known.
	 * @param recurseSubRecordDefs - Indicator of whether to recurse through sub-record
	 * definitions or not.
	 * @return
	 */
	public Field getConcreteField(String name, String type, boolean recurseSubRecordDefs){
		// The RecordDef is resolved by qualified name on each call rather than cached, so the name
		// in getRecordDefName() must resolve to a RecordDef whenever any field lookup runs.
		RecordDef recDef = (RecordDef)this.getDataModel().getObjectByQualifiedName(this.getRecordDefName());
		return recDef.getField(name, type,recurseSubRecordDefs);
	}
	
	/**
	 * Returns true if the Field, which matches the specified name, exists in this Record.
	 *
	 * @param fieldName
	 * @param recurseSubRecordDefs
	 * @return
	 */
	public boolean fieldExists(String fieldName, boolean recurseSubRecordDefs){

		return fieldExists(fieldName,null,recurseSubRecordDefs);
	}

	/**
	 * Returns true if the Field, which matches the specified name, exists in this Record.
	 *
	 * @param fieldName
	 * @param fieldType - The type of the Field. Will be null if the type of the field is not known.
	 * @param recurseSubRecordDefs
	 * @return
	 */
	public boolean fieldExists(String fieldName, String fieldType, boolean recurseSubRecordDefs){
		RecordDef recDef = (RecordDef)this.getDataModel().getObjectByQualifiedName(this.getRecordDefName());
		return recDef.fieldExists(fieldName, fieldType, recurseSubRecordDefs);
	}

	/**
	 * Returns a list of Field objects matching the Field names which are passed in.
	 *
	 * @param names
	 * @param recurseSubRecordDefs 
	 * @return
	 */
	public ArrayList<Object> getFields(ArrayList<Object> names, boolean recurseSubRecordDefs){
		
		return getFields( names, null, recurseSubRecordDefs);
	}

	/**
	 * Returns the Fields for this RecordInstance which match the specified name.
	 *
	 * @param name
	 * @param recurseSubRecordDefs 
	 * @return
	 */
	public ArrayList<Object> getFields(String name, boolean recurseSubRecordDefs){
		return getFields(name, null, recurseSubRecordDefs);
	}

	/**
	 * Returns the Fields for this RecordInstance which match the specified name.
	 *
	 * @param name - The name of the Field.
	 * @param type - The type of the Field. Null will be passed in for type if the Field type
	 * is not known.
	 * @param recurseSubRecordDefs - Indicator of whether to recurse through sub-record
	 * definitions or not.
	 * @return
	 */
	public ArrayList<Object> getFields(String name, String type, boolean recurseSubRecordDefs){
		RecordDef recDef = (RecordDef)this.getDataModel().getObjectByQualifiedName(this.getRecordDefName());

		return recDef.getFields(name, type, recurseSubRecordDefs);
	}

	/**
	 * Returns a list of Field objects matching the Field names and types which are passed in,
	 * looked up in the underlying RecordDef of the RecordInstance.
	 *
	 * @param names
	 * @param types
	 * @param recurseSubRecordDefs 
	 * @return
	 */
	public ArrayList<Object> getFields(ArrayList<Object> names, ArrayList<Object> types, boolean recurseSubRecordDefs){
		RecordDef recDef = (RecordDef)this.getDataModel().getObjectByQualifiedName(this.getRecordDefName());

		return recDef.getFields(names, types, recurseSubRecordDefs);
	}

	/**
	 * Returns true if all the Fields, which match the names specified, exist within the
	 * RecordInstance.
	 *
	 * @param names
	 * @param recurseSubRecordDefs
	 * @return
	 */
	public boolean fieldsExist(ArrayList<Object> names, boolean recurseSubRecordDefs){
		return fieldsExist(names, null, recurseSubRecordDefs);
	}

	/**
	 * Returns true if all the Fields, which match the names and types specified, exist within the
	 * RecordInstance.
	 *
	 * @param names
	 * @param types
	 * @param recurseSubRecordDefs
	 * @return
	 */
	public boolean fieldsExist(ArrayList<Object> names, ArrayList<Object> types, boolean recurseSubRecordDefs){
		RecordDef recDef = (RecordDef)this.getDataModel().getObjectByQualifiedName(this.getRecordDefName());

		return recDef.fieldsExist(names, types, recurseSubRecordDefs);
	}
	
	/**
	 * Returns label text associated with the record.  If the connection
	 * is relational, the SQL statement is used if present, otherwise the
	 * record name, prefixed by the schema when one is set.  For file
	 * connections, the data set name is used.
	 *
	 * @param recordDef - RecordDef object
	 * @param connection - DataServer connection
	 * @return String
	 */
    public String getLabelText(com.elnetec.dfdm.datamodel.RecordDef recordDef, com.elnetec.dfdm.datamodel.Connection connection){
    	String labelText = "";
    	
    	// Either argument being null, or a connection that is neither relational nor a file type,
    	// yields an empty string.
    	if(recordDef!=null&&connection!=null){
    		
    		if(connection.isRelational()){
    	        // A stored SQL statement takes priority over any record or schema name.
    	        if (getSQLSTATEMENT()!=null)
    	        {
    	            labelText = getSQLSTATEMENT().getStatement();
    	        }
    	        else
    	        {
    	            labelText = recordDef.getName();

    	            // Example: schema "HR", name "EMP", true name "EMPLOYEE" gives "HR.EMPLOYEE";
    	            // with no schema it gives "EMPLOYEE"; if name and true name match, it gives
    	            // "EMP". The schema form always uses the true name.
    	            String schema = getSchema();
    	            if(schema != null && schema.length() > 0) {
    	                labelText = schema + "." + recordDef.getTrueName();
    	            }
    	            else if (!recordDef.getName().equals(recordDef.getTrueName())){
    	                labelText = recordDef.getTrueName();
    	            }
    	        }
    		}
    		else if(connection.isAnyFileType()){
    			labelText=connection.getDatasetName();
    		}
    		
            // The statement or data set name may be null, so this keeps the result non-null for
            // callers.
            if (labelText==null) {
                labelText = "";
            }
       
    	}
   	
    return labelText;
		
	}
}
