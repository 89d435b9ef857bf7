/*
 * Stores a FieldStructure in one VARCHAR column as its marshalled text and parses it back when
 * loading. When the text exceeds 1000 characters, the write first shortens the field's NAME,
 * DEFAULT and TYPE values in place by the excess and then marshals once more. Null maps to SQL
 * NULL in both directions, and values are handled as immutable objects compared by identity.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.session.usertype;

import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FieldAttr_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FieldAttribute;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FieldStructure;

import java.io.IOException;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;
import org.xml.sax.SAXException;

/**
 * A UserType class for FieldStructure.  This class is used by Hibernate to allow Java
 * objects to be stored in the database.
 * 
 */
public class FieldStructure_UserType
    implements UserType
{
    private final static int[] SQL_TYPES =
    {
        Types.VARCHAR
    };

    /**
     * Character limit for the stored text; the overflow beyond it is the trim amount passed to
     * reduceLengthOfIndex.
     */
    private static final int MAXLENGTH = 1000;

    @Override
    public Object assemble(
        final Serializable cached,
        final Object owner) throws HibernateException
    {
        return cached;
    }

    @Override
    public Object deepCopy(
        final Object value) throws HibernateException
    {
        return value;
    }

    @Override
    public Serializable disassemble(
        final Object value) throws HibernateException
    {
        return (Serializable) value;
    }

    @Override
    public boolean equals(
        final Object x,
        final Object y) throws HibernateException
    {
    	// Two distinct instances with equal content are never equal here.
    	if (x == y) 
    		return true;
    	else
    		return false;
    }

    @Override
    public int hashCode(
        final Object x) throws HibernateException
    {
        return super.hashCode();
    }

    @Override
    public boolean isMutable()
    {
        return false;
    }

    @Override
    public Object nullSafeGet(
        final ResultSet rs,
        final String[] names,
        final SharedSessionContractImplementor session,
        final Object owner) throws HibernateException, SQLException
    {
    	String name = rs.getString(names[0]);
    	
        // Only SQL NULL maps to null; an empty string is still handed to FieldStructure.unmarshal.
        if (rs.wasNull()) {
            return null;
        }
        
		FieldStructure unmarshalledResults = null;
        try
        {
        	unmarshalledResults =  (FieldStructure)FieldStructure.unmarshal(name);
        }
        catch (final IOException e)
        {
        	// Parse errors are printed to standard error and the property loads as null rather
        	// than failing the load.
        	e.printStackTrace();
        	return null;
        }
        catch (final SAXException e)
        {
        	e.printStackTrace();
        	return null;
        }
        return unmarshalledResults;
    }

    @Override
    public void nullSafeSet(
        final PreparedStatement st,
        final Object value,
        final int index,
        final SharedSessionContractImplementor session) throws HibernateException, SQLException
    {
        if (value == null)
        {
            st.setNull(index, Types.VARCHAR);
        }
        else if (value instanceof FieldStructure)
        {
        	final StringBuffer strBuf = new StringBuffer();
			((FieldStructure)value).marshal(strBuf);
			// Example: 1040 characters of text pass 40 to reduceLengthOfIndex. The trim edits the
			// caller's object, and the buffer is cleared and refilled from that object before
			// binding.
			if (strBuf.length() > 1000)
			{
				reduceLengthOfIndex((FieldStructure)value, (strBuf.length() - MAXLENGTH));
				strBuf.setLength(0);
				((FieldStructure)value).marshal(strBuf);
			}
			st.setString(index, strBuf.toString());
        }
        else
        {
            // Values that are not a FieldStructure are bound as their toString text.
            st.setString(index, value.toString());
        }
    }
    /*
	 * 1000 characters is the maximum size of the marshalled string, so the attribute values
	 * of the field are trimmed down to fit.
	 */
	private void reduceLengthOfIndex(final FieldStructure field, int choplength)
	{
		// Only NAME, DEFAULT and TYPE values are trimmed, in list order. A value no longer than
		// the remaining choplength keeps its first ceil(length/2) characters, and the amount
		// removed is subtracted. The first longer value is cut by exactly the remainder and the
		// loop ends. Example: with choplength 12, a 10-character NAME keeps 5 and leaves 7, then a
		// 20-character TYPE keeps 13.
		final List attrs = field.getAttributes();
		final Iterator itr = attrs.iterator();
		while(itr.hasNext())
		{
			FieldAttribute attr = (FieldAttribute)itr.next();
			if (attr.getType() == FieldAttr_ENUM.NAME)
			{
				String keys = attr.getValue();
				if (keys.length() <= choplength)
				{
					// For a one-character value half is 0, so the value stays whole and choplength
					// is unchanged.
					int half = keys.length() / 2;
					keys = keys.substring(0, keys.length()-half);
					attr.setValue(keys);
					choplength = choplength - half;
				}
				else
				{
					// The value is longer than choplength here. For example, 30 characters with
					// choplength 5 keeps the first 25.
					keys = keys.substring(0, keys.length() - choplength);
					attr.setValue(keys);
					choplength = 0;
					break;
				}
			}
			else if (attr.getType() == FieldAttr_ENUM.DEFAULT)
			{
				String keys = attr.getValue();
				if (keys.length() <= choplength)
				{
					int half = keys.length() / 2;
					keys = keys.substring(0, keys.length()-half);
					attr.setValue(keys);
					choplength = choplength - half;
				}
				else
				{
					keys = keys.substring(0, keys.length() - choplength);
					attr.setValue(keys);
					choplength = 0;
					break;
				}
			}
			else if (attr.getType() == FieldAttr_ENUM.TYPE)
			{
				String keys = attr.getValue();
				if (keys.length() <= choplength)
				{
					int half = keys.length() / 2;
					keys = keys.substring(0, keys.length()-half);
					attr.setValue(keys);
					choplength = choplength - half;
				}
				else
				{
					keys = keys.substring(0, keys.length() - choplength);
					attr.setValue(keys);
					choplength = 0;
					break;
				}
			}
		}
		// Passes the same list back after its elements were edited.
		field.setAttributes(attrs);
	}

    @Override
    public Object replace(
        final Object original,
        final Object target,
        final Object owner) throws HibernateException
    {
        // Merging returns the detached value unchanged, in line with isMutable returning false.
        return original;
    }

    @Override
    public Class returnedClass()
    {
        return FieldStructure.class;
    }

    @Override
    public int[] sqlTypes()
    {
        return SQL_TYPES;
    }
}
