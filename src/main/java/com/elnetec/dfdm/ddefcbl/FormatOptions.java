package com.elnetec.dfdm.ddefcbl;

/**
 * Display formatting options for numbers, character fields, and dates and times. An instance is
 * passed to the data type factory when a FieldDef is built.
 */
public class FormatOptions
{

    /**
     * Current layout version, stamped into m_version by every constructor.
     */
    public static final int Version = 2;

    boolean m_numZeroSupress; // "Z" supress zeros & asterisks
    Justify_Enum m_numJustify;
    boolean m_numSignShowNegativeOnly; // "-" miuns sign only negative number
    // display

    // char format options
    Justify_Enum m_Justify;
    Rule_Enum m_PadRule;
    Rule_Enum m_TruncRule;
    /**
     * Held as a String; nothing here limits it to a single character.
     */
    String m_PadChar;

    boolean m_substitutionRule; // one pass char substitution of value being
    // translated

    // Date format options
    int m_dateYearLgth; // 2 or 4 only
    /**
     * The ranges noted on these length fields are not checked by any constructor or setter in this
     * class. Values are stored exactly as given.
     */
    int m_dateMthLgth; // 1 or 2 only
    int m_dateDayLgth; // 1 or 2 only
    int m_sepLgth; // 0 If no date separators are being used
    int m_timeHourLgth; // 2 (no AM/PM) or 3 (includes AM/PM) only
    int m_timeMinLgth; // 2 only
    int m_timeSecLgth; // 2 only
    int m_timeThouLgth; // 3 only "0" if no timestamp fraction or microseconds

    String m_dateSep; // "/" date separators for Year, Month, and Day
    String m_timeSep; // ":" time separator for hours, minutes, and seconds
    String m_datetimeSep; // " " separator between date and time, so "0" may be
    // used if no time is being used

    boolean m_formatAsXML; // treat values as in XML and escape chars if
    // necessary.

    int m_version;

    /**
     * Defaults for numbers: right-justified, minus sign shown only on negatives, no zero
     * suppression. Characters are left-justified and padded with a space, and truncation is
     * disallowed. Dates use a 4-digit year, 2-digit month and day, and 1-character separators.
     * Times use a 2-digit hour without AM/PM and no fractional seconds.
     */
    public FormatOptions()
    {
        m_numZeroSupress = false;
        m_numJustify = Justify_Enum.RIGHTJUSTIFY;
        m_numSignShowNegativeOnly = true;
        m_Justify = Justify_Enum.LEFTJUSTIFY;
        m_PadRule = Rule_Enum.ALLOW;
        m_TruncRule = Rule_Enum.DISALLOW;
        // Creates a distinct String instance, so pad characters must be compared with equals, not
        // ==.
        m_PadChar = new String(" ");
        m_substitutionRule = false;
        m_dateYearLgth = 4; // 2 or 4 only
        m_dateMthLgth = 2; // 1 or 2 only
        m_dateDayLgth = 2; // 1 or 2 only
        m_sepLgth = 1; // 0 If no date separators are being used
        m_timeHourLgth = 2; // 2 (no AM/PM) or 3 (includes AM/PM) only
        m_timeMinLgth = 2; // 2 only
        m_timeSecLgth = 2; // 2 only
        m_timeThouLgth = 0; // 3 only "0" if no timestamp fraction or
        // microseconds
        m_dateSep = new String("/");
        m_timeSep = new String(":");
        m_datetimeSep = new String(" ");
        m_formatAsXML = false;
        m_version = Version;
    }

