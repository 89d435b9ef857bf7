package com.elnetec.dfdm.execution.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One entry of an ExecutionArtifactList. No caller reads or sets a property of it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ExecutionArtifact
{
    /**
     * JAXB needs a no-argument constructor.
     */
    public ExecutionArtifact()
    {
    }
}
