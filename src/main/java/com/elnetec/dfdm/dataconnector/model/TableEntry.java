package com.elnetec.dfdm.dataconnector.model;

/**
 * A data class for a table entry
 */
public class TableEntry {
	
	private String m_Name = "";
    private String m_Type = "";

    /**
     * Constructor
     * @param name table name
     * @param type table or view
     */
    public TableEntry(String name, String type)
    {
        setName(name);
        setType(type);
    }

    /**
     * Gets the entry name.
     * @return the entry name.
     */
    public String getName()
    {
        return m_Name;
    }

    /**
     * Sets the entry name.
     * @param name the entry name. 
     */
    protected void setName(String name)
    {
        m_Name = name;
    }

    /**
     * Gets the entry type
     * @return the entry type.
     */
    public String getType()
    {
        return m_Type;
    }

    /**
     * Sets the entry type.
     * @param type sets the entry type.
     */
    protected void setType(String type)
    {
        m_Type = type;
    }

    /**
     * Get a value that indicates whether the instance is a view.
     * @return A value that indicates whether the instance is a view.
     */
    public boolean isView()
    {
        // The match is exact and case-sensitive, so "view" or "View" counts as a table. A null
        // type, which the constructor accepts, throws NullPointerException.
        return m_Type.equals("VIEW");
    }

}
