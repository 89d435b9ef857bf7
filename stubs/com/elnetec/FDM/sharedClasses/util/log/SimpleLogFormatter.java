// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.util.log.SimpleLogFormatter.
package com.elnetec.FDM.sharedClasses.util.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One line per record: time, level, logger and message, then the stack trace if any.
 */
public class SimpleLogFormatter extends Formatter
{
    private static final String LINE_SEPARATOR = System.lineSeparator();

    @Override
    public String format(LogRecord record)
    {
        StringBuilder sb = new StringBuilder();
        synchronized (this)
        {
            sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(record.getMillis())));
        }
        sb.append(' ').append(record.getLevel().getName());
        sb.append(' ').append(record.getLoggerName());
        sb.append(": ").append(formatMessage(record)).append(LINE_SEPARATOR);
        if (record.getThrown() != null)
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            record.getThrown().printStackTrace(pw);
            pw.flush();
            sb.append(sw);
        }
        return sb.toString();
    }
}
