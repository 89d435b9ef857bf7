/*
 * Persists a ForeignKeyStructure as its marshalled text in one VARCHAR column and unmarshals it
 * when loading. When the text is longer than MAXLENGTH, reduceLengthOfIndex shortens the key's
 * name, table, column and action values in place by the overflow. The structure is then marshalled
 * again before binding. A null value uses SQL NULL in both directions, and values are treated as
 * immutable objects compared by reference.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.session.usertype;

import com.elnetec.dfdm.comparedatamodel.results.schema.impl.ForeignKeyAttr_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.ForeignKeyAttribute;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.ForeignKeyStructure;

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
 * A UserType class for ForeignKeyStructure.  This class is used by Hibernate to allow Java
 * objects to be stored in the database.
 *
 */
public class ForeignKeyStructure_UserType
    implements UserType
{
	/**
	 * Upper bound on the bound string's length; nullSafeSet uses it both for the overflow test and
	 * for the trim amount.
	 */
	private static final int MAXLENGTH = 2000;
	
	private final static int[] SQL_TYPES = {Types.VARCHAR};
	
	@Override
	public Object assemble(
		final Serializable cached,
		final Object owner)
	throws HibernateException
	{
		return cached;
	}

	@Override
	public Object deepCopy(
		final Object value)
	throws HibernateException
	{
		return value;
	}

	@Override
	public Serializable disassemble(
		final Object value)
	throws HibernateException
	{
		return (Serializable) value;
	}

	@Override
	public boolean equals(
		final Object x,
		final Object y)
	throws HibernateException
	{
		// Reference equality only; two structures with identical content are not equal here.
		if (x == y)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode(
		final Object x)
	throws HibernateException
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
		final Object owner)
	throws HibernateException, SQLException
	{
		ForeignKeyStructure unmarshalledResults = null;
		String name = rs.getString(names[0]);

		// Only a SQL NULL column yields null; any other text, including an empty string, is handed
		// to the parser.
		if (rs.wasNull())
		{
			return null;
		}

		try
		{
			unmarshalledResults = (ForeignKeyStructure) ForeignKeyStructure.unmarshal(name);
		}
		catch (final IOException e)
		{
			// Parse failures are printed and swallowed, so a corrupt column loads as a null
			// property instead of raising an error.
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
		final SharedSessionContractImplementor session)
	throws HibernateException, SQLException
	{
		if (value == null)
		{
			// A null value is bound as SQL NULL of type VARCHAR, which nullSafeGet reads back as
			// null.
			st.setNull(index, Types.VARCHAR);
		}
		else if (value instanceof ForeignKeyStructure)
		{
			final StringBuffer strBuf = new StringBuffer();
			((ForeignKeyStructure) value).marshal(strBuf);

			// Example: 2300 marshalled characters give an overflow of 300 for reduceLengthOfIndex.
			// Trimming rewrites the attributes of the object Hibernate passed in, so the entity
			// keeps the shortened values. The buffer is then emptied and marshalled afresh from
			// that object.
			if (strBuf.length() > ForeignKeyStructure_UserType.MAXLENGTH)
			{
				reduceLengthOfIndex((ForeignKeyStructure) value,
					(strBuf.length() - ForeignKeyStructure_UserType.MAXLENGTH));
				strBuf.setLength(0);
				((ForeignKeyStructure) value).marshal(strBuf);
			}
			st.setString(index, strBuf.toString());
		}
		else
		{
			// Values of another type are bound as their toString text.
			st.setString(index, value.toString());
		}
	}

	/*
	 * 2000 characters is the maximum size of the marshalled string, so the attribute values
	 * of the key are trimmed down to fit.
	 */
	private void reduceLengthOfIndex(
		final ForeignKeyStructure key,
		int choplength)
	{
		// Goes through the attributes in list order, trimming only the seven types below by the
		// same rule and skipping the rest. A value that fits inside the remaining choplength loses
		// its last floor(length/2) characters, and that count is deducted. The first value longer
		// than the remainder is shortened by exactly the remainder and the loop stops. Example:
		// with choplength 18, a 12-character PARENTTABLENAME keeps 6 and leaves 12, then a
		// 25-character FOREIGNKEYCOL keeps its first 13.
		final List attrs = key.getAttributes();
		final Iterator itr = attrs.iterator();
		while (itr.hasNext())
		{
			ForeignKeyAttribute attr = (ForeignKeyAttribute) itr.next();
			if (attr.getType() == ForeignKeyAttr_ENUM.NAME)
			{
				String keys = attr.getValue();
				// choplength starts at 1 or more and stays positive. For example, a 7-character
				// value gives half = 3, which turns choplength 10 into 7.
				if (keys.length() <= choplength)
				{
					// Values of one character have half = 0 and stay as they are; an empty value
					// likewise removes nothing.
					int half = keys.length() / 2;
					keys = keys.substring(0, keys.length() - half);
					attr.setValue(keys);
					choplength = choplength - half;
				}
				else
				{
					// The value is longer than choplength here, so the end index is at least 1.
					// For example, 40 characters with choplength 10 keeps the first 30.
					keys = keys.substring(0, keys.length() - choplength);
					attr.setValue(keys);
					choplength = 0;
					break;
				}
			}
			else if (attr.getType() == ForeignKeyAttr_ENUM.PARENTTABLENAME)
			{
				String keys = attr.getValue();
				if (keys.length() <= choplength)
				{
					int half = keys.length() / 2;
					keys = keys.substring(0, keys.length() - half);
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
			else if (attr.getType() == ForeignKeyAttr_ENUM.TABLENAME)
			{
				String keys = attr.getValue();
				if (keys.length() <= choplength)
				{
					int half = keys.length() / 2;
					keys = keys.substring(0, keys.length() - half);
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
			else if (attr.getType() == ForeignKeyAttr_ENUM.PRIMARYKEYCOL)
			{
				String keys = attr.getValue();
				if (keys.length() <= choplength)
				{
					int half = keys.length() / 2;
					keys = keys.substring(0, keys.length() - half);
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
			else if (attr.getType() == ForeignKeyAttr_ENUM.FOREIGNKEYCOL)
			{
				String keys = attr.getValue();
				if (keys.length() <= choplength)
				{
					int half = keys.length() / 2;
					keys = keys.substring(0, keys.length() - half);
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
			else if (attr.getType() == ForeignKeyAttr_ENUM.DELETEACTION)
			{
				String keys = attr.getValue();
				if (keys.length() <= choplength)
				{
					int half = keys.length() / 2;
					keys = keys.substring(0, keys.length() - half);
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
			else if (attr.getType() == ForeignKeyAttr_ENUM.UPDATEACTION)
			{
				String keys = attr.getValue();
				if (keys.length() <= choplength)
				{
					int half = keys.length() / 2;
					keys = keys.substring(0, keys.length() - half);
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
		// Hands the same list, now holding the edited attributes, back to the key.
		key.setAttributes(attrs);
	}

	@Override
	public Object replace(
		final Object original,
		final Object target,
		final Object owner)
	throws HibernateException
	{
		// Since values are immutable, a merge keeps the original object.
		return original;
	}

	@Override
	public Class returnedClass()
	{
		return ForeignKeyStructure.class;
	}

	@Override
	public int[] sqlTypes() {
		return SQL_TYPES;
	}
}
