package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

import java.util.ArrayList;

	/**
	 * A reference to a Field by name. Its engine type is taken from the matching field of the
	 * enclosing RecordInstance.
	 */
	@SuppressWarnings("serial")
	public class FieldName extends com.elnetec.dfdm.datamodel.FieldName implements IDataModelEntry, IDataModelNamedEntry
	{
	    private com.elnetec.dfdm.datamodel.Field _containedField = null;		

	    /**
	     * The name starts empty and is expected to be set from the bound field, not edited
	     * directly.
	     */
	    public FieldName()
	    {
			//since the FieldName doesn't get it's name directly from input or to be manually edited
			//we force the name to be set this way...
				setName("");
	    }

	    public com.elnetec.dfdm.datamodel.Field getContainedField() 
	    {
	    	return _containedField;
	    }

	    protected void setContainedField(com.elnetec.dfdm.datamodel.Field field) 
	    {
	    	_containedField = field;
	    }
	    
	    
	    /**
	     * The morphed field is placed under this FieldName's parent, not under the original
	     * RecordDef.
	     */
	    public void createContainedField(com.elnetec.dfdm.datamodel.Field recordDefField)
	    {
	    	com.elnetec.dfdm.datamodel.Field containedField = (com.elnetec.dfdm.datamodel.Field)recordDefField.morph();
	    	containedField.setParent(getParent());
	    	setContainedField(containedField);
	    }

		/**
		 * This method is used to create the corresponding FDM Engine DM Field Node. 
		 * @return the associated FDM Engine DM Field Node 
		 */
		public INode toEngineModelNode() 
			{
			INode node = null;
			//actual type will be dependent upon the generated type of the Field that we are bound to
			
			IDataModelEntry parentNode = (IDataModelEntry)getParent();
			// The RecordInstance is looked up two levels up, on the parent's parent. Any other
			// structure yields a null node.
			if (parentNode != null)
			{
				IDataModelEntry recordNode = (IDataModelEntry)parentNode.getParent();
				if (recordNode != null && recordNode instanceof RecordInstance)
				{
					ArrayList<Object> fields = ((RecordInstance)recordNode).getFields(getName(), false);
					if (!fields.isEmpty())
					{
						// When several fields match the name, only the first is used.
						Field field = (Field)fields.get(0);
						
						node = field.toEngineModelNode();
					}
					
				}
			}
			
			// Replaces the bound field's name and OID with this FieldName's own.
			if (node != null)
			{
				node.setName(getQualifiedName());
				node.setOID(getOID());
			}
		
			return node;
		}

	}