    /**
     * f must not be null. Strings and enum values are copied as references.
     */
    public FormatOptions(FormatOptions f)
    {
        m_numZeroSupress = f.GetNumZeroSupress();
        m_numJustify = f.GetNumJustify();
        m_numSignShowNegativeOnly = f.GetNumSignShowNegativeOnly();
        m_Justify = f.GetCharJustify();
        m_PadRule = f.GetCharPadRule();
        m_TruncRule = f.GetCharTruncRule();
        m_PadChar = f.GetCharPadChar();
        m_substitutionRule = f.GetSubstitutionRule();
        m_dateYearLgth = f.GetDateYearLgth(); // 2 or 4 only
        m_dateMthLgth = f.GetDateMthLgth(); // 1 or 2 only
        m_dateDayLgth = f.GetDateDayLgth(); // 1 or 2 only
        m_sepLgth = f.GetSepLgth(); // 0 If no date separators are being used
        m_timeHourLgth = f.GetTimeHourLgth(); // 2 (no AM/PM) or 3 (includes AM/PM) only
        m_timeMinLgth = f.GetTimeMinLgth(); // 2 only
        m_timeSecLgth = f.GetTimeSecLgth(); // 2 only
        m_timeThouLgth = f.GetTimeThouLgth(); // 3 only "0" if no timestamp fraction or
        // microseconds
        m_dateSep = f.GetDateSep();
        m_timeSep = f.GetTimeSep();
        m_datetimeSep = f.GetDateTimeSep();
        m_formatAsXML = f.GetFormatAsXML();
        // Stamped with the current Version rather than copied from f, so a copy always reports 2
        // whatever the source held.
        m_version = Version;
    }

    /**
     * Takes every option by position without checks. Many neighbouring parameters share a type, so
     * swapping arguments such as p_dateMthLgth and p_dateDayLgth, or p_dateSep and p_timeSep,
     * still compiles.
     */
    public FormatOptions(
            boolean p_numZeroSupress,
            Justify_Enum p_numJustify,
            boolean p_numSignShowNegativeOnly,
            Justify_Enum p_Justify,
            Rule_Enum p_PadRule,
            Rule_Enum p_TruncRule,
            String p_PadChar,
            boolean p_substitutionRule,
            int p_dateYearLgth,
            int p_dateMthLgth,
            int p_dateDayLgth,
            int p_sepLgth,
            int p_timeHourLgth,
            int p_timeMinLgth,
            int p_timeSecLgth,
            int p_timeThouLgth,
            String p_dateSep,
            String p_timeSep,
            String p_datetimeSep,
            boolean p_formatAsXML)
    {
        m_numZeroSupress = p_numZeroSupress;
        m_numJustify = p_numJustify;
        m_numSignShowNegativeOnly = p_numSignShowNegativeOnly;
        m_Justify = p_Justify;
        m_PadRule = p_PadRule;
        m_TruncRule = p_TruncRule;
        // Null strings are accepted and stored as given.
        m_PadChar = p_PadChar;
        m_substitutionRule = p_substitutionRule;
        m_dateYearLgth = p_dateYearLgth;
        m_dateMthLgth = p_dateMthLgth;
        m_dateDayLgth = p_dateDayLgth;
        m_sepLgth = p_sepLgth;
        m_timeHourLgth = p_timeHourLgth;
        m_timeMinLgth = p_timeMinLgth;
        m_timeSecLgth = p_timeSecLgth;
        m_timeThouLgth = p_timeThouLgth;
        m_dateSep = p_dateSep;
        m_timeSep = p_timeSep;
        m_datetimeSep = p_datetimeSep;
        m_formatAsXML = p_formatAsXML;
        m_version = Version;
    }

    public boolean GetNumZeroSupress()
    {
        return m_numZeroSupress;
    }

    public void SetNumZeroSupress(boolean sNumZeroSupress)
    {
        this.m_numZeroSupress = sNumZeroSupress;
    }

    public Justify_Enum GetNumJustify()
    {
        return m_numJustify;
    }

    public void SetNumJustify(Justify_Enum sNumJustify)
    {
        this.m_numJustify = sNumJustify;
    }

    public boolean GetNumSignShowNegativeOnly()
    {
        return m_numSignShowNegativeOnly;
    }

    public void SetNumSignShowNegativeOnly(boolean sNumSignShowNegativeOnly)
    {
        this.m_numSignShowNegativeOnly = sNumSignShowNegativeOnly;
    }

    public Justify_Enum GetCharJustify()
    {
        return m_Justify;
    }

    public void SetCharJustify(Justify_Enum sCharJustify)
    {
        this.m_Justify = sCharJustify;
    }

    public Rule_Enum GetCharPadRule()
    {
        return m_PadRule;
    }

    public void SetCharPadRule(Rule_Enum sCharPadRule)
    {
        this.m_PadRule = sCharPadRule;
    }

    public Rule_Enum GetCharTruncRule()
    {
        return m_TruncRule;
    }

    public void SetCharTruncRule(Rule_Enum sCharTruncRule)
    {
        this.m_TruncRule = sCharTruncRule;
    }

