package com.elnetec.dfdm.execution.model;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry that creates empty ExecutionArtifact and ExecutionArtifactList objects for binding
 * this package.
 */
@XmlRegistry
public class ObjectFactory
{

    public ExecutionArtifact createExecutionArtifact()
    {
        return new ExecutionArtifact();
    }

    public ExecutionArtifactList createExecutionArtifactList()
    {
        return new ExecutionArtifactList();
    }
}
