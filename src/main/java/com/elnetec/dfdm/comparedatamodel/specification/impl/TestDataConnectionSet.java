/*
 * Concrete subclass that adds nothing to its parent; construction only runs the inherited
 * constructor.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class TestDataConnectionSet extends com.elnetec.dfdm.comparedatamodel.specification.TestDataConnectionSet {
    
    public TestDataConnectionSet() {
        super();
    }

}
