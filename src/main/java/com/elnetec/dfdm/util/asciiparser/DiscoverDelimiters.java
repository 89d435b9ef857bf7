package com.elnetec.dfdm.util.asciiparser;

import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.prefs.Preferences;

/**
 *
 * Accepts a "chunk" of a file and attempts to discover the correct delimiters.
 *
 */
public class DiscoverDelimiters
{
   private static final String EMPTY = ""; //$NON-NLS-1$

   /**
    * Discovery runs lazily at most once per contents. The find methods check this flag, and
    * setFileContents clears it.
    */
   private boolean contentsDiscovered = false;

   /**
    * The contents of this chunk of a file.
    */
   protected String fileContents = EMPTY;

   /**
    * The discovered record separator.
    */
   private String recordSeparator = null;

   /**
    * The discovered field separator.
    */
   private String fieldSeparator = null;

   /**
    * The discovered field delimiter.
    */
   private String fieldDelimiter = null;

   /**
    * The preferred record separator.
    */
   protected String prefRecordSeparator = null;

   /**
    * The preferred field separator.
    */
   protected String prefFieldSeparator = null;

   /**
    * The preferred field delimiter.
    */
   protected String prefFieldDelimiter = null;

   /**
    * Default constructor
    */
   public DiscoverDelimiters()
   {
      super();
   }

   /**
    * Normal constructor.  Accepts the contents of the file in <code>fileContents</code>
    * which is searched for the discovered delimiter characters.
    *
    * @param fileContents - contents of the text file.
    */
   public DiscoverDelimiters( String fileContents )
   {
      super();
      setFileContents( fileContents );
   }

   /**
    * Sets the delimited text to search for the discovered delimiter characters.
    *
    * @param fileContents - contents of the text file.
    */
   public void setFileContents( String fileContents )
   {
      if ( fileContents == null )
      {
         // Null is stored as empty text, so the searches below never see a null string.
         this.fileContents = EMPTY;
      }
      else
      {
         this.fileContents = fileContents;
      }
      // New contents make the earlier results stale. The next find call runs discovery again.
      contentsDiscovered = false;
   }

   /**
    * Returns the discovered record separator.
    *
    * @return (String) The record separator in <code>fileContents</code>.
    */
   public String findRecordSeparator()
   {
      if ( !contentsDiscovered )
      {
         discoverDelimiters();
      }
      return recordSeparator;
   }

   /**
    * Returns the discovered field separator.
    *
    * @return (String) The field separator in <code>fileContents</code>.
    */
   public String findFieldSeparator()
   {
      if ( !contentsDiscovered )
      {
         discoverDelimiters();
      }
      return fieldSeparator;
   }

   /**
    * Returns the discovered field delimiter.
    *
    * @return (String) The field delimiter in <code>fileContents</code>.
    */
   public String findFieldDelimiter()
   {
      if ( !contentsDiscovered )
      {
         discoverDelimiters();
      }
      return fieldDelimiter;
   }

