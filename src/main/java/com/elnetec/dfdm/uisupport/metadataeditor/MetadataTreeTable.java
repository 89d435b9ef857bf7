package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.validation.IValidate;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.ConnectionSet;
import com.elnetec.dfdm.datamodel.DatabaseHelper;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.Mapping;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.RecordInstanceSet;
import com.elnetec.dfdm.datamodel.RecordType_ENUM;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.datamodel.RuleSet;
import com.elnetec.dfdm.datamodel.concrete.AbstractDataModel;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeStatus_ENUM;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.uisupport.CWFindReplace;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWTxtFieldBtnEditor;
import com.elnetec.dfdm.uisupport.CWTxtFieldBtnRenderer;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.events.SizeChangeListener;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;
import javax.swing.undo.CompoundEdit;

/**
 * The TreeModelListener methods of this class are empty; the tree model changes that matter are
 * handled by the anonymous listener that initializeTreeTable adds to the tree table model.
 */
public class MetadataTreeTable extends javax.swing.JScrollPane implements javax.swing.event.TreeModelListener, com.elnetec.dfdm.uisupport.events.SizeChangeEvent
{
  private static final long serialVersionUID = 1L;
  
  /**
   * The project
   */
  protected com.elnetec.dfdm.datamodel.IProject project;
  
  /**
   * Provides the master model
   */
  com.elnetec.dfdm.datamodel.IMasterModel masterModel;
  
  /**
   * List of record definitions
   */
  List<RecordDef> recordDefList;
  
  /**
   * The tree table component
   */
  protected com.elnetec.dfdm.uisupport.treetable.BaseTreeTable treeTableMetadata;
  
  /**
   * Model backing the tree table
   */
  protected com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel treeModel;

  // variables for column index values
  public static final int METADATADEFINITION = 0;
  /**
   * These indices must match the order of colNames and colTypes, because they are used both as
   * model columns and as positions in each node's data vector.
   */
  public static final int TYPE = 1;
  public static final int ENCODING = 2;
  public static final int SIZE = 3;
  public static final int COMMENT = 4;   
  
  /**
   * Besides being default names, several of these strings identify nodes later:
   * processDeleteUndoRedo compares node names with "Attributes" exactly and with "FieldOccurs" as
   * a prefix, dragOver tests the prefix too, and the delete action rewrites the "Mixed Content
   * Group" prefix.
   */
  private static final String ATTRIBUTE_RECDEFNAME = "Attributes";
  private static final String ATTRIBUTENAME = "Attribute";
  private static final String MIXED_CONTENT_SUFFIX = "_Text_Content";
  private static final String MIXED_CONTENT_GROUPNAME = "Mixed Content Group";
  private static final String RECORDDEFNAME = "Record";
  private static final String GROUPNAME = "Group";
  private static final String XMLGROUP_NAME = "XmlGroup";
  private static final String FIELDOCCURS_NAME = "FieldOccurs";
  private static final String FIELDNAME = "Field";

  // insert locations for new nodes
  public static final int BEGINNING = 0;
  /**
   * Passed as the insert location to the tree table's insertNode; BEGINNING is used for attributes
   * and mixed content text fields, END for appended children, and INSERT when wrapping a field in
   * a new group at its own position.
   */
  public static final int END = 1;  
  public static final int INSERT = 2;  

  // variables for column header   
  final static String METADATANAME = "Name";
  /**
   * Header texts in the same order as the column index constants above.
   */
  final static String COLUMN_TYPE = "Type";
  final static String COLUMN_ENCODING = "Encoding";
  final static String COLUMN_SIZE = "Occurs/Length";
  final static String COLUMN_COMMENT = "Comment";
  
  // column names and types of the tree table model
  protected String[] colNames = {METADATANAME, COLUMN_TYPE, COLUMN_ENCODING, COLUMN_SIZE, COLUMN_COMMENT};
  /**
   * The first column is typed as ITreeTableModel so that the tree table uses its default editor
   * for that class on the name column; initColumns and updateTreeUI both fetch that editor by this
   * class.
   */
  private Class<?>[] colTypes = {ITreeTableModel.class,
      String.class, String.class, String.class, String.class};  
  
  // variables for the contexts of data models for RecordDef, RecordInstance 
  RecordDef recordDef;
  RecordInstance recordInstance;

  // variable for data model helper
  protected com.elnetec.dfdm.datamodel.helper.IDataModelHelper dmHelper;
  
  /**
   * Running count of case-insensitive name matches among siblings; checkDuplicateNodeName resets
   * it and checkDuplicateChildNodeName increments it, so the two must always be used together.
   */
  int counter;
  /**
   * Column of the last edit; it must be set before updateObject runs, because updateObject decides
   * from it which column's value to copy onto the data model object.
   */
  int selectedColumn;

  /**
   * DISABLED is painted light grey for Type, Encoding and Size cells that do not apply to a row;
   * UNEDITABLE is a plain renderer used for every column but the name when the table is read only.
   */
  private DefaultTableCellRenderer DISABLED = new DefaultTableCellRenderer();
  private DefaultTableCellRenderer UNEDITABLE = new DefaultTableCellRenderer();
  
  // popup menu items on MetadataEditor
  JPopupMenu popMetaEditor = new JPopupMenu();
  /**
   * Submenu that holds the four move items; checkEntryMovement changes its text to name what is
   * being moved, such as Move Group or Move Field.
   */
  JMenu subMetaEditor = new JMenu();
  JMenuItemExtended popitmInsertNode = new JMenuItemExtended();
  JMenuItemExtended popitmInsertMultipleNodes = new JMenuItemExtended();
  JMenuItemExtended popitmModifyNodes = new JMenuItemExtended();
  JMenuItemExtended popitmAddNode = new JMenuItemExtended();
  JMenuItemExtended popitmAddMultipleNodes = new JMenuItemExtended();
  JMenuItemExtended popitmDeleteNode = new JMenuItemExtended();
  JMenuItemExtended popitmInsertRecord = new JMenuItemExtended();
  JMenuItemExtended popitmInsertGroup = new JMenuItemExtended();
  JMenuItemExtended popitmAddGroup = new JMenuItemExtended();
  JMenuItemExtended popitmAddAttribute = new JMenuItemExtended();
  JMenuItemExtended popitmAddXmlContentField = new JMenuItemExtended();
  JMenuItemExtended popitmConvertToMixedContent = new JMenuItemExtended();
  JMenuItemExtended popitmAddXmlGroup = new JMenuItemExtended();
  JMenuItemExtended popitmAddXmlFieldOccurs = new JMenuItemExtended();
  protected com.elnetec.dfdm.uisupport.JMenuItemExtended popitmCopy = new JMenuItemExtended();
  protected com.elnetec.dfdm.uisupport.JMenuItemExtended popitmCut = new JMenuItemExtended();
  protected com.elnetec.dfdm.uisupport.JMenuItemExtended popitmPaste = new JMenuItemExtended();
  JMenuItemExtended popitmAddKey = new JMenuItemExtended();
  JMenuItemExtended popitmRemoveKey = new JMenuItemExtended();
  JMenuItemExtended popitmMoveIn = new JMenuItemExtended();
  JMenuItemExtended popitmMoveOut = new JMenuItemExtended();
  JMenuItemExtended popitmMoveUp = new JMenuItemExtended();
  JMenuItemExtended popitmMoveDown = new JMenuItemExtended();
  /**
   * The identity separator and items are added to the menu only when isIdentitiesSupported is true
   * at menu build time, and showIdentitySupportMenuItems later toggles their visibility per
   * clicked node.
   */
  JPopupMenu.Separator identSeparator = new JPopupMenu.Separator();
  JMenuItemExtended popitmSetAsIdentity = new JMenuItemExtended();
  JMenuItemExtended popitmClearIdentity = new JMenuItemExtended();
  JMenuItemExtended popitmModifyIdentity = new JMenuItemExtended();
  JPopupMenu.Separator recSeparator = new JPopupMenu.Separator();
  JPopupMenu.Separator keySeparator = new JPopupMenu.Separator();

  // node types
  final static int RECORD_NODE = 1;
  /**
   * Node kinds passed to the node builders; they choose the default name, record type, occurs and
   * fixed length for the new record def or field.
   */
  final static int GROUP_NODE = 2;
  final static int ATTRIBUTE_NODE = 3;
  final static int MIXED_CONTENT_NODE = 4;
  final static int XML_GROUP_NODE = 5;
  final static int FIELD_OCCURS_NODE = 6;
  
  /**
   * Texts placed on the move submenu by checkEntryMovement.
   */
  private static final String MOVEGROUP = "Move Group";
  private static final String MOVEFIELD = "Move Field";
  private static final String MOVERECORD = "Move Record";
  private static final String MOVE_ATTRIBUTE_FIELD = "Move Attribute Field";

  // The following is used for the Size column renderer to provide the ellipsis and associated action
  CWTxtFieldBtnRenderer txtBtnRenderer = new CWTxtFieldBtnRenderer();
  CWTxtFieldBtnEditor sizeEditor = new CWTxtFieldBtnEditor(new javax.swing.JTextField());

  // The following is used for scrolling to newly added rows
  CWFindReplace findReplace = CWFindReplace.instance();
  
  /**
   * Collects the several undoable edits made while building an attributes node or wrapping a field
   * in a mixed content group; addAttribute ends it, hands it to the undo manager and replaces it
   * with a fresh edit.
   */
  CompoundEdit addAttributeCE = new CompoundEdit();
  
  // Boolean indicating if the meta data is editable or not
  boolean editable = true;

  /**
   * xmlFlag starts true and enables the XML items in the show methods, while m_xmlFlag, set only
   * by initMenuItems with a matching source, decides whether the XML items are added to the popup
   * at all.
   */
  protected boolean xmlFlag = true;

  /**
   * Both flags are static, so every instance of this class reads and writes the same save result
   * and the same dirty state.
   */
  private static boolean saveResults = true;
  
  private static boolean saveDirtyBit = false;

  TreeTableParms treeTableObject;

  //Common object for MetaEntry
  MetadataEntry me;

  // flag to control XML specific menu items
  private boolean m_xmlFlag = false;
  
  /**
   * Stores only the models and the helper; nothing is built here, so used alone the caller must
   * supply TreeTableParms and run init before the tree table exists.
   */
  public MetadataTreeTable(com.elnetec.dfdm.datamodel.IMasterModel masterModel, com.elnetec.dfdm.datamodel.IProject project)
  { 
    // store the project model
    this.project = project;    
    this.masterModel = masterModel;
    this.dmHelper = masterModel.getDataModelHelper();

  }

  /**
   * Constructor
   * @param masterModel
   * @param project
   * @param treeTableObject
   * @param editable true means the tree table is editable, false means its not
   */
  public MetadataTreeTable(com.elnetec.dfdm.datamodel.IMasterModel masterModel, com.elnetec.dfdm.datamodel.IProject project, TreeTableParms treeTableObject, boolean editable)
  {
    // The record list has to be read from the parameters before init, since
    // removeIdentityAttributes and loadTreeNodes both iterate it.
    this(masterModel, project);
    this.treeTableObject = treeTableObject;
    this.editable = editable;
    this.recordDefList = this.treeTableObject.getRecordDefList();
    this.init();
    // The tree table only exists after init, so adding it to the viewport must follow that call.
    this.getViewport().add(this.treeTableMetadata, null);
    // build in auto scroll function for tree table
    this.getViewport().setAutoscrolls(true);
    this.treeTableMetadata.addResizeListener(this);
    // A read-only instance disables the whole tree table, in addition to the per-cell checks that
    // test the editable flag.
    this.treeTableMetadata.setEnabled(editable);
    // register for size changes of the tree table
    SizeChangeListener changeListener = new SizeChangeListener();
    changeListener.addSizeChangeListener(this);
    treeTableObject.setSizeListener(changeListener);
    treeTableObject.setTreeTable(this.treeTableMetadata);
  }

  /**
   * Order matters: identity attributes are stripped from the record defs before any node is
   * loaded, and addTreeTable must create the tree table before initializeTreeTable, initColumns
   * and addSizeColumn configure it.
   */
  public void init()
  {
    if(!this.isIdentitiesSupported())
    {
      this.removeIdentityAttributes();
    }
    
    addTreeTable();
    initializeTreeTable();
    initColumns();
    addSizeColumn();
  }

  /**
   * Only swaps the parameters and record list; the displayed nodes stay as they are until
   * rebuildTreeTable is called.
   */
  public void setTreeTableParms(TreeTableParms treeTableObject)
  {
    this.treeTableObject = treeTableObject;
    this.recordDefList = treeTableObject.getRecordDefList();
  }

  /**
   * Wires the five XML menu items only when the metadata source names XML or is the user defined
   * source, then always wires the common items and builds the menu.
   */
  public void initMenuItems(String metaSrc)
  {
    if (metaSrc != null)
    {
      // The XML test is case sensitive while the user defined test is not; for example "XML
      // Schema" sets the flag, "xml schema" does not, and "user defined" does.
      if (metaSrc.indexOf("XML") > -1 || metaSrc.equalsIgnoreCase("User Defined"))
      {
        m_xmlFlag = true;
        popitmAddAttribute.setText("Add XML Attribute");
        popitmAddAttribute.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
        popitmAddAttribute.addActionListener(new java.awt.event.ActionListener()
              {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                  addAttribute();
                }
              });

        popitmAddXmlFieldOccurs.setText("Add XML Field Occurs");
        popitmAddXmlFieldOccurs.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
        popitmAddXmlFieldOccurs.addActionListener(new java.awt.event.ActionListener()
              {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                  addXmlFieldOccurs();
                }
              });

        popitmAddXmlGroup.setText("Add XML Group");
        popitmAddXmlGroup.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
        popitmAddXmlGroup.addActionListener(new java.awt.event.ActionListener()
              {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                  addXmlGroup();
                }
              });

