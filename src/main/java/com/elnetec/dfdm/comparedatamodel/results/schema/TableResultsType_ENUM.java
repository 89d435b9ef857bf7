package com.elnetec.dfdm.comparedatamodel.results.schema;

//This is the enumerated type for Table Results Field Types.

public enum TableResultsType_ENUM
{
    /**
     * toString gives the text passed to the constructor, not the constant name. For example,
     * FOREIGN_KEY prints "ForeignKey".
     */
    FIELD("Field"),
    FOREIGN_KEY("ForeignKey"),
    INDEX("Index"),
    KEY("Key");

    private String name;


    private TableResultsType_ENUM(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return(this.name);
    }

}
