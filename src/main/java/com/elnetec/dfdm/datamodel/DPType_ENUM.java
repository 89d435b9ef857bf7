/*
 * Defines a fixed set of data-protection type constants, each with a text value, an icon method
 * name and, optionally, another display-name key. Constructing a constant registers it in a static
 * record-type list or field-type list in declaration order. parse, getAllTypes and the list
 * getters all read those lists. Display names and tool tips come from message keys built from the
 * text value, and each constant loads its icon once by reflectively calling a named static method
 * of GIFConstants.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.IENUM_ListRenderer;
import com.elnetec.dfdm.util.log.LogHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public final class DPType_ENUM implements IENUM_ListRenderer
{
	private static final Logger logger = LogHelper.getRootLogger();
	
    private String _DPType_ENUM;
    /**
     * These lists must be declared above the constants. Static fields initialize in textual order,
     * and each constant's constructor adds itself to one of them, so moving them below would leave
     * them null during registration.
     */
    private static final ArrayList<DPType_ENUM> recordTypes = new ArrayList<DPType_ENUM>();
    private static final ArrayList<DPType_ENUM> fieldTypes = new ArrayList<DPType_ENUM>();
    private String iconMethod;
    private ImageIcon icon;
    private String altDisplayNameKey = null;

    /**
     * Declaration order sets list order: recordTypes ends as RECORD_ENCRYPTION, RECORD_DECRYPTION,
     * and fieldTypes starts EXISTING_DISGUISE, FIELD_ENCRYPTION, FIELD_DECRYPTION and ends with
     * DATE_AGING.
     */
    public static final DPType_ENUM EXISTING_DISGUISE = new DPType_ENUM("EXISTING_DISGUISE", false, "getOpen");
    
    public static final DPType_ENUM RECORD_ENCRYPTION = new DPType_ENUM("RECORD_ENCRYPTION", true, "getEncryptProtection");
    
    public static final DPType_ENUM RECORD_DECRYPTION = new DPType_ENUM("RECORD_DECRYPTION", true, "getDecriptProtection");
    
    public static final DPType_ENUM FIELD_ENCRYPTION = new DPType_ENUM("FIELD_ENCRYPTION", false, "getEncryptProtection");
    
    public static final DPType_ENUM FIELD_DECRYPTION = new DPType_ENUM("FIELD_DECRYPTION", false, "getDecriptProtection");
    
    public static final DPType_ENUM ALGORITHMIC_TRANSLATION = new DPType_ENUM("ALGORITHMIC_TRANSLATION", false, "getAlgorithmicProtection");
    
    public static final DPType_ENUM HASH_TO_KEY = new DPType_ENUM("HASH_TO_KEY", false, "getAlgorithmicProtection");
    
    public static final DPType_ENUM TRANSLATE_KEY = new DPType_ENUM("TRANSLATE_KEY", false, "getLookupProtection");
    
    public static final DPType_ENUM LOOKUP_TRANSLATION = new DPType_ENUM("LOOKUP_TRANSLATION", false, "getLookupProtection");
    
    public static final DPType_ENUM UNIQUE_TRANSLATION = new DPType_ENUM("UNIQUE_TRANSLATION", false, "getUniqueTranslation");
    
    /**
     * The fourth argument changes only the display-name key: getDisplayName looks up
     * Display_DATA_GENERATION_GENERATOR, while the tool tip still uses ToolTip_DATA_GENERATION.
     */
    public static final DPType_ENUM DATA_GENERATION = new DPType_ENUM("DATA_GENERATION", false, "getDataGenerationProtection", "DATA_GENERATION_GENERATOR");
    
    /**
     * The text value differs from the field name, so parse("PATTERN_GENERATION") returns this
     * constant and parse("DATA_GENERATION_PATTERN") throws.
     */
    public static final DPType_ENUM DATA_GENERATION_PATTERN = new DPType_ENUM("PATTERN_GENERATION", false, "getPatternProtection");
    
    public static final DPType_ENUM DATE_AGING = new DPType_ENUM("DATE_AGING", false, "getAgingProtection");
    
    /**
     * Built with the two-argument constructor, so it is in neither list. parse cannot return it
     * and getAllTypes omits it; it is reachable only through this field.
     */
    public static final DPType_ENUM DYNAMIC_PRIVACY_RULES = new DPType_ENUM("DYNAMIC_PRIVACY_RULES", "getEncryptProtection");
    
    private DPType_ENUM(String dpType_ENUM)
    {
        init(dpType_ENUM, false, null);
        fieldTypes.remove(this); // Used to move some special types to front of list
        fieldTypes.add(0, this);
        recordTypes.add(0, this);
    }
    
    private DPType_ENUM(String dpType_ENUM, boolean isRecordType, String iconMethod, String altDisplayNameKey)
    {
    	// Delegates to the three-argument constructor for list registration, then sets the
    	// alternate key.
    	this(dpType_ENUM, isRecordType, iconMethod);
    	this.altDisplayNameKey = altDisplayNameKey;
    }
    
    private DPType_ENUM(String dpType_ENUM, boolean isRecordType, String iconMethod)
    {
    	init(dpType_ENUM, isRecordType, iconMethod);
    }

    /**
     * Creates a type that is added to neither the record nor the field type list.
     */
    private DPType_ENUM(String dpType_ENUM, String iconMethod)
    {
        _DPType_ENUM = dpType_ENUM;
        this.iconMethod = iconMethod;
    }

    private void init(String dpType_ENUM, boolean isRecordType, String iconMethod)
    {
        _DPType_ENUM = dpType_ENUM;
        this.iconMethod = iconMethod;
        if (isRecordType)
        {
        	recordTypes.add(this);
        }
        else
        {
        	fieldTypes.add(this);
        }
    }
    
    /**
     * Returns the shared static list itself rather than a copy, so a caller that modifies it
     * changes what parse and getAllTypes see.
     */
    public static List<DPType_ENUM> getRecordTypes()
    {
    	return recordTypes;
    }
    
    public static List<DPType_ENUM> getFieldTypes()
    {
    	return fieldTypes;
    }
    
    /**
     * Builds a new list on each call, so callers may change it freely.
     */
    public static List<DPType_ENUM> getFieldEncryptionTypes()
    {
    	ArrayList<DPType_ENUM> list = new ArrayList<DPType_ENUM>(3);
    	list.add(FIELD_ENCRYPTION);
    	list.add(FIELD_DECRYPTION);
    	list.add(DATA_GENERATION);
    	return list;
    }
    
    /**
     * Same entries and order as getTimeFieldDPTypes, with DATE_AGING added at the end.
     */
    public static List<DPType_ENUM> getDateTimeStampFieldDPTypes()
    {
    	ArrayList<DPType_ENUM> list = new ArrayList<DPType_ENUM>();
    	list.add(ALGORITHMIC_TRANSLATION);
    	list.add(HASH_TO_KEY);
    	list.add(TRANSLATE_KEY);
    	list.add(LOOKUP_TRANSLATION);
    	list.add(UNIQUE_TRANSLATION);
    	list.add(DATA_GENERATION);
    	list.add(DATE_AGING);
    	return list;
    }
    
    public static List<DPType_ENUM> getTimeFieldDPTypes()
    {
    	ArrayList<DPType_ENUM> list = new ArrayList<DPType_ENUM>();
    	list.add(ALGORITHMIC_TRANSLATION);
    	list.add(HASH_TO_KEY);
    	list.add(TRANSLATE_KEY);
    	list.add(LOOKUP_TRANSLATION);
    	list.add(UNIQUE_TRANSLATION);
    	list.add(DATA_GENERATION);
    	return list;
    }
    
    /**
     * Record types come first, then field types, each in registration order; the result is a fresh
     * list.
     */
    public static List<DPType_ENUM> getAllTypes()
    {
    	ArrayList<DPType_ENUM> list = new ArrayList<DPType_ENUM>();
    	list.addAll(getRecordTypes());
    	list.addAll(getFieldTypes());
    	return list;
    }

    /**
     * Matches on toString, checking record types before field types. A null or unknown value
     * matches nothing and ends in IllegalArgumentException.
     */
    public static DPType_ENUM parse(String value)
    {
    	for (DPType_ENUM dpType : recordTypes)
    	{
    		if (dpType.toString().equals(value))
    		{
    			return dpType;
    		}
    	}
    	for (DPType_ENUM dpType : fieldTypes)
    	{
    		if (dpType.toString().equals(value))
    		{
    			return dpType;
    		}
    	}
        throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted DPType_ENUM value.");
    }
    
    @Override
    public String toString()
    {
        return _DPType_ENUM;
    }

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.uisupport.IENUM_ListRenderer#getDisplayName()
	 */
	@Override
	public String getDisplayName()
	{
    	// Example: DATE_AGING has no alternate key, so the lookup key is Display_DATE_AGING.
    	String dictionaryKey = "Display_"; //$NON-NLS-1$
    	if (this.altDisplayNameKey != null)
    	{
    		dictionaryKey += this.altDisplayNameKey;
    	}
    	else
    	{
    		dictionaryKey += toString();
    	}
    	return Message.getFormattedMessage(dictionaryKey, null);
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.uisupport.IENUM_ListRenderer#getToolTip()
	 */
	@Override
	public String getToolTip()
	{
    	// The header message receives the display name as its argument, and the type's own
    	// tool-tip text is appended directly after it.
    	String toolElementString = Message.getFormattedMessage(
    			"ToolTip_DPENUM_HEADER", new String[] 
    	              {getDisplayName()});
    	String dictionaryKey = "ToolTip_"; //$NON-NLS-1$
    	dictionaryKey += toString();
    	toolElementString += Message.getFormattedMessage(dictionaryKey, null);
    	return toolElementString;
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.uisupport.IENUM_ListRenderer#getIcon()
	 */
	@Override
	public ImageIcon getIcon()
	{
		// The icon is loaded lazily and cached per constant, so constants sharing a method name,
		// such as RECORD_ENCRYPTION and FIELD_ENCRYPTION, each make the call once.
		if (this.icon == null)
		{
		    try 
		    {
		  		// Looks up a no-argument method of GIFConstants named by iconMethod and invokes it
		  		// with a null target, which succeeds only for a static method.
		  		Method method = GIFConstants.class.getDeclaredMethod(iconMethod, (Class[])null);
		  		this.icon = (ImageIcon) method.invoke((Object)null, (Object[])null);
		    } 
		    catch (Exception e)
		    {
		    	// Any failure, such as a missing method or a result that is not an ImageIcon, is
		    	// logged at SEVERE and leaves icon null. The method then returns null and tries
		    	// again on the next call.
		    	logger.log(Level.SEVERE, e.getMessage(), e);
		    }
		}
		return icon;
	}
}
