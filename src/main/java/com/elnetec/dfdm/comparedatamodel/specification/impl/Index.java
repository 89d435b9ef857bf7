package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.specification.ConstraintType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.Key;

public class Index extends com.elnetec.dfdm.comparedatamodel.specification.Index
{
	/**
	 * Index
	 * Creates a default index
	 */
	public Index(){}
	
	/**
	 * Index
	 * @param creator
	 * @param indexName
	 * @param indexType
	 */
	public Index(String creator, String indexName, ConstraintType_ENUM indexType){
		setName(indexName);
		setCreator(creator);
		setIndexType(indexType);
	}

    /**
     * doesKeyMatch
     * True when the key has exactly the same set of field names as this index, in any order.
     * @param inKey
     * @return boolean
     */
	public boolean doesKeyMatch(Key inKey) {  
		boolean bRetVal = false;
		// Counts must be equal first; otherwise, or if inKey is null, the result is false.
		int numCols = getNumberOfIndexFields();
		
		if((inKey != null )
		   && (numCols == inKey.getNumberOfKeyFields())){
			boolean bKeyColMatchArray[] = new boolean[numCols];
			for(int i = 0; i < numCols; i++){
				bKeyColMatchArray[i] = false;
			}
			
			boolean allFldsMatched = true;

			// Each index field must match some key field by name. Scanning stops at the first
			// index field with no match.
			for(int i = 0; (i < numCols) && (allFldsMatched == true); i++) {
				IndexField indexFld = (IndexField)this.getIndexFieldList().get(i);

				allFldsMatched = false;
				
				for(int j = 0; (j < numCols ); j++) {	
					KeyField keyFld = (KeyField)inKey.getKeyFieldList().get(j);
					// A null field on either side never matches.
					if((keyFld != null) && 
					   (indexFld != null) &&
					   (keyFld.getFieldName().equals(indexFld.getFieldName()))) {
						allFldsMatched = true;
						bKeyColMatchArray[j] = true;
						break;
					}
				}					
			}										
			// Then every key field must have been matched at least once. A key name that no index
			// field hit makes the result false.
			if(allFldsMatched == true){
				for(int k = 0; k < numCols; k++){
					if(bKeyColMatchArray[k] == false){
						allFldsMatched = false;
						break;
					}	
				}						
			}				
			if (allFldsMatched == true) {
				bRetVal = true;
			}			
		}
		return bRetVal;		                      
	}
}
