// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.serialization.serializablecollection.SerializableVector.
package com.elnetec.FDM.sharedClasses.serialization.serializablecollection;

import java.util.Vector;

/**
 * A Vector that XMLOutput writes element by element and XMLInput reads back.
 */
public class SerializableVector<E> extends Vector<E>
{
    private static final long serialVersionUID = 1L;

    public SerializableVector()
    {
        super();
    }
}
