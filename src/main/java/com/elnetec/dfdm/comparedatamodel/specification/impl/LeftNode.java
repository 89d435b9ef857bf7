/*
 * Wraps a functional node as the left side of a node pair, storing it through the inherited
 * setNode.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.specification.FunctionalNode;

public class LeftNode extends com.elnetec.dfdm.comparedatamodel.specification.LeftNode {
 
    public LeftNode() {
        super();
    }

    public LeftNode(FunctionalNode node) {
        setNode(node);
    }
    
}
