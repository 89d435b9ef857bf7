/*
 * Loads tnsnames.ora from the path OracleHelper resolves and turns it into a list of TnsEntry
 * objects, one per bracket-balanced block of lines. Construction does all reading; the three
 * finders then scan that list in file order, compare case-insensitively and return the first match
 * or null.
 */
package com.elnetec.dfdm.util.oracle.tnsparser;

import com.elnetec.dfdm.util.oracle.OracleHelper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TnsParser {
    private static final String THIS_CLASS_NAME = TnsParser.class.getName();
    private static Logger logger = Logger.getLogger(THIS_CLASS_NAME);
    
    /**
     * Filled only by the constructor through parsetns, in file order; the finders rely on that
     * order for "first match".
     */
    private ArrayList<TnsEntry> TnsList = new ArrayList<TnsEntry>();

    public TnsParser() throws IOException {
        FileReader filereader = null;

        BufferedReader bufferedreader = null;
        try {

            String filename = OracleHelper.getOracleConfigFilePath("tnsnames.ora");
            // A null path is treated like a missing file, so it leads to the same warning and
            // FileNotFoundException.
            if ( filename == null) throw new FileNotFoundException();
            filereader = new FileReader(filename);

            bufferedreader = new BufferedReader(filereader);

            parsetns(bufferedreader, filename);

        } catch (FileNotFoundException filenotfoundexception) {
            logger.logp(Level.WARNING, THIS_CLASS_NAME, "default constructor", "Failed to find file tnsnames.ora", filenotfoundexception);
            // Any FileNotFoundException, whether from a null path or from FileReader, is rethrown
            // with only "tnsnames.ora" as its message; other IOExceptions from parsing pass
            // straight through.
            throw new FileNotFoundException("tnsnames.ora");
        } finally {
            if (filereader != null)
                filereader.close();
            if (bufferedreader != null)
                bufferedreader.close();
        }
    }

	/**
	 * Joins lines into one entry string until the counts of '(' and ')' match, then builds a
	 * TnsEntry from it and starts the next one.
	 */
	private void parsetns(BufferedReader bufferedreader, String filename)
			throws IOException {
		String entry = "";
		int countOpenBrackets = 0;
		int countCloseBrackets = 0;
		String line;
		try {
			while((line = bufferedreader.readLine()) != null) {
				// Only lines whose very first character is '#' count as comments; an indented
				// comment is appended to the entry and its brackets are counted.
				if (line.length() == 0 || line.charAt(0) == '#') continue;
				// Lines are joined with no separator, so "ORCL =" followed by "  (DESCRIPTION"
				// still tokenizes apart, but two lines whose text touches at the join would merge
				// into one token.
				entry += line;
				for (int i=0; i < line.length(); i++) {
					switch (line.charAt(i)) {
						case '(':
							countOpenBrackets++;
							break;
						case ')':
							countCloseBrackets++;
					}
				}
				// Requiring a count above zero keeps a header line such as "ORCL =" pending until
				// its bracketed body closes; text left over after the last balanced block is never
				// turned into an entry.
				if (countOpenBrackets == countCloseBrackets 
						&& countOpenBrackets > 0 
						&& countCloseBrackets > 0) {
					TnsList.add(new TnsEntry(entry));
					countOpenBrackets = 0;
					countCloseBrackets = 0;
					entry = "";
				}
			}
		}
		catch (IOException e) {
			// The read failure is replaced by an exception that names the file.
			throw new IOException("Unable to read a line from : " + filename);
		}
	}

	/**
	 * @param serviceName
	 * @return the 1st tnsname.ora Entry having SERVICE_NAME equals to serviceName, no match returns null
	 */
	public TnsEntry findEntryByServiceName(String serviceName) {
		TnsEntry tnse = null;
		for (TnsEntry tnsobj: TnsList) {
			if (tnsobj.getServiceName() != null && tnsobj.getServiceName().equalsIgnoreCase(serviceName)) {
				tnse = tnsobj;
				break;
			}
		}
		return tnse;
	}

	/**
	 * @param aliasName
	 * @return the 1st tnsname.ora Entry having ALIAS equals to aliasName, no match returns null
	 */
	public TnsEntry findEntryByAliasName(String aliasName) {
		TnsEntry tnse = null;
		for (TnsEntry tnsobj: TnsList) {
			// The alias is always set by the TnsEntry constructor, so no null check is needed
			// here; a null argument simply matches nothing.
			if (tnsobj.getNetServiceName().equalsIgnoreCase(aliasName)) {
				tnse = tnsobj;
				break;
			}
		}
		return tnse;
	}

	/**
	 * @param csid
	 * @return the 1st tnsname.ora Entry having SID equals to csid, no match returns null
	 */
	public TnsEntry findEntryBySID(String csid) {
		TnsEntry tnse = null;
		for (TnsEntry tnsobj: TnsList) {
			if (tnsobj.getSid() != null && tnsobj.getSid().equalsIgnoreCase(csid)) {
				tnse = tnsobj;
				break;
			}
		}
		return tnse;
	}
}
