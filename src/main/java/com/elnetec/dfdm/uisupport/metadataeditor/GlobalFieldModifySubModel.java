/*
 * Holds the settings of a global field modification: a template field modifier made by the data
 * model helper, scope flags for applying to all fields or filtering by type or size together with
 * the filter strings, an insertion count, and one changed flag per field attribute. setChanged and
 * getChanged map an attribute's XML name onto those flags, so callers can mark or ask which
 * attributes the modification touches. A dirty bit records edits to the modifier and the scope
 * flags, and an UndoManager is held for callers.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.dfdm.datamodel.IFieldModifier;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.concrete.AbstractDataModel;

import javax.swing.undo.UndoManager;

/**
 * 
 * Model class to be a presentation interface to get and set the settings
 * of a global field modify
 * 
 **/
public class GlobalFieldModifySubModel extends AbstractDataModel {
	/**
	 * Template of the attribute values to apply; replaced by init and by setFieldObj.
	 */
	private IFieldModifier field;
	/**
	 * Set to true only by setFieldObj, setApplyToAll, setFilterByType and setFilterBySize, or
	 * directly through setDirtyBit; the filter strings, the insertion count and the changed flags
	 * never touch it.
	 */
	private boolean bDirtyBit;
	private UndoManager undoManager;
    /**
     * Starts true, so by default the change covers all fields and not a filtered subset.
     */
    private boolean applyToAll;
    private boolean filterByType;
    /**
     * Starts as "All Types" while filterByType is false; this class only stores the string and
     * never matches against it.
     */
    private String typeFilter;
    private String sizeFilter;
    private boolean filterBySize;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int insertionCount;
    /**
     * Each of these flags records whether one attribute takes part in the change; all start false
     * and are reached by XML name through setChanged and getChanged.
     */
    private boolean signChanged;
    private boolean scaleChanged;
    private boolean defaultValueChanged;
    private boolean precisionChanged;
    private boolean justificationChanged;
    private boolean sizeChanged;
    private boolean typeChanged;
    private boolean dataTypeEncodingChanged;
    private boolean nullableChanged;
    private boolean requiredChanged;
    
	/**
	 * The fields are given defaults first and init runs last, so the modifier is built by the
	 * helper inherited from the superclass after super(masterModel) has run.
	 */
	public GlobalFieldModifySubModel(IMasterModel masterModel) {
		super(masterModel);
		field = null;
		bDirtyBit = false;
		undoManager = new UndoManager();
        
        applyToAll = true;
	    filterByType = false;
	    typeFilter = "All Types";
	    sizeFilter = "All Sizes";
	    filterBySize = false;
	    insertionCount = 0;
        signChanged = false;
        scaleChanged = false;
        defaultValueChanged = false;
        precisionChanged = false;
        justificationChanged = false;
        sizeChanged = false;
        typeChanged = false;
        dataTypeEncodingChanged = false;
        nullableChanged = false;
        requiredChanged = false;
        
		this.init();
	}

    /**
     * Replaces the modifier with a fresh default one; it resets neither the flags nor the dirty
     * bit.
     */
    public void init() {
    	field = dataModelHelper.createDefaultFieldModifier();
    }
    
	public UndoManager getUndoManager() {
        return this.undoManager;
    }
    
	public void setUndoManager(UndoManager undoManager) {
        this.undoManager = undoManager;
    }
    
	public void setDirtyBit(boolean status) {
		this.bDirtyBit = status;
    }
    
	public boolean isDirtyBit() {
		return this.bDirtyBit;
    }
    
	// Accessor Methods by Field
	public IFieldModifier getFieldObj() {
        return (this.field);
    }
    
	/**
	 * Marks the model dirty even when the same modifier is passed again.
	 */
	public void setFieldObj(IFieldModifier field) {
        this.field = field;
        setDirtyBit(true);
    }

    /**
     * The dirty bit is set on every call, whether or not the value changes.
     */
    public void setApplyToAll(boolean applyToAll)
    {
        setDirtyBit(true);
        this.applyToAll = applyToAll;
    }

    public boolean getApplyToAll()
    {
        return applyToAll;
    }

    public void setFilterByType(boolean filterByType)
    {
        setDirtyBit(true);
        this.filterByType = filterByType;
    }

    public boolean getFilterByType()
    {
        return filterByType;
    }

    /**
     * Unlike the boolean filter setters, changing the filter text does not mark the model dirty.
     */
    public void setTypeFilter(String typeFilter)
    {
        this.typeFilter = typeFilter;
    }

    public String getTypeFilter()
    {
        return typeFilter;
    }

    public void setFilterBySize(boolean filterBySize)
    {
        setDirtyBit(true);
        this.filterBySize = filterBySize;
    }

    public boolean getFilterBySize()
    {
        return filterBySize;
    }

