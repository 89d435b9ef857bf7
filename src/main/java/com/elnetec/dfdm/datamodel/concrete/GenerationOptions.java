package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

/**
 * Record-count generation options. Counts are kept as strings.
 */
@SuppressWarnings("serial")
public class GenerationOptions extends com.elnetec.dfdm.datamodel.GenerationOptions implements IDataModelEntry
{
	private GenerationOptionType_ENUM _generationOptionType = null;
	
	/**
	 * Defined as soon as any one of the three counts is non-empty.
	 */
	public boolean isGenerationOptionDefined() 
	{
		if ( isRecordsToGenerateEmpty() && isMaxRecordsToGenerateEmpty() && isMinRecordsToGenerateEmpty()) 
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	public boolean isMinRecordsToGenerateEmpty() 
	{
		// Null and "" both count as empty.
		if (( getMinRecordsToGenerate() == null || getMinRecordsToGenerate().equals("") ))
		{
			return true;
		}
		else
		{
			return false;
		}	
	}
	
	public boolean isMaxRecordsToGenerateEmpty() 
	{
		if (( getMaxRecordsToGenerate() == null || getMaxRecordsToGenerate().equals("") ))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isRecordsToGenerateEmpty() 
	{
		if (( getRecordsToGenerate() == null || getRecordsToGenerate().equals("") ))
		{
			return true;
		}
		else
		{
			return false;
		}			
	}

	/**
	 * Set the generation option type.
	 *
	 * @param genOpType		generation option type to set in the generation options
	 */
	public void setGenerationOptionType (GenerationOptionType_ENUM genOpType)
	{
		_generationOptionType = genOpType;
	}

	
	/**
	 * Get the generation option type.
	 */
	public GenerationOptionType_ENUM getGenerationOptionType ()
	{
		return _generationOptionType;
	}
		
	
	/**
	 * Indicates if the generation option setting is determined by the user.
	 * 
	 * @return					true = if the generation option setting is determined by the user and false otherwise.
	 */
	public boolean isUserDefined()
	{
		// False when no type has been set (null).
		if (GenerationOptionType_ENUM.DETERMINED_BY_GENERATIONOPTION.equals(getGenerationOptionType()))
		{
			return true;
		}
		else
		{
			return false;
		}	
	}
	
}
