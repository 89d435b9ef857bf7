/*
 * Saves an IndexStructure as marshalled text in one VARCHAR column and parses it back on load.
 * When the text passes 2000 characters, nullSafeSet logs one warning naming the index. It then
 * drops key columns from the end of the structure, one per round, and re-marshals after each until
 * the text fits. Parse errors on load are raised as HibernateException, and null maps to SQL NULL
 * both ways. Values are compared by identity and not copied.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.session.usertype;

import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IndexAttr_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IndexAttribute;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IndexStructure;

import java.io.IOException;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;
import org.xml.sax.SAXException;

/**
 * A UserType class for IndexStructure.  This class is used by Hibernate to allow Java
 * objects to be stored in the database.
 */
public class IndexStructure_UserType
	implements UserType
{
	private final static int[] SQL_TYPES = {Types.VARCHAR};

	private static final int MAXLENGTH = 2000;

	/**
	 * Names the logger and is also given as the source class in the warning record.
	 */
	private static final String THIS_CLASS_NAME = IndexStructure_UserType.class.getName();

	/**
	 * java.util.logging Logger instance
	 */
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);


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
		IndexStructure unmarshalledResults = null;
		String name = rs.getString(names[0]);

		// Only SQL NULL returns null; an empty string is passed on to the parser.
		if (rs.wasNull())
		{
			return null;
		}

		try
		{
			// A parse failure is reported as a HibernateException.
			unmarshalledResults = (IndexStructure) IndexStructure.unmarshal(name);
		}
		catch (final IOException e)
		{
			throw new HibernateException(e);
		}
		catch (final SAXException e)
		{
			throw new HibernateException(e);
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
			st.setNull(index, Types.VARCHAR);
		}
		else if (value instanceof IndexStructure)
		{
			final StringBuffer strBuf = new StringBuffer();
			((IndexStructure) value).marshal(strBuf);
			if (strBuf.length() > 2000)
			{
				// Logged once per write, before any trimming, because the loop below may run
				// several rounds.
				final String msg = String.format("The results will not show all the fields of the index named \"%s\", but all were used in the comparison.", GetIndexName((IndexStructure) value));
				_javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "nullSafeSet", msg);
			}
			// Each round removes one key column from the object passed in, so the entity itself
			// ends up with the shortened list. The loop ends as soon as the rebuilt text is 2000
			// characters or fewer.
			while (strBuf.length() > 2000) {
				reduceLengthOfIndex((IndexStructure) value, (strBuf.length() - MAXLENGTH));
				strBuf.setLength(0);
				((IndexStructure) value).marshal(strBuf);
			}
			st.setString(index, strBuf.toString());
		}
		else
		{
			// Other objects are bound as their toString text.
			st.setString(index, value.toString());
		}
	}

	private String GetIndexName(IndexStructure index)
	{
		// Returns the value of the first NAME attribute in list order, or an empty string when
		// there is none, in which case the warning shows empty quotes.
		final List attrs = index.getAttributes();
		final Iterator itr = attrs.iterator();
		while(itr.hasNext())
		{
			IndexAttribute attr = (IndexAttribute)itr.next();
			if (attr.getType() == IndexAttr_ENUM.NAME)
			{
				return attr.getValue();
			}
		}
		return "";
	}

	/*
	 * 2000 characters is the maximum size of the marshalled string. Each call drops the last
	 * key column of the index; the caller repeats this until the string fits and logs a warning
	 * so that it is understood that the results do not show every field.
	 */
	private void reduceLengthOfIndex(
		final IndexStructure index,
		int choplength)
	{
		final List KeyCols = index.getKeyColumns();
		// Removing at size() - 1 needs at least one key column; on an empty list the index is -1
		// and remove throws IndexOutOfBoundsException.
		KeyCols.remove(KeyCols.size() - 1);
	}

	@Override
	public Object replace(
		final Object original,
		final Object target,
		final Object owner)
	throws HibernateException
	{
		// A merge keeps the detached value, because values are treated as immutable.
		return original;
	}

	@Override
	public Class returnedClass()
	{
		return IndexStructure.class;
	}

	@Override
	public int[] sqlTypes() {
		return SQL_TYPES;
	}
}
