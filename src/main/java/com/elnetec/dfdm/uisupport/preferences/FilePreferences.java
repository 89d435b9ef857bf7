/*
 * Stores a tree of preference nodes in memory and mirrors all of it to a single properties file.
 * Only the root node reads the file; the entries it reads create the child nodes through node().
 * Every put, remove or node removal calls save, which collects the entries of the whole tree from
 * the root and writes the file again. sync and flush do nothing, because every change is already
 * written and the file is not read again after load.
 */
package com.elnetec.dfdm.uisupport.preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

/**
 * Preferences kept in one properties file, ".dfdm-preferences" in the user's home directory (or
 * the file named by the system property dfdm.preferences.file). The root node reads the file when
 * it is created; every change rewrites it. Each entry is stored under its node's absolute path
 * and its key, separated by a NUL character.
 */
public class FilePreferences extends AbstractPreferences
{
	/**
	 * Properties.store writes this NUL character as a unicode escape, and Properties.load turns it
	 * back into NUL.
	 */
	private static final char SEP = '\0';

	private final Map<String, String> values = new TreeMap<String, String>();
	private final Map<String, FilePreferences> children = new TreeMap<String, FilePreferences>();

	public FilePreferences(AbstractPreferences parent, String name)
	{
		super(parent, name);
		// Only the root loads the file, because load fills the nodes below it as well.
		if (parent == null)
			load();
	}

	static File getFile()
	{
		// Without the system property, the file is ".dfdm-preferences" under user.home.
		return new File(System.getProperty("dfdm.preferences.file",
			System.getProperty("user.home") + File.separator + ".dfdm-preferences"));
	}

	private void load()
	{
		Properties p = new Properties();
		File file = getFile();
		// A missing file, or one that cannot be read (below), leaves the tree empty and reports no
		// error.
		if (!file.isFile())
			return;
		try (InputStream in = new FileInputStream(file))
		{
			p.load(in);
		}
		catch (IOException e)
		{
			return;
		}
		for (String entry : p.stringPropertyNames())
		{
			int sep = entry.indexOf(SEP);
			// The text before the NUL is an absolute node path, so node() resolves it from the
			// root. "/a/b" NUL "size" goes to key size of node /a/b. Entries without a NUL, or
			// with nothing before it, are skipped.
			if (sep > 0)
				((FilePreferences) node(entry.substring(0, sep))).values.put(entry.substring(sep + 1), p.getProperty(entry));
		}
	}

	private void save()
	{
		Properties p = new Properties();
		((FilePreferences) node("/")).collect(p);
		File file = getFile();
		try (OutputStream out = new FileOutputStream(file))
		{
			p.store(out, null);
		}
		catch (IOException e)
		{
			// A failed write is only logged; the change stays in memory and is written again with
			// the next save.
			Logger.getLogger(FilePreferences.class.getName()).log(Level.WARNING, "Cannot write preferences file " + file, e);
		}
	}

	private void collect(Properties p)
	{
		for (Map.Entry<String, String> e : values.entrySet())
			p.setProperty(absolutePath() + SEP + e.getKey(), e.getValue());
		for (FilePreferences child : children.values())
			child.collect(p);
	}

	protected void putSpi(String key, String value)
	{
		values.put(key, value);
		save();
	}

	protected String getSpi(String key)
	{
		return values.get(key);
	}

	protected void removeSpi(String key)
	{
		// Saves only when the key was present, so removing an absent key does not touch the file.
		if (values.remove(key) != null)
			save();
	}

	protected void removeNodeSpi() throws BackingStoreException
	{
		values.clear();
		((FilePreferences) parent()).children.remove(name());
		save();
	}

	protected String[] keysSpi()
	{
		return values.keySet().toArray(new String[0]);
	}

	protected String[] childrenNamesSpi()
	{
		return children.keySet().toArray(new String[0]);
	}

	protected AbstractPreferences childSpi(String name)
	{
		// Returns the node already made for this name, so load and later lookups share the one
		// instance that collect visits.
		FilePreferences child = children.get(name);
		if (child == null)
		{
			child = new FilePreferences(this, name);
			children.put(name, child);
		}
		return child;
	}

	/**
	 * Empty, because each change is saved at once and the file is not read again.
	 */
	protected void syncSpi()
	{
	}

	protected void flushSpi()
	{
	}
}
