/*
 * Hibernate UserType that maps a String property to one LONGVARCHAR column. Strings are immutable,
 * so deepCopy, replace, assemble and disassemble return the value they are given. Equality is
 * String equality, with two nulls equal.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.session.usertype;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * A UserType class that stores a String in a DB2 LONG VARCHAR column.
 */
public class DB2LongVarChar_UserType
    implements UserType
{
    /**
     * A single column, reported by sqlTypes.
     */
    private final static int[] SQL_TYPES =
    {
        Types.LONGVARCHAR
    };

    @Override
    public Object assemble(final Serializable cached, final Object owner) throws HibernateException
    {
        return cached;
    }

    @Override
    public Object deepCopy(final Object value) throws HibernateException
    {
        return value;
    }

    @Override
    public Serializable disassemble(final Object value) throws HibernateException
    {
        return (Serializable) value;
    }

    @Override
    public boolean equals(final Object x, final Object y) throws HibernateException
    {
        // Two nulls are equal; a null and a non-null value are not.
        return x == null ? y == null : x.equals(y);
    }

    @Override
    public int hashCode(final Object x) throws HibernateException
    {
        return x.hashCode();
    }

    @Override
    public boolean isMutable()
    {
        return false;
    }

    @Override
    public Object nullSafeGet(final ResultSet rs, final String[] names,
        final SharedSessionContractImplementor session, final Object owner) throws HibernateException, SQLException
    {
        // wasNull is checked after getString, so a SQL NULL comes back as null.
        String value = rs.getString(names[0]);
        return rs.wasNull() ? null : value;
    }

    @Override
    public void nullSafeSet(final PreparedStatement st, final Object value, final int index,
        final SharedSessionContractImplementor session) throws HibernateException, SQLException
    {
        if (value == null)
        {
            // Null is bound with its SQL type, so the driver receives a typed NULL.
            st.setNull(index, Types.LONGVARCHAR);
        }
        else
        {
            // The cast throws ClassCastException for a value that is not a String.
            st.setString(index, (String) value);
        }
    }

    @Override
    public Object replace(final Object original, final Object target, final Object owner) throws HibernateException
    {
        return original;
    }

    @Override
    public Class returnedClass()
    {
        return String.class;
    }

    @Override
    public int[] sqlTypes()
    {
        return SQL_TYPES;
    }
}
