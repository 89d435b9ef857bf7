/*
 * Hibernate property-access strategy in which each property gets one Access object that serves as
 * both its getter and its setter. Reads and writes look up the accessor by name on the runtime
 * class of the object passed in. The metadata methods getReturnType, getMember and getMethod look
 * on the mapped class given at build time. A write also copies the value into the data record of a
 * base or test table, turning a ClobData into its String text and a null into setToNull.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.session.propertyaccess;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.AbstractBaseTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.AbstractTestTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.DataFieldHelper;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype.ClobData;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.sql.Clob;
import java.util.Map;

import org.hibernate.PropertyAccessException;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.property.access.spi.Getter;
import org.hibernate.property.access.spi.PropertyAccess;
import org.hibernate.property.access.spi.PropertyAccessStrategy;
import org.hibernate.property.access.spi.Setter;

/**
 * Property access for the generated detail table classes (FIELDn) and their value components
 * (clobValue, value, blobValue). The get and set methods are looked up on the class of each
 * instance, because a generated class can be defined again in another class loader under the
 * same name as the one mapped. A FIELDn value set on a base or test table also fills the field
 * kept under FIELDn in its data record.
 */
public class GenTablePropertyAccessor implements PropertyAccessStrategy {

	@Override
	public PropertyAccess buildPropertyAccess(Class containerJavaType, String propertyName) {
		return new Access(this, containerJavaType, propertyName);
	}

	/**
	 * Returns the first public method, inherited ones included, whose name matches and whose
	 * parameter count is 0 for a "get" name and 1 otherwise. Overloads are not told apart beyond
	 * that count, and null is returned when nothing matches.
	 */
	private static Method findMethod(Class clazz, String name) {
		for (Method m : clazz.getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == (name.startsWith("get") ? 0 : 1)) {
				return m;
			}
		}
		return null;
	}

	private static class Access implements PropertyAccess, Getter, Setter {

		private final PropertyAccessStrategy strategy;
		private final Class mappedClass;
		private final String property;

		Access(PropertyAccessStrategy strategy, Class mappedClass, String property) {
			this.strategy = strategy;
			this.mappedClass = mappedClass;
			this.property = property;
		}

		public PropertyAccessStrategy getPropertyAccessStrategy() {
			return strategy;
		}

		public Getter getGetter() {
			return this;
		}

		public Setter getSetter() {
			return this;
		}

		public Object get(Object owner) {
			try {
				// The accessor name is "get" plus the property with its first letter capitalised;
				// for example, clobValue gives getClobValue. Any failure, including no matching
				// method, is rethrown as PropertyAccessException.
				return findMethod(owner.getClass(), "get" + DataFieldHelper.capitalizeFirst(property)).invoke(owner);
			} catch (Exception e) {
				throw new PropertyAccessException(e, "Unable to read", false, owner.getClass(), property);
			}
		}

		public Object getForInsert(Object owner, Map mergeMap, SharedSessionContractImplementor session) {
			return get(owner);
		}

		public void set(Object target, Object value, SessionFactoryImplementor factory) {
			try {
				// The setter runs before the record is updated, and a failure in either step
				// surfaces as "Unable to write".
				findMethod(target.getClass(), "set" + DataFieldHelper.capitalizeFirst(property)).invoke(target, value);
				Object field = null;
				if (target instanceof AbstractBaseTable) {
					// The record is looked up by the property name. A target of neither table
					// type, or a property with no field in the record, gets only the setter call.
					field = ((AbstractBaseTable) target).getBaseDataRecord().get(property);
				} else if (target instanceof AbstractTestTable) {
					field = ((AbstractTestTable) target).getTestDataRecord().get(property);
				}
				if (field != null && value == null) {
					((BaseDataField) field).setToNull();
				} else if (field != null) {
					if (value instanceof ClobData) {
						Clob clob = ((ClobData) value).getClobValue();
						// Clob positions start at 1, so this reads the whole text; the length is
						// cast to int.
						value = clob.getSubString(1, (int) clob.length());
					}
					DataFieldHelper.setValueFromInstance((BaseDataField) field, value);
				}
			} catch (Exception e) {
				throw new PropertyAccessException(e, "Unable to write", true, target.getClass(), property);
			}
		}

		/**
		 * Falls back to Object when the mapped class has no matching getter.
		 */
		public Class getReturnType() {
			Method m = getMethod();
			return m == null ? Object.class : m.getReturnType();
		}

		public Member getMember() {
			return getMethod();
		}

		public String getMethodName() {
			Method m = getMethod();
			return m == null ? null : m.getName();
		}

		public Method getMethod() {
			return findMethod(mappedClass, "get" + DataFieldHelper.capitalizeFirst(property));
		}
	}
}
