// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable.
package com.elnetec.FDM.sharedClasses.serialization;

/**
 * An object that writes its state to an XMLOutput under a key prefix and reads it back from an
 * XMLInput. Restoring needs a no-argument constructor.
 */
public interface IXMLSerializable
{
    String getObjectType();

    void registerPackages();

    void saveGuts(String name, XMLOutput out) throws XMLSerializationException;

    void updateGuts(String name, XMLOutput out) throws XMLSerializationException;

    void restoreGuts(String name, XMLInput in) throws XMLSerializationException;
}