        popitmConvertToMixedContent.setText("Convert to XML Mixed Content");
        popitmConvertToMixedContent.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
        popitmConvertToMixedContent.addActionListener(new java.awt.event.ActionListener()
              {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                  convertToMixedContent();
                }
              });
        
        popitmAddXmlContentField.setText("Add XML Mixed Content Group");
        popitmAddXmlContentField.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
        popitmAddXmlContentField.addActionListener(new java.awt.event.ActionListener()
              {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                  addMixedContentNode();
                }
              });
      }
    }
    
    // now initialize the rest of the menu items
    initMenuItems();
  }

  /**
   * Gives each common popup item its text, icon and action, then lays out the menu through
   * setPopupMenuVisibility.
   */
  public void initMenuItems()
  {
    // Popup Menu Items
    popitmInsertNode.setText("Insert Field");
    popitmInsertNode.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmInsertNode.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                // true means insert relative to the clicked row rather than append; the field gets
                // the default name "Field" with a numeric suffix.
                newFieldNode(true, RECORD_NODE);
              }
            });

    popitmInsertMultipleNodes.setText("Insert Multiple Fields");
    popitmInsertMultipleNodes.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmInsertMultipleNodes.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
          // The same dialog serves both items; true inserts the new fields, false appends them.
          insertMultipleFields(true);
        }
      });

    popitmModifyNodes.setText("Modify Fields");
    popitmModifyNodes.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmModifyNodes.addActionListener(new java.awt.event.ActionListener()
        {
          public void actionPerformed(java.awt.event.ActionEvent e)
          {
            globalFieldModification();
          }
        });

    popitmAddNode.setText("Add Field");
    popitmAddNode.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmAddNode.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                newFieldNode(false, MetadataTreeTable.END);
              }
            });
    popitmAddMultipleNodes.setText("Add Multiple Fields");
    popitmAddMultipleNodes.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmAddMultipleNodes.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
          insertMultipleFields(false);
        }
      });
    
    popitmDeleteNode.setText("Delete");
    popitmDeleteNode.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getDelete());
    popitmDeleteNode.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                popitmDeleteNode_actionPerformed();
              }
            });
    popitmInsertRecord.setText("Insert Record");
    popitmInsertRecord.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmInsertRecord.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                // A null name makes the record take the default name "Record", which
                // applyUniqueName then suffixes with a number.
                newParentNode(true, RECORD_NODE, null);
              }
            });
    popitmInsertGroup.setText("Insert Group");
    popitmInsertGroup.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmInsertGroup.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                newParentNode(true, GROUP_NODE, null);
              }
            });
    popitmAddGroup.setText("Add Group");
    popitmAddGroup.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmAddGroup.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                newParentNode(false, GROUP_NODE, null);
              }
            });

    popitmAddKey.setText("Set As Key");
    popitmAddKey.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmAddKey.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                addKey();
              }
            });
    popitmRemoveKey.setText("Unset Key");
    popitmRemoveKey.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmRemoveKey.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                removeKey();
              }
            });
    
    popitmSetAsIdentity.setText("Set As Identity");
    popitmSetAsIdentity.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmSetAsIdentity.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
          setAsIdentity();
        }
    });
    
    popitmClearIdentity.setText("Unset Identity");
    popitmClearIdentity.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmClearIdentity.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
          clearIdentity();
        }
    });
    
    popitmModifyIdentity.setText("Modify Identity");
    popitmModifyIdentity.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmModifyIdentity.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
          modifyIdentity();
        }
    });

    popitmMoveUp.setText("Move Up");
    popitmMoveUp.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmMoveUp.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                moveUp();
              }
            });

    popitmMoveDown.setText("Move Down");
    popitmMoveDown.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmMoveDown.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                moveDown();
              }
            });

    popitmMoveIn.setText("Make Child >");
    popitmMoveIn.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmMoveIn.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                moveIn();
              }
            });

    popitmMoveOut.setText("< Make Sibling");
    popitmMoveOut.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    popitmMoveOut.addActionListener(new java.awt.event.ActionListener()
            {
              public void actionPerformed(java.awt.event.ActionEvent e)
              {
                moveOut();
              }
            });

    // menu items on MetadataEditor

    setPopupMenuVisibility();
  }

  /**
   * Builds the popup once in a fixed order; later right clicks only change visibility and enabled
   * state, so items left out here, such as the XML items when m_xmlFlag is false, never appear.
   */
  private void setPopupMenuVisibility()
  {
    popMetaEditor.add(popitmCut);
    popMetaEditor.add(popitmCopy);
    popMetaEditor.add(popitmPaste);
    popMetaEditor.addSeparator();
    popMetaEditor.add(popitmInsertNode);
    popMetaEditor.add(popitmInsertMultipleNodes);
    popMetaEditor.add(popitmAddNode);
    popMetaEditor.add(popitmAddMultipleNodes);
    popMetaEditor.add(popitmModifyNodes);
    popMetaEditor.addSeparator();
    popMetaEditor.add(popitmInsertGroup);
    popMetaEditor.add(popitmAddGroup);
    if (m_xmlFlag)
    {
      popMetaEditor.addSeparator();
      popMetaEditor.add(popitmAddAttribute);
      popMetaEditor.add(popitmAddXmlFieldOccurs);
      popMetaEditor.add(popitmAddXmlContentField);
      popMetaEditor.add(popitmAddXmlGroup);
      popMetaEditor.add(popitmConvertToMixedContent);
    }
    popMetaEditor.add(recSeparator);
    popMetaEditor.add(popitmInsertRecord);
    subMetaEditor.setText("Move Record");
    subMetaEditor.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getBlank());
    subMetaEditor.add(popitmMoveUp);
    subMetaEditor.add(popitmMoveDown);
    subMetaEditor.add(popitmMoveIn);
    subMetaEditor.add(popitmMoveOut);
    popMetaEditor.add(subMetaEditor);
    popMetaEditor.addSeparator();
    popMetaEditor.add(popitmDeleteNode);
    popMetaEditor.add(keySeparator);
    popMetaEditor.add(popitmAddKey);
    popMetaEditor.add(popitmRemoveKey);      
    // Checked again at build time, so the identity items are present only when the first
    // connection had the MS_SQL_7 data type when the menu was built.
    if(this.isIdentitiesSupported())
    {
      popMetaEditor.add(identSeparator);
      popMetaEditor.add(popitmSetAsIdentity);
      popMetaEditor.add(popitmClearIdentity);
      popMetaEditor.add(popitmModifyIdentity);
    }

    popMetaEditor.pack();

  }
  

  
  /**
   * Tells whether identities are supported, which is the case when the
   * first connection of the project is an MS SQL 7 connection.
   */
  private boolean isIdentitiesSupported()
  {
    // Only the first connection of the project is examined; a project with no connection set or an
    // empty connection list never supports identities.
    ConnectionSet connSet = this.project.getCONNECTIONSET();
    
    if(connSet != null)
    {
      List<Connection> connList = connSet.getCONNECTION();
      if((connList != null) && (connList.size() > 0))
      {
        Connection connectObj = connList.get(0);
        if(connectObj.getDataType() == DataType_ENUM.MS_SQL_7)
        {
          return true;
        }
      }
    }
    
    return false;   
  }
  
  
  /**
   * Removes identity attributes from all RecordDef objects unless the
   * first connection of the project is a Sybase connection.
   */
  private void removeIdentityAttributes()
  {
    // Runs from init only when identities are not supported, and clears the identity attributes of
    // every record def in the list unless the first connection has the SYBASE data type; with no
    // connections nothing is cleared.
    ConnectionSet connSet = this.project.getCONNECTIONSET();
    
    if(connSet != null)
    {
      List<Connection> connList = connSet.getCONNECTION();
      if((connList != null) && (connList.size() > 0))
      {
        Connection connectObj = connList.get(0);
        if(connectObj.getDataType() != DataType_ENUM.SYBASE)
        {
          // Requires recordDefList to be set, which the constructor does before init.
          for(RecordDef recDef : this.recordDefList)
          {
            recDef.clearIdentityAttributes();
          }
        }
      }
    }
  }


  /**
   * Right clicks open the popup menu and every click refreshes the property table, as handled in
   * treeTableMetadata_mouseClicked.
   */
  public void initMouseListeners()
  {
    treeTableMetadata.addMouseListener(new java.awt.event.MouseAdapter()
            {
              public void mouseClicked(java.awt.event.MouseEvent me)
              {
                treeTableMetadata_mouseClicked(me);
              }
            });
  }
  
  public void checkMenuActions()
  {
    // hook for subclasses to adjust the popup menu items
  }

  /**
   * True only when the record def's record type is XML_ATTRIBUTE; a null record type gives false.
   */
  private boolean isXmlAttributeRecDef(RecordDef recDef)
  {
    if (RecordType_ENUM.XML_ATTRIBUTE.equals(recDef.getRecordType()))
    {
      return true;
    }
    return false;
  }

  /**
   * The field's parent is cast to RecordDef, so this must only be called for fields whose parent
   * is a record def.
   */
  private boolean isXmlAttributeField(Field field)
  {
    RecordDef parentRecDef = (RecordDef)field.getParent();
    if (RecordType_ENUM.XML_ATTRIBUTE.equals(parentRecDef.getRecordType()))
    {
      return true;
    }
    return false;
  }
  /**
   * Takes the parent node, not the field, and tests whether the record def it wraps is an XML
   * field occurs group.
   */
  private boolean isFieldOccursField(DefaultTreeTableNode parentNode)
  {
    boolean ret = false;
    RecordDef parentRecDef = (RecordDef)parentNode.getUserObject();
    if (RecordType_ENUM.XML_FLD_OCCURS.equals(parentRecDef.getRecordType() ))
    {
      ret = true;
    }
    return ret;
  }

  /**
   * The model is built only once; later calls reuse it and only create a new tree table view over
   * the same nodes.
   */
  private void addTreeTable()
  {
    if (treeModel == null)
    {
      DefaultTreeTableNode root = new DefaultTreeTableNode();
      loadTreeNodes(this.recordDefList, root);
      
      // Editability is delegated to isMetaTblDefCellEditable so that one place decides which
      // column of which node kind may be edited.
      treeModel = new DefaultTreeTableModel(root, colNames, colTypes)
      {
        public boolean isCellEditable(Object node, int column)
        {
          return isMetaTblDefCellEditable(node, column);
        }
      };
      
      treeModel.addTreeModelListener(this);
      
    }

    // renderer for cells that can't be edited in the 'Type', 'Encoding' and 'Size' columns
    DISABLED.setBackground(new Color(238, 238, 238));
    
    // The anonymous tree table chooses renderers and editors per cell, sends every edit to
    // treeTableMetadata_setValueAt and refuses drags onto field occurs nodes.
    treeTableMetadata = new com.elnetec.dfdm.uisupport.treetable.BaseTreeTable(treeModel, this.masterModel)
    {
      private static final long serialVersionUID = 1L;
     

      public TableCellRenderer getCellRenderer(int row, int col)
      {
        // In read-only mode every column except the tree column is painted with the plain
        // renderer, before any per-type logic runs.
        if (editable == false && col != 0)
        {
          return UNEDITABLE;
        }
        
        if (col == TYPE || col == ENCODING || col == SIZE)
        {
          // Record and group rows hold a single space in Type and Encoding, which trims to empty,
          // so those cells are painted grey.
          if (getValueAt(row, col).toString().trim().length() == 0)
          {
            return DISABLED;
          }
          
          // For 'Type' column there is a different renderer than for all other columns
          if (col == TYPE)
          {
            return super.getCellRenderer(row, col);
          }
          
          // Encoding is only shown as active for the six types that isMetaTblDefCellEditable also
          // lets the user edit; for example a BOOLEAN field's encoding cell is grey.
          if (col == ENCODING)
          {
            Object theType = getValueAt(row, TYPE);
            if (FieldType_ENUM.DECIMAL.equals(theType) ||
                FieldType_ENUM.INTEGER.equals(theType) ||
                FieldType_ENUM.FLOAT.equals(theType)   ||
                FieldType_ENUM.STRING.equals(theType)  ||
                FieldType_ENUM.CLOB.equals(theType)    ||        
                FieldType_ENUM.XML.equals(theType))            
            {
              return super.getCellRenderer(row, col); 
            }
            else
            {
              return DISABLED;
            }            
          }
          if (col == SIZE)
          {
            // An XML attribute record has a fixed occurs of one, so its size cell is grey,
            // matching the rule that it cannot be edited.
            Object userObj = getUserObjectForNodeAtRow(row);
            if (userObj instanceof RecordDef)
            {
               RecordDef recDef = (RecordDef) userObj;
               if (recDef.getRecordType() != null)
               {
                   if (recDef.getRecordType().equals(RecordType_ENUM.XML_ATTRIBUTE))
                   {
                     return DISABLED;
                   }
               }
            }
            
            // Boolean and date/time types have no editable length, so their size cells are grey;
            // every other row shows its size in the ellipsis renderer.
            Object theType = getValueAt(row, TYPE);
            if (FieldType_ENUM.BOOLEAN.equals(theType) ||
                FieldType_ENUM.DATE.equals(theType)    ||
                FieldType_ENUM.TIME.equals(theType)    ||
                FieldType_ENUM.TIMESTAMP.equals(theType))                            
              return DISABLED;    
            // populate the text field of the renderer as well
            ((CWTxtFieldBtnRenderer) super.getCellRenderer(row, col)).gettxtTextField().setText(getValueAt(row, col).toString());
            return super.getCellRenderer(row, col);
          }          
        }
          
        return super.getCellRenderer(row, col);  
      }
      
      // Name edits get a new editor on each call whose stop method keeps the editor open when
      // validateName rejects the text.
      public TableCellEditor getCellEditor(int row, int col)
      {
        if (col == SIZE)
        {
          // get the data from the cell into the text field
          ((CWTxtFieldBtnEditor) super.getCellEditor(row, col)).getTextFieldComponent().setText(getValueAt(row, col).toString());
          return super.getCellEditor(row, col);
        }
        else if (col == METADATADEFINITION)
        {
          return new com.elnetec.dfdm.uisupport.treetable.TreeTableCellEditor(treeTableMetadata,
                    (com.elnetec.dfdm.uisupport.treetable.TreeTableCellRenderer) treeTableMetadata.getTree()) 
                    {
                      private static final long serialVersionUID = 1L;

                      public boolean stopCellEditing()
                      {
                        // Returning false without firing keeps the cell in edit mode after the
                        // invalid-name message, so the user can correct the text.
                        if(validateName(this.getCellEditorValue().toString()))
                        {
                          this.fireEditingStopped();
                          return true;
                        }
                        return false;
                      }
                    };
        }
        
        return super.getCellEditor(row, col);
      }

      // Routing the table's setValueAt here means every edit, including ones made by code on the
      // table such as the PACKED size conversion, runs the same validation and data model update.
      public void setValueAt(Object obj, int row, int col)
      {
        treeTableMetadata_setValueAt(obj, row, col);
      }

      // drag and drop policy: nothing may be dropped on or into a field occurs node
      public void dragOver(java.awt.dnd.DropTargetDragEvent event)
      {
        // The row under the pointer is selected while dragging, and the drag is refused when that
        // node or its parent has a name starting with "FieldOccurs", so nothing lands in or beside
        // a field occurs group's fields.
        java.awt.Point pnt = event.getLocation();
        javax.swing.JTree jtree = this.getTree();
        int selRow = jtree.getClosestRowForLocation((int) pnt.getX(), (int) pnt.getY());
        javax.swing.tree.TreePath path = jtree.getPathForRow(selRow);
        javax.swing.tree.TreeSelectionModel treeSelectionModel = jtree.getSelectionModel();
        treeSelectionModel.setSelectionPath(path);
        DefaultTreeTableNode node = (DefaultTreeTableNode) path.getLastPathComponent();
        DefaultTreeTableNode parentNode = node.getParent();
        if (parentNode.getNodeName().startsWith(FIELDOCCURS_NAME) || 
            node.getNodeName().startsWith(FIELDOCCURS_NAME))
        {
          event.rejectDrag();
        }
      }
      
      public void drop(java.awt.dnd.DropTargetDropEvent event)
      {
        super.drop(event);
      }
      
    }; // end treeTableMetadata

  }

  /**
   * The row must currently be shown in the tree; getPathForRow gives no path for a collapsed or
   * out-of-range row.
   */
  Object getUserObjectForNodeAtRow(int row)
  {
    TreePath treepath = treeTableMetadata.getTree().getPathForRow(row);
    DefaultTreeTableNode node = (DefaultTreeTableNode) treepath.getLastPathComponent();
    return node.getUserObject();
  }

  // Methods
  private void initColumns()
  {
    // add support for Types
    FieldType_ENUM[] typeValues = {
      FieldType_ENUM.BLOB,    
      FieldType_ENUM.BOOLEAN, 
      FieldType_ENUM.CLOB,
      FieldType_ENUM.DATE,
      FieldType_ENUM.DECIMAL, 
      FieldType_ENUM.FLOAT, 
      FieldType_ENUM.INTEGER,
      FieldType_ENUM.PACKED,
      FieldType_ENUM.STRING, 
      FieldType_ENUM.TIME, 
      FieldType_ENUM.TIMESTAMP,
      FieldType_ENUM.XML };
    
    // The combo lists twelve field types; updateFieldColumnType is where choosing one of them
    // adjusts encoding and size.
    javax.swing.JComboBox<FieldType_ENUM> typeCombo = new javax.swing.JComboBox<FieldType_ENUM>(typeValues);

    TableColumn typeColumn = treeTableMetadata.getColumnModel().getColumn(TYPE);
    typeColumn.setCellRenderer(new com.elnetec.dfdm.uisupport.CWComboBoxRenderer());
    typeColumn.setCellEditor(new com.elnetec.dfdm.uisupport.CWComboBoxEditor(typeCombo));

    // Only three encodings can be chosen from this combo.
    Encoding_ENUM[] encodingValues = {Encoding_ENUM.BINARY, Encoding_ENUM.DISPLAY, Encoding_ENUM.NUMERIC };
    javax.swing.JComboBox<Encoding_ENUM> encodingCombo = new javax.swing.JComboBox<Encoding_ENUM>(encodingValues);
    TableColumn encodingColumn = treeTableMetadata.getColumnModel().getColumn(ENCODING);
    encodingColumn.setCellRenderer(new com.elnetec.dfdm.uisupport.CWComboBoxRenderer());
    encodingColumn.setCellEditor(new com.elnetec.dfdm.uisupport.EncodingComboBoxEditor(encodingCombo));
    
    // add support for Comments
    TableColumn descriptionColumn = treeTableMetadata.getColumnModel().getColumn(COMMENT);
    javax.swing.DefaultCellEditor descriptionColumnCE = new javax.swing.DefaultCellEditor(new javax.swing.JTextField());
    // Comment cells, like names, start editing on a double click, so a single click only selects
    // the row.
    descriptionColumnCE.setClickCountToStart(2);
    descriptionColumn.setCellEditor(descriptionColumnCE);

    // names are edited on double click
    DefaultCellEditor editor = (DefaultCellEditor) treeTableMetadata.getDefaultEditor(ITreeTableModel.class);
    // The default editor for the tree column edits node names; the same editor object is kept
    // across updateTreeUI calls.
    editor.setClickCountToStart(2);

    // compute the column preferred width
    int columnFudgeFactor = 10;
    // The type column is sized to fit the widest type label measured in the table font, plus 10
    // pixels and the combo button; for example a 60 pixel label with an 18 pixel button gives 88.
    int typeWidth = 0;
    java.awt.FontMetrics fm = treeTableMetadata.getFontMetrics(treeTableMetadata.getFont());    
    // The combo is not displayed yet, so this Graphics may be null, in which case FontMetrics
    // measures with a default font render context.
    Graphics graphics = typeCombo.getGraphics();
    Double strbounds = new Double(fm.getStringBounds("Timestamp", graphics).getWidth());
    typeWidth = strbounds.intValue();
    // set the preferred with of the column
    typeColumn.setPreferredWidth(typeWidth + columnFudgeFactor + 
        com.elnetec.dfdm.uisupport.CWComboBoxRenderer.getComboButtonWidth());
    // the encoding column gets the same width
    encodingColumn.setPreferredWidth(typeColumn.getPreferredWidth());
    treeTableMetadata.revalidate();
  }

  // add support for size column
  private void addSizeColumn()
  {
    // Configures the shared size editor and renderer with the ellipsis icon and wires the button
    // to open the size dialog.
    TableColumn sizeColumn = treeTableMetadata.getColumnModel().getColumn(SIZE);
    sizeEditor.getTextFieldComponent().setText("");
    sizeEditor.getButtonComponent().setIcon(GIFConstants.getEllipse());
    javax.swing.JButton sizeButton = sizeEditor.getButtonComponent();
    sizeButton.addMouseListener(new com.elnetec.dfdm.uisupport.CWButtonMouseAdapter(sizeButton));
    sizeButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // first close the cell editor
          if (treeTableMetadata.isEditing())
          {
            // get the cell editor and stop it
            TableCellEditor cellEditor = treeTableMetadata.getCellEditor(
                treeTableMetadata.getEditingRow(), treeTableMetadata.getEditingColumn());
            cellEditor.stopCellEditing();          
          }         
          // now bring up the edit window
          checkSizeColumn();
        }
      });
    sizeColumn.setCellEditor(sizeEditor);
    txtBtnRenderer.getbtnLaunch().setIcon(GIFConstants.getEllipse());
    sizeColumn.setCellRenderer(txtBtnRenderer);
  }

  /**
   * Works out type and encoding strings for the size dialog from the clicked row and opens it
   * unless the type has no editable size.
   */
  void checkSizeColumn()
  {
    DefaultTreeTableNode clickedRowObject = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    String typeSelected;
    String encodingSelected;
    if (clickedRowObject.getValueAt(TYPE) instanceof FieldType_ENUM)
    {
      typeSelected = clickedRowObject.getValueAt(TYPE).toString();
    }
    else 
    {
      // A row whose Type cell is not a field type, such as a group holding a single space, fails
      // to parse and is treated as "GROUP".
      try
      {
        FieldType_ENUM type = FieldType_ENUM.parse(clickedRowObject.getValueAt(TYPE).toString());
        typeSelected = type.toString();
      }
      catch (IllegalArgumentException iae)
      {
        typeSelected = "GROUP";
      }
    }

    if (clickedRowObject.getValueAt(ENCODING) instanceof Encoding_ENUM)
    {
      encodingSelected = ((Encoding_ENUM) clickedRowObject.getValueAt(ENCODING)).toString();
    }
    else 
    {
      try
      {
        Encoding_ENUM type = Encoding_ENUM.parse(clickedRowObject.getValueAt(ENCODING).toString());
        encodingSelected = type.toString();
      }
      catch (IllegalArgumentException iae)
      {
        encodingSelected = "GROUP";
      }
    }

    // Children of the root are top level records, so both strings become "RECORD" whatever the
    // cells held.
    if (clickedRowObject.getParent() == this.treeModel.getRoot()) 
    {
       // top level records
       typeSelected = "RECORD";
       encodingSelected = "RECORD";
    }
    
    // DATE, TIME, TIMESTAMP and BOOLEAN fields have a fixed or variable size that the user cannot
    // change, so no dialog opens for them.
    if (!(typeSelected.equals(FieldType_ENUM.DATE.toString())) &&
        !(typeSelected.equals(FieldType_ENUM.TIME.toString())) &&
        !(typeSelected.equals(FieldType_ENUM.TIMESTAMP.toString())) &&
        !(typeSelected.equals(FieldType_ENUM.BOOLEAN.toString())))
    {
      addSizeDialog(clickedRowObject, typeSelected, encodingSelected);
    }
  }

  /**
   * Sets up the tree rendering, drag and drop per editable flag, and the selection, key and model
   * listeners that keep the data model in step with the nodes.
   */
  private void initializeTreeTable()
  {
    treeTableMetadata.setCellSelectionEnabled(false);
    treeTableMetadata.getTree().setCellRenderer(new com.elnetec.dfdm.uisupport.DataModelCellRenderer());

    treeTableMetadata.setclientProperty_autoStartsEdit(false);
    treeTableMetadata.disableMouseMotionRowSelection();
    
    if (editable)
    {
      treeTableMetadata.setDragandDrop(true);
    }
    else
    {
      treeTableMetadata.setDragandDrop(false);
    }


    // Every row selection change fires a property table update for the newly selected entry.
    treeTableMetadata.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener()
            {
              public void valueChanged(javax.swing.event.ListSelectionEvent lse)
              {
                updatePropertyTable();
              }
            });
    treeTableMetadata.addKeyListener(new java.awt.event.KeyListener()
            {
              public void keyTyped(java.awt.event.KeyEvent keyEvent)
              {
              } // end keyTyped

              public void keyPressed(java.awt.event.KeyEvent keyEvent)
              {
              } // end keyPressed

              public void keyReleased(java.awt.event.KeyEvent keyEvent)
              {
                // The Delete key calls deleteNode for each selected node; unlike the popup's
                // delete action it does none of the mixed content, empty parent or undo
                // bookkeeping.
                if (keyEvent.getKeyCode() == java.awt.event.KeyEvent.VK_DELETE)
                {
                  javax.swing.tree.TreeSelectionModel lsm = treeTableMetadata.getTree().getSelectionModel();
                  TreePath[] paths = lsm.getSelectionPaths();
                  if (paths != null)
                  {
                    for (int x = 0; x < paths.length; x++)
                    {
                      DefaultTreeTableNode node = (DefaultTreeTableNode) paths[x].getLastPathComponent();

                      treeTableMetadata.deleteNode(node);
                    }
                  }
                }

              } // end keyReleased
            });
    treeTableMetadata.getTreeTableModel().addTreeModelListener(new javax.swing.event.TreeModelListener()
            {
              public void treeNodesChanged(javax.swing.event.TreeModelEvent e)
              {
                treeTableChanged();
              }

              public void treeNodesInserted(javax.swing.event.TreeModelEvent e)
              {
                // Runs in two passes over the inserted nodes: first each one gets a name no
                // sibling node uses, then redefines and occurs depending on are wiped and parent
                // references are repaired.
                DefaultTreeTableNode childNode = null;
                java.lang.Object[] children = e.getChildren();
                String name = null;
                // give each inserted node a name not yet used among its siblings
                for (int i = 0; i < children.length; i++)
                {
                  childNode = (DefaultTreeTableNode) children[i];
                  // Nodes whose name is a single space are left out of the renaming pass.
                  if (childNode.getNodeName().equals(" "))
                  {
                    continue;
                  }
                  DefaultTreeTableNode parentNode = childNode.getParent();
                  name = childNode.getNodeName();
                  boolean done = false;
                  // The name is compared with every sibling's node name ignoring case, and
                  // regenerated through getdmObjectUniqueName until no sibling matches.
                  while (!done)
                  {
                    done = true;
                    for (Iterator<DefaultTreeTableNode> itr = parentNode.getChildrenList().iterator(); itr.hasNext();)
                    {
                      String nameInList = itr.next().getNodeName();
                      if (name.equalsIgnoreCase(nameInList))
                      {
                        name = BaseDataModel.getdmObjectUniqueName(name);
                        done = false;
                        break;
                      }
                    }
                  }
                  // The chosen name is written to the data model object, the node name and the
                  // name column, so all three agree.
                  Object child = childNode.getUserObject();
                  if (child instanceof RecordDef)
                  {
                      ((RecordDef) child).setName(name);
                      ((RecordDef) child).setTrueName(name);
                  }
                  else if (child instanceof Field)
                  {
                    ((Field) child).setName(name);
                    ((Field) child).setTrueName(name);
                  }                  
                  childNode.setNodeName(name);
                  childNode.getDataVector().setElementAt(name, METADATADEFINITION);
                }
                for (int loop = 0; loop < children.length; loop++)
                {
                  childNode = (DefaultTreeTableNode) children[loop];
                  // The moved or pasted subtree loses all redefines and occurs depending on
                  // values, and records that had an occurs depending on become variable occurs
                  // shown as VAR.
                  wipeRedefinesAndODO(childNode);
                  IDataDefEntry child = (IDataDefEntry) childNode.getUserObject();
                  IDataDefEntry parent = (IDataDefEntry) childNode.getParent().getUserObject();

                  if (child instanceof RecordDef)
                  {
                    // A record def's children still point to their old parents, so the whole
                    // subtree is reparented from the node hierarchy.
                    resetParents(childNode);
                  }
                  // Top level nodes sit under the root, whose user object is null, so their
                  // existing parent reference is kept.
                  if (parent != null)
                  {
                    child.setParent(parent);
                  }
                }
                updateTreeUI();
                setMetadataUpdated();
                treeTableChanged();
              }

              // When a removed field was the identity of a top level layout, that record's
              // identity column is cleared so it does not name a field that no longer exists.
              public void treeNodesRemoved(javax.swing.event.TreeModelEvent e)
              {
                Object[] children = e.getChildren();
                for (int i = 0; i < children.length; i++)
                {
                  DefaultTreeTableNode childNode = (DefaultTreeTableNode) children[i];
                  if (childNode.getUserObject() instanceof Field)
                  {
                    Field field = (Field) childNode.getUserObject();
                    // Reset the identity column of the top level layout.
                    if (Boolean_ENUM.TRUE.equals(field.getAutoIncrement()))
                    {
                      if(field.getParent() instanceof RecordDef)
                      {
                        if(((com.elnetec.dfdm.datamodel.concrete.RecordDef)field.getParent()).isTopLevelLayout())
                        {
                          RecordDef recDef = (RecordDef)field.getParent();
                          recDef.setIdentityColumn(null);
                        } 
                      }
                    } 
                  }
                }
                
                treeTableChanged();
              }

              public void treeStructureChanged(javax.swing.event.TreeModelEvent e)
              {
                treeTableChanged();
              }
            });
  }

  /**
   * Builds one node per entry, recursing into record defs, with a five-value data vector laid out
   * as name, type, encoding, size and comment.
   */
  protected void loadTreeNodes(List<? extends IDataModelNamedEntry> objList, DefaultTreeTableNode root)
  {
    IDataModelNamedEntry obj;
    DefaultTreeTableNode recDefNode;
    Iterator<? extends IDataModelNamedEntry> itr = objList.iterator();
    while (itr.hasNext())
    {
      obj = itr.next();
      recDefNode = new DefaultTreeTableNode();
      recDefNode.setNodeName(obj.getName());
      recDefNode.setUserObject(obj);
      root.addToChildren(recDefNode);

      Vector<Object> attribData = new Vector<Object>();

      attribData.add(obj.getName());
      // Record defs show a single space for type and encoding; their size shows the occurs
      // depending on name if non-empty, else occurs unless it is null or "-1", else VAR; for
      // example occurs "3" shows 3 and occurs "-1" shows VAR.
      if (obj instanceof RecordDef)
      {
        attribData.add(" ");
        attribData.add(" ");
        if ((((RecordDef) obj).getOccursDependingOn() != null) && (((RecordDef) obj).getOccursDependingOn().length() > 0))
        {
          attribData.add(((RecordDef) obj).getOccursDependingOn());
        }
        else if ((((RecordDef) obj).getOccurs() != null) && !((RecordDef) obj).getOccurs().equals("-1"))
        {
          attribData.add(((RecordDef) obj).getOccurs());
        }
        else
        {
          attribData.add("VAR");
        }
        attribData.add(((RecordDef) obj).getComment());
        recDefNode.setAllowsChildren(true);
        RecordDef recDef = (RecordDef) obj;

        loadTreeNodes(recDef.getDataDefEntryList(), recDefNode);
      }
      else
      {
        Field fld = (Field) obj;
        attribData.add(fld.getType());
        attribData.add(fld.getDataTypeEncoding());
        // A field length of "-1" means variable length and shows as VAR; other lengths are shown
        // as stored, without a byte suffix.
        if (fld.getLength().equals("-1"))
        {
          attribData.add("VAR");
        }
        else
        {
          attribData.add(fld.getLength());
        }
        // comment
        attribData.add(fld.getComment());
        recDefNode.setAllowsChildren(false);
      }
      recDefNode.setDataVector(attribData);
    }
  }

  /**
   * Decides per node kind and column whether a cell accepts edits; nothing is editable when the
   * editable flag is false.
   */
  public boolean isMetaTblDefCellEditable(Object node, int column)
  {
    if (editable == false)
    {
      return false;
    }

    Object treetbleNode = ((DefaultTreeTableNode) node).getUserObject();
    // Records and groups never edit type or encoding, and XML attribute records also cannot change
    // their size; name, size and comment are otherwise editable.
    if (treetbleNode instanceof RecordDef)
    {
      // edit all columns except type and encoding fields for Group , Record.
      if (column == TYPE || column == ENCODING || (column == SIZE && 
                (((RecordDef)treetbleNode).getRecordType() != null && 
                ((RecordDef)treetbleNode).getRecordType().equals(RecordType_ENUM.XML_ATTRIBUTE))))
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    else if (treetbleNode instanceof Field)
    {
      // A field's size cannot be edited for BOOLEAN, DATE, TIME or TIMESTAMP, and its encoding
      // only for INTEGER, FLOAT, DECIMAL, STRING, CLOB and XML; its name, type and comment are
      // always editable.
      if (column == SIZE)
      {
        if (((Field) treetbleNode).getType().equals(FieldType_ENUM.BOOLEAN) || ((Field) treetbleNode).getType().equals(FieldType_ENUM.DATE)
                || ((Field) treetbleNode).getType().equals(FieldType_ENUM.TIME) || ((Field) treetbleNode).getType().equals(FieldType_ENUM.TIMESTAMP))
        {
          return false;
        }
        return true;
      }
      else if (column == ENCODING)
      {
        if (((Field) treetbleNode).getType().equals(FieldType_ENUM.INTEGER) || ((Field) treetbleNode).getType().equals(FieldType_ENUM.FLOAT)
                || ((Field) treetbleNode).getType().equals(FieldType_ENUM.DECIMAL) || ((Field) treetbleNode).getType().equals(FieldType_ENUM.STRING)
                || ((Field) treetbleNode).getType().equals(FieldType_ENUM.CLOB) || ((Field) treetbleNode).getType().equals(FieldType_ENUM.XML))
        {
          return true;
        }
        else
        {
          return false;
        }

      }
    }
    else
    {
      // Nodes that wrap neither a record def nor a field are editable in every column.
      return true;
    }
    return true;
  }

  /**
   * When the treetable cell value is changed, this method is called
   * 
   * @param newValue
   * @param row
   * @param col
   */
  public void treeTableMetadata_setValueAt(Object newValue, int row, int col)
  {
    
    // An unchanged value ends the edit early with only a property refresh, so no validation or
    // data model update runs.
    Object oldValue = treeTableMetadata.getValueAt(row, col);
    
    if(oldValue !=null && oldValue.equals(newValue))
    {
      updatePropertyTable();
      return;
    }
  
    switch(col)
    {
      case METADATADEFINITION: 
        // An invalid name is rejected before the model is touched; the cell keeps its old value.
        if(!validateName(newValue.toString()))
        {  
          updatePropertyTable();
          return;
        }
        break;
      case TYPE:
        // Changing the type of an identity field asks for confirmation first; declining ends the
        // edit with the old type still in place.
        if(this.isIdentitiesSupported())
        {
          TreePath path = this.treeTableMetadata.getTree().getPathForRow(row);
    
          DefaultTreeTableNode selectedNode = (DefaultTreeTableNode)path.getLastPathComponent();
        
          if((selectedNode.getUserObject() instanceof Field) && (Boolean_ENUM.TRUE.equals(((Field)selectedNode.getUserObject()).getAutoIncrement())))
          {
            if(!validateIdentityTypeChange((FieldType_ENUM)newValue, selectedNode))
            {
              return;
            }
          }
        }
        // Leaving the PACKED type doubles the byte size, for example "4 byte" becomes "8 byte";
        // because the table's setValueAt is overridden, this nested call also stores the doubled
        // length on the field before the new type is applied.
        if (oldValue.equals(FieldType_ENUM.PACKED))
        {
          String len = this.treeTableMetadata.getValueAt(row, SIZE).toString().replaceAll(" byte", "");
          int size = Integer.parseInt(len) * 2;
          len = size + " byte";
          treeTableMetadata.setValueAt(len, row, SIZE);
        }
        break;
      default:
        break;
    }
  
    // The model is updated first, so that updateObject reads the new cell value from the node.
    treeTableMetadata.getModel().setValueAt(newValue, row, col);
    // updateObject dispatches on this field, so it must be set before the call.
    selectedColumn = col;
    javax.swing.tree.TreePath path = treeTableMetadata.getTree().getPathForRow(row);
    DefaultTreeTableNode selectedNode = (DefaultTreeTableNode)path.getLastPathComponent();
    
    updateObject(selectedNode);
    updatePropertyTable();
  }
  
  /**
   * Update the object in the tree/table
   * @param selectedComponent
   */
  void updateObject(DefaultTreeTableNode selectedComponent)
  {
    // Copies the edited cell of the given node onto its Field or RecordDef, choosing the update by
    // selectedColumn.
    if (selectedComponent == null)
    {
      return;
    }
    if (selectedComponent.getUserObject() instanceof Field)
    {
      switch (selectedColumn)
      {
        case METADATADEFINITION:
          updateFieldColumnMetadataDefinition(selectedComponent);
          break;
        case TYPE:
          updateFieldColumnType(selectedComponent);
          break;
        case ENCODING:
          updateFieldColumnEncoding(selectedComponent);
          break;
        case SIZE:
          updateSize(selectedComponent);
          break;
        case COMMENT:
          updateFieldColumnComments(selectedComponent);
          break;
        default:
          break;
      }
    }
    else
    {
      // Any node that does not wrap a Field is treated as wrapping a RecordDef here.
      RecordDef updateRD = (RecordDef) selectedComponent.getUserObject();

      if (selectedColumn == METADATADEFINITION)
      {
        String enteredRecDefName = selectedComponent.getValueAt(0).toString();
        
        // When a sibling already has the name, a warning is shown and the record def keeps its old
        // name.
        if(checkDuplicateNodeName(selectedComponent, enteredRecDefName, true))
        {
          return;
        }
        
        if(!this.validateName(enteredRecDefName))
        {
          // An invalid name is put back into the cell from the record def, undoing the edit
          // visually.
          selectedComponent.setValueAt(updateRD.getName(), 0);
          return;
        }
        
        if (!(updateRD.getName().equals(enteredRecDefName)))
        {
          // Rules must be renamed while the record def still has its old name, since the old name
          // is what the rule text is searched for.
          changeRecDefRuleName(updateRD, updateRD.getName(), enteredRecDefName);

          // The true name follows only when it was equal to the name; for example name "Cust" with
          // true name "CUSTOMER" changes just the name, while name and true name both "Cust"
          // change together.
          if (!updateRD.getName().equals(updateRD.getTrueName()))
          {
            updateRD.setName(enteredRecDefName);
          }
          else
          {
            updateRD.setName(enteredRecDefName);
            updateRD.setTrueName(enteredRecDefName);
          }
          
          treeTableMetadata.getTreeTableModel().nodeChanged(selectedComponent);
        }
      }
      if (selectedColumn == SIZE)
      {
        updateSize(selectedComponent);
      }
      if (selectedColumn == COMMENT)
      {
        // Comments are copied onto the record def as plain text with no validation.
        updateRD.setComment(selectedComponent.getValueAt(COMMENT).toString());
      }
    }

  }


  // renames the record def in the rule names and rule expressions of the record def and its entries
  void changeRecDefRuleName(RecordDef recDef, String recDefName, String newRecDefName)
  {  
    // A rule name is a list of entries separated by ";", each with a parenthesised part; the text
    // before each "(" is the qualified rule name whose body changeExpressions rewrites, for
    // example "R1(a);R2(b)" gives R1 and R2.
    if (recDef.getRuleName() != null)
    {
      recDef.setRuleName(changeRuleForRenamedObject(recDef.getRuleName(), recDefName, newRecDefName));

      if (recDef.getRuleName().indexOf(";") != -1)
      {
        String[] strList = recDef.getRuleName().split(";");
        for (int i = 0; i < strList.length; i++)
        {                
          String partialRuleName = strList[i].substring(0, strList[i].indexOf("("));
          changeExpressions(partialRuleName, recDefName, newRecDefName);
        }
      }
      else
      {
       String partialRuleName = recDef.getRuleName().substring(0, recDef.getRuleName().indexOf("("));
       changeExpressions(partialRuleName, recDefName, newRecDefName);
      }      
    }
    
    // Nested record defs are handled recursively; for fields the rule name itself is rewritten by
    // the helper directly, and each named rule's body is updated as well.
    for (Iterator<IDataDefEntry> itr = recDef.getDataDefEntryList().iterator(); itr.hasNext();)
    {
      Object obj = itr.next();
      if (obj instanceof RecordDef)
      {
        changeRecDefRuleName((RecordDef) obj, recDefName, newRecDefName);
      }
      else if (obj instanceof Field)
      {
        
        Field fieldObj = (Field) obj;
        
        if (fieldObj.getRuleName() != null)
        {
          fieldObj.setRuleName(dmHelper.getRenamedRuleExpression(fieldObj.getRuleName(), recDefName, newRecDefName));

          if (fieldObj.getRuleName().indexOf(";") != -1)
          {
            String[] strList = fieldObj.getRuleName().split(";");
            for (int i = 0; i < strList.length; i++)
            {                
              String partialRuleName = strList[i].substring(0, strList[i].indexOf("("));
              changeExpressions(partialRuleName, recDefName, newRecDefName);
            }
          }
          else
          {
           String partialRuleName = fieldObj.getRuleName().substring(0, fieldObj.getRuleName().indexOf("("));
           changeExpressions(partialRuleName, recDefName, newRecDefName); 
          }
        }  
      }
    }
  }

  // renames a field, including its use in redefines, occurs depending on and rules
  void updateFieldColumnMetadataDefinition(DefaultTreeTableNode selectedComponent)
  {
     // Renames a field and carries the new name into sibling references and rule texts; it does
     // nothing when the name is unchanged.
     String enteredFieldName = selectedComponent.getValueAt(0).toString();
     Object[] nodeList;
     Field fieldObj = (Field) selectedComponent.getUserObject();
     if (enteredFieldName.equals(fieldObj.getName()))
     {
       // only update for a different name
       return;
     }
     // can only name the field to unique name
     if(checkDuplicateNodeName(selectedComponent, selectedComponent.getNodeName(), true))
     {
       return;
     }
     // Only direct siblings are searched; for example renaming CNT to COUNT turns a sibling's
     // occurs depending on or redefines value CNT into COUNT.
     nodeList = selectedComponent.getParent().getChildren();
     for (int idx = 0; idx < nodeList.length; idx++)
     {
       Object obj = ((DefaultTreeTableNode) nodeList[idx]).getUserObject();
       if (obj instanceof Field)
       {
         Field tmpField = (Field)obj;
         if (tmpField.getOccursDependingOn() != null)
         {
           if (fieldObj.getName().equals(tmpField.getOccursDependingOn()))
           {
             tmpField.setOccursDependingOn(enteredFieldName);
           }
         }
         if (tmpField.getRedefines() != null)
         {
           if (fieldObj.getName().equals(tmpField.getRedefines()))
           {
             tmpField.setRedefines(enteredFieldName);
           }
         }
       }
     }

     // Rule texts are rewritten before the rename, because the old name is still read from the
     // field.
     if (((Field) selectedComponent.getUserObject()).getRuleName() != null)
     {
       String newRuleName = changeRuleForRenamedObject(fieldObj.getRuleName(), fieldObj.getName(), enteredFieldName);
       fieldObj.setRuleName(newRuleName);

       if (fieldObj.getRuleName().indexOf(";") != -1)
       {
         String[] strList = fieldObj.getRuleName().split(";");
         
         for (int i = 0; i < strList.length; i++)
         {                
           String partialRuleName = strList[i].substring(0, strList[i].indexOf("("));
           changeExpressions(partialRuleName, fieldObj.getName(), enteredFieldName);
         }
       }
       else
       {
         String partialRuleName = fieldObj.getRuleName().substring(0, fieldObj.getRuleName().indexOf("("));
         changeExpressions(partialRuleName, fieldObj.getName(), enteredFieldName);           
       }
     }

     // As for record defs, the true name is changed only when it matched the name before the
     // rename.
     if (!fieldObj.getName().equals(fieldObj.getTrueName()))
     {
       fieldObj.setName(enteredFieldName);
     }
     else
     {
       fieldObj.setName(enteredFieldName);
       fieldObj.setTrueName(enteredFieldName);           
     }
     setDirtyBit(true);
     // Firing nodeChanged makes the tree repaint the renamed row.
     treeTableMetadata.getTreeTableModel().nodeChanged(selectedComponent);  
  }
  
  /**
   * Applies the type just chosen in the Type column: each type forces its encoding and binary
   * flag, and many also adjust size, length, fixed length and max size; precision, origin type and
   * default value are then reset.
   */
  void updateFieldColumnType(DefaultTreeTableNode selectedComponent)
  {
    Field fld = (Field) selectedComponent.getUserObject();

    FieldType_ENUM newType = (FieldType_ENUM)selectedComponent.getValueAt(TYPE);
    if (newType.equals(FieldType_ENUM.BLOB))
    {
      // A BLOB field is stored as binary; its size is left unchanged.
      selectedComponent.setValueAt(Encoding_ENUM.BINARY, ENCODING);
      fld.setType(FieldType_ENUM.BLOB);
      fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
      fld.setBinary(Boolean_ENUM.TRUE);
    }
    // if user changes to boolean from some other type, set encoding to Binary and size to 1 byte
    else if (newType.equals(FieldType_ENUM.BOOLEAN))
    {
      // A BOOLEAN field always becomes a fixed one-byte binary field, and its max size follows the
      // length.
      selectedComponent.setValueAt(Encoding_ENUM.BINARY, ENCODING);
      fld.setType(FieldType_ENUM.BOOLEAN);
      fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
      fld.setBinary(Boolean_ENUM.TRUE);
      // if size is not 1 then change size to one
      if (!(selectedComponent.getValueAt(SIZE).toString().equals("1 byte")))
      {
        selectedComponent.setValueAt("1 byte", SIZE);
        fld.setLength("1");
        fld.setFixedLength(FixedLength_ENUM.TRUE);
      }
      fld.setMaxSize(fld.getLength());
    }
    else if (newType.equals(FieldType_ENUM.CLOB))
    {
      // CLOB, XML and STRING fields use display encoding, whose sizes carry no byte suffix, so a
      // size such as "10 byte" becomes "10".
      selectedComponent.setValueAt(Encoding_ENUM.DISPLAY, ENCODING);
      fld.setType(FieldType_ENUM.CLOB);
      fld.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
      fld.setBinary(Boolean_ENUM.FALSE);
      // if size was ending with bytes, then strip of the bytes
      if (selectedComponent.getValueAt(SIZE).toString().endsWith(" byte"))
      {
        selectedComponent.setValueAt(selectedComponent.getValueAt(SIZE).toString().replaceAll(" byte", ""), SIZE);
      }
    }
    else if (newType.equals(FieldType_ENUM.XML))
    {
      selectedComponent.setValueAt(Encoding_ENUM.DISPLAY, ENCODING);
      fld.setType(FieldType_ENUM.XML);
      fld.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
      fld.setBinary(Boolean_ENUM.FALSE);
      // if size was ending with bytes, then strip of the bytes
      if (selectedComponent.getValueAt(SIZE).toString().endsWith(" byte"))
      {
        selectedComponent.setValueAt(selectedComponent.getValueAt(SIZE).toString().replaceAll(" byte", ""), SIZE);
      }
    }
    else if (newType.equals(FieldType_ENUM.DATE))
    {
      // DATE, TIME and TIMESTAMP fields are binary and variable length, shown as VAR with length
      // "-1".
      selectedComponent.setValueAt(Encoding_ENUM.BINARY, ENCODING);
      fld.setType(FieldType_ENUM.DATE);
      fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
      fld.setBinary(Boolean_ENUM.TRUE);
      if (!selectedComponent.getValueAt(SIZE).toString().equals("VAR"))
      {
        selectedComponent.setValueAt("VAR", SIZE);
        fld.setLength("-1");
        fld.setFixedLength(FixedLength_ENUM.FALSE);
      }
    }
    else if (newType.equals(FieldType_ENUM.DECIMAL))
    {
      fld.setType(FieldType_ENUM.DECIMAL);
      selectedComponent.setValueAt(Encoding_ENUM.BINARY, ENCODING);
      fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
      fld.setBinary(Boolean_ENUM.TRUE);
      if (fld.getDataTypeEncoding().equals(Encoding_ENUM.BINARY))
      {
        // Binary DECIMAL and FLOAT accept only 4 or 8 bytes; for example a length of "10" becomes
        // "4 byte" and fixed length.
        if (!fld.getLength().equals("4") && !fld.getLength().equals("8"))
        {
          selectedComponent.setValueAt("4 byte", SIZE);
          fld.setLength("4");
          fld.setFixedLength(FixedLength_ENUM.TRUE);
        }
        
        fld.setMaxSize(fld.getLength());
      }
    }
    else if (newType.equals(FieldType_ENUM.FLOAT))
    {
      fld.setType(FieldType_ENUM.FLOAT);
      selectedComponent.setValueAt(Encoding_ENUM.BINARY, ENCODING);
      fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
      fld.setBinary(Boolean_ENUM.TRUE);
      if (fld.getDataTypeEncoding().equals(Encoding_ENUM.BINARY))
      {
        if (!fld.getLength().equals("4") && !fld.getLength().equals("8"))
        {
          selectedComponent.setValueAt("4 byte", SIZE);
          fld.setLength("4");
          fld.setFixedLength(FixedLength_ENUM.TRUE);
        }
       
        fld.setMaxSize(fld.getLength());
      }
    }
    else if (newType.equals(FieldType_ENUM.INTEGER))
    {
      fld.setType(FieldType_ENUM.INTEGER);
      selectedComponent.setValueAt(Encoding_ENUM.BINARY, ENCODING);
      fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
      fld.setBinary(Boolean_ENUM.TRUE);
      if (fld.getDataTypeEncoding().equals(Encoding_ENUM.BINARY))
      {
        // Binary INTEGER accepts 1, 2, 4 or 8 bytes; any other length, such as "3", becomes "4
        // byte".
        if (!fld.getLength().equals("1") && !fld.getLength().equals("2") &&
            !fld.getLength().equals("4") && !fld.getLength().equals("8"))
        {
          selectedComponent.setValueAt("4 byte", SIZE);
          fld.setLength("4");
          fld.setFixedLength(FixedLength_ENUM.TRUE);
        }
        
        fld.setMaxSize(fld.getLength());
      }
    }
    else if (newType.equals(FieldType_ENUM.PACKED))
    {
      selectedComponent.setValueAt(Encoding_ENUM.NUMERIC, ENCODING);
      fld.setType(FieldType_ENUM.PACKED);
      fld.setDataTypeEncoding(Encoding_ENUM.NUMERIC);
      fld.setBinary(Boolean_ENUM.FALSE);
      // A variable size cannot be packed, so it becomes a fixed 4-byte field.
      if (selectedComponent.getValueAt(SIZE).toString().equals("VAR"))
      {
        selectedComponent.setValueAt("4 byte", SIZE);
        fld.setLength("4");
        fld.setFixedLength(FixedLength_ENUM.TRUE);
      }
      else
      {
        // compute the packed size from the length, or from the precision if there is one
        String len = selectedComponent.getValueAt(SIZE).toString().replaceAll(" byte", "");
        String pre = fld.getPrecision();
        int size = 0;
        int presize = 0;
        // have to do this to avoid number format exception
        try
        {
          // With no precision, the byte count comes from the length plus one, halved with rounding
          // up; for example "7 byte" gives 8 and then 4 bytes, and "6" gives 7, then 8, then 4
          // bytes.
          size = Integer.parseInt(len) + 1;
        }
        catch (NumberFormatException e)
        {
        }
        try
        {
          if (pre != null)
          {
            presize = Integer.parseInt(pre);
          }
        }
        // do nothing
        catch (NumberFormatException e)
        {
        }
        // A precision replaces that count without the added one: precision 9 gives 10 and then 5
        // bytes, precision 8 gives 4 bytes. If neither the length nor the precision parses, both
        // values stay 0 and the length becomes "0 byte". If only the precision fails to parse, the
        // length-based size is kept.
        if (presize != 0)
        {
          size = presize;
        }
        if (size % 2 == 1)
        {
          size++;
        }
        size = size / 2;
        len = size + " byte";
        selectedComponent.setValueAt(len, SIZE);
        fld.setLength(size + "");
        fld.setFixedLength(FixedLength_ENUM.TRUE);
        try 
        {
          // A max size larger than the new packed size is lowered to it; a max size that does not
          // parse is left as it was.
          if (Integer.parseInt(fld.getMaxSize()) > size)
          {
            fld.setMaxSize(size + "");
          }
        }
        catch (NumberFormatException e)
        {
        }        
      }
      // In every PACKED path the max size ends up equal to the field length.
      fld.setMaxSize(fld.getLength());
    }
    else if (newType.equals(FieldType_ENUM.STRING))
    {
      selectedComponent.setValueAt(Encoding_ENUM.DISPLAY, ENCODING);
      fld.setType(FieldType_ENUM.STRING);
      fld.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
      fld.setBinary(Boolean_ENUM.FALSE);
      // if size was ending with bytes, then strip of the bytes
      if (selectedComponent.getValueAt(SIZE).toString().endsWith(" byte"))
      {
        selectedComponent.setValueAt(selectedComponent.getValueAt(SIZE).toString().replaceAll(" byte", ""), SIZE);
      }
    }
    else if (newType.equals(FieldType_ENUM.TIME))
    {
      selectedComponent.setValueAt(Encoding_ENUM.BINARY, ENCODING);
      fld.setType(FieldType_ENUM.TIME);
      fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
      fld.setBinary(Boolean_ENUM.TRUE);
      if (!selectedComponent.getValueAt(SIZE).toString().equals("VAR"))
      {
        selectedComponent.setValueAt("VAR", SIZE);
        fld.setLength("-1");
        fld.setFixedLength(FixedLength_ENUM.FALSE);
      }
    }
    else if (newType.equals(FieldType_ENUM.TIMESTAMP))
    {
      selectedComponent.setValueAt(Encoding_ENUM.BINARY, ENCODING);
      fld.setType(FieldType_ENUM.TIMESTAMP);
      fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
      fld.setBinary(Boolean_ENUM.TRUE);
      if (!selectedComponent.getValueAt(SIZE).toString().equals("VAR"))
      {
        selectedComponent.setValueAt("VAR", SIZE);
        fld.setLength("-1");
        fld.setFixedLength(FixedLength_ENUM.FALSE);
      }
    }
    // Precision is refreshed last, so numeric types pick up a default from the size just set and
    // other types lose it.
    checkPrecision(fld);
    fld.setOriginType(null);
    fld.setDefaultValue(null);
    setDirtyBit(true);
  }
   
  /**
   * Defaults the precision of a numeric field to its max size, or to its
   * length if it has no max size; clears the precision of other fields.
   * @param fld
   */
  private void checkPrecision(Field fld)
  {
    // A numeric field with no precision takes its max size, or its length when there is no max
    // size and the length is not "-1"; for example max size null and length "10" gives precision
    // "10"; non-numeric fields lose their precision.
    if (fld.isNumeric())
    {
      if ( fld.getPrecision() == null )
      {
        fld.setPrecision( fld.getMaxSize() );
        if ( fld.getMaxSize() == null && !fld.getLength().equals("-1") )
          fld.setPrecision( fld.getLength() );
      }
    }
    else
      fld.setPrecision(null);
  }
  
  /**
   * Applies a new encoding to the field's binary flag and encoding, and for BINARY and NUMERIC
   * also fixes the size cell and length.
   */
  void updateFieldColumnEncoding(DefaultTreeTableNode selectedComponent)
  {
    Field fld = (Field) selectedComponent.getUserObject();
    
    // A change in Encoding column means change in size
    // and binary property of associated field.    
    if (selectedComponent.getValueAt(ENCODING).equals(Encoding_ENUM.UNICODE))
    {
      // UNICODE only changes the flags; the size is left as it was.
      fld.setBinary(Boolean_ENUM.FALSE);
      fld.setDataTypeEncoding(Encoding_ENUM.UNICODE);
    }
    else if (selectedComponent.getValueAt(ENCODING).equals(Encoding_ENUM.DISPLAY))
    {      
      // if size was ending with byte, then strip of the byte
      selectedComponent.setValueAt(selectedComponent.getValueAt(SIZE).toString().replaceAll(" byte", ""), SIZE);
      
      // Display sizes never carry the byte suffix, so it is stripped before the flags are set.
      fld.setBinary(Boolean_ENUM.FALSE);
      fld.setDataTypeEncoding(Encoding_ENUM.DISPLAY);   
    }
    else if (selectedComponent.getValueAt(ENCODING).equals(Encoding_ENUM.BINARY))
    {
      fld.setBinary(Boolean_ENUM.TRUE);
      fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
      
      // Binary sizes are shown in bytes: VAR becomes "4 byte", DECIMAL and FLOAT keep 4 or 8 and
      // otherwise fall back to 4, and INTEGER keeps 1, 2, 4 or 8; for example an INTEGER of length
      // "2" shows "2 byte".
      if (selectedComponent.getValueAt(SIZE).toString().equals("VAR"))
      {
        selectedComponent.setValueAt("4 byte", SIZE);
        fld.setLength("4");
        fld.setFixedLength(FixedLength_ENUM.TRUE);
      }
      else if (selectedComponent.getValueAt(TYPE).equals(FieldType_ENUM.DECIMAL) || 
          selectedComponent.getValueAt(TYPE).equals(FieldType_ENUM.FLOAT))
      {
        if (!fld.getLength().equals("4") && !fld.getLength().equals("8"))
        {
          selectedComponent.setValueAt("4 byte", SIZE);
          fld.setLength("4");
          fld.setFixedLength(FixedLength_ENUM.TRUE);
        }
        else 
        {
          selectedComponent.setValueAt(fld.getLength() + " byte", SIZE);
        }              
      }
      else if (selectedComponent.getValueAt(TYPE).equals(FieldType_ENUM.INTEGER))
      {
        if (!fld.getLength().equals("1") && !fld.getLength().equals("2") &&
            !fld.getLength().equals("4") && !fld.getLength().equals("8"))
        {
          selectedComponent.setValueAt("4 byte", SIZE);
          fld.setLength("4");
          fld.setFixedLength(FixedLength_ENUM.TRUE);
        }
        else 
        {
          selectedComponent.setValueAt(fld.getLength() + " byte", SIZE);
        }             
      }            
    }
    else if (selectedComponent.getValueAt(ENCODING).equals(Encoding_ENUM.NUMERIC)) 
    {
      // NUMERIC sizes carry no byte suffix; a variable size becomes a fixed length of 4.
      fld.setBinary(Boolean_ENUM.FALSE);
      fld.setDataTypeEncoding(Encoding_ENUM.NUMERIC);
      
      if (selectedComponent.getValueAt(SIZE).toString().equals("VAR"))
      {
        selectedComponent.setValueAt("4", SIZE);
        fld.setLength("4");
        fld.setFixedLength(FixedLength_ENUM.TRUE);
      }
      else
      {
        // if size was ending with bytes, then strip of the bytes            
        selectedComponent.setValueAt(selectedComponent.getValueAt(SIZE).toString().replaceAll(" byte", ""), SIZE);        
      }
   
    }
    // Runs after the encoding branches so that a DECIMAL field switched to display or numeric
    // encoding ends up with its precision as its size.
    checkLengthForDecimalField(selectedComponent);
    checkPrecision(fld);
 
    setDirtyBit(true);
  }

  /**
   * For a DECIMAL field with display or numeric encoding, length and size are taken from the
   * precision and marked fixed.
   */
  private void checkLengthForDecimalField(DefaultTreeTableNode selectedComponent)
  {
    // a decimal field with 'Display' or 'Numeric' encoding gets its precision as length
    Field fld = (Field)selectedComponent.getUserObject();
    if ((selectedComponent.getValueAt(ENCODING).equals(Encoding_ENUM.DISPLAY) 
        || selectedComponent.getValueAt(ENCODING).equals(Encoding_ENUM.NUMERIC)) &&
       fld.getType().equals(FieldType_ENUM.DECIMAL))
    {      
      selectedComponent.setValueAt(fld.getPrecision(), SIZE);
      fld.setLength(fld.getPrecision());
      fld.setFixedLength(FixedLength_ENUM.TRUE);
    }
  }
  
  /**
   * @param selectedComponent
   */
  void updateFieldColumnComments(DefaultTreeTableNode selectedComponent)
  {
      ((Field) selectedComponent.getUserObject()).setComment(selectedComponent.getValueAt(COMMENT).toString());
      // Comments only mark the metadata dirty; no other field property changes.
      setDirtyBit(true);
  }

  /**
   * Parses the Size cell back into the data model: for fields into length, fixed length and max
   * size, and for record defs into occurs or occurs depending on.
   */
  void updateSize(DefaultTreeTableNode selectedComponent)
  {
    if (selectedComponent.getUserObject() instanceof Field)
    {
      Field fieldObj = (Field) selectedComponent.getUserObject();
      String size = selectedComponent.getValueAt(SIZE).toString();
      String newSize = new String();          
      
      // For fields, "VAR" means length "-1" and variable, "12 byte" and "12" both mean a fixed
      // length of 12; max size is set to the length except for VAR.
      if (size.equals("VAR"))
      {          
        newSize = size;
        fieldObj.setLength("-1");
        fieldObj.setFixedLength(FixedLength_ENUM.FALSE);                    
      }
      else if (size.endsWith(" byte"))
      {
        newSize = size.replaceAll(" byte", "");
        fieldObj.setLength(newSize);
        fieldObj.setFixedLength(FixedLength_ENUM.TRUE);
      }
      else
      {
          newSize = size;
          fieldObj.setLength(newSize);
          fieldObj.setFixedLength(FixedLength_ENUM.TRUE);
      }
      
      if (!newSize.equals("VAR"))
      {
         fieldObj.setMaxSize(newSize);
      }
        checkPrecision(fieldObj);
    }
    else if (selectedComponent.getUserObject() instanceof RecordDef)
    {
      String size = selectedComponent.getValueAt(SIZE).toString();
      RecordDef sizeRec = (RecordDef) selectedComponent.getUserObject();
      
      // For record defs, "VAR" means occurs "-1", a value without a dot such as "5" is a fixed
      // occurs count, and a value with a dot such as "REC.CNT" is stored as an occurs depending on
      // reference.
      if (size.equals("VAR"))
      {
        sizeRec.setOccurs("-1");
        sizeRec.setOccursDependingOn(null);
        sizeRec.setFixedLength(FixedLength_ENUM.FALSE);
      }
      else if (size.indexOf(".") == -1)
      {
        sizeRec.setOccurs(size);
        sizeRec.setOccursDependingOn(null);
        sizeRec.setFixedLength(FixedLength_ENUM.TRUE);
      }
      else
      {
        // This is an ODO
        sizeRec.setOccurs(null);
        sizeRec.setOccursDependingOn(size);
        sizeRec.setFixedLength(FixedLength_ENUM.TRUE);
      }

    }
    setDirtyBit(true);
  }
  
  /**
   * 
   * @param selectedNode
   * @param selectedNodeName
   * @param bDisplayMsg Whether needs to display the message box
   * @return true if a sibling already has the name
   */
  boolean checkDuplicateNodeName(DefaultTreeTableNode selectedNode, String selectedNodeName, boolean bDisplayMsg)
  {
    // Counts case-insensitive name matches over all children of the node's parent, the node itself
    // included, and reports a duplicate on the second match; for example siblings "Field1" and
    // "field1" give true.
    DefaultTreeTableNode node;
    DefaultTreeTableNode parentNode = selectedNode.getParent();
    
    // The shared counter is reset here, so checkDuplicateChildNodeName must only be called through
    // this loop.
    counter = 0;
    for (Iterator itr = parentNode.getChildrenList().iterator(); itr.hasNext();)
    {
      node = (DefaultTreeTableNode) itr.next();
      
      if (checkDuplicateChildNodeName(node, selectedNodeName, bDisplayMsg))
      {
        return true;
      }
    }

    return false;
  }

  boolean checkDuplicateChildNodeName(DefaultTreeTableNode node, String selectedNodeName, boolean bDisplayMsg)
  {
    // the selected node itself is counted once, so a duplicate is found on the second match
    if (node.getNodeName().equalsIgnoreCase(selectedNodeName))
    {
      counter++;
      if (counter > 1)
      {
        // The warning dialog is shown only when asked for; a failure to show it is reported
        // through the UI helper's frame.
        if(bDisplayMsg)
        {
          try
          {
            CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this),
              81051, null, javax.swing.JOptionPane.WARNING_MESSAGE, CWDataConnectorException.getResourceBundle());
          }
          catch(UISupportRuntimeException uire)
          {
            CWDataConnectorException.showUISupportRuntimeException(dmHelper.getUIHelper().getFrameInstance(), uire);
          }
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Clears redefines on the node and its whole subtree; records that had an occurs depending on
   * become variable occurs and show VAR.
   */
  void wipeRedefinesAndODO(DefaultTreeTableNode parent)
  {
    Object entry = parent.getUserObject();
    String nullStr = null;

    if (entry instanceof RecordDef)
    {
      RecordDef rd = (RecordDef)entry;   
      rd.setRedefines(nullStr);
      if (rd.getOccursDependingOn() != null)
      {
        rd.setOccursDependingOn(null);
        rd.setOccurs("-1");
        parent.setValueAt("VAR", SIZE);
      }
    }
    else if (entry instanceof Field)
    {
      ((Field) entry).setRedefines(null); 
    }
    // do the recursion, part of wipeRedefinesAndODO
    if (parent.getAllowsChildren())
      wipeRedefinesAndODO(parent.getChildrenList());
  }
  /**
   * Handles each child's subtree first and then the child itself, so every descendant is cleared.
   */
  void wipeRedefinesAndODO(List<DefaultTreeTableNode> children)
  {
    for (DefaultTreeTableNode child : children)
    {
      if (child.getAllowsChildren())
        wipeRedefinesAndODO(child.getChildrenList());
      Object entry = child.getUserObject();
      String nullStr = null;

      if (entry instanceof RecordDef)
      {
        RecordDef rd = (RecordDef)entry; 
        rd.setRedefines(nullStr);
        // set ODO to null also
        if (rd.getOccursDependingOn() != null)
        {
          rd.setOccursDependingOn(null);
          rd.setOccurs("-1");
          child.setValueAt("VAR", SIZE);
        }
      }
      else if (entry instanceof Field)
      {
        ((Field) entry).setRedefines(null);
      }
    }
  }

  /**
   * Resets the parent references of all descendants of the given node.
   * @param record
   */
  public void resetParents(DefaultTreeTableNode record)
  {
      // Points every descendant node at this node's model and sets each descendant's data model
      // parent from the node hierarchy, depth first.
      ArrayList<DefaultTreeTableNode> children = record.getChildrenList();
      IDataDefEntry childRef = null, parentRef = (IDataDefEntry) record.getUserObject();
      for (DefaultTreeTableNode child : children)
      {
        child.setModel(record.getModel());
        childRef = (IDataDefEntry) child.getUserObject();
        if (child.allowsChildren)
        {
          resetParents(child);
        }
        // When this node wraps no entry, such as the root, children keep their existing parent
        // references.
        if (parentRef != null)
        {
          childRef.setParent(parentRef);
        }
      }
  }
  
  // asks whether the identity may be cleared when an identity field gets a type other than decimal or integer
  boolean validateIdentityTypeChange(FieldType_ENUM type, DefaultTreeTableNode node)
  {
    // Only DECIMAL and INTEGER can stay identities; for any other type the user is asked whether
    // to continue, which clears the identity.
    if(!((type.equals(FieldType_ENUM.DECIMAL)) || (type.equals(FieldType_ENUM.INTEGER)))) 
    {
      Object[] option = {"Yes", "No"};
      try
      {
        int response = CWOptionPane.showOptionDialog(this, 81070, null, 
               javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.WARNING_MESSAGE, option, null, null, false,
               CWDataConnectorException.getResourceBundle());
        // A response of 1 matches the position of "No" in the option array and cancels the type
        // change; any other response clears the identity and lets the change go on.
        if(response == 1)
        {
          return false;
        }
        
        this.clearIdentity();
        return true;
      }
      catch(UISupportRuntimeException uire)
      {
        CWDataConnectorException.showUISupportRuntimeException(dmHelper.getUIHelper().getFrameInstance(), uire);
      }
    }
    
    // If the dialog fails to show, the error is reported and the type change goes ahead without
    // clearing the identity.
    return true;
  }
  
  
  /**
   * Shows a message and returns false if the entered name is not a valid name.
   * @param enteredName
   */
  protected boolean validateName(String enteredName)
  {
    // The helper decides validity; on failure a warning is shown and false is returned, which both
    // the name editor and the edit handler use to refuse the name.
    if(!dmHelper.isValidName(enteredName))
    {
      try
      {
        CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this),
               81033, null, javax.swing.JOptionPane.WARNING_MESSAGE, CWDataConnectorException.getResourceBundle());
      }
      catch(UISupportRuntimeException uire)
      {
        CWDataConnectorException.showUISupportRuntimeException(dmHelper.getUIHelper().getFrameInstance(), uire);
      }
      return false;
    }
    
    return true;
  }
  
  
  
  /**
   * 
   * @return the tree table
   */
  public JCWTreeTable getTreeTableMetadata()
  {
    return treeTableMetadata;
  }

  /**
   * Prepares the popup for an ordinary field: the key item shown depends on hasKey, inserting and
   * adding are enabled, record insertion and make child or sibling are disabled.
   */
  public void showFieldMenuItems(boolean hasKey)
  {
    keySeparator.setVisible(true);
    if (hasKey)
    {
      popitmAddKey.setVisible(false);
      popitmRemoveKey.setVisible(true);
    }
    else
    {
      popitmAddKey.setVisible(true);
      popitmRemoveKey.setVisible(false);
    }
    popitmInsertNode.setEnabled(true);
    popitmInsertMultipleNodes.setEnabled(true);

    // Modify Fields is enabled only when the whole tree holds at least one field, whatever node
    // was clicked.
    popitmModifyNodes.setEnabled(hasFields((DefaultTreeTableNode)this.treeModel.getRoot()));
    
    popitmAddNode.setEnabled(true);
    popitmAddMultipleNodes.setEnabled(true);
    
    popitmAddXmlContentField.setEnabled(xmlFlag);
    popitmInsertGroup.setEnabled(true);
    popitmAddGroup.setEnabled(true);

    popitmAddAttribute.setEnabled(xmlFlag);
    popitmAddXmlGroup.setEnabled(xmlFlag);
    popitmAddXmlFieldOccurs.setEnabled(xmlFlag);
    popitmConvertToMixedContent.setEnabled(false);
    popitmInsertRecord.setEnabled(false);
    
    popitmMoveIn.setEnabled(false);
    popitmMoveOut.setEnabled(false);
    checkEntryMovement(MOVEFIELD);

    popitmDeleteNode.setEnabled(true);

    // The move submenu is disabled when all four move items are disabled, so it never opens empty.
    if (!(popitmMoveDown.isEnabled()) && !(popitmMoveUp.isEnabled()) && !(popitmMoveIn.isEnabled()) 
          && !(popitmMoveOut.isEnabled()))
    {
      subMetaEditor.setEnabled(false);
    }
    else
    {
      subMetaEditor.setEnabled(true);
    }
  }
  

  
  /**
   * Prepares the popup for the text field of a mixed content group, which must stay in place:
   * nothing may be inserted before it and every move is disabled.
   */
  public void showMixedContentFieldMenuItems(boolean hasKey)
  {
    keySeparator.setVisible(true);
    if (hasKey)
    {
      popitmAddKey.setVisible(false);
      popitmRemoveKey.setVisible(true);
    }
    else
    {
      popitmAddKey.setVisible(true);
      popitmRemoveKey.setVisible(false);
    }
    
    popitmInsertNode.setEnabled(false);
    popitmInsertMultipleNodes.setEnabled(false);
    
    popitmAddNode.setEnabled(true);
    popitmModifyNodes.setEnabled(hasFields((DefaultTreeTableNode)this.treeModel.getRoot()));
    
    
    popitmAddMultipleNodes.setEnabled(true);
    
    
    popitmAddXmlContentField.setEnabled(true);
    popitmInsertGroup.setEnabled(false);
    popitmAddGroup.setEnabled(true);

    popitmAddAttribute.setEnabled(true);
    popitmAddXmlGroup.setEnabled(true);
    popitmAddXmlFieldOccurs.setEnabled(true);
    popitmConvertToMixedContent.setEnabled(false);
    popitmInsertRecord.setEnabled(false);
    
    popitmMoveUp.setEnabled(false);
    popitmMoveDown.setEnabled(false);
    popitmMoveIn.setEnabled(false);
    popitmMoveOut.setEnabled(false);
    subMetaEditor.setEnabled(false);

    popitmDeleteNode.setEnabled(true);

  }
  
  /**
   * Hides all identity items, then shows them only for top level fields and records: Set As
   * Identity for INTEGER or DECIMAL fields that are not auto increment, Unset and Modify for auto
   * increment fields, and Unset for records with an identity column.
   */
  public void showIdentitySupportMenuItems(DefaultTreeTableNode node)
  {
    this.identSeparator.setVisible(false);
    this.popitmSetAsIdentity.setVisible(false);
    this.popitmModifyIdentity.setVisible(false);
    this.popitmClearIdentity.setVisible(false);
    
    if (!recordDefList.isEmpty())
    {
      if (node.getUserObject() instanceof Field)
      {
        Field field = (Field)node.getUserObject();
        // only fields of top level layouts can be identities
        if (field.getParent() instanceof RecordDef)
        {
          if (!(((RecordDef) field.getParent()).getParent() instanceof RecordDefSet))
          {
            return;
          }
        }
        // An auto increment value that is neither TRUE nor FALSE, such as null, shows no identity
        // item for the field.
        if (Boolean_ENUM.FALSE.equals(field.getAutoIncrement()))
        {
          if ((field.getType() == FieldType_ENUM.INTEGER) || (field.getType() == FieldType_ENUM.DECIMAL))
          {
            this.popitmSetAsIdentity.setVisible(true);
          }
        }
        else if (Boolean_ENUM.TRUE.equals(field.getAutoIncrement()))
        {
          this.popitmClearIdentity.setVisible(true);
          this.popitmModifyIdentity.setVisible(true);
        }
      }
      else if (node.getUserObject() instanceof RecordDef)
      {
        com.elnetec.dfdm.datamodel.concrete.RecordDef recDef = (com.elnetec.dfdm.datamodel.concrete.RecordDef)node.getUserObject();  
        if (!(recDef.getParent() instanceof RecordDefSet))
        {
          return;
        }
        if (recDef.hasIdentityColumn())
            this.popitmClearIdentity.setVisible(true);
      }
      // The separator is shown only if at least one identity item is visible.
      if (this.popitmSetAsIdentity.isVisible() || this.popitmModifyIdentity.isVisible() || this.popitmClearIdentity.isVisible())
        this.identSeparator.setVisible(true);
    }
  }
  
  /**
   * Prepares the popup for a field inside an XML attribute record: only adding another attribute,
   * moving up or down within the record, and deleting are offered.
   */
  public void showAttributeFieldMenuItems()
  {
    // Popup Menu Items
    keySeparator.setVisible(false);
    popitmAddKey.setVisible(false);
    popitmRemoveKey.setVisible(false);
    
    popitmInsertNode.setEnabled(false);
    popitmInsertMultipleNodes.setEnabled(false);
    
    popitmAddNode.setEnabled(false);
    popitmModifyNodes.setEnabled(hasFields((DefaultTreeTableNode)this.treeModel.getRoot()));
    
    popitmAddMultipleNodes.setEnabled(false);
    
    
    popitmAddXmlContentField.setEnabled(false);
    popitmInsertGroup.setEnabled(false);
    popitmAddGroup.setEnabled(false);

    popitmAddAttribute.setEnabled(true);
    popitmAddXmlGroup.setEnabled(false);
    popitmAddXmlFieldOccurs.setEnabled(false);
    popitmConvertToMixedContent.setEnabled(false);
    popitmInsertRecord.setEnabled(false);
    popitmMoveIn.setEnabled(false);
    popitmMoveOut.setEnabled(false);
    checkEntryMovement(MOVE_ATTRIBUTE_FIELD);

    popitmDeleteNode.setEnabled(true);
  }

  /**
   * Prepares the popup for a top level record: fields and records can be added, XML items follow
   * xmlFlag, and it can only become a child, never a sibling.
   */
  public void showTopLevelRecDefMenuItems(DefaultTreeTableNode root)
  {
    // Popup Menu Items
    keySeparator.setVisible(false);
    popitmAddKey.setVisible(false);
    popitmRemoveKey.setVisible(false);
    
    popitmInsertNode.setEnabled(false);
    popitmInsertMultipleNodes.setEnabled(false);
    
    popitmAddNode.setEnabled(true);
    popitmModifyNodes.setEnabled(hasFields((DefaultTreeTableNode)this.treeModel.getRoot()));
    
    popitmAddMultipleNodes.setEnabled(true);
    
    popitmInsertGroup.setEnabled(false);
    popitmAddGroup.setEnabled(xmlFlag);

    popitmAddAttribute.setEnabled(xmlFlag);
    popitmAddXmlGroup.setEnabled(xmlFlag);
    popitmAddXmlFieldOccurs.setEnabled(xmlFlag);
    popitmAddXmlContentField.setEnabled(xmlFlag);
    popitmConvertToMixedContent.setEnabled(xmlFlag);
    popitmInsertRecord.setEnabled(true);
    
    popitmMoveOut.setEnabled(false);
    if (canMoveIn())
    {
      popitmMoveIn.setEnabled(true);
    }
    else
    {
      popitmMoveIn.setEnabled(false);
    }

    // the last record can't be deleted
    if (root.getChildrenList().size() == 1)
    {
      popitmDeleteNode.setEnabled(false);
    }
    else
    {
      popitmDeleteNode.setEnabled(true);
    }

    checkEntryMovement(MOVERECORD);
    if (!(popitmMoveDown.isEnabled()) && !(popitmMoveUp.isEnabled()) && !(popitmMoveIn.isEnabled()) 
              && !(popitmMoveOut.isEnabled()))
    {
      subMetaEditor.setEnabled(false);
    }
    else
    {
      subMetaEditor.setEnabled(true);
    }
  }

  /**
   * Sets movement menu item enabled status based on movement checks.
   * 
   * @param entry
   *          - either MOVERECORD/GROUP/FIELD string constants.
   */
  public void checkEntryMovement(String entry)
  {
    subMetaEditor.setText(entry);
    subMetaEditor.setEnabled(true);
    if (canMoveUp())
    {
      popitmMoveUp.setEnabled(true);
    }
    else
    {
      popitmMoveUp.setEnabled(false);
    }
    if (canMoveDown())
    {
      popitmMoveDown.setEnabled(true);
    }
    else
    {
      popitmMoveDown.setEnabled(false);
    }
  }

  /**
   * isField is true for a field inside a field occurs group and false for the group itself; only
   * the group allows insertions, only the field shows key items.
   */
  public void showXMLFieldOccursMenuItems(boolean isField, boolean hasKey)
  {
    if (isField)
    {
      // Popup Menu Items
      keySeparator.setVisible(true);
      if (hasKey)
      {
        popitmAddKey.setVisible(false);
        popitmRemoveKey.setVisible(true);
      }
      else
      {
        popitmAddKey.setVisible(true);
        popitmRemoveKey.setVisible(false);
      }
      
      // Popup Menu Items
      popitmInsertNode.setEnabled(false);
      popitmInsertMultipleNodes.setEnabled(false);
      popitmInsertGroup.setEnabled(false);
      popitmMoveIn.setEnabled(false);
      popitmMoveOut.setEnabled(false);
    }
    else
    {
      popitmInsertNode.setEnabled(true);
      popitmInsertMultipleNodes.setEnabled(true);
      
      popitmInsertGroup.setEnabled(true);
      keySeparator.setVisible(false);
      popitmAddKey.setVisible(false);
      popitmRemoveKey.setVisible(false);
    }
    
    popitmAddNode.setEnabled(false);
    popitmModifyNodes.setEnabled(hasFields((DefaultTreeTableNode)this.treeModel.getRoot()));
    
    popitmAddMultipleNodes.setEnabled(false);
    
    popitmAddXmlContentField.setEnabled(false);
    
    popitmAddGroup.setEnabled(false);

    popitmAddAttribute.setEnabled(false);
    popitmAddXmlGroup.setEnabled(false);
    popitmAddXmlFieldOccurs.setEnabled(false);
    popitmInsertRecord.setEnabled(false);
    popitmConvertToMixedContent.setEnabled(false);

    popitmDeleteNode.setEnabled(true);
    
    checkEntryMovement(MOVEFIELD);
  }

  /**
   * Prepares the popup for a nested group: make sibling is always enabled, and converting to mixed
   * content is offered only for a plain group, while XML groups cannot take attributes.
   */
  public void showGroupLevelRecDefMenuItems(RecordType_ENUM type)
  {
    // Popup Menu Items
    keySeparator.setVisible(false);
    popitmAddKey.setVisible(false);
    popitmRemoveKey.setVisible(false);
    
    popitmInsertNode.setEnabled(true);
    popitmInsertMultipleNodes.setEnabled(true);
    
    popitmAddNode.setEnabled(true);
    popitmModifyNodes.setEnabled(hasFields((DefaultTreeTableNode)this.treeModel.getRoot()));
    
    popitmAddMultipleNodes.setEnabled(true);
    
    popitmAddXmlContentField.setEnabled(true);
    popitmInsertGroup.setEnabled(true);
    
    popitmAddGroup.setEnabled(true);

    popitmAddXmlGroup.setEnabled(true);
    popitmAddXmlFieldOccurs.setEnabled(true);
    popitmInsertRecord.setEnabled(false);
    
    if (RecordType_ENUM.XML_MIXED_CONTENT.equals(type))
    {
      popitmConvertToMixedContent.setEnabled(false);
      popitmAddAttribute.setEnabled(true);      
    }
    else if (RecordType_ENUM.XML_GROUP.equals(type))
    {
      popitmConvertToMixedContent.setEnabled(false);
      popitmAddAttribute.setEnabled(false);
    }
    else
    {      
      popitmConvertToMixedContent.setEnabled(true);
      popitmAddAttribute.setEnabled(true);
    }
    
    popitmDeleteNode.setEnabled(true);

    checkEntryMovement(MOVEGROUP);
    popitmMoveOut.setEnabled(true);
    if (canMoveIn())
    {
      popitmMoveIn.setEnabled(true);
    }
    else
    {
      popitmMoveIn.setEnabled(false);
    }
    if (!(popitmMoveDown.isEnabled()) && !(popitmMoveUp.isEnabled()) && !(popitmMoveIn.isEnabled()) && 
               !(popitmMoveOut.isEnabled()))
    {
      subMetaEditor.setEnabled(false);
    }
    else
    {
      subMetaEditor.setEnabled(true);
    }
  }

  /**
   * Prepares the popup for an XML attribute record: it can take more attributes or be deleted, but
   * not be moved or receive other children.
   */
  public void showAttributeRecDefMenuItems()
  {
    // Popup Menu Items
    keySeparator.setVisible(false);
    popitmAddKey.setVisible(false);
    popitmRemoveKey.setVisible(false);
    
    popitmInsertNode.setEnabled(false);
    popitmInsertMultipleNodes.setEnabled(false);
    
    popitmAddNode.setEnabled(false);
    popitmModifyNodes.setEnabled(hasFields((DefaultTreeTableNode)this.treeModel.getRoot()));
    
    popitmAddMultipleNodes.setEnabled(false);
    
    popitmAddXmlContentField.setEnabled(false);
    popitmInsertGroup.setEnabled(false);
    popitmAddGroup.setEnabled(false);

    popitmAddAttribute.setEnabled(true);
    popitmAddXmlGroup.setEnabled(false);
    popitmAddXmlFieldOccurs.setEnabled(false);
    popitmConvertToMixedContent.setEnabled(false);
    popitmInsertRecord.setEnabled(false);

    popitmDeleteNode.setEnabled(true);

    popitmMoveUp.setEnabled(false);
    popitmMoveDown.setEnabled(false);
    subMetaEditor.setEnabled(false);
  }

  /**
   * The clicked node can become a child only of its previous sibling, so it must not be the first
   * child and that sibling must allow children.
   */
  private boolean canMoveIn()
  {
    DefaultTreeTableNode selectedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    
    DefaultTreeTableNode selectedParent = selectedNode.getParent();
    int index = selectedParent.getIndex(selectedNode);
    if (index == 0)
    {
      return false; // if first child
    }
    index--;
    DefaultTreeTableNode prospectiveParent = (DefaultTreeTableNode) selectedParent.getChildAt(index);
    
    // the previous sibling must be able to hold children
    if (prospectiveParent.allowsChildren)
    {
      return true;
    }
    return false;
  }

  /**
   * True when the clicked node is not the first child of its parent.
   */
  private boolean canMoveUp()
  {
    DefaultTreeTableNode selectedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    
    DefaultTreeTableNode selectedParent = selectedNode.getParent();
    List<DefaultTreeTableNode> children = selectedParent.getChildrenList();
    int selectedNodePosition = 0;
    // find the selected node in the list of the parent's children
    for (DefaultTreeTableNode node : children)
    {
      if (node.equals(selectedNode))
      {
        // this is the position of the selected node in its parents list of children
        selectedNodePosition = children.indexOf(node);
        break;
      }
    }
    if (selectedNodePosition > 0)
    {
      return true; // not first child so can move up
    }
    return false;
  }

  /**
   * The position defaults to the child count, so a node not found among its parent's children
   * gives false; for example with 3 children, position 2 is last and gives false.
   */
  private boolean canMoveDown()
  {
    DefaultTreeTableNode selectedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    
    DefaultTreeTableNode selectedParent = selectedNode.getParent();
    List<DefaultTreeTableNode> children = selectedParent.getChildrenList();

    int selectedNodePosition, numChildren = children.size();

    // if selected node not found in the group's list of children, this will make it return false
    selectedNodePosition = numChildren;
    
    // find the selected node in the list of the parent's children
    for (Iterator<DefaultTreeTableNode> it = children.iterator(); it.hasNext();)
    {
      DefaultTreeTableNode node = it.next();
      if (node.equals(selectedNode))
      {
        // this is the position of the selected node in its parents list of children
        selectedNodePosition = children.indexOf(node);
        break;
      }
    }
    if (selectedNodePosition < numChildren-1)
    {
      return true; // not last child so can move down
    }
    return false;
  }

  private void popitmDeleteNode_actionPerformed()
  {
    // Open edits are cancelled first so that no editor writes a value into a row that is about to
    // be removed.
    if (treeTableMetadata.isEditing())
    {
      treeTableMetadata.getCellEditor().cancelCellEditing();
    }
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow(); 
    DefaultTreeTableNode parentNode = clickedNode.getParent();
    Object userObj = clickedNode.getUserObject();
    // deleting the mixed content field turns the mixed content group into a plain group
    if (userObj instanceof Field)
    {
      // Deleting the text field of a mixed content group turns the group back into a plain group
      // and renames the prefix, for example "Mixed Content Group3" becomes "Group3" for the node,
      // name and true name.
      if (isMixedContentField((Field)userObj, parentNode))
      {
        RecordDef recDef = (RecordDef)parentNode.getUserObject();
        if (RecordType_ENUM.XML_MIXED_CONTENT.equals(recDef.getRecordType()))
        {
          recDef.setRecordType(RecordType_ENUM.GROUP);
          if (parentNode.getNodeName().startsWith(MIXED_CONTENT_GROUPNAME))
          {          
            parentNode.setNodeName(parentNode.getNodeName().replaceAll(MIXED_CONTENT_GROUPNAME, GROUPNAME));
            String newNodeName = parentNode.getNodeName();
            ((RecordDef)parentNode.getUserObject()).setName(newNodeName);
            ((RecordDef)parentNode.getUserObject()).setTrueName(newNodeName);
          }
        }
      }
    }
    treeTableMetadata.deleteNodes();
    treeTableMetadata.repaint();
    // Undo bookkeeping runs after the delete and uses the former parent to decide whether that
    // parent is now empty.
    processDeleteUndoRedo(parentNode);

    updatePropertyTable();
  }
  
  /**
   * Records the delete as an undoable edit, then also deletes an Attributes or FieldOccurs parent
   * left with no children, as a second edit, and refreshes undo and redo enabled state.
   */
  private void processDeleteUndoRedo(DefaultTreeTableNode parentNode)
  {  
    treeTableObject.getUndoManager().addEdit(treeTableMetadata.getUndoableEdit());
    if (treeTableObject.getUndoAction() != null)
    {
      treeTableObject.getUndoAction().setEnabled(treeTableObject.getUndoManager().canUndo());
    }
    
    // an Attributes or FieldOccurs node left without children is removed as well
    if ((parentNode.getNodeName().equals(ATTRIBUTE_RECDEFNAME) || parentNode.getNodeName().startsWith(FIELDOCCURS_NAME))
        && (!parentNode.hasChildren()))
    {
      treeTableMetadata.deleteNode(parentNode);
      treeTableObject.getUndoManager().addEdit(treeTableMetadata.getUndoableEdit());
      if (treeTableObject.getUndoAction() != null)
      {
        treeTableObject.getUndoAction().setEnabled(treeTableObject.getUndoManager().canUndo());
      }                
    }
    if (treeTableObject.getRedoAction() != null)
    {
      treeTableObject.getRedoAction().setEnabled(treeTableObject.getUndoManager().canRedo());
    }
  }

  /**
   * Add a new field node
   * 
   * @param mode
   *          true to insert node, false to add node
   * @param nodeType
   */
  private void newFieldNode(boolean mode, int nodeType)
  {
    // Builds a default STRING field node named "Field" and inserts it relative to the clicked row,
    // or appends it when mode is false.
    DefaultTreeTableNode newnode = new DefaultTreeTableNode();
   
    newnode.setNodeName(FIELDNAME);
    newnode.setDataVector(treeModel.vectorInit);
    newnode.getDataVector().add(0, FIELDNAME);
    newnode.setAllowsChildren(false);
    newnode.setUserObject(dmHelper.createNewField());
    
    setDirtyBit(true);
    
    int row = treeTableMetadata.insertNode(newnode, mode);
    // Defaults are applied after insertion because they read the node's parent, which only exists
    // once the node is in the tree.
    setDefaultFieldObjectValues(newnode,nodeType);

    // The unique name is applied last, after the defaults have reset the name to "Field"; for
    // example with Field1 and Field2 among the siblings the new node becomes Field3.
    applyUniqueName(newnode);
    
    checkDuplicateNodeName(newnode, newnode.getNodeName(), true);

    updateTreeUI();

    // The row returned by insertNode is scrolled to so that the new field is visible.
    findReplace.scrollToRow(treeTableMetadata, row, 0);

  }

  /**
   * Inserts a new field with the attributes of the given field.
   * @param fieldModifier
   * @param inserting
   * @param size
   */
  public void insertField(Field fieldModifier, boolean inserting, String size)
  {
    // Creates a field copying sign, scale, justification, default value, nullability, requirement,
    // type, encoding and precision from the given field, with the size taken from the given cell
    // text.
    DefaultTreeTableNode newnode = new DefaultTreeTableNode();
   
    newnode.setNodeName(FIELDNAME);
    newnode.setDataVector(treeModel.vectorInit);
    newnode.getDataVector().add(0, FIELDNAME);
    newnode.setAllowsChildren(false);
    
    setDirtyBit(true);
    
    Field field = dmHelper.createNewField();
    field.setOID(dmHelper.nextOID());
    field.setSign(fieldModifier.getSign());
    field.setScale(fieldModifier.getScale());
    field.setJustification(fieldModifier.getJustification());
    field.setDefaultValue(fieldModifier.getDefaultValue());
    field.setNullable(fieldModifier.getNullable());
    field.setRequired(fieldModifier.getRequired());
    field.setType(fieldModifier.getType());
    field.setDataTypeEncoding(fieldModifier.getDataTypeEncoding());
    newnode.setUserObject(field);
    
    field.setName(FIELDNAME);
    field.setTrueName(field.getName());
    
    newnode.setNodeName(field.getName());
    newnode.getDataVector().set(METADATADEFINITION, field.getName());
    newnode.getDataVector().set(TYPE, field.getType());
    newnode.getDataVector().set(ENCODING, field.getDataTypeEncoding());
    newnode.getDataVector().set(SIZE, size);
    newnode.getDataVector().set(COMMENT,"");

    int row = treeTableMetadata.insertNode(newnode, inserting);

    // The parent reference can only be set after insertion, from the node's new parent.
    field.setParent(newnode.getParent().getUserObject());
    
    if(field.getType().toString().equalsIgnoreCase(FieldType_ENUM.STRING.toString()))
    {
      determineStringMaxSize(newnode);
    }      
  
    // updateSize parses the size text into length, fixed length and max size, as for a typed-in
    // size.
    updateSize(newnode);
    
    // Precision is copied after updateSize, whose precision check would otherwise leave a default
    // derived from the max size in place.
    field.setPrecision(fieldModifier.getPrecision());

    try
    {
      field.validate();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    
    applyUniqueName(newnode);

    checkDuplicateNodeName(newnode, newnode.getNodeName(), true);

    updateTreeUI();

    findReplace.scrollToRow(treeTableMetadata, row, 0);
  }
  
  
  /**
   * Creates the record def for a new record or group; a new record is also tied to the first
   * record instance set of the project, when there is one.
   */
  private DefaultTreeTableNode newParentNode(boolean mode, int nodetype, String nodeName)
  {
    RecordDef rd = dmHelper.createNewRecordDef();
    switch(nodetype)
    {
      case RECORD_NODE:
        rd.setOID(dmHelper.nextOID());
        rd.setFixedLength(FixedLength_ENUM.FALSE);
        
        // The RecordInstanceSetName for the RecordDef is set here.
        List<RecordInstanceSet> recInstSetList = this.project.getRECORDINSTANCESET();
        if((recInstSetList != null) && (recInstSetList.size() > 0))
        {
          RecordInstanceSet recInstSet = recInstSetList.get(0);
          rd.setRecordInstanceSetName(this.dmHelper.getQualifiedName(recInstSet));
        }
        
        break;
      case GROUP_NODE:
        rd.setOID(dmHelper.nextOID());
        rd.setFixedLength(FixedLength_ENUM.FALSE);
        break;
      default:
        break;
    }
    
    return newParentNode(mode, nodetype, nodeName, rd);
  }
  
  
  /**
   * Inserts the node first and then names and configures its record def by node type; a record is
   * added to recordDefList and gets the same parent as the existing top level records, a group
   * gets its node parent's entry.
   */
  private DefaultTreeTableNode newParentNode(boolean mode, int nodetype, String nodeName, RecordDef rd)
  {   
      
    DefaultTreeTableNode newnode = new DefaultTreeTableNode();
    newnode.setDataVector(treeModel.vectorInit);
    newnode.setAllowsChildren(true);

    newnode.setUserObject(rd);
    
    setDirtyBit(true);
    
    String nodeNameToUse = null;
    
    int row = treeTableMetadata.insertNode(newnode, mode);
    switch(nodetype)
    {
      case RECORD_NODE:
        if (nodeName == null)
        {
          nodeNameToUse = RECORDDEFNAME;
        }
        else
        {
          nodeNameToUse = nodeName;
        }
        
        Object siblingParent = null;
        // When inserting a new top level layout, we want the parent to be the same
        // as the other top level layouts.
        if(!this.recordDefList.isEmpty())
        {
          siblingParent = this.recordDefList.get(0).getParent();
        }
        rd.setParent(siblingParent);

        rd.setRecordType(RecordType_ENUM.RECORD);
        this.recordDefList.add(rd);
        
        break;
      case GROUP_NODE:
        if (nodeName == null)
        {
          nodeNameToUse = GROUPNAME;
        }
        else
        {
          nodeNameToUse = nodeName;
        }
        rd.setParent(newnode.getParent().getUserObject());
        rd.setRecordType(RecordType_ENUM.GROUP);
        break;
      default:
        break;
    }

    newnode.setNodeName(nodeNameToUse);
    newnode.getDataVector().set(METADATADEFINITION, nodeNameToUse);
    // A new record def normally has no occurs count, which shows as VAR; one created with an
    // occurs, as in addXMLTopLevelElement, shows that count.
    if ((rd.getOccurs() != null) && (rd.getOccurs() != "-1"))
    {
      newnode.getDataVector().set(SIZE, rd.getOccurs());
    }
    else
    {
      newnode.getDataVector().set(SIZE, "VAR");
    }

    rd.setName(nodeNameToUse);
    rd.setTrueName(nodeNameToUse);
    try 
    {
      // Validation errors are only printed; the new node stays in the tree either way.
      rd.validate();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    
    applyUniqueName(newnode);
    checkDuplicateNodeName(newnode, newnode.getNodeName(), true);

    updateTreeUI();    
    
    findReplace.scrollToRow(treeTableMetadata, row, 0);
    
    return newnode;

  }

  /**
   * Adds the text content field at the beginning of the clicked group and then marks the group as
   * mixed content; the field is named after the group, for example "Order" gives
   * "Order_Text_Content".
   */
  private void convertToMixedContent()
  {
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    
    RecordDef recDef = (RecordDef)clickedNode.getUserObject();    
    
    newXmlContentFieldNode(clickedNode, BEGINNING);
    recDef.setRecordType(RecordType_ENUM.XML_MIXED_CONTENT);
  }

  /**
   * Adds a field occurs group with one field inside, under the clicked record or beside the
   * clicked field, and wraps the two steps in one compound edit so a single undo removes both.
   */
  private void addXmlFieldOccurs()
  {
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode)treeTableMetadata.getclickedRow();
    DefaultTreeTableNode parentNode = clickedNode.getParent();
    Object userObj = clickedNode.getUserObject();
    DefaultTreeTableNode recDefNode = null; 
    CompoundEdit ce = new CompoundEdit();
    
    if (userObj instanceof RecordDef)
    {
      recDefNode = newParentNode(clickedNode, MetadataTreeTable.END, FIELD_OCCURS_NODE, FIELDOCCURS_NAME);
      ce.addEdit(treeTableMetadata.getUndoableEdit());
    }
    else if (userObj instanceof Field)
    {
      recDefNode = newParentNode(parentNode, MetadataTreeTable.END, FIELD_OCCURS_NODE, FIELDOCCURS_NAME);
      ce.addEdit(treeTableMetadata.getUndoableEdit());
    }
    if (recDefNode != null)
    {
      newFieldNode(recDefNode, MetadataTreeTable.END, FIELD_OCCURS_NODE);
      ce.addEdit(treeTableMetadata.getUndoableEdit());
    }
    ce.end();
    treeTableObject.getUndoManager().addEdit(ce);
    processUndoRedo();
  }
  
  /**
   * Adds an XML group under the clicked record or beside the clicked field, recorded as a compound
   * edit.
   */
  private void addXmlGroup()
  {
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode)treeTableMetadata.getclickedRow();
    DefaultTreeTableNode parentNode = clickedNode.getParent();
    Object userObj = clickedNode.getUserObject();
    CompoundEdit ce = new CompoundEdit();
    
    if (userObj instanceof RecordDef)
    {
      newParentNode(clickedNode, MetadataTreeTable.END, XML_GROUP_NODE, XMLGROUP_NAME);
      ce.addEdit(treeTableMetadata.getUndoableEdit());
    }
    else if (userObj instanceof Field)
    {
      newParentNode(parentNode, MetadataTreeTable.END, XML_GROUP_NODE, XMLGROUP_NAME);
      ce.addEdit(treeTableMetadata.getUndoableEdit());
    }
    ce.end();
    treeTableObject.getUndoManager().addEdit(ce);
    processUndoRedo();
  }
  
  /**
   * Adds a mixed content group with its text field under the clicked record, named "Mixed Content
   * Group", or beside the clicked field, named "Field", with both steps in one compound edit.
   */
  private void addMixedContentNode()
  {
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode)treeTableMetadata.getclickedRow();
    DefaultTreeTableNode parentNode = clickedNode.getParent();
    Object userObj = clickedNode.getUserObject();
    DefaultTreeTableNode recDefNode = null; 
    CompoundEdit ce = new CompoundEdit();
    
    if (userObj instanceof RecordDef)
    {
      recDefNode = newParentNode(clickedNode, MetadataTreeTable.END, MIXED_CONTENT_NODE, MIXED_CONTENT_GROUPNAME);
      ce.addEdit(treeTableMetadata.getUndoableEdit());
    }
    else if (userObj instanceof Field)
    {
      recDefNode = newParentNode(parentNode, MetadataTreeTable.END, MIXED_CONTENT_NODE, FIELDNAME);
      ce.addEdit(treeTableMetadata.getUndoableEdit());
    }
    if (recDefNode != null)
    {
      newXmlContentFieldNode(recDefNode, MetadataTreeTable.BEGINNING);
      ce.addEdit(treeTableMetadata.getUndoableEdit());
    }
    ce.end();
    
    treeTableObject.getUndoManager().addEdit(ce);
    processUndoRedo();
  }

  // adds the text content field of a mixed content group, placed after its attributes node
  private void newXmlContentFieldNode(DefaultTreeTableNode currentNode, int insertLocation)
  {
    // Adds the text field of a mixed content group; when the group's first child is an XML
    // attributes record the new field is moved after it.
    Object userObj = currentNode.getUserObject();
    String fieldName;
    if (userObj instanceof RecordDef)
    {
      fieldName = ((RecordDef) userObj).getName() + MIXED_CONTENT_SUFFIX;
      boolean moveField = false;
      DefaultTreeTableNode newFieldNode = null;
      if (currentNode.hasChildren())
      {
        DefaultTreeTableNode defaultTreeTableNode = (DefaultTreeTableNode) currentNode.getChildAt(0);      
        Object childObj = defaultTreeTableNode.getUserObject();
        if (childObj instanceof RecordDef)
        {
          if (RecordType_ENUM.XML_ATTRIBUTE.equals(((RecordDef) childObj).getRecordType()))
          {
            moveField = true;
          }          
        }
      }
      newFieldNode = newFieldNode(currentNode, insertLocation, MIXED_CONTENT_NODE);
      ((Field)newFieldNode.getUserObject()).setName(fieldName);
      ((Field)newFieldNode.getUserObject()).setTrueName(fieldName);
      // For example children Attributes and A become Field, Attributes, A after the insert and
      // Attributes, Field, A after the move, the position isMixedContentField looks in.
      if (moveField)
      {
        moveDown(newFieldNode);
      }
    }

  }

  /**
   * Moves the node one place later among its siblings by removing and reinserting it; no undo edit
   * is recorded here.
   */
  private void moveDown(DefaultTreeTableNode nodeToMove)
  {
    DefaultTreeTableNode parentNode = nodeToMove.getParent();
    int currentIndex = parentNode.getIndex(nodeToMove);
    treeTableMetadata.getTreeTableModel().removeNode(nodeToMove);
    treeTableMetadata.getTreeTableModel().insertNode(currentIndex + 1, parentNode, nodeToMove);
    updatePropertyTable();
  }
  
  /**
   * Adds an XML attribute for the clicked node: into the existing attributes record, by creating
   * one, or by wrapping the clicked field in a new mixed content group that gets an attributes
   * record.
   */
  private void addAttribute()
  {
    DefaultTreeTableNode attributeNode = null;
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode)treeTableMetadata.getclickedRow();
    DefaultTreeTableNode parentNode = clickedNode.getParent();
    Object userObj = clickedNode.getUserObject();    
    CompoundEdit ce = new CompoundEdit();
    
    if (userObj instanceof RecordDef)
    {
      RecordDef clickedRecDef = (RecordDef) userObj;
      if (!RecordType_ENUM.XML_ATTRIBUTE.equals(clickedRecDef.getRecordType()))
      {
        attributeNode = getAttributeNode(clickedNode);
        if (attributeNode == null)
        {
          newAttributeRecDefNode(clickedNode);
        }
        else
        {
          newFieldNode(attributeNode, MetadataTreeTable.END, ATTRIBUTE_NODE);
          ce.addEdit(treeTableMetadata.getUndoableEdit());
        }
      }
      else
      {
        newFieldNode(clickedNode, MetadataTreeTable.END, ATTRIBUTE_NODE);
        ce.addEdit(treeTableMetadata.getUndoableEdit());
      }
    }
    else if (userObj instanceof Field)
    {
      com.elnetec.dfdm.datamodel.concrete.RecordDef parentRecDef = (com.elnetec.dfdm.datamodel.concrete.RecordDef)parentNode.getUserObject();
      List<RecordDef> subRecDefList = new ArrayList<RecordDef>();
      parentRecDef.getSubRecordDefs(subRecDefList);
      
      // In a mixed content group, a missing attributes record is created first; the group's text
      // field adds to the existing attributes; any other field is wrapped in its own mixed content
      // group.
      if (RecordType_ENUM.XML_MIXED_CONTENT.equals(parentRecDef.getRecordType()))
      {
        attributeNode = getAttributeNode(parentNode);
        if (attributeNode == null)
        {
          newAttributeRecDefNode(parentNode);        
        }
        else if (isMixedContentField((Field)userObj, parentNode))
        {
          newFieldNode(attributeNode, MetadataTreeTable.END, ATTRIBUTE_NODE);
          ce.addEdit(treeTableMetadata.getUndoableEdit());
        }
        else
        {
          createMixedContentNodeFromFieldNode(clickedNode);
        }
      }
      else if (RecordType_ENUM.XML_ATTRIBUTE.equals(parentRecDef.getRecordType()))
      {
        newFieldNode(clickedNode, MetadataTreeTable.END, ATTRIBUTE_NODE);
        ce.addEdit(treeTableMetadata.getUndoableEdit());
      }
      else
      {
        createMixedContentNodeFromFieldNode(clickedNode);
      }    
    }
    
    // In each path only one of the two compound edits collects edits; addAttributeCE is replaced
    // after being handed over so the next call starts empty.
    if (ce.isSignificant())
    {
      ce.end();
      treeTableObject.getUndoManager().addEdit(ce);
    }
    else
    {
      if (addAttributeCE.isSignificant())
      {
        addAttributeCE.end();
        treeTableObject.getUndoManager().addEdit(addAttributeCE);
        addAttributeCE = new CompoundEdit();
      }
    }
    processUndoRedo();
  }  
  
  /**
   * Does nothing unless both undo and redo actions are present; otherwise their enabled state
   * follows the undo manager.
   */
  private void processUndoRedo()
  {  
    if ((treeTableObject.getUndoAction() == null) || (treeTableObject.getRedoAction() == null))
    {
      return;
    }
    
    treeTableObject.getUndoAction().setEnabled(treeTableObject.getUndoManager().canUndo());
    treeTableObject.getRedoAction().setEnabled(treeTableObject.getUndoManager().canRedo());
  }

  /**
   * Wraps the field of the given node in a new mixed content group with an attributes node.
   * @param node
   */
  private void createMixedContentNodeFromFieldNode(DefaultTreeTableNode node)
  {
    // The new group is inserted at the field's position and named after it; because
    // applyUniqueName appends a number, a field "Price" gives a group "Price1" and is then renamed
    // "Price_Text_Content" and moved inside with an attributes record.
    Object userObj = node.getUserObject();
    String fieldName = ((Field)userObj).getName();
    DefaultTreeTableNode newNode = newParentNode(node, MetadataTreeTable.INSERT, MIXED_CONTENT_NODE, fieldName);
    addAttributeCE.addEdit(treeTableMetadata.getUndoableEdit());
    ((Field)userObj).setName(fieldName + MIXED_CONTENT_SUFFIX);
    moveFieldToNewRecordDef(newNode, node);
    newAttributeRecDefNode(newNode);
  }
  
  /**
   * Moves the field node to the end of the new parent's children and updates its data model
   * parent; both edits go into addAttributeCE.
   */
  private void moveFieldToNewRecordDef(DefaultTreeTableNode newParentNode, DefaultTreeTableNode fldNode)
  {
    DefaultTreeTableNode parentNode = fldNode.getParent();

    int fldIndex = parentNode.getIndex(fldNode);
    Field field = (Field)fldNode.getUserObject();
    RecordDef newParentDef = (RecordDef)newParentNode.getUserObject();
    if (!(newParentNode.allowsChildren))
    {
      return;
    }
    
    treeTableMetadata.getTreeTableModel().removeNode(fldNode);
    addAttributeCE.addEdit(treeTableMetadata.getUndoableEdit());
    
    treeTableMetadata.getTreeTableModel().addNode(newParentNode, fldNode);
    addAttributeCE.addEdit(treeTableMetadata.getUndoableEdit());
    field.setParent(newParentDef);

    treeTableMetadata.expandTree(fldIndex-1);
    updatePropertyTable();
  }
  
  /**
   * Inserts an "Attributes" record at the beginning of the node's children with occurs 1 and fixed
   * length, then adds its first "Attribute" field; every edit goes into addAttributeCE.
   */
  private void newAttributeRecDefNode(DefaultTreeTableNode node)
  {
    DefaultTreeTableNode newnode = new DefaultTreeTableNode();
    newnode.setDataVector(treeModel.vectorInit);
    newnode.setAllowsChildren(true);
    RecordDef rd = dmHelper.createNewRecordDef();
    newnode.setUserObject(rd);
    setDirtyBit(true);
        
    int row = treeTableMetadata.insertNode(newnode, node, MetadataTreeTable.BEGINNING);
    addAttributeCE.addEdit(treeTableMetadata.getUndoableEdit());

    // Unlike the other node builders, this one does not call applyUniqueName, so no number is
    // appended to Attributes; processDeleteUndoRedo finds this node by that exact name.
    newnode.setNodeName(ATTRIBUTE_RECDEFNAME);
    newnode.getDataVector().set(METADATADEFINITION, ATTRIBUTE_RECDEFNAME);
    newnode.getDataVector().set(SIZE, "1");
    
    rd.setParent(newnode.getParent().getUserObject());
    rd.setOID(dmHelper.nextOID());
    rd.setFixedLength(FixedLength_ENUM.TRUE);
    rd.setName(ATTRIBUTE_RECDEFNAME);
    rd.setTrueName(ATTRIBUTE_RECDEFNAME);
    rd.setRecordType(RecordType_ENUM.XML_ATTRIBUTE);
    rd.setOccurs("1");    
    
    try
    {
      rd.validate();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }    
    
    newFieldNode(newnode, MetadataTreeTable.END, ATTRIBUTE_NODE);
    addAttributeCE.addEdit(treeTableMetadata.getUndoableEdit());
    
    updateTreeUI();

    findReplace.scrollToRow(treeTableMetadata, row, 0);

  }

  /**
   * Inserts a default field node relative to the given node; attribute nodes are named
   * "Attribute", others "Field", before the unique number is added.
   */
  private DefaultTreeTableNode newFieldNode(DefaultTreeTableNode node, int insertLocation, int nodeType)
  {
    DefaultTreeTableNode newnode = new DefaultTreeTableNode();
    
    switch(nodeType)
    {
      case MIXED_CONTENT_NODE:
      case RECORD_NODE:
        newnode.setNodeName(FIELDNAME);
        newnode.getDataVector().add(0, FIELDNAME);
        break;
      case ATTRIBUTE_NODE:
        newnode.setNodeName(ATTRIBUTENAME);
        newnode.getDataVector().add(0, ATTRIBUTENAME);
        break;
      default:
        break;
    }
    newnode.setDataVector(treeModel.vectorInit);
    newnode.setAllowsChildren(false);
    newnode.setUserObject(dmHelper.createNewField());
    setDirtyBit(true);
    
    int row = treeTableMetadata.insertNode(newnode, node, insertLocation);
    
    // Defaults need the node's parent, so they are applied only after insertion.
    setDefaultFieldObjectValues(newnode,nodeType);
    
    applyUniqueName(newnode);
    checkDuplicateNodeName(newnode, newnode.getNodeName(), true);

    updateTreeUI();
    
    findReplace.scrollToRow(treeTableMetadata, row, 0);
    return newnode;
  }

  // returns the XML attributes child node of the given node, or null
  private DefaultTreeTableNode getAttributeNode(DefaultTreeTableNode parentNode)
  {
    Object userObj = null;
    RecordType_ENUM recType = null;
    DefaultTreeTableNode returnNode = null;
    List<DefaultTreeTableNode> childList = parentNode.getChildrenList();
    for (DefaultTreeTableNode node : childList)
    {
      userObj = node.getUserObject();
      if (userObj instanceof RecordDef)
      {
        recType = ((RecordDef)userObj).getRecordType(); 
        if (RecordType_ENUM.XML_ATTRIBUTE.equals(recType)) 
        {
          returnNode = node;
          break; 
        }
      }
    }
    return returnNode;
  }

  /**
   * Inserts a record def node relative to the given node and configures it by node type;
   * attribute, mixed content, XML group and field occurs records all get occurs 1, and only
   * attribute records are fixed length.
   */
  private DefaultTreeTableNode newParentNode(DefaultTreeTableNode node, int insertLocation, int nodetype, String nodeName)
  {
    DefaultTreeTableNode newnode = new DefaultTreeTableNode();
    newnode.setDataVector(treeModel.vectorInit);
    newnode.setAllowsChildren(true);
    
    RecordDef rd = dmHelper.createNewRecordDef();
    newnode.setUserObject(rd);
    setDirtyBit(true);
    
    String nodeNameToUse = null;

    int row = treeTableMetadata.insertNode(newnode, node, insertLocation);
    switch(nodetype)
    {
      case RECORD_NODE:
        if (nodeName == null)
        {
          nodeNameToUse = RECORDDEFNAME;
        }
        else
        {
          nodeNameToUse = nodeName;
        }
        newnode.setNodeName(nodeNameToUse);
        newnode.getDataVector().set(METADATADEFINITION, nodeNameToUse);
        newnode.getDataVector().set(SIZE, "VAR");
        
        rd.setOID(dmHelper.nextOID());
        rd.setFixedLength(FixedLength_ENUM.FALSE);
        rd.setName(nodeNameToUse);
        rd.setTrueName(nodeNameToUse); 
        
        Object siblingParent = null;
        // When inserting a new top level layout, we want the parent to be the same
        // as the other top level layouts.
        if(!this.recordDefList.isEmpty())
        {
          siblingParent = this.recordDefList.get(0).getParent();
        }
        rd.setParent(siblingParent);
        this.recordDefList.add(rd);

        rd.setRecordType(RecordType_ENUM.RECORD);
        break;
      case GROUP_NODE:
        if (nodeName == null)
        {
          nodeNameToUse = GROUPNAME;
        }
        else
        {
          nodeNameToUse = nodeName;
        }
        newnode.setNodeName(nodeNameToUse);
        newnode.getDataVector().set(METADATADEFINITION, nodeNameToUse);

        newnode.getDataVector().set(SIZE, "VAR");
        
        rd.setParent(newnode.getParent().getUserObject());
        rd.setOID(dmHelper.nextOID());
        rd.setFixedLength(FixedLength_ENUM.FALSE);
        rd.setName(nodeNameToUse);
        rd.setTrueName(nodeNameToUse); 
        rd.setRecordType(RecordType_ENUM.GROUP);
        break;
      case ATTRIBUTE_NODE:
        if (nodeName == null)
        {
          nodeNameToUse = ATTRIBUTENAME;
        }
        else
        {
          nodeNameToUse = nodeName;
        }
        newnode.setNodeName(nodeNameToUse);
        newnode.getDataVector().set(METADATADEFINITION, nodeNameToUse);
        newnode.getDataVector().set(SIZE, "1");
        
        rd.setParent(newnode.getParent().getUserObject());
        rd.setOID(dmHelper.nextOID());
        rd.setFixedLength(FixedLength_ENUM.TRUE);
        rd.setName(nodeNameToUse);
        rd.setTrueName(nodeNameToUse);
        rd.setRecordType(RecordType_ENUM.XML_ATTRIBUTE);
        rd.setOccurs("1");
        break;
      case MIXED_CONTENT_NODE:
        if (nodeName == null)
        {
          nodeNameToUse = RECORDDEFNAME;
        }
        else
        {
          nodeNameToUse = nodeName;
        }
        newnode.setNodeName(nodeNameToUse);
        newnode.getDataVector().set(METADATADEFINITION, nodeNameToUse);
        newnode.getDataVector().set(SIZE, "1");
        
        rd.setOID(dmHelper.nextOID());
        rd.setFixedLength(FixedLength_ENUM.FALSE);
        rd.setName(nodeNameToUse);
        rd.setTrueName(nodeNameToUse);
        rd.setParent(newnode.getParent().getUserObject());
        rd.setRecordType(RecordType_ENUM.XML_MIXED_CONTENT);
        rd.setOccurs("1");
        break;
      case XML_GROUP_NODE:
        if (nodeName == null)
        {
          nodeNameToUse = XMLGROUP_NAME;
        }
        else
        {
          nodeNameToUse = nodeName;
        }
        newnode.setNodeName(nodeNameToUse);
        newnode.getDataVector().set(METADATADEFINITION, nodeNameToUse);
        newnode.getDataVector().set(SIZE, "1");
        rd.setParent(newnode.getParent().getUserObject());
        rd.setOID(dmHelper.nextOID());
        rd.setFixedLength(FixedLength_ENUM.FALSE);
        rd.setName(nodeNameToUse);
        rd.setTrueName(nodeNameToUse);
        rd.setRecordType(RecordType_ENUM.XML_GROUP);
        rd.setOccurs("1");
        break;
      case FIELD_OCCURS_NODE:
        if (nodeName == null)
        {
          nodeNameToUse = FIELDOCCURS_NAME;
        }
        else
        {
          nodeNameToUse = nodeName;
        }        
        newnode.setNodeName(nodeNameToUse);
        rd.setTrueName(nodeNameToUse);
        newnode.getDataVector().set(METADATADEFINITION, nodeNameToUse);
        newnode.getDataVector().set(SIZE, "1");
        rd.setParent(newnode.getParent().getUserObject());
        rd.setOID(dmHelper.nextOID());
        rd.setFixedLength(FixedLength_ENUM.FALSE);
        rd.setName(nodeNameToUse);
        rd.setRecordType(RecordType_ENUM.XML_FLD_OCCURS);
        rd.setOccurs("1");
        break;
      default:
        break;   
    }
    
    try 
    {
      rd.validate();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    } 
    
    applyUniqueName(newnode);
    checkDuplicateNodeName(newnode, newnode.getNodeName(), true);
    
    updateTreeUI();
    
    findReplace.scrollToRow(treeTableMetadata, row, 0);
    
    return newnode;
  }

  /**
   * Resets a field to the defaults: new OID, "Field" or "Attribute" name, STRING type, DISPLAY
   * encoding, nullable, variable length and no precision, and fills the node's cells to match.
   */
  private void setDefaultFieldObjectValues(DefaultTreeTableNode obj, int nodeType)
  {
    Field fieldObject = (Field) obj.getUserObject();

    fieldObject.setOID(dmHelper.nextOID());
    switch(nodeType)
    {
      case ATTRIBUTE_NODE:
        fieldObject.setName(ATTRIBUTENAME);
        break;
      default:
        fieldObject.setName(FIELDNAME);
        break;
    }   
    fieldObject.setTrueName(fieldObject.getName());
    
    // set default type and encoding
    fieldObject.setType(com.elnetec.dfdm.datamodel.FieldType_ENUM.STRING);
    if (fieldObject.getType().toString().equalsIgnoreCase(FieldType_ENUM.STRING.toString()))
    {
      // For relational layouts the default STRING field gets the database's maximum varchar size
      // as its max size.
      determineStringMaxSize(obj);
    }
    
    fieldObject.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
      
    fieldObject.setFixedLength(FixedLength_ENUM.FALSE);
    fieldObject.setNullable(Boolean_ENUM.TRUE);
    
    fieldObject.setPrecision(null);
    fieldObject.setLength("-1");
    // The node must already be in the tree, since the parent entry is read from the node's parent.
    fieldObject.setParent(obj.getParent().getUserObject());

    obj.setNodeName(fieldObject.getName());
    obj.getDataVector().set(METADATADEFINITION, fieldObject.getName());
    obj.getDataVector().set(TYPE, fieldObject.getType());
    obj.getDataVector().set(ENCODING, fieldObject.getDataTypeEncoding());
    obj.getDataVector().set(SIZE, "VAR");
    obj.getDataVector().set(COMMENT, "");

    try 
    {
      fieldObject.validate();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }    
  }
  
  /**
   * True when the record's origin DBMS equals, ignoring case, one of the five database names
   * listed; a null origin gives false.
   */
  private boolean isRecordRelational(RecordDef recDef)
  {   
    if ((recDef.getOriginDBMS() != null) &&  
        (recDef.getOriginDBMS().equalsIgnoreCase("Access") ||
         recDef.getOriginDBMS().equalsIgnoreCase("Sybase") ||
         recDef.getOriginDBMS().equalsIgnoreCase("Oracle") ||
         recDef.getOriginDBMS().equalsIgnoreCase("Db2") ||
         recDef.getOriginDBMS().equalsIgnoreCase("SQLServer")))
     {
     return true;
     }
    return false;
  }

  // This method determines if the new field node is for a relational or non-relational
  // table type and sets the string maxSize accordingly.
  private void determineStringMaxSize(DefaultTreeTableNode node)
  {
    // Walks up from the node to its top level record, whose parent is the root or whose parent
    // entry is a RecordDefSet, and stops at the first one found; nothing changes when none is
    // found or it is not relational.
    RecordDef recDef = null;
    DefaultTreeTableNode parentObj = node.getParent();
    while(parentObj != null)
    {
      if((parentObj.getUserObject() instanceof RecordDef) && 
          ((parentObj.getParent() == this.treeModel.getRoot()) || 
           (parentObj.getParent().getUserObject() instanceof com.elnetec.dfdm.datamodel.RecordDefSet)))
      {
        recDef = (RecordDef)parentObj.getUserObject();
        if (isRecordRelational(recDef))
        {
           String dbmsType = recDef.getOriginDBMS();
           Field fieldObject = (Field)node.getUserObject();
           if (fieldObject.getType().toString().equalsIgnoreCase(FieldType_ENUM.STRING.toString()))
              fieldObject.setMaxSize(Integer.toString(DatabaseHelper.getMaxVarcharSize(dbmsType)));
        }
         break;
       }
       else
       {
         parentObj = parentObj.getParent();
       }
    }
  }
  
  /**
   * Derives a rule expression in which the old object name is replaced by the new one.
   * @param rulename
   *          the rule expression before the object is renamed
   * @param oldDataObjName
   *          old object name
   * @param newDataObjName
   *          new object name
   * @return the rule expression for the renamed object
   */
  private String changeRuleForRenamedObject(String rulename, String oldDataObjName, String newDataObjName)
  {
    // Keeps the text up to and including "RULE." plus the old name as it is and lets the helper
    // rename only the rest; for example "RULE.Cust(Cust.Id)" keeps "RULE.Cust" and passes
    // "(Cust.Id)" on; without a match the whole text is passed.
    String ruleBuff = rulename;
    StringBuffer result = new StringBuffer();
    // the part up to and including "RULE.<old name>" is kept as is
    String rulecheck = "RULE." + oldDataObjName;
    int idx = rulename.indexOf(rulecheck);

    if (idx != -1)
    {
      result.append(rulename.substring(0, idx + rulecheck.length()));
      ruleBuff = rulename.substring(idx + rulecheck.length());
    }
    
    result.append(this.dmHelper.getRenamedRuleExpression(ruleBuff, oldDataObjName, newDataObjName));

    return result.toString();
  }

  /**
   * Renames an object in the body of the given rule and fires an update event for the rule.
   * @param partialRuleName
   * @param oldName
   * @param newName
   */
  private void changeExpressions(String partialRuleName, String oldName, String newName)
  {
    // Looks the rule up by qualified name in the project's parent data model, renames the object
    // inside its body, writes it back at its old index in the rules list and fires an update event
    // for it.
    Rule rule = (Rule)((AbstractDataModel)this.project.getParent()).getObjectByQualifiedName(partialRuleName);
    
    // We save off the index of the rule so it can be set back into the list.
    int ruleIndex = this.treeTableObject.getRulesList().indexOf(rule);
    
    if (rule != null)
    {
      try
      {
        // A failed expression rename is reported in a dialog, but the rule is still written back
        // and the update event still fires.
        this.dmHelper.metaRuleRename(rule.getRULEBODY(), true, newName, oldName);
      }
      catch(ExpressionValidationException eve)
      {
        ExceptionDialog.showCWException(eve);
      }        

      // put the rule back into the rules list
      this.treeTableObject.getRulesList().set(ruleIndex, rule);
      
      DataModelUpdateEvent updateEvent = new DataModelUpdateEvent(rule, this.project, 
          DataModelUpdateStatus_ENUM.DataModelUpdateStatus_UPDATE);
      try
      {
        ((AbstractDataModel)this.project.getParent()).getListenerManager().fireDataModelUpdate(updateEvent);
      }
      catch(CWException cwe)
      {
        ExceptionDialog.showCWException(cwe);
      }
    }  
    
  }
  
  /**
   * The text field of a mixed content group is its first child when that is a field, otherwise its
   * second child after the attributes record; names are compared exactly.
   */
  public boolean isMixedContentField(Field field, DefaultTreeTableNode parentNode)
  {
    boolean ret = false;
    RecordDef parentRecDef = (RecordDef)parentNode.getUserObject();
    if (RecordType_ENUM.XML_MIXED_CONTENT.equals(parentRecDef.getRecordType()))
    {
      if(parentNode.hasChildren())
      {
        DefaultTreeTableNode node = (DefaultTreeTableNode) parentNode.getChildAt(0);
        
        // the first child should be the mixed content field
        if(node.getUserObject() instanceof Field)
        {
          if (((Field)node.getUserObject()).getName().compareTo(field.getName()) == 0)
            ret = true;          
        }
        // otherwise it should be the second child, after the attributes node
        else
        {
          try 
          {
            node = (DefaultTreeTableNode) parentNode.getChildAt(1);
            if (((Field)node.getUserObject()).getName().compareTo(field.getName()) == 0)
              ret = true; 
          }
          // there is no mixed content field
          catch(IndexOutOfBoundsException e)
          {
        
          }
          
        }
      }
    }
    return ret;
  }
  
  /**
   * The name column's default editor is taken before updateUI and set back afterwards, so the
   * double-click editor configured in initColumns stays in place.
   */
  public void updateTreeUI()
  {
    DefaultCellEditor editor = (DefaultCellEditor) treeTableMetadata.getDefaultEditor(ITreeTableModel.class);
    treeTableMetadata.updateUI();
    treeTableMetadata.setDefaultEditor(ITreeTableModel.class, editor);
  }

  /**
   * Stops editing of the given cell.
   * @param row
   * @param col
   */
  public void ceaseEditing(int row, int col)
  {
    // A row or column of -1 means nothing is being edited, so there is nothing to stop.
    if (row != -1 && col != -1)
    {
      TableCellEditor cellEditor = treeTableMetadata.getCellEditor(row, col);
      cellEditor.stopCellEditing();
    }
  }

  /**
   * Moves the clicked record or group to the end of its previous sibling's children, records each
   * step as a separate undo edit and scrolls the moved group into view.
   */
  void moveIn()
  {
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    DefaultTreeTableNode parentNode = clickedNode.getParent();
    // The new parent is taken before its allowsChildren check; the popup only enables this item
    // when canMoveIn passed.
    DefaultTreeTableNode newparentNode = (DefaultTreeTableNode) parentNode.getChildAt(parentNode.getIndex(clickedNode) - 1);
    int clickedIndex = parentNode.getIndex(clickedNode);
    RecordDef clickedDef = (RecordDef) clickedNode.getUserObject();
    RecordDef newparentDef = (RecordDef) newparentNode.getUserObject();
    if (!(newparentNode.allowsChildren))
    {
      return;
    }
    treeTableMetadata.getTreeTableModel().removeNode(clickedNode);
    treeTableObject.getUndoManager().addEdit(treeTableMetadata.getUndoableEdit());
    processUndoRedo();
    
    treeTableMetadata.getTreeTableModel().addNode(newparentNode, clickedNode);
    treeTableObject.getUndoManager().addEdit(treeTableMetadata.getUndoableEdit());
    processUndoRedo();
    
    clickedDef.setParent(newparentDef);

    treeTableMetadata.expandTree(clickedIndex-1);

    // make the moved node and its fields visible
    // Get the node's row
    TreePath tp = new TreePath(clickedNode.getModel().getPathToRoot(clickedNode));
    int row = treeTableMetadata.getTree().getRowForPath(tp);

    // Now get the size of the list and if < 13 set the scrolltoRow value 
    // to current row + size of list else add 12 to it.
    List<IDataDefEntry> childrenList = new ArrayList<IDataDefEntry>();
    ((RecordDef) clickedNode.getUserObject()).getFieldList(childrenList, true);
    int children = childrenList.size();
    
    // Scrolls at most twelve rows past the moved node; for example at row 5 with 20 fields it
    // scrolls to row 17, with 3 fields to row 8.
    int scrollTo = children > 12 ? row + 12 : row + children;
    treeTableMetadata.scrollToRow(scrollTo, 0);

    updatePropertyTable();
  }

  /**
   * Moves the clicked group out to sit right after its former parent, making it a sibling of that
   * parent, as two undo edits.
   */
  void moveOut()
  {
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    DefaultTreeTableNode parentNode = clickedNode.getParent();
    DefaultTreeTableNode grandparentNode = parentNode.getParent();
    int clickedIndex = parentNode.getIndex(clickedNode);
    RecordDef clickedDef = (RecordDef) clickedNode.getUserObject();
    Object grandparentObj = grandparentNode.getUserObject();
    int index = grandparentNode.getIndex(parentNode);
    
    treeTableMetadata.getTreeTableModel().removeNode(clickedNode);
    treeTableObject.getUndoManager().addEdit(treeTableMetadata.getUndoableEdit());
    processUndoRedo();
    
    treeTableMetadata.getTreeTableModel().insertNode(index+1, grandparentNode, clickedNode);
    treeTableObject.getUndoManager().addEdit(treeTableMetadata.getUndoableEdit());
    processUndoRedo();
    
    // When the new parent is the root, which wraps no entry, the record takes the parent shared by
    // top level records.
    if (grandparentObj == null)
    {
      clickedDef.setParent(this.recordDefList.get(0).getParent());
    }
    else
    {
      clickedDef.setParent(grandparentObj);
    }
    treeTableMetadata.expandTree(clickedIndex);

    // make the moved node and its fields visible
    // Get the node's row
    TreePath tp = new TreePath(clickedNode.getModel().getPathToRoot(clickedNode));
    int row = treeTableMetadata.getTree().getRowForPath(tp);

    // Now get the size of the list and if < 13 set the scrolltoRow value 
    // to current row + size of list else add 12 to it.
    
    List<IDataDefEntry> childrenList = new ArrayList<IDataDefEntry>();
    ((RecordDef) clickedNode.getUserObject()).getFieldList(childrenList, true);
    int children = childrenList.size();
    
    int scrollTo = children > 12 ? row + 12 : row + children;
    treeTableMetadata.scrollToRow(scrollTo, 0);
   
    updatePropertyTable();
  }

  /**
   * Moves the clicked node one place earlier as a remove and an insert, each a separate undo edit,
   * then scrolls to its new row.
   */
  void moveUp()
  {
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    DefaultTreeTableNode parentNode = clickedNode.getParent();
    int currentIndex = parentNode.getIndex(clickedNode);
    
    treeTableMetadata.getTreeTableModel().removeNode(clickedNode);
    treeTableObject.getUndoManager().addEdit(treeTableMetadata.getUndoableEdit());
    processUndoRedo();
    
    treeTableMetadata.getTreeTableModel().insertNode(currentIndex-1, parentNode, clickedNode);
    treeTableObject.getUndoManager().addEdit(treeTableMetadata.getUndoableEdit());
    processUndoRedo();
    
    treeTableMetadata.expandTree();
    TreePath tp = new TreePath(clickedNode.getModel().getPathToRoot(clickedNode));
    int row = treeTableMetadata.getTree().getRowForPath(tp);
    treeTableMetadata.scrollToRow(row, 0);
    
    updatePropertyTable();
  }

  /**
   * Moves the clicked node one place later as two undo edits and selects its new row.
   */
  void moveDown()
  {
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    DefaultTreeTableNode parentNode = clickedNode.getParent();
    int currentIndex = parentNode.getIndex(clickedNode);
    
    treeTableMetadata.getTreeTableModel().removeNode(clickedNode);
    treeTableObject.getUndoManager().addEdit(treeTableMetadata.getUndoableEdit());
    processUndoRedo();
    
    treeTableMetadata.getTreeTableModel().insertNode(currentIndex+1, parentNode, clickedNode);
    treeTableObject.getUndoManager().addEdit(treeTableMetadata.getUndoableEdit());
    processUndoRedo();
    
    treeTableMetadata.expandTree();
    
    // Once moved down, select the row that moved.
    TreePath tp = new TreePath(clickedNode.getModel().getPathToRoot(clickedNode));
    int row = treeTableMetadata.getTree().getRowForPath(tp);
    treeTableMetadata.setRowSelectionInterval(row, row);
    
    updatePropertyTable();
  }
  
  /**
   * A key field is stored with key "1" and is made not nullable; removing the key later leaves
   * nullability unchanged.
   */
  void addKey()
  {
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    ((Field)clickedNode.getUserObject()).setKey("1");
    ((Field)clickedNode.getUserObject()).setNullable(Boolean_ENUM.FALSE);
    
    updatePropertyTable();
    updateTreeUI();
    this.treeTableObject.setTreeTableUpdate(true);
  }
  
  void removeKey()
  {
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    ((Field)clickedNode.getUserObject()).setKey("0");
    
    updatePropertyTable();
    this.treeTableObject.setTreeTableUpdate(true);
  }

  /**
   * Searches all field nodes, children before parents, and returns the first auto increment field
   * or null.
   */
  private DefaultTreeTableNode findIdentityFieldNode()
  {
    Vector<DefaultTreeTableNode> allFields = getListOfAllFields(new Vector<DefaultTreeTableNode>(),
        (DefaultTreeTableNode) treeTableMetadata.getTreeTableModel().getRoot());
    int size = allFields.size();

    for (int index = 0; index < size; index++)
    {
      DefaultTreeTableNode node = allFields.get(index);
      Field field = (Field) node.getUserObject();
      
      if (Boolean_ENUM.TRUE.equals(field.getAutoIncrement()))
      {
        return node;
      }
    }

    return null;
  }
  
  /**
   * Sets the auto increment flag of the current identity field back to false
   * and clears the identity column of its record, if there is one.
   */
  private void clearIdentity()
  {
    // Only the first identity field found is cleared; with none found the property table is still
    // refreshed.
    DefaultTreeTableNode node = findIdentityFieldNode();

    if (node != null)
    {
      Field field = (Field) node.getUserObject();
      field.setAutoIncrement(Boolean_ENUM.FALSE);
      
      // getParent returns a DefaultTreeTableNode, so this test only fails when the node has no
      // parent.
      if(node.getParent() instanceof DefaultTreeTableNode)
      {
        DefaultTreeTableNode parentNode = node.getParent();
        if(parentNode.getUserObject() instanceof RecordDef)
        {
          RecordDef recDef = (RecordDef)parentNode.getUserObject();
          recDef.setIdentityColumn(null);
        }
      }
      
    }
    this.updatePropertyTable();
    this.treeTableObject.setTreeTableUpdate(true);
  }
  
  /**
   * Sets a <code>Field</code> object to be an identity field.
   */
  private void setAsIdentity()
  {
    // Clears the identity found first, then makes the clicked field the identity, with a seed and
    // increment of "1" when none were set.
    this.clearIdentity();
    
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    Field field = (Field) clickedNode.getUserObject();
    field.setAutoIncrement(Boolean_ENUM.TRUE);
    
    // Assigns default seed increment values if none have been supplied.
    if(field.getIdentitySeed() == null)
    {
      field.setIdentitySeed("1");
    }
    if(field.getIdentityIncrement() == null)
    {
      field.setIdentityIncrement("1");
    }

    DefaultTreeTableNode parentNode = clickedNode.getParent();
    if(parentNode.getUserObject() instanceof RecordDef)
    {
      RecordDef recDef = (RecordDef)parentNode.getUserObject();
      // The parent record records the identity field by name.
      recDef.setIdentityColumn(field.getName());
    }

    this.updatePropertyTable();
    this.treeTableObject.setTreeTableUpdate(true);
  }
  
  private void modifyIdentity()
  {
    DefaultTreeTableNode node = findIdentityFieldNode();

    // The test also acts as a null check, so the dialog opens only when an identity field exists.
    if (node instanceof DefaultTreeTableNode)
    {
      AbstractListenerManager lm = this.dmHelper.createDataModelListenerManager();
      lm.addDataModelUpdateListener(new IDataModelUpdateListener()
      {
       public void dispatchDataModelUpdate(com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent event)
       {
         identity_dispatchDataModelUpdate(event);
       }
      });

      IdentityModifyDlg identModDlg = new IdentityModifyDlg(this.dmHelper.getUIHelper().getFrameInstance(), "",
          true, (Field)node.getUserObject(), lm, this.masterModel);
      identModDlg.show();
    }
  }
  
  /**
   * Applies the changes made in the identity modify dialog.
   * @param event
   */
  protected void identity_dispatchDataModelUpdate(com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent event)
  {
    // Applies the dialog's change by rerunning updateObject for the clicked row with whatever
    // column was last edited.
    DefaultTreeTableNode treeTableNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    
    this.updateObject(treeTableNode);
    updatePropertyTable();    
  }
  
  // sets the true name of the top level record containing the clicked node
  void setTrueName(String trueName)
  {
    // Walks up to the ancestor directly under the root and sets that top level record's true name;
    // when the clicked node is itself top level, that node is used.
    DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    DefaultTreeTableNode childNode  = clickedNode;
    DefaultTreeTableNode parentNode = clickedNode.getParent();
    Object root = this.treeModel.getRoot();
    
    while(!parentNode.equals(root))
    {
      childNode = parentNode;
      parentNode = parentNode.getParent();
      if(parentNode.equals(root)) break;
    }
    
    ((com.elnetec.dfdm.datamodel.RecordDef)childNode.getUserObject()).setTrueName(trueName);
    updatePropertyTable();
  }
  
  public void treeNodesInserted(TreeModelEvent e)
  {
  }

  public void treeNodesRemoved(TreeModelEvent e)
  {    
  }

  public void treeStructureChanged(TreeModelEvent e)
  {
  }

  public void treeNodesChanged(TreeModelEvent e)
  {
  }

  /**
   * The flag is static, so marking any instance dirty marks all of them.
   */
  public static void setDirtyBit(boolean dirtyBit)
  {
    saveDirtyBit = dirtyBit;
  }

  public static boolean isDirty()
  {
    return saveDirtyBit;
  }

  public static boolean isSaveOK()
  {
    return saveResults;
  }

  public static void setSaveOK(boolean save)
  {
    saveResults = save;
  }
  
  public void addSizeDialog(DefaultTreeTableNode clickedRowObject, String typeSelected, String encodingSelected)
  {
    // The current size text is stored in the parameters so the size dialog starts from it.
    treeTableObject.setSizeFromTreeTable((String)clickedRowObject.getValueAt(SIZE));
    com.elnetec.dfdm.uisupport.metadataeditor.SizeDialog.launchDialog(
        NavigationControl.getRoot(), "", true, typeSelected, encodingSelected,
        treeTableObject, this.masterModel);
  }
  
  /**
   * Puts the size chosen in the size dialog into the clicked row and applies it through
   * updateObject as a Size edit.
   */
  public void dispatchSizeChangeEvent()
  {
    DefaultTreeTableNode clickedRowObject = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    // Binary sizes get the byte suffix unless variable, for example "8" becomes "8 byte", which
    // updateSize strips again when storing the length.
    if (clickedRowObject.getValueAt(ENCODING).toString().equals(Encoding_ENUM.BINARY.toString()) && 
        !(treeTableObject.getFieldSize().equals("VAR")))
    {
      clickedRowObject.setValueAt(treeTableObject.getFieldSize() + " byte", SIZE);
    }
    else
    {
      clickedRowObject.setValueAt(treeTableObject.getFieldSize(), SIZE);
    }
    selectedColumn = SIZE;
    updateObject(clickedRowObject);
    updatePropertyTable();
    treeTableMetadata.getTreeTableModel().nodeChanged(clickedRowObject);
  }  
  
  /**
   * Validates the entry of the selected row and fires a selection change through the parameters'
   * listener manager, then calls the updateRecordDefs hook; a read-only instance returns before
   * either.
   */
  public void updatePropertyTable()
  {
    if (!editable)
    {
      return;
    }
    
    // With no selected row the path is null and only the hook runs.
    TreePath path = treeTableMetadata.getTree().getPathForRow(treeTableMetadata.getSelectedRow());
    
    if (path != null)
    {
      DefaultTreeTableNode node = (DefaultTreeTableNode) path.getLastPathComponent();
      
      if (node != null)
      {
        IDataModelEntry dataModelEntry = (IDataModelEntry) node.getUserObject();
        
        if (dataModelEntry != null)
        {
          if(dataModelEntry instanceof IValidate) ((IValidate)dataModelEntry).validate();
          SelectionChangeEvent sce = new SelectionChangeEvent(dataModelEntry, this.treeTableMetadata,
              SelectionChangeStatus_ENUM.SelectionChangeStatus_UPDATE);
          sce.setNode(node);
          treeTableObject.getDataModelListenerManager().fireSelectionChange(sce);
        }
      }
    }
    updateRecordDefs();
  }
  
  public void rule_dispatchDataModelAdd(DataModelAddEvent event)
  {
    // A mapping's "&&" separators are turned into ";" to match the rule name list format, for
    // example "R1(a)&&R2(b)" becomes "R1(a);R2(b)"; any other source yields no rule.
    Object objExp= event.getSource();
    String exp = null;
    if (objExp instanceof Mapping)
    {
      exp = ((Mapping) objExp).getExpression();
      if(exp != null)
      {
        exp = exp.replaceAll("&&", ";");
      }
    }
    Object obj = ((DefaultTreeTableNode)treeTableMetadata.getclickedRow()).getUserObject();
    DefaultTreeTableNode treeTableNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
    
    if((obj instanceof RecordDef))
    {
      // the rule name can be null if the rule was removed
      RecordDef recdef = (RecordDef)obj;
      // A null expression removes the record's rule and turns apply rule off; a non-null one turns
      // it on.
      recdef.setRuleName(exp);

      if(exp != null)
      {
        recdef.setApplyRule(Boolean_ENUM.TRUE);
      }
      else
      {
        recdef.setApplyRule(Boolean_ENUM.FALSE);
      }
    }
    else if((obj instanceof Field))
    {
      Field fld = (Field)obj;
      fld.setRuleName(exp);
    }
    
    // A top level record found in recordDefList is written back at the same index.
    int recDefIndex = this.recordDefList.indexOf(treeTableNode.getUserObject());
    if (recDefIndex != -1)
    {
      this.recordDefList.set(recDefIndex, (RecordDef) treeTableNode.getUserObject());
    }
    
    updateObject(treeTableNode);
    updatePropertyTable();
  }
  
  
  public void updateRecordDefs()
  {
  }
  
  protected void treeTableChanged()
  {
  }

  // rebuilds the entry list of the record def from the tree nodes and collects the used rules
  void buildRecDef(RecordDef recDef, Object childNode)
  {
    recDef.setName((String) ((DefaultTreeTableNode) childNode).getDataVector().get(0));
    recDef.getDataDefEntryList().clear();
    
     if (recDef.getRuleName() != null && recDef.getRuleName().indexOf(";") != -1)
       getRuleNames(recDef);
     
     else if (recDef.getRuleName() != null) 
     { 
      // The rule name is the text before the first "(".
      String ruleName = recDef.getRuleName().substring(0, recDef.getRuleName().indexOf("("));        
       addRule(ruleName);                 
     }     
    
    Object[] childrenOfRecDefObj = ((DefaultTreeTableNode) childNode).getChildren();
    for (int j = 0; j < childrenOfRecDefObj.length; j++)
    {
      Object childOfRecDefObj = childrenOfRecDefObj[j];
 
      // first see if this object is an Field
      Field fieldUserObject = null;
      if (((DefaultTreeTableNode) childOfRecDefObj).getUserObject() instanceof Field)
      {
        fieldUserObject = (Field) ((DefaultTreeTableNode) childOfRecDefObj).getUserObject();
        
        if (fieldUserObject.getRuleName() != null && fieldUserObject.getRuleName().indexOf(";") != -1)
        {
          getRuleNames(fieldUserObject);
        }
        else
        { 
          if(fieldUserObject.getRuleName() != null)
          {
            String ruleName = fieldUserObject.getRuleName().substring(0, fieldUserObject.getRuleName().indexOf("("));
           
          addRule(ruleName);
          }
        }
        
        // add it to the Field list
        recDef.getDataDefEntryList().add(fieldUserObject);
      }
      else if (((DefaultTreeTableNode) childOfRecDefObj).getUserObject() instanceof RecordDef)
      {
        // Nested record defs are not tied to a record instance set.
        RecordDef childRecDef = (RecordDef) ((DefaultTreeTableNode) childOfRecDefObj).getUserObject();
        // a nested record def has no record instance set
        childRecDef.setRecordInstanceSetName(null);
        
        if (childRecDef.getRuleName() != null && childRecDef.getRuleName().indexOf(";") != -1)
        {
          getRuleNames(childRecDef);
        }
        else
        { 
          if(childRecDef.getRuleName()!=null)
          {
            String ruleName = childRecDef.getRuleName().substring(0, childRecDef.getRuleName().indexOf("("));
            
          addRule(ruleName);
                
          }
        }
        
        // The nested record's own rules are collected both here and inside the recursive call;
        // addRule skips rules it already holds, so they are added once.
        buildRecDef(childRecDef, childrenOfRecDefObj[j]);
        recDef.getDataDefEntryList().add((IDataDefEntry) ((DefaultTreeTableNode) childOfRecDefObj).getUserObject());
      }
    }

  }

  // adds the rules of a ';' separated rule name list
  void getRuleNames(Object obj)
  {
    String[] strList = null;
    if (obj instanceof RecordDef)
    {
      strList = ((RecordDef)obj).getRuleName().split(";");
    }
    else if(obj instanceof Field)
    {
      strList = ((Field)obj).getRuleName().split(";");
    }
    
    for (int i = 0; i < strList.length; i++)
    {
      String newStr = strList[i];
      String ruleName = newStr.substring(0, newStr.indexOf("("));
      addRule(ruleName);
    }
  }
  
  /**
   * Only for a Project instance: each project rule with the given name is added to me's rule set,
   * which is created first with the project rule set's name and a new OID; a rule already present
   * is not added again.
   */
  void addRule(String ruleName)
  {
    if(project instanceof Project)
    {
      Project prj = (Project)project;
      Iterator<Rule> rulesIterator = prj.getRULESET().getRULE().iterator();
      while(rulesIterator.hasNext())
      {
        Rule ruleObject = rulesIterator.next();
        if(ruleObject.getName().equals(ruleName))
        {
          // me must be non-null here, since its rule set is read without a check.
          if(me.getRuleSet()==null)
          {
            RuleSet ruleSet = dmHelper.createNewRuleSet();
            ruleSet.setName(prj.getRULESET().getName());
            ruleSet.setOID(this.dmHelper.nextOID());
            me.setRuleSet(ruleSet);
          }
          if(me.getRuleSet().getRULE().size()==0)
          {
            me.getRuleSet().getRULE().add(ruleObject);
          }
          else 
            if(!me.getRuleSet().getRULE().contains(ruleObject)){
              me.getRuleSet().getRULE().add(ruleObject);
          }
        }
      }
    }
    return;
  }
    
  public JPopupMenu getTreeTablePopupMenu()
  {
    return this.popMetaEditor;
  }
  
  /**
   * Only a right click builds and shows the popup; any click ends with a property table refresh.
   */
  public void treeTableMetadata_mouseClicked(java.awt.event.MouseEvent me)
  {
    if (javax.swing.SwingUtilities.isRightMouseButton(me))
    {
      DefaultTreeTableNode clickedNode = (DefaultTreeTableNode) treeTableMetadata.getclickedRow();
      DefaultTreeTableNode root = (DefaultTreeTableNode) this.treeModel.getRoot();
      DefaultTreeTableNode parentNode = clickedNode.getParent();
      Object userObj = clickedNode.getUserObject();
      boolean topLevel = (parentNode == root);
      
      // The first matching kind wins: attribute field, then mixed content text field, then field
      // occurs field, then ordinary field, with hasKey derived from the key value.
      if (userObj instanceof Field)
      {
        if (isXmlAttributeField((Field)userObj))
        {
          showAttributeFieldMenuItems();
        }
        else if (isMixedContentField((Field)userObj, parentNode))
        {
          if (((Field) userObj).getKey().equals("1"))
            showMixedContentFieldMenuItems(true);
          else
            showMixedContentFieldMenuItems(false);
        }
        else if (isFieldOccursField(parentNode))
        {
          if (((Field) userObj).getKey().equals("0"))
            showXMLFieldOccursMenuItems(true,false);
          else
            showXMLFieldOccursMenuItems(true,true);
        }
        else                       
        {                                                    
          if (!((Field) userObj).getKey().equals("0"))
          {
            showFieldMenuItems(true);	         
          } 
          else
          {
            showFieldMenuItems(false);
          }
        }  
      }
      else if (userObj instanceof RecordDef)
      {
        // Records are checked as attribute, mixed content, XML group and field occurs before the
        // top level test, so an XML-typed record directly under the root uses the XML menu.
        RecordDef recDef = (RecordDef) userObj;
        if (isXmlAttributeRecDef((RecordDef) userObj))
        {
          showAttributeRecDefMenuItems();
        }
        else if (RecordType_ENUM.XML_MIXED_CONTENT.equals(recDef.getRecordType()))
        {
          showGroupLevelRecDefMenuItems(RecordType_ENUM.XML_MIXED_CONTENT);
        }
        else if (RecordType_ENUM.XML_GROUP.equals(recDef.getRecordType()))
        {
          showGroupLevelRecDefMenuItems(RecordType_ENUM.XML_GROUP);
        }
        else if (RecordType_ENUM.XML_FLD_OCCURS.equals(recDef.getRecordType()))
        {
          showXMLFieldOccursMenuItems(false,false);
        }	        
        else if (topLevel)
        {
          showTopLevelRecDefMenuItems(root);
        }
        else
        {
          showGroupLevelRecDefMenuItems(RecordType_ENUM.GROUP);
        }
      }

      // Identity menu items
      if(this.isIdentitiesSupported())
      {
        this.showIdentitySupportMenuItems(clickedNode);
      }

      // The subclass hook runs after every built-in adjustment, so it sees and can override the
      // final menu state.
      this.checkMenuActions();
	    
      popMetaEditor.show(me.getComponent(), me.getX(), me.getY());
    } 
    updatePropertyTable();
  }
  
  /**
   * Opens the dialog to insert or add multiple fields.
   */
  private void insertMultipleFields(boolean inserting)
  {
    InsertMultipleFieldsDlg dlg = null;
    java.awt.Container container = this.getTopLevelAncestor();
    
    if(container instanceof JDialog)
    {
      JDialog rootContainer = (JDialog)container;
      dlg = new InsertMultipleFieldsDlg(rootContainer, "", true, this, inserting, this.masterModel);
    }
    else if(container instanceof JFrame)
    {
      JFrame rootContainer = (JFrame)container;
      dlg = new InsertMultipleFieldsDlg(rootContainer, "", true, this, inserting, this.masterModel);
    }
    else
    {
      return;
    }
    
    // When a CWGlassPane is installed, only the tree table and the navigation buttons stay active
    // while the dialog is open.
    if(container instanceof javax.swing.RootPaneContainer)
    {
      javax.swing.RootPaneContainer rootPaneContainer = (javax.swing.RootPaneContainer)container;
      if(rootPaneContainer.getGlassPane() instanceof com.elnetec.dfdm.uisupport.CWGlassPane)
      {
        com.elnetec.dfdm.uisupport.CWGlassPane glassPane = (com.elnetec.dfdm.uisupport.CWGlassPane)rootPaneContainer.getGlassPane();
        glassPane.clearActiveComponents();
        glassPane.addActiveComponents(this.treeTableMetadata);
        NavigationControl navControl = findNavigationControl(rootPaneContainer.getLayeredPane());
        if(navControl != null)
        {
          glassPane.addActiveComponents(navControl.getBtnBack());
          glassPane.addActiveComponents(navControl.getBtnCancel());
          glassPane.addActiveComponents(navControl.getBtnFinish());
          glassPane.addActiveComponents(navControl.getBtnHelp());
          glassPane.addActiveComponents(navControl.getBtnNext());
          glassPane.addActiveComponents(navControl.getBtnMore());
        }
        glassPane.setVisible(true);
        glassPane.requestFocus();
      }
    }
    
    dlg.show();
  }
  
  /**
   * 
   * @param container
   * @return the first navigation control found in the container, or null
   */
  NavigationControl findNavigationControl(Container container)
  {
    if(container instanceof NavigationControl)
      return (NavigationControl)container;
    
    Component[] components =  container.getComponents();
    Container c;
    for(int index = 0; index < components.length; index++)
    {
      if(components[index] instanceof Container)
      {
        c = findNavigationControl((Container)components[index]);
        if(c instanceof NavigationControl)
        {
          return (NavigationControl)c;
        }
      }
    }
    
    return null;
  }
  
  /**
   * Opens the dialog to modify the selected fields.
   */
  private void globalFieldModification()
  {
    int[] selectedRows = this.getTreeTableMetadata().getSelectedRows();
    Vector<DefaultTreeTableNode> allFields = getListOfAllFields(new Vector<DefaultTreeTableNode>(), 
        (DefaultTreeTableNode) treeTableMetadata.getTreeTableModel().getRoot());

    if (allFields.size() <= 0)
    {
      return;
    }

    Vector<DefaultTreeTableNode> selectedFields = new Vector<DefaultTreeTableNode>();
    
    TreePath treepath = null;
    
    for (int index = 0; index < selectedRows.length; index++)
    {
      treepath = this.getTreeTableMetadata().getTree().getPathForRow(selectedRows[index]);
      DefaultTreeTableNode node = (DefaultTreeTableNode) treepath.getLastPathComponent();
      if (node.getUserObject() instanceof Field)
      {
        selectedFields.add(node);
      }
    }

    com.elnetec.dfdm.uisupport.metadataeditor.GlobalFieldModifyDlg.launchDialog(NavigationControl.getRoot(), "", true, 
        selectedFields, allFields, this, this.masterModel);
  }
  
  /**
   * 
   * @param fieldList
   * @param parentNode
   * @return the field nodes below and including the given node
   */
  private Vector<DefaultTreeTableNode> getListOfAllFields(Vector<DefaultTreeTableNode> fieldList, DefaultTreeTableNode parentNode)
  {
    if(parentNode.hasChildren())
    {
      List<DefaultTreeTableNode> childrenList = parentNode.getChildrenList();
      int childCount = childrenList.size();
      
      for (int index = 0; index < childCount; index++) 
      {
        DefaultTreeTableNode childNode = childrenList.get(index);
        getListOfAllFields(fieldList, childNode);
      }
    }
    
    if (parentNode.getUserObject() instanceof Field)
    {
      fieldList.add(parentNode);
    }
    
    return fieldList;
  }
  
  /**
   * 
   * @param parentNode
   * @return true if the node is or contains a field
   */
  private boolean hasFields(DefaultTreeTableNode parentNode)
  {
    if (parentNode.hasChildren())
    {
      ArrayList<DefaultTreeTableNode> childrenList = parentNode.getChildrenList();
      for(DefaultTreeTableNode childNode : childrenList)
      {
        if(hasFields(childNode))
        {
          return true;
        }
      }
    }
    
    if(parentNode.getUserObject() instanceof com.elnetec.dfdm.datamodel.Field)
    {
      return true;
    }
    
    return false;
  }
  
  /**
   * Inserts a new top level element and moves the record at the given path into it.
   * @param currentPath
   */
  public void addXMLTopLevelElement(TreePath currentPath)
  {
    String parentName = "Top_Level_Element";
    
    // The path is selected first, since the insert places the new record relative to the
    // selection.
    treeTableMetadata.getTree().setSelectionPath(currentPath);
    
    
    RecordDef rd = dmHelper.createNewRecordDef();
    rd.setOID(dmHelper.nextOID());
    rd.setOccurs("1");
    rd.setFixedLength(com.elnetec.dfdm.datamodel.FixedLength_ENUM.TRUE);
    // insert new node above
    newParentNode(true, RECORD_NODE, parentName, rd);  
    // The node at display row 0 is taken as the new parent, which relies on the inserted record
    // being shown first.
    TreePath path = treeTableMetadata.getTree().getPathForRow(0);
    DefaultTreeTableNode newParent =(DefaultTreeTableNode)path.getLastPathComponent();
    
    moveToGroup(currentPath, newParent);
    
    // applyUniqueName gave the new node a numbered name, such as "Top_Level_Element1", so the node
    // name and record name are set back to the plain name.
    newParent.setNodeName(parentName);
    
    ((com.elnetec.dfdm.datamodel.RecordDef)newParent.getUserObject()).setName(parentName);
    
    this.treeTableMetadata.updateUI();
    treeTableMetadata.expandTree();
    treeTableMetadata.repaint();
    
    updatePropertyTable();
    
    this.treeTableMetadata.getTree().clearSelection();
  }
  
  /**
   * Moves the node at the given path into the new parent node as a group.
   * @param currentPath
   * @param newparentNode
   */
  void moveToGroup(TreePath currentPath, DefaultTreeTableNode newparentNode)
  {
    DefaultTreeTableNode currentNode = (DefaultTreeTableNode) currentPath.getLastPathComponent();
    
    treeTableMetadata.getTreeTableModel().removeNode(currentNode);
    treeTableMetadata.getTreeTableModel().addNode(newparentNode, currentNode);
    
    ((com.elnetec.dfdm.datamodel.RecordDef)currentNode.getUserObject()).setRecordType(com.elnetec.dfdm.datamodel.RecordType_ENUM.GROUP);
    ((com.elnetec.dfdm.datamodel.RecordDef)currentNode.getUserObject()).setParent(newparentNode.getUserObject());
    
    
  }
  
  /**
   * Replaces every node under the root with nodes loaded from the given list; the stored
   * recordDefList is not changed, and the model must already exist.
   */
  public void rebuildTreeTable(List<RecordDef> recordDefList)
  {
    DefaultTreeTableNode root = (DefaultTreeTableNode) treeModel.getRoot();
    root.removeAllChildren();
    
    loadTreeNodes(recordDefList, root);
    this.treeTableMetadata.updateUI();
    treeTableMetadata.expandTree();
    
    treeTableMetadata.repaint();
  }
  
  void setMetadataUpdated()
  {
  }
  
  // gives the node the name of its user object followed by the lowest number not used by a sibling
  private void applyUniqueName(DefaultTreeTableNode node)
  {
    int counter = 1;
    
    IDataDefEntry userObject = (IDataDefEntry)node.getUserObject();
    String baseName = userObject.getName();
    String currName = baseName + counter;
    
    ArrayList<String> namesOnThisLevel = new ArrayList<String>();
    
    DefaultTreeTableNode parent = node.getParent();
    
    for(DefaultTreeTableNode childNode: parent.getChildrenList())
    {
      if(!node.equals(childNode))
      {
        IDataDefEntry childNodeObject = (IDataDefEntry)childNode.getUserObject();
        namesOnThisLevel.add(childNodeObject.getName());
      }
    }
    
    while(namesOnThisLevel.contains(currName))
    {
      counter++;
      currName = baseName + counter;
    }
    
    
    node.setNodeName(currName);
    node.getDataVector().set(0, currName);
    
    // The entry's name and true name are both replaced, along with the node name and the name
    // cell.
    userObject.setName(currName);
    userObject.setTrueName(currName);

  }
}
