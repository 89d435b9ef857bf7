/*
 * Hibernate property-access strategy whose Access object reads and writes one String column of an
 * XMLDifference. On read, the live node, if present, is marshalled to XML text without a header;
 * otherwise the stored string is used. On write, only the string is set and the node is left as it
 * was. No Java member backs the property: getMember, getMethod and getMethodName return null, and
 * the type is always String.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.session.propertyaccess;

import com.elnetec.dfdm.comparedatamodel.common.XMLDocumentNode;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDifference;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Map;

import org.hibernate.PropertyAccessException;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.property.access.spi.Getter;
import org.hibernate.property.access.spi.PropertyAccess;
import org.hibernate.property.access.spi.PropertyAccessStrategy;
import org.hibernate.property.access.spi.Setter;

/**
 * Property access for xmlDocumentNodeAsString of an XMLDifference: the XML document node is
 * written as its XML text, and the text read back is kept as the node string.
 */
public class XMLDocumentPropertyAccessor implements PropertyAccessStrategy {

	@Override
	public PropertyAccess buildPropertyAccess(Class containerJavaType, String propertyName) {
		// The container class is ignored; the owner is cast to XMLDifference on each call instead.
		return new Access(this, propertyName);
	}

	private static class Access implements PropertyAccess, Getter, Setter {

		private final PropertyAccessStrategy strategy;
		private final String property;

		Access(PropertyAccessStrategy strategy, String property) {
			this.strategy = strategy;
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
			XMLDifference diff = (XMLDifference) owner;
			XMLDocumentNode node = diff.getXMLDocumentNode();
			try {
				// A present node takes priority over the stored string, so the column holds the
				// node's current XML.
				return node == null ? diff.getXmlDocumentNodeAsString() : node.getMarshalledAsXMLNoHeader();
			} catch (Exception e) {
				// Marshalling failures are wrapped in PropertyAccessException, naming the owner
				// class and the property.
				throw new PropertyAccessException(e, "Unable to write the XML document node", false, owner.getClass(), property);
			}
		}

		public Object getForInsert(Object owner, Map mergeMap, SharedSessionContractImplementor session) {
			return get(owner);
		}

		public void set(Object target, Object value, SessionFactoryImplementor factory) {
			((XMLDifference) target).setXmlDocumentNodeAsString((String) value);
		}

		public Class getReturnType() {
			return String.class;
		}

		public Member getMember() {
			return null;
		}

		public String getMethodName() {
			return null;
		}

		public Method getMethod() {
			return null;
		}
	}
}
