/*
 * Builds a character-level alignment of a base string against a test string. The constructor fills
 * the Levenshtein distance matrix, then walks it back from the bottom-right corner. The walk
 * writes characters into result and edit codes into format, from the end of each array towards the
 * start. In format, 's' marks a character both strings share, 'i' one found only in the base
 * string and 'd' one found only in the test string. t_type2_cnt records where the written region
 * begins, and the two display methods read from there to the array end.
 */
package com.elnetec.dfdm.util.algorithm;

// -------------------------------------------
// Compute Levenshtein distance between two strings
// -------------------------------------------

public class CharacterDifferenceAlgorithm {
	private char s_type [];
	private char t_type [];
	private char format [];
	/**
	 * format and result run in parallel: the code at an index in format describes the character at
	 * the same index in result.
	 */
	private char result[];
	/**
	 * Next slot to write during traceback, counting down; afterwards it sits one below the first
	 * filled slot. Example: base "ab" and test "b" fill slots 1 and 2 of a three-slot array and
	 * leave this at 0; they display as result "ab" with format "is".
	 */
	private int t_type2_cnt = 0;
	private String m_Base = null;
	private String m_Test = null;
	
    public CharacterDifferenceAlgorithm(String baseStr, String testStr) {
    	
    	m_Base = baseStr;
    	m_Test = testStr;
    	
        int baseLen = getBaseString().length();
        int testLen = getTestString().length();

        // baseLen+testLen slots suffice because each traceback step consumes at least as many
        // characters as the entries it writes.
        format = new char[testLen+baseLen];
        result = new char[testLen+baseLen];
        
        computeLevenshteinDistance();
    }

    
    public char[] getResultString() {
    	return result;
    }
    
    
    public char[] getResultFormat() {
    	return format;
    }
    
    
    public int getResultStringLength() {
    	return (m_Base.length() + m_Test.length());
    }
    
    
    public int getResultStringStartIndex() {
    	return (t_type2_cnt);
    }
    
    
    public String getBaseString() {
    	return this.m_Base;
    }
    
    
    private String getTestString() {
    	return this.m_Test;
    }

    
    public String getResultToDisplay () {
    	StringBuffer buff = new StringBuffer();
    	// Starts just past t_type2_cnt, so slots below the written region are skipped; they still
    	// hold the zero char when fewer entries than capacity were written.
    	for (int i = getResultStringStartIndex() + 1; i < getResultStringLength(); i++) {
    		// get rid of the null characters
    		buff.append (Character.toString(getResultString()[i]));
    	}
    	return buff.toString();
    }
    
    
    public String getFormatToDisplay () {
    	StringBuffer buff = new StringBuffer();
    	for (int i = getResultStringStartIndex() + 1; i < getResultStringLength(); i++) {
    		// get rid of the null characters
    		buff.append (Character.toString(getResultFormat()[i]));
    	}
    	return buff.toString();
    }
    
