package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.IResults;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;

/**
 * Interface for Schema Results.
 * 
 */
public interface ISchemaResults extends IResults
{

	/**
	 * Return the {@link SchemaResultsPairing}.
	 * 
	 * @return - {@link SchemaResultsPairing}
	 */
	public SchemaResultsPairing getSchemaParentTable();

	/**
	 * Set the parent {@link SchemaResultsPairing} object.
	 * 
	 * @param parent
	 *            - {@link SchemaResultsPairing}
	 */
	public void setSchemaParentTable(SchemaResultsPairing parent);

	/**
	 * Return the Difference Type.
	 * 
	 * @return DiffType_ENUM
	 */
	public DiffType_ENUM getDiffType();

	/**
	 * Set the differences types.
	 * 
	 * @param diffType
	 *            - {@link DiffType_ENUM}
	 */
	public void setDiffType(DiffType_ENUM diffType);

	/**
	 * Get the Table, Trigger, or Stored Procedure Name <br>
	 * section of Results.
	 * 
	 * @param compareType
	 *            - {@link CompareType_ENUM} indicating the type of compare.
	 * @return - String indicating the table name.
	 */
	public String getTableName(CompareType_ENUM compareType);

	/**
	 * Return the Pairing ID.
	 * 
	 * @return long
	 */
	public long getThePairingID();

	/**
	 * Set the Pairing ID.
	 * 
	 * @param id
	 *            - Pairing ID.
	 */
	public void setThePairingID(long id);

}
