/*
 * Abstract base for structures that belong to a database schema, adding a schema name to the named
 * meta structure. The two-argument constructor runs init, which sets the name through the parent
 * and then the schema. getSchemaQualifiedName builds the name with a schema prefix, and the Schema
 * attribute is added to the parent's entry attributes so it is exposed alongside them.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class RDBSubSchemaStructure extends AbstractMetaStructure
{
        private String _Schema;
     
        public RDBSubSchemaStructure()
        {
            super();
        }
     
        public RDBSubSchemaStructure(String name, String schema)
        {
            // The implicit super() runs before init sets the name and the schema.
            init(name, schema);
        }
     
        protected void init(String name, String schema)
        {
            super.init(name);
            setSchema(schema);
        }
     
        public String getSchema()
        {
            return _Schema;
        }
     
        public void setSchema(String schema)
        {
            _Schema = schema;
        }
     
        /** 
         * Get the schema qualified name, same as getName except in the case where a schema has been specified 
         * which is prepended to the name 
         * @return String - the schema qualified name 
         */ 
        public String getSchemaQualifiedName() 
        {
            StringBuffer buf = new StringBuffer();
            
            // The prefix is added only for a non-empty schema. Example: schema "HR" and name "EMP"
            // give "HR.EMP", while a null or "" schema gives just "EMP".
            if (getSchema() != null && getSchema().length() > 0)
            {
                buf.append(getSchema());
                buf.append(".");
            }
            buf.append(getName());
            return buf.toString(); 
        } 
     
        /**
         * getEntryAttributes combines this with the parent's attributes, and the subclasses shown
         * here do the same, so they all expose Schema.
         */
        final static EntryAttribute[] entryAttributes =
        {
            new EntryAttribute("Schema", false),
        };
        
        final static EntryChild[] entryChildren =
        {
        };
        
        final static ObsoleteValue[] obsoleteValues = 
        {
        };
        
        /* (non-Javadoc)
         * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getEntryAttributes()
         */
        public EntryAttribute[] getEntryAttributes()
        {
            return concat(super.getEntryAttributes(), entryAttributes);
        }
     
        /* (non-Javadoc)
         * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getEntryChildren()
         */
        public EntryChild[] getEntryChildren()
        {
            return concat(super.getEntryChildren(), entryChildren);
        }
     
        /* (non-Javadoc)
         * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getObsoleteValues()
         */
        public ObsoleteValue[] getObsoleteValues()
        {
            return concat(super.getObsoleteValues(), obsoleteValues);
        }
     
        public String getElementTag()
        {
          return "RDB_SUB_SCHEMA_STRUCTURE";
        }
}
