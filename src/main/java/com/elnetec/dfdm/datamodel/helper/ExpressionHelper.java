/*
 * Static string helpers that wrap and unwrap expression text: OBJ( ) references, { } expression
 * lists, and double quotes, including escaping. toArray splits a list string into an ArrayList by
 * braces, semicolons or commas.
 */
package com.elnetec.dfdm.datamodel.helper;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ExpressionHelper
{
    public ExpressionHelper()
    {
        super();
    }
    
    /**
     * For example, "a.b" becomes "OBJ(a.b)".
     */
    public static String makeReference(String value)
    {
        StringBuffer reference = new StringBuffer("OBJ(");
        reference.append(value);
        reference.append(')');
        
        return reference.toString();
    }

    /**
     * Removes the first "OBJ(" and then the first ")" left, so "OBJ(a.b)" gives "a.b"; text
     * without either marker is returned unchanged.
     */
    public static String undoReference(String value)
    {
        StringBuffer reference = new StringBuffer(value);
        String refIndicator = "OBJ(";
        int pos = -1;
        
        if((pos = reference.indexOf(refIndicator)) != -1)
            reference.delete(pos, pos + refIndicator.length());
 
        if((pos = reference.indexOf(")")) != -1)
            reference.deleteCharAt(pos);  
            
        return reference.toString();
    }

    public static String makeExpressionList(String value)
    {
        StringBuffer reference = new StringBuffer("{");
        reference.append(value);
        reference.append('}');
        
        return reference.toString();
    }

    /**
     * Removes the first "{" and the last "}", so "{a,{b}}" gives "a,{b}".
     */
    public static String undoExpressionList(String value)
    {
        StringBuffer deReferenced = new StringBuffer(value);
        int pos = -1;
        
        if((pos = deReferenced.indexOf("{")) != -1) 
            deReferenced.deleteCharAt(pos);
       
        if((pos = deReferenced.lastIndexOf("}")) != -1)
            deReferenced.deleteCharAt(pos);  
         
        return deReferenced.toString();
    }
    
    /**
     * A null value gives a pair of empty quotes.
     */
    public static String addQuotes(String value)
    {
        StringBuffer quotedValue = new StringBuffer("\"");
        
        if(value != null)
            quotedValue.append(value);
        quotedValue.append("\"");
            
        return quotedValue.toString();
    }     
        
    /**
     * Strips matching outer quotes again and again, so "\"\"x\"\"" gives "x" and a lone quote
     * character gives the empty string; null also gives an empty string.
     */
    public static String removeQuotes(String value)
    {
        if(value == null) 
            return new String();                  
            
        if(value.startsWith("\"") && value.endsWith("\""))
        {
            int start = 1;
            int end = value.length() - 1;
            return removeQuotes(start < end ? value.substring(start, end) : "");
        }
        else
            return value;
    }  
    
    public static String escapeQuotes(String value)
    {
        if(value == null) 
            return new String();                  
        
        // Escaped quotes are first turned back into plain quotes, so they are not escaped twice:
        // a"b\"c becomes a"b"c and then a\"b\"c.
        String newValue = value.replaceAll("\\\\\"", "\"");
        return newValue.replaceAll("\"", "\\\\\"");
    }  

    
    /**
     * Returns a raw ArrayList that is empty for null or empty input.
     */
    public static ArrayList toArray(String listString)
    {
        ArrayList fieldNames = new ArrayList();
        
        if(listString == null || listString.length() == 0)
            return fieldNames;
        
        StringTokenizer stk = null;
        
        // Each '{' resets the start, so only the innermost brace groups are collected: "{a}{b}"
        // gives ["{a}", "{b}"], and text outside the braces is dropped.
        if (listString.startsWith("{") &&
            listString.endsWith("}"))
        {                            
            int startSubArrayPos = -1;
            
            for(int index = 0; index < listString.length(); index++)
            {
                char character = listString.charAt(index);
                
                if(character == '{')
                    startSubArrayPos = index;
                
                if(character == '}' && startSubArrayPos != -1)
                {
                    fieldNames.add(listString.substring(startSubArrayPos, index + 1));
                    startSubArrayPos = -1;
                }
            }
            return fieldNames;
        }
        if(listString.indexOf(';') != -1) 
        {
            stk = new StringTokenizer(listString, ";");
            while(stk.hasMoreTokens())
                fieldNames.add(toArray(stk.nextToken()));
            return fieldNames;
        }
        if(listString.indexOf(',') != -1) 
        {
            // StringTokenizer skips empty tokens, so "a,,b" gives [a, b], and each part is
            // trimmed.
            stk = new StringTokenizer(listString, ",");
            while(stk.hasMoreTokens())
                fieldNames.add(stk.nextToken().trim());
            return fieldNames;
        }
        
        fieldNames.add(listString.trim());
        
        return fieldNames;
    }
}