    public String GetCharPadChar()
    {
        return m_PadChar;
    }

    public void SetCharPadChar(String sCharPadChar)
    {
        this.m_PadChar = sCharPadChar;
    }

    public boolean GetSubstitutionRule()
    {
        return m_substitutionRule;
    }

    public void SetSubstitutionRule(boolean sSubstitutionRule)
    {
        this.m_substitutionRule = sSubstitutionRule;
    }

    public void TranslateToDisplay(
            StringBuffer storField,
            StringBuffer dispField,
            CWReturnStatus Rstat)
    {
        dispField.replace(0, dispField.length(), storField.toString());
    }

    public void TranslateFromDisplay(
            StringBuffer dispField,
            StringBuffer storField,
            CWReturnStatus Rstat)
    {
        storField.replace(0, storField.length(), dispField.toString());
    }

    public int GetDateYearLgth()
    // 2 or 4 only
    {
        return m_dateYearLgth;
    }

    public void SetDateYearLgth(int sDateYearLgth)
    // 2 or 4 only
    {
        this.m_dateYearLgth = sDateYearLgth;
    }

    public int GetDateMthLgth()
    // 1 or 2 only
    {
        return m_dateMthLgth;
    }

    public void SetDateMthLgth(int sDateMthLgth)
    // 1 or 2 only
    {
        this.m_dateMthLgth = sDateMthLgth;
    }

    public int GetDateDayLgth()
    // 1 or 2 only
    {
        return m_dateDayLgth;
    }

    public void SetDateDayLgth(int sDateDayLgth)
    // 1 or 2 only
    {
        this.m_dateDayLgth = sDateDayLgth;
    }

    public int GetSepLgth()
    // 0 If no date separators are being used
    {
        return m_sepLgth;
    }

    public void SetSepLgth(int sSepLgth)
    // 0 If no date separators are being used
    {
        this.m_sepLgth = sSepLgth;
    }

    public int GetTimeHourLgth()
    // 2 (no AM/PM) or 3 (includes AM/PM) only
    {
        return m_timeHourLgth;
    }

    public void SetTimeHourLgth(int sTimeHourLgth)
    // 2 (no AM/PM) or 3 (includes AM/PM) only
    {
        this.m_timeHourLgth = sTimeHourLgth;
    }

    public int GetTimeMinLgth()
    // 2 only
    {
        return m_timeMinLgth;
    }

    public void SetTimeMinLgth(int sTimeMinLgth)
    // 2 only
    {
        this.m_timeMinLgth = sTimeMinLgth;
    }

    public int GetTimeSecLgth()
    // 2 only
    {
        return m_timeSecLgth;
    }

    public void SetTimeSecLgth(int sTimeSecLgth)
    // 2 only
    {
        this.m_timeSecLgth = sTimeSecLgth;
    }

    public int GetTimeThouLgth()
    // 3 only "0" if no timestamp fraction or microseconds
    {
        return m_timeThouLgth;
    }

    public void SetTimeThouLgth(int sTimeThouLgth)
    // 3 only "0" if no timestamp fraction or microseconds
    {
        this.m_timeThouLgth = sTimeThouLgth;
    }

    public String GetDateSep()
    // "/" date separators for Year, Month, and Day
    {
        return m_dateSep;
    }

    public void SetDateSep(String sDateSep)
    // "/" date separators for Year, Month, and Day
    {
        this.m_dateSep = sDateSep;
    }

    public String GetTimeSep()
    // ":" time separator for hours, minutes, and seconds
    {
        return m_timeSep;
    }

    public void SetTimeSep(String sTimeSep)
    // ":" time separator for hours, minutes, and seconds
    {
        this.m_timeSep = sTimeSep;
    }

    public String GetDateTimeSep()
    // " " separator between date and time, so "0" may be used if no time is being used
    {
        return m_datetimeSep;
    }

    public void SetDateTimeSep(String sDateTimeSep)
    // " " separator between date and time, so "0" may be used if no time is being used
    {
        this.m_datetimeSep = sDateTimeSep;
    }

    public boolean GetFormatAsXML()
    {
        return m_formatAsXML;
    }

    public void SetFormatAsXML(boolean sformatAsXML)
    {
        this.m_formatAsXML = sformatAsXML;
    }
}
