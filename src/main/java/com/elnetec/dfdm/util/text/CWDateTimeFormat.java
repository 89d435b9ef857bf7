/*
 * Parses and formats date/time strings whose pattern may carry a fractional-second field longer
 * than the milliseconds SimpleDateFormat supports, up to nanoseconds. The constructor splits the
 * pattern at its first run of 'S' letters. The rest of the pattern goes to a SimpleDateFormat. The
 * non-letter characters before the run and the character after it are kept so the fraction can be
 * found inside real strings. parse cuts the fraction digits out, scales them to nanoseconds and
 * sets them on the CWTimestamp built from the remaining text. toString formats the rest with the
 * same SimpleDateFormat and inserts the fraction after the last leading separator.
 */
package com.elnetec.dfdm.util.text;

import com.elnetec.dfdm.datatype.CWTimestamp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * This class simulates the Java SimpleDateFormat class with extensions for use with a
 * datetime format that includes nanoseconds.
 * 
 * <pre>
 *       "yyyyMMdd HH:mm:ss.SSSSSSSSS"
 *       where M is month, in number format
 *             y is year
 *             d is day
 *             H is hour
 *             m is minute
 *             s is second
 *             S is nanosecond         
 * </pre>
 */
public class CWDateTimeFormat 
{
    /**
     * Digits in a full nanosecond fraction; parse pads shorter fractions on the right to this
     * width and rounds longer ones back to it.
     */
    private final int NANO_LENGTH = 9;
    private String _originalFormat;
    /**
     * Every non-letter character found before the first 'S', in order; parse and toString step
     * through the text matching them one by one, and the fraction starts right after the last one.
     */
    private String _beforeSeparaters; // characters before the "nanosecond" portion 
    private String _simplifiedFormat; // format with S's removed for nanoseconds
    /**
     * First character after the 'S' run; it stays 0x0 when the run ends the pattern, so parse then
     * takes the fraction up to the end of the input.
     */
    private char _afterSeparator = 0x0;
    private SimpleDateFormat _simpleFormatter;
    private boolean _formatHasNanoSeconds = false;
    /**
     * Width of the printed fraction: the length of the first 'S' run, raised to at least 3.
     */
    private int _formatNumberOfNanoSeconds = 0; // number of digits for nanoseconds
    
    public CWDateTimeFormat( String format )
    {
        _originalFormat = format;
        StringBuffer simpleFormatBuf = new StringBuffer();
        StringBuffer beforeSeparaterBuf = new StringBuffer();
        
        _afterSeparator = 0x0;
        // Only the first run of 'S' letters is treated as the fraction; characters after it,
        // including any later 'S', are copied to the simplified pattern.
        if ( format.indexOf('S') != -1 ) {
            int i = 0;
            
            for ( i = 0; i < format.length(); i++ ) {
                char ch = format.charAt(i);
                if ( ch == 'S' ) {
                    _formatHasNanoSeconds = true;
                    break;
                }
                if ( !Character.isLetter(ch) ) {
                    beforeSeparaterBuf.append(ch);
                }
                simpleFormatBuf.append( ch );
            }
            // Holds the run's start index for now; it becomes the run length once the second loop
            // finds where the run ends.
            _formatNumberOfNanoSeconds = i;
            for (;i < format.length(); i++) {
                char ch = format.charAt(i);
                if ( ch != 'S' ) {
                    _afterSeparator = ch;
                    break;
                }
            }
            // Nanoseconds have a minimum of 3 digits (milliseconds)
            _formatNumberOfNanoSeconds = i - _formatNumberOfNanoSeconds;
            // For "yyyyMMdd HH:mm:ss.SSSSSSSSS" the run spans indexes 18 to 27, giving 9, while
            // "ss.S" gives 1, which is raised to 3.
            if ( _formatNumberOfNanoSeconds < 3 )
                _formatNumberOfNanoSeconds = 3;
            
            // Put rest of string in simplified format
            for (; i < format.length(); i++) {
                char ch = format.charAt(i);
                simpleFormatBuf.append( ch );
            }
        }
        else
        {
            _formatHasNanoSeconds = false;
            simpleFormatBuf.append(format);
        }
        _beforeSeparaters = beforeSeparaterBuf.toString();
        _simplifiedFormat = simpleFormatBuf.toString();
        // The simplified pattern keeps the literal separator before the fraction, e.g. "yyyyMMdd
        // HH:mm:ss.", so the text handed to it must keep that separator too.
        _simpleFormatter = new SimpleDateFormat(_simplifiedFormat);
    }
    