   /**
    * Sets the preferred record separator, field separator, and field delimiter.
    * (From user settings.)
    */
   protected void setPreferredDelimiters()
   {
      Preferences prefs = PreferencesManager.getPreferences().node( "settings" ); //$NON-NLS-1$
      prefRecordSeparator = prefs.get( "curdelimrecordseparator", "CR-LF" ); //$NON-NLS-1$ //$NON-NLS-2$
      prefFieldSeparator = prefs.get( "curdelimfieldseparator", "," ); //$NON-NLS-1$ //$NON-NLS-2$
      prefFieldDelimiter = prefs.get( "curdelimfieldqualifier", "None" ); //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * Attempts to discover the delimiter characters from the delimiters
    * contained in <code>fileContents</code>.  If discovery is not possible,
    * then the default delimiters are returned based upon the "standard"
    * preferences.
    */
   protected void discoverDelimiters()
   {
      // Set before the work starts, so the three find methods share one discovery pass.
      contentsDiscovered = true;

      // Preferences are reloaded on every pass. A missing key falls back to "CR-LF", "," or
      // "None".
      setPreferredDelimiters();

      discoverRecordSeparator();

      List recDataArray = new ArrayList();
      // Records are split on the real separator characters, so recordSeparator must already hold
      // its display form here.
      recDataArray = DelimiterUtil.split( fileContents,
                                          DelimiterUtil.getDelimiterFromDisplayCharacters( recordSeparator ) );
      // The field delimiter is found by splitting records on fieldSeparator, so this call has to
      // come first.
      discoverFieldSeparator( recDataArray );
      discoverFieldDelimiter( recDataArray );
   }

   /**
    * Determine the record separator.  Discovers the record separator based upon
    * the number of times the record separator occurs in the file.
    */
   protected void discoverRecordSeparator()
   {
      int foundRecSepCount = 0;

      Vector dels = DelimiterUtil.getRecordSeparatorVector();
      Iterator iter = dels.iterator();

      while ( iter.hasNext() )
      {
         String sepDisplay = (String) iter.next();
         String sep = DelimiterUtil.getDelimiterFromDisplayCharacters( sepDisplay );

         int count = getDelimiterCount( fileContents, sep );
         // The comparison is strict, so on a tie the candidate earlier in the vector keeps its
         // place.
         if ( count > foundRecSepCount )
         {
            foundRecSepCount = count;
            recordSeparator = sepDisplay;
            int firstIndex = fileContents.indexOf( sep );
            if ( firstIndex < 0 )
               foundRecSepCount = 0;
         }
      }
      // If no candidate occurs at all, the user's preferred record separator is used.
      if ( foundRecSepCount == 0 )
      {
         recordSeparator = prefRecordSeparator;
      }
   }

   /**
    * Determine the field separator.  Discovers the field separator based upon
    * the number of times the field separator occurs in the file.
    *
    * @param recArray - contains each of the records.
    */
   private void discoverFieldSeparator( List recArray )
   {
      int foundFieldSepCount = 0;

      Vector dels = DelimiterUtil.getFieldSeparatorVector();
      Iterator iter = dels.iterator();

      while ( iter.hasNext() )
      {
         String sepDisplay = (String) iter.next();
         // Space is tried only as a fallback below. Any other separator that occurs even once wins
         // over it.
         if ( "Space".equals( sepDisplay ) ) //$NON-NLS-1$
         {
            continue;
         }
         String sep = DelimiterUtil.getDelimiterFromDisplayCharacters( sepDisplay );

         for ( int i = 0; i < recArray.size(); i++ )
         {
            int count = getDelimiterCount( (String) recArray.get( i ), sep );
            // The best count in any single record decides, not the total. One record with 5 tabs
            // beats records holding 3 commas each.
            if ( count > foundFieldSepCount )
            {
               foundFieldSepCount = count;
               fieldSeparator = sepDisplay;
            }
         }
      }

      if ( foundFieldSepCount == 0 )
      {
         // This count adds up spaces across all records. Any space at all selects "Space";
         // otherwise the preference is used.
         int count = 0;
         for ( int i = 0; i < recArray.size(); i++ )
         {
            count += getDelimiterCount( (String) recArray.get( i ), " " ); //$NON-NLS-1$
            if ( count > 0 )
            {
               fieldSeparator = "Space"; //$NON-NLS-1$
            }
         }
         if ( count == 0 )
         {
            fieldSeparator = prefFieldSeparator;
         }
      }
   }

   /**
    * Determine the field delimiter.
    *
    * @param recArray - contains each of the records.
    */
   private void discoverFieldDelimiter( List recArray )
   {
      // The first qualifier, in vector order, that wraps any whole field wins. "None" is only the
      // fallback.
      Vector dels = DelimiterUtil.getFieldQualifierVector();
      Iterator iter = dels.iterator();
      boolean hit = false;

      while ( iter.hasNext() )
      {
         String sepDisplay = (String) iter.next();
         if ( "None".equals( sepDisplay ) ) //$NON-NLS-1$
         {
            continue;
         }

         for ( int i = 0; i < recArray.size(); i++ )
         {
            String rec = (String) recArray.get( i );

            // Break the record up into fields to find quoted fields.
            String sep = DelimiterUtil.getDelimiterFromDisplayCharacters( fieldSeparator );
            String del = DelimiterUtil.getDelimiterFromDisplayCharacters( sepDisplay );
            List fieldList = new ArrayList();
            fieldList = DelimiterUtil.split( rec, sep );

            for ( int j = 0; j < fieldList.size(); j++ )
            {
               String fld = (String) fieldList.get( j );
               // A field made of a single delimiter character also passes, because it both starts
               // and ends with that character.
               if ( fld.startsWith( del ) && fld.endsWith( del ) )
               {
                  fieldDelimiter = sepDisplay;
                  hit = true;
               }
               // Stops all three loops at the first match.
               if ( hit )
               {
                  break;
               }
            }
            if ( hit )
            {
               break;
            }
         }
         if ( hit )
         {
            break;
         }
      }
      if ( !hit )
      {
         fieldDelimiter = "None"; //$NON-NLS-1$
      }
   }

   /**
    * Get number of occurrences of a substring in a string.
    *
    * @param search (String) - the string to search
    * @param delimiter (String) - the substring to search for in the origin string
    * @return (int) the number of occurrences of the substring specified
    */
   private int getDelimiterCount( String search, String delimiter )
   {
      int delimiterLength = delimiter.length();
      int count = 0;
      int end;
      int start = 0;

      // Return unless the find has a length
      if ( delimiterLength == 0 )
      {
         return 0;
      }

      while ( ( end = search.indexOf( delimiter, start ) ) != -1 )
      {
         count++;
         // Counting resumes after the whole match, so matches never overlap: "aa" in "aaaa" counts
         // 2, in "aaa" counts 1.
         start = end + delimiterLength;
      }
      return count;
   }

   /**
    * This is a variation to find the record separator.  It will return
    * null if the delimiter can not be found.
    *
    * @return String - the record separator.
    */
   public String lookForRecordSeparator()
   {
      // Same search as discoverRecordSeparator, but returns null instead of the preference when
      // nothing occurs. It still overwrites recordSeparator and leaves contentsDiscovered
      // unchanged.
      int foundRecSepCount = 0;

      Vector dels = DelimiterUtil.getRecordSeparatorVector();
      Iterator iter = dels.iterator();

      while ( iter.hasNext() )
      {
         String sepDisplay = (String) iter.next();
         String sep = DelimiterUtil.getDelimiterFromDisplayCharacters( sepDisplay );

         int count = getDelimiterCount( fileContents, sep );
         if ( count > foundRecSepCount )
         {
            foundRecSepCount = count;
            recordSeparator = sepDisplay;
            int firstIndex = fileContents.indexOf( sep );
            if ( firstIndex < 0 )
               foundRecSepCount = 0;
         }
      }
      if ( foundRecSepCount == 0 )
      {
         return null;
      }
      return recordSeparator;
   }
}
