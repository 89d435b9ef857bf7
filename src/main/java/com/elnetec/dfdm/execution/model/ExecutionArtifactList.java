/*
 * Maps an EXECUTION_ARTIFACT_LIST root element to a list of ExecutionArtifact objects, with one
 * EXECUTION_ARTIFACT_LIST_ENTRY element for each artifact. JAXB reads and writes the field
 * directly.
 */
package com.elnetec.dfdm.execution.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "EXECUTION_ARTIFACT_LIST")
public class ExecutionArtifactList
{
    /** The artifact objects. */
    @XmlElement(name = "EXECUTION_ARTIFACT_LIST_ENTRY")
    List<ExecutionArtifact> artifacts;

    public ExecutionArtifactList()
    {
    }

    public List<ExecutionArtifact> getArtifacts()
    {
        // Returns the held list itself, or null when it was never set or unmarshalled.
        return this.artifacts;
    }

    public void setArtifacts(List<ExecutionArtifact> objects)
    {
        this.artifacts = objects;
    }
}