    private int minimum(int leftCell, int diagonalCell, int aboveCell) {
    	int min = 0;
    	min  = diagonalCell;
    	if (leftCell < min)
    		min = leftCell;
    	if (aboveCell < min)
    		min = aboveCell;
    	return min;
    }
    
    
    /**
     * Returns 1 for left, 2 for diagonal and 3 for above. The diagonal wins ties because the
     * others replace it only when strictly smaller, and left beats above when those two tie.
     */
    private int minimumPosition(int leftCell, int diagonalCell, int aboveCell) {
    	int min = 0;
    	int index = 0;
    	min  = diagonalCell;
    	index = 2;
    	if (leftCell < min) {
    		min = leftCell;
    		index = 1;
    	}
    	if (aboveCell < min)
    	{
    		min = aboveCell;
    		index = 3;
    	}
    	return index;
    }
    
    
    public void computeLevenshteinDistance() {
    	int baseLen = 0; // n in matrix [n+1][m+1]
    	int testLen = 0; // m in matrix [n+1][m+1]
    	int i = 0; // iterates through base
    	int j = 0; // iterates through test
    	int cost = 0;

    	baseLen = getBaseString().length();
    	testLen = getTestString().length();
        // Cell [i][j] holds the edit distance between the first i base characters and the first j
        // test characters; row and column 0 are the costs of building from an empty string.
        int[][] dimMatrix = new int[baseLen+1][testLen+1];

        // step 3
        for(i = 0; i <= baseLen; i++)
            dimMatrix[i][0] = i;

        // step 4
        for(j = 0; j <= testLen; j++)
            dimMatrix[0][j] = j;

        // step 5
        for (i = 1; i <= baseLen; i++){

            char s_i = getBaseString().charAt(i-1);

            // step 6
            for(j = 1; j <= testLen; j++){

                char t_j = getTestString().charAt(j-1);

                // step 7
                if (s_i == t_j){
                    cost = 0;
                } else {
                    cost = 1;
                }

                // step 8
                // Cell may get value from cell above, to left, or diagonally from above and to left.
                dimMatrix[i][j] = minimum(dimMatrix[i][j-1]+1, dimMatrix[i-1][j-1]+cost, dimMatrix[i-1][j]+1);
            }
        }

        // step 9
        // create the resultant matrix
        createAlignmentString(dimMatrix, baseLen, testLen);
    }

    
    private void createAlignmentString(int[][] dimMatrix, int baseLen, int testLen) {
        s_type = new char[baseLen];
        t_type = new char[testLen];

        // sidx and tidx index the last unconsumed character of each string; s = idx+1 below
        // recovers the character just consumed.
        int sidx = baseLen-1;
        int tidx = testLen-1;
        t_type2_cnt = testLen + baseLen - 1;

        int pos = 0;
        // prev holds the value of the cell the walk currently stands on.
        int prev = dimMatrix[baseLen][testLen];

        while(baseLen != 0 || testLen != 0){
            // Once one string is exhausted, the rest of the other is emitted in a single pass and
            // the method returns.
            if(baseLen == 0 && testLen > 0){
                for (; testLen > 0; testLen--) {
	                t_type[tidx--] = 'd';
	                format[t_type2_cnt--] = 'd'; // should handle negatives
	                int s = tidx+1;
	                result[t_type2_cnt+1] = getTestString().charAt(s);
                }
	        return;
            }
            if(testLen == 0 && baseLen > 0){
                for (; baseLen > 0; baseLen--) {
	                s_type[sidx--] = 'i';
	                format[t_type2_cnt--] = 'i';
	                int s = sidx+1;
	                result[t_type2_cnt+1] = getBaseString().charAt(s);
                }
                return; // to exit the loop
            }

            // Neighbours are compared as stored, without the +1 or substitution cost used when the
            // matrix was filled.
            pos = minimumPosition(dimMatrix[baseLen][testLen-1],dimMatrix[baseLen-1][testLen-1],dimMatrix[baseLen-1][testLen]);
            switch(pos){
                case 1: // current position - 1 in target
                {
                    // left one corresponds to Character match or SIB codes for target
                    t_type[tidx--] = 'd';
                    format[t_type2_cnt--] = 'd'; // should handle negatives
	                int s = tidx+1;
	                result[t_type2_cnt+1] = getTestString().charAt(s);
	                prev = dimMatrix[baseLen][testLen-1];
                    testLen--;
                }
                break;
                case 2: // current position - 1 source, current position - 1 in target
                {
                    // diag corresponds to deletion, addition or substitution.
                    if(prev == dimMatrix[baseLen-1][testLen-1])
                    {
                        // The current cell equals the diagonal only when the substitution cost was
                        // 0, because the diagonal is the smallest neighbour and the other moves
                        // add 1, so 's' marks equal characters.
                        s_type[sidx--]  = 's';
                        t_type[tidx--]  = 's';
                        format[t_type2_cnt--] = 's'; // should handle negatives
        	            int s = tidx+1;
        	            result[t_type2_cnt+1] = getTestString().charAt(s);
                    }
                    else
                    {
                        // A real substitution is written as two entries: the base character tagged
                        // 'i', then one slot lower the test character tagged 'd', so the test
                        // character displays first.
                        s_type[sidx--] = 'i';
                        format[t_type2_cnt--] = 'i';
        	            int s = sidx+1;
        	            result[t_type2_cnt+1] = getBaseString().charAt(s);
        	            t_type[tidx--] = 'd';
                        format[t_type2_cnt--] = 'd'; // should handle negatives
        	            int t = tidx+1;
        	            result[t_type2_cnt+1] = getTestString().charAt(t);
                    }
                    prev = dimMatrix[baseLen-1][testLen-1];
                    baseLen--;
                    testLen--;
                }
                break;
                case 3: // current position - 1 in source
                {
                    // above and one to the left corresponds to SIB codes addition or source deletion
                    s_type[sidx--] = 'i';
                    format[t_type2_cnt--] = 'i';
        	        int s = sidx+1;
        	        result[t_type2_cnt+1] = getBaseString().charAt(s);
        	        prev = dimMatrix[baseLen-1][testLen];
                    baseLen--;
                }
                break;
            }
        }
    } //end createAlignmentString
}
