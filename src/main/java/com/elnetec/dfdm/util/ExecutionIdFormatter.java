package com.elnetec.dfdm.util;

import java.util.Calendar;

/**
 * String formatter to keep log file names uniform.
 * 
 */

public class ExecutionIdFormatter
{
    /**
     * Token used to delineate various parts of log file names.
     */
    public static final String LOG_NAME_DELIM = "-";

    /**
     * Private constructor to ensure no instantiation.
     */
    private ExecutionIdFormatter()
    {
        // Prevent any instantiation of class
    }

    /**
     * Formats execution date and time into consistent manner used to delineate log files.
     * 
     * @return datetimeStr as java.lang.String
     */
    public static String constructTimestamp()
    {
        StringBuffer timestamp;
        Calendar cal;

        // Calendar.getInstance uses the default time zone and locale, so the timestamp is in local
        // time.
        cal = Calendar.getInstance();
        timestamp = new StringBuffer();

        // year
        timestamp.append(Integer.toString(cal.get(Calendar.YEAR)));
        timestamp.append(LOG_NAME_DELIM);

        // month
        timestamp.append(padZeroToDate(cal.get(Calendar.MONTH) + 1)); // Java Calendar starts from 0
        timestamp.append(LOG_NAME_DELIM);

        // day
        timestamp.append(padZeroToDate(cal.get(Calendar.DAY_OF_MONTH)));
        timestamp.append(LOG_NAME_DELIM);

        // hr
        timestamp.append(padZeroToDate(cal.get(Calendar.HOUR_OF_DAY))); // 24 hour clock
        timestamp.append("_");

        // min
        timestamp.append(padZeroToDate(cal.get(Calendar.MINUTE)));
        timestamp.append("_");

        // sec
        timestamp.append(padZeroToDate(cal.get(Calendar.SECOND)));
        timestamp.append("_");

        // ms
        if (cal.get(Calendar.MILLISECOND) < 100)
        {
            timestamp.append("0");
        }
        timestamp.append(padZeroToDate(cal.get(Calendar.MILLISECOND)));

        // The result has the form YYYY-MM-DD-HH_mm_ss_ms. Milliseconds are padded to three digits,
        // so 7 ms gives "007", 45 gives "045" and 123 gives "123". The last part is therefore
        // always three characters wide.
        return timestamp.toString();
    }

    /**
     * This method prepends a zero to a single digit passed in.
     * 
     * @param val integer to be converted to string.
     * @return the padded value as java.lang.String
     */
    private static String padZeroToDate(int val)
    {
        StringBuffer currentDate = new StringBuffer(Integer.toString(val));

        // Only one-character values get a leading zero. For example, 5 becomes "05" and 12 stays
        // "12".
        if (currentDate.length() == 1)
        {
            currentDate.insert(0, "0");
        }

        return currentDate.toString();
    }
}
