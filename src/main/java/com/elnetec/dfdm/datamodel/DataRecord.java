/*
 * Models a named record whose only child collection is a list of IDataBrowserObject entries,
 * described to the rest of the model through static attribute and child descriptor arrays and the
 * element tag "DATARECORD". Value equality compares the name and then the list element by element,
 * and toString renders both in a bracketed form.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;

public abstract class DataRecord extends DataModelBaseWithXML implements IDataBrowserObject
    {
        /**
         * Shared by every instance, because getEntryAttributes returns this same array, so
         * changing one of its elements affects every record.
         */
        private static final EntryAttribute[] attributes = { new EntryAttribute( "Name", true ) };

        /**
         * The three method-name strings match the list getter, setter and single-element adder
         * declared below, so renaming those methods means changing these strings as well.
         */
        private static final EntryChild[] children =
            { new EntryChild( IDataBrowserObject.class, "getDataBrowserObj", "setDataBrowserObj", "addDataBrowserObj", true, EntryPropertyType_ENUM.NON_DISPLAYABLE) };

        static final ObsoleteValue [] obsoleteValues = new ObsoleteValue[0];

        private String _Name;
        /**
         * Starts as an empty list so addDataBrowserObj works on a fresh record; setDataBrowserObj
         * can later replace it with another list or with null.
         */
        private ArrayList<IDataBrowserObject> dbObj = new ArrayList<IDataBrowserObject>();
        
        public EntryAttribute[] getEntryAttributes()
            {
                return attributes;
            }


        public EntryChild[] getEntryChildren()
            {
                return children;
            }


        public ObsoleteValue [] getObsoleteValues()
            {
                return obsoleteValues;
            }
    

        public String getElementTag()
            {
                return "DATARECORD";
            }


        public String getName()
            {
                return _Name;
            }
    

        public void setName( String _Name )
            {
                this._Name = _Name;
            }
            
        /**
         * Returns the live list rather than a copy, so a caller that adds or removes entries
         * changes this record directly.
         */
        public ArrayList<IDataBrowserObject> getDataBrowserObj() {
            return dbObj;
        }
        
        public void setDataBrowserObj(ArrayList<IDataBrowserObject> dbObj) {
            this.dbObj = dbObj;
        }
        
        public void addDataBrowserObj(IDataBrowserObject dbObj) {
            this.dbObj.add(dbObj);
        }
    
        public boolean equals( Object ob )
            {
                if ( this == ob )
                {
                    return true;
                }
        
                if ( !( ob instanceof DataRecord ) )
                {
                    return false;
                }
        
                DataRecord tob = (DataRecord) ob;

                // Names count as equal when both are null or both are equal strings; the list
                // check below uses the same null rule and then ArrayList.equals, which is
                // order-sensitive, so records holding the same objects in a different order are
                // unequal.
                if ( _Name != null )
                {
                    if (tob._Name == null ) {
                        return false;
                    }
            
                    if ( !_Name.equals( tob._Name ) )
                    {
                        return false;
                    }
                }
                else if ( tob._Name != null )
                {
                    return false;
                }
                
                if (dbObj != null){
                    if (tob.dbObj == null){
                        return false;
                    }           			    
                    if ( !dbObj.equals(tob.dbObj)){
                        return false;
                    }
                } else if (tob.dbObj != null){
                    return false;
                }
 
 
                return true;
            }


        /**
         * For name "R1" and an empty list this yields "<<DATARECORD Name=R1 DATAFIELD=[]>>"; a
         * null name or a null list just drops that part.
         */
        public String toString()
            {
                StringBuffer sb = new StringBuffer( "<<DATARECORD" );

                if ( _Name != null )
                {
                    sb.append( " Name=" );
                    sb.append( _Name.toString() );
                }
                if ( dbObj != null)
                {
                    sb.append( " DATAFIELD=" );
                    sb.append( dbObj.toString() );
                }
    
 
                sb.append( ">>" );

                return sb.toString();
            }

    }