    /**
     * Parse a date/time string and create a CWTimestamp
     */
    public CWTimestamp parse( String dateTime ) throws ParseException 
    {
        long nanoSeconds = 0;
        String simpleDateTime = dateTime;
        
        if ( _formatHasNanoSeconds ) {
            StringBuffer simpleDateTimeBuf = new StringBuffer();
            StringBuffer nanoBuf = new StringBuffer();
            
            int separatorPos = 0;
            int i = 0;
            // Copies text up to and including the last expected separator; the count check sits
            // before the append, so the loop stops on the first fraction digit without copying it.
            for ( i = 0; i < dateTime.length(); i++ ) {
                char ch = dateTime.charAt(i);
                
                // finished with initial separators
                if ( separatorPos == _beforeSeparaters.length() )
                    break;
                
                simpleDateTimeBuf.append( ch );
                
                if ( ch == _beforeSeparaters.charAt(separatorPos) )
                    separatorPos++;
            }
            // Collects fraction characters until the after-separator; when that is 0x0 it runs to
            // the end of the input.
            for ( ; i < dateTime.length(); i++ ) {
                char ch = dateTime.charAt(i);
                if ( ch == _afterSeparator )
                    break;
                nanoBuf.append(ch);
            }
            // Whatever follows the fraction, from the after-separator on, is appended to the text
            // that SimpleDateFormat parses.
            for ( ; i < dateTime.length(); i++ ) {
                char ch = dateTime.charAt(i);
                simpleDateTimeBuf.append(ch);
            }
            simpleDateTime = simpleDateTimeBuf.toString();
            // The digits are a decimal fraction, so short input is padded on the right: "123"
            // becomes "123000000", i.e. 123,000,000 ns.
            if ( nanoBuf.length() < NANO_LENGTH) {
                int diff = NANO_LENGTH - nanoBuf.length();
                for ( int j = 0; j < diff; j++ ) {
                    nanoBuf.append('0');
                }
                nanoSeconds = Long.parseLong(nanoBuf.toString());
            } else if ( nanoBuf.length() > NANO_LENGTH ) {
                // Extra digits are shifted past the decimal point and rounded half-even:
                // "1234567895" becomes 123456789.5, then 123456790.
                BigDecimal decimal = new BigDecimal(nanoBuf.toString());
                int diff = nanoBuf.length() - NANO_LENGTH;
                decimal = decimal.movePointLeft(diff);
                // Now round
                decimal = decimal.setScale(0, BigDecimal.ROUND_HALF_EVEN);
                nanoSeconds = decimal.longValue();
            } else {
                nanoSeconds = Long.parseLong(nanoBuf.toString());
            }
        }

        // Parse regular date/time
        Date simpleDate = _simpleFormatter.parse(simpleDateTime);
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(simpleDate);
        CWTimestamp timestamp = new CWTimestamp(cal);
        // After rounding the value is at most 1,000,000,000, so the int cast keeps it intact.
        timestamp.setNanoSeconds((int) nanoSeconds);
        return timestamp;
    }

    /**
     * Format the timestamp to a date/time string.
     */
    public String toString( CWTimestamp timestamp ) 
    {
        long milliseconds = 0;
        Object dateTimeObj = timestamp.getJavaValue();
        // Only calendar-backed timestamps can be formatted; any other Java value is rejected with
        // IllegalArgumentException.
        if ( dateTimeObj instanceof GregorianCalendar ) {
            GregorianCalendar cal = (GregorianCalendar) dateTimeObj;
            milliseconds = cal.getTimeInMillis();
            return this.toString( milliseconds, timestamp.getNanoSeconds() );
        } else {
            throw new IllegalArgumentException("CWTimestamp must wrap a GregorianCalendar in order to be formatted to a string!");
        }
    }
    
    /**
     * Return the formatted date time.
     * @param milliseconds - milliseconds elapsed since January 1, 1970, 00:00:00 GMT
     * @return String - formatted date/time string
     */
    public String toString( long milliseconds, int nanoseconds )
    {                
        Date date = new Date(milliseconds);
        String timestampStr = _simpleFormatter.format(date);
        
        if ( _formatHasNanoSeconds ) {
            // find location of the nanosecond portion
            int nanoLoc = 0;
            int separatorPos = 0;
            // Mirrors parse: walks the formatted text matching separators in order and stops just
            // after the last one, which is the insertion point; for a pattern ending in "ss." that
            // is the end of the string.
            for ( nanoLoc = 0; nanoLoc < timestampStr.length(); nanoLoc++ ) {
                char ch = timestampStr.charAt(nanoLoc);
                
                if ( separatorPos == _beforeSeparaters.length() )
                    break;
                
                if ( ch == _beforeSeparaters.charAt(separatorPos) )
                    separatorPos++;
            }        
                    
            String nanoStr = Integer.toString(nanoseconds);
            
            // Builds a DecimalFormat pattern of '.' plus one zero per printed digit, e.g. ".000";
            // left unchanged, it also yields all zeros when nanoseconds is 0.
            StringBuffer fmtBuff = new StringBuffer( _formatNumberOfNanoSeconds + 1 );
            fmtBuff.append('.');
            for ( int i = 0; i < _formatNumberOfNanoSeconds; i++ ) {
                fmtBuff.append('0');
            }
            if ( nanoseconds > 0 ){
                // We have to figure out the seconds and size it for the proper number of places
                BigDecimal d = BigDecimal.valueOf(nanoseconds, 9);
                DecimalFormat decFmt = new DecimalFormat(fmtBuff.toString());
                decFmt.setRoundingMode(RoundingMode.DOWN);
                nanoStr = decFmt.format(d);
                // Overwrites the zero pattern from its start with the formatted fraction.
                fmtBuff.replace(0, nanoStr.length(), nanoStr);
            }
                
            // Trim off leading '.'
            nanoStr = fmtBuff.substring(1);
            
            StringBuffer nanoTimestampBuf = new StringBuffer(timestampStr);
            // After the leading '.' is dropped, only the first _formatNumberOfNanoSeconds digits
            // are inserted.
            nanoTimestampBuf.insert(nanoLoc, nanoStr.substring(0,_formatNumberOfNanoSeconds));
            timestampStr = nanoTimestampBuf.toString();
            return timestampStr;
        } else {
            return timestampStr;
        }
    }
}
