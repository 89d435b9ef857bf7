/*
 * Hibernate UserType that maps DiffType_ENUM to one VARCHAR column. Reading trims the column text
 * and converts it with DiffType_ENUM.parse; writing stores the value's toString. Values pass
 * through deepCopy, replace, assemble and disassemble unchanged, as immutable values do. equals
 * compares references, so only the same instance counts as equal.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.session.usertype;

import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * A UserType class for DiffType_ENUM, stored as its text (INSERT, DELETE, UPDATE, MOVE, SAME).
 * Query parameters may also be bound as that text.
 */
public class DiffType_UserType
    implements UserType
{
    private final static int[] SQL_TYPES =
    {
        Types.VARCHAR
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
        // Reference comparison: a String and the constant it names are not equal here, even though
        // both bind the same text.
        return x == y;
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
        // wasNull must be checked after getString, so a SQL NULL returns null instead of reaching
        // parse.
        String value = rs.getString(names[0]);
        if (rs.wasNull())
        {
            return null;
        }
        // Trimming lets padded text parse; for example, "SAME  " from a fixed-width column becomes
        // "SAME".
        return DiffType_ENUM.parse(value.trim());
    }

    @Override
    public void nullSafeSet(final PreparedStatement st, final Object value, final int index,
        final SharedSessionContractImplementor session) throws HibernateException, SQLException
    {
        if (value == null)
        {
            // Null is bound with its SQL type, so the driver receives a typed NULL.
            st.setNull(index, Types.VARCHAR);
        }
        else
        {
            // A DiffType_ENUM or its text, as bound by the query filters.
            st.setString(index, value.toString());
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
        return DiffType_ENUM.class;
    }

    @Override
    public int[] sqlTypes()
    {
        return SQL_TYPES;
    }
}
