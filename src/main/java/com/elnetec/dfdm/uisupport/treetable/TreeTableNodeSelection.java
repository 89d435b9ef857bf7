package com.elnetec.dfdm.uisupport.treetable;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;

/**
 * This is a clipboard and drag-and-drop payload holding a list of tree table nodes. Every node
 * flavor returns the same list; only the string flavor returns text.
 */
public class TreeTableNodeSelection implements Transferable, ClipboardOwner {

    /**
     * The DataFlavor type for FlowEditorGridNode.
     */
    public static final DataFlavor FLOW_EDITOR_GRID_NODE = new DataFlavor(FlowEditorGridNode.class,
        "FlowEditorGridNode");

    /**
     * The DataFlavor type for FunctionEditorNode.
     */
    public static final DataFlavor FUNCTION_EDITOR_NODE = new DataFlavor(FunctionEditorNode.class,
        "FunctionEditorNode");

    /**
     * The DataFlavor type for MapEditorGridNode.
     */
    public static final DataFlavor MAP_EDITOR_GRID_NODE = new DataFlavor(MapEditorGridNode.class,
        "MapEditorGridNode");

    /**
     * The DataFlavor type for MetadataEditorNode.
     */
    public static final DataFlavor METADATA_EDITOR_NODE = new DataFlavor(MetadataEditorNode.class,
        "MetadataEditorNode");

    /**
     * The DataFlavor type for ProcessConditionNode.
     */
    public static final DataFlavor PROCESS_CONDITION_NODE =
            new DataFlavor(ProcessConditionNode.class, "ProcessConditionNode");

    /**
     * The DataFlavor type for TreeTableNode.
     */
    public static final DataFlavor TREETABLE_NODE = new DataFlavor(TreeTableNode.class, "TreeTableNode");

    /**
     * The DataFlavor type for String.
     */
    public static final DataFlavor TREETABLE_STRING = DataFlavor.stringFlavor;

    /**
     * The list of DataFlavor types.
     */
    private static ArrayList flavors;

    /**
     * The list of Nodes.
     */
    private ArrayList nodes;

    static {
        // The list is shared by all instances and filled by the first constructor call, so it
        // stays empty until an instance exists.
        flavors = new ArrayList();
    }

    // Marker classes backing the node DataFlavors
    static class FlowEditorGridNode {
    }

    static class FunctionEditorNode {
    }

    static class MapEditorGridNode {
    }

    static class MetadataEditorNode {
    }

    static class ProcessConditionNode {
    }

    static class TreeTableNode {
    }

    /**
     * Construct a paste object without any data to be transferred.
     */
    public TreeTableNodeSelection() {
        // An empty selection still fills the shared flavor list.
        this(null);
    }

    /**
     * Construct a clipboard object with the data to be transferred.
     * 
     * @param copyNode
     *            the Object to be stored in the ClipBoard
     */
    public TreeTableNodeSelection(DefaultTreeTableNode copyNode) {
        nodes = new ArrayList();
        if (copyNode != null) {
            addNode(copyNode);
        }

        // the flavor list is shared by all instances; fill it only once
        if (flavors.isEmpty()) {
            flavors.add(FLOW_EDITOR_GRID_NODE);
            flavors.add(FUNCTION_EDITOR_NODE);
            flavors.add(MAP_EDITOR_GRID_NODE);
            flavors.add(METADATA_EDITOR_NODE);
            flavors.add(PROCESS_CONDITION_NODE);
            flavors.add(TREETABLE_NODE);
            flavors.add(TREETABLE_STRING);
        }
    }

    /**
     * Returns the Object transfer data for the TREETABLE_NODE flavor.
     * 
     * @return the Object transfer data from this Transferable.
     * @exception UnsupportedFlavorException
     *                Exception thrown if the requested data flavor is not supported.
     */
    public synchronized Object getTransferData() throws UnsupportedFlavorException {

        // This is a convenience form that always asks for the TREETABLE_NODE flavor.
        return getTransferData(TREETABLE_NODE);
    }

    /**
     * Returns the Object transfer data.
     * <p>
     * Overrides <code>Transferable.getTransferData(DataFlavor)</code> to provide the transferable object.
     * 
     * @param dataFlavor
     *            the requested data flavor for the data
     * @return the data in the clipboard
     * @exception UnsupportedFlavorException
     *                Exception thrown if the requested data flavor is not supported.
     */
    public synchronized Object getTransferData(DataFlavor dataFlavor) throws UnsupportedFlavorException {

        // Support is decided only by membership in the shared list, so all seven flavors are
        // accepted once any instance exists.
        if (!isDataFlavorSupported(dataFlavor))
            throw new UnsupportedFlavorException(dataFlavor);

        // An empty selection returns an empty string for the string flavor and an empty list
        // otherwise.
        if (nodes.isEmpty())
            return dataFlavor.equals(TREETABLE_STRING) ? (Object) "" : new ArrayList();

        // The string flavor gives only the first node's toString, which may also rename that node.
        // The other flavors get a copy of the node list.
        if (dataFlavor.equals(TREETABLE_STRING))
            return nodes.get(0) == null ? "" : (nodes.get(0)).toString();
        else
            return (new ArrayList(nodes));
    }

    /**
     * Returns the data flavors associated with this data transfer object.
     * <p>
     * Overrides <code>Transferable.getTransferDataFlavors()</code> to provide the transferable object.
     * 
     * @return an array containing the various data flavors of this data transfer object.
     */
    public DataFlavor[] getTransferDataFlavors() {

        DataFlavor[] ret = new DataFlavor[flavors.size()];
        return (DataFlavor[]) flavors.toArray(ret);
    }

    /**
     * Determine whether this is one of the DataFlavor this transferable object supports.
     * <p>
     * Overrides <code>Transferable.isDataFlavorSupported(DataFlavor)</code> to provide the transferable object.
     * 
     * @param dataFlavor
     *            the type of DataFlavor selected.
     * @return a boolean indicating whether the DataFlavor is supported.
     */
    public boolean isDataFlavorSupported(DataFlavor dataFlavor) {

        return flavors.contains(dataFlavor);
    }

    /**
     * Inform this object that one of the system clipboard contents it owned in the past has been replaced.
     * <p>
     * Overrides <code>ClipboardOwner.lostOwnership()</code> to provide an implementation.
     * 
     * @param clipboard
     *            the clipboard in question
     * @param object
     *            the contents of the clipboard
     */
    public void lostOwnership(Clipboard clipboard, Transferable object) {

        // The held nodes are dropped once another owner takes the clipboard.
        nodes.clear();
    }

    /**
     * Add a DefaultTreeTableNode to the list of objects this copy object contains.
     * 
     * @param newNode
     *            the DefaultTreeTableNode to be added
     */
    public void addNode(DefaultTreeTableNode newNode) {
        // No null or duplicate check is made. A null first entry yields "" for the string flavor.
        nodes.add(newNode);
    }
}
