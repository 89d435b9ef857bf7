/*
 * Concrete file-based data connection. The two-argument constructor passes the connection type and
 * the dataset name to the inherited init, and the default constructor only runs the parent
 * constructor.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;

public class IsolatedFileBasedDataConnection extends com.elnetec.dfdm.comparedatamodel.specification.IsolatedFileBasedDataConnection
{

    /**
     * IsolatedFileBasedDataConnection
     * Creates a default IsolatedFileBasedDataConnection
     */
    public IsolatedFileBasedDataConnection() {
        super();
    }

    /**
     * IsolatedFileBasedDataConnection
     * @param type
     * @param dataset
     */
    public IsolatedFileBasedDataConnection(CompareProConnectionType_ENUM type, String dataset) {
        // Both arguments go to init unchanged. This constructor does no validation of its own.
        init(type, dataset);
    }
}
