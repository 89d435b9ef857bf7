package com.elnetec.dfdm.uisupport.metadataeditor;

/**
 * Marker interface for Source or Target metadata panels.
 */
public interface IMetadataSourceTargetPanel {

}
