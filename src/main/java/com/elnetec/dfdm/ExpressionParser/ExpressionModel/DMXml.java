/*
 * Marks a field of XML kind: its CW type is CWXml, while its internal name and JVM descriptor name
 * DMXml itself.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWXml;

public class DMXml extends DMField
	{
	
	public Class<?> getCWType()
		{
		return CWXml.class;
		}

	@Override
	public String getJavaName()
		{
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMXml";
		}

	@Override
	public String getSignature()
		{
		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMXml;";
		}
	}