    public void setSizeFilter(String sizeFilter)
    {
        this.sizeFilter = sizeFilter;
    }

    public String getSizeFilter()
    {
        return sizeFilter;
    }

    /**
     * Overwrites the count as given; no range check is made.
     */
    public void setInsertionCount(int insertionCount)
    {
        this.insertionCount = insertionCount;
    }

    public int getInsertionCount()
    {
        return insertionCount;
    }
    
    public void setSignChanged(boolean changed)
    {
        signChanged = changed;
    }
    
    public boolean getSignChanged()
    {
        return signChanged;
    }
    
    public void setScaleChanged(boolean changed)
    {
        scaleChanged = changed;
    }
    
    public boolean getScaleChanged()
    {
        return scaleChanged;
    }
    
    public void setJustificationChanged(boolean changed)
    {
        justificationChanged = changed;
    }
    
    public boolean getJustificationChanged()
    {
        return justificationChanged;
    }
    
    public void setDefaultValueChanged(boolean changed)
    {
        defaultValueChanged = changed;
    }
    
    public boolean getDefaultValueChanged()
    {
        return defaultValueChanged;
    }
    
    public void setPrecisionChanged(boolean changed)
    {
        precisionChanged = changed;
    }
    
    public boolean getPrecisionChanged()
    {
        return precisionChanged;
    }

    public void setNullableChanged(boolean changed) {
        nullableChanged = changed;
    }

    public boolean getNullableChanged() {
        return nullableChanged;
    }

    public void setRequiredChanged(boolean changed) {
        requiredChanged = changed;
    }

    public boolean getRequiredChanged() {
        return requiredChanged;
    }

    public void setTypeChanged(boolean changed)
    {
        typeChanged = changed;
    }
    
    public boolean getTypeChanged()
    {
        return typeChanged;
    }

    public void setDataTypeEncodingChanged(boolean changed)
    {
        dataTypeEncodingChanged = changed;
    }
    
    public boolean getDataTypeEncodingChanged()
    {
        return dataTypeEncodingChanged;
    }

    public void setSizeChanged(boolean changed)
    {
        sizeChanged = changed;
    }
    
    public boolean getSizeChanged()
    {
        return sizeChanged;
    }

    /**
     * Matches the XML name case-sensitively against ten attribute names, and an unknown name is
     * ignored; for example, an entry named "Precision" with changed true sets precisionChanged to
     * true, and "Length" sets sizeChanged.
     */
    public void setChanged(EntryAttribute entry, boolean changed)
    {
        if (entry.getXMLName().equals("Sign")) {
        	setSignChanged(changed);
        } else if (entry.getXMLName().equals("Scale")) {
        	setScaleChanged(changed);
        } else if (entry.getXMLName().equals("Justification")) {
        	setJustificationChanged(changed);
        } else if (entry.getXMLName().equals("DefaultValue")) {
        	setDefaultValueChanged(changed);
        } else if (entry.getXMLName().equals("Precision")) {
        	setPrecisionChanged(changed);
        } else if (entry.getXMLName().equals("Nullable")) {
        	setNullableChanged(changed);
        } else if (entry.getXMLName().equals("Required")) {
        	setRequiredChanged(changed);
        } else if (entry.getXMLName().equals("Type")) {
        	setTypeChanged(changed);
        } else if (entry.getXMLName().equals("DataTypeEncoding")) {
        	setDataTypeEncodingChanged(changed);
        } else if (entry.getXMLName().equals("Length")) {
        	setSizeChanged(changed);
        }
    }
    
    /**
     * Uses the same name table as setChanged; an unknown name returns false, the same as an
     * attribute that was never marked.
     */
    public boolean getChanged(EntryAttribute entry)
    {
        boolean changed = false;
        
        if (entry.getXMLName().equals("Sign")) {
        	changed = getSignChanged();
        } else if (entry.getXMLName().equals("Scale")) {
        	changed = getScaleChanged();
        } else if (entry.getXMLName().equals("Justification")) {
        	changed = getJustificationChanged();
        } else if (entry.getXMLName().equals("DefaultValue")) {
        	changed = getDefaultValueChanged();
        } else if (entry.getXMLName().equals("Precision")) {
        	changed = getPrecisionChanged();
        } else if (entry.getXMLName().equals("Nullable")) {
        	changed = getNullableChanged();
        } else if (entry.getXMLName().equals("Required")) {
        	changed = getRequiredChanged();
        } else if (entry.getXMLName().equals("Type")) {
        	changed = getTypeChanged();
        } else if (entry.getXMLName().equals("DataTypeEncoding")) {
        	changed = getDataTypeEncodingChanged();
        } else if (entry.getXMLName().equals("Length")) {
        	// "Length" is read from sizeChanged, matching the mapping in setChanged.
        	changed = getSizeChanged();
        }
        
        return changed;
    }
    
}
