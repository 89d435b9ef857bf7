/*
 * Wraps a functional node as the right side of a node pair, storing it through the inherited
 * setNode.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.specification.FunctionalNode;

public class RightNode extends com.elnetec.dfdm.comparedatamodel.specification.RightNode {
 
    public RightNode() {
        super();
    }

    public RightNode(FunctionalNode node) {
        setNode(node);
    }
    
}
