/*
 * Keeps an in-memory copy of a workbench preferences properties file and tells registered
 * listeners when individual values change. The single instance builds the file path when the class
 * is initialized, starts a background thread that watches the file's directory in standalone
 * installations, and then loads the file once. Each reload clears and refills the shared map under
 * prefMapLock, compares every new value with the previous one and calls notifyListeners for each
 * key that differs. Listener lists live in a separate case-insensitive map under their own lock.
 * Call cleanup to stop and join the watcher thread.
 */
package com.elnetec.dfdm.managerapi.preferences;

import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.managerapi.Globals;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public class WorkbenchPreferencesMonitor implements IWorkbenchPreferencesMonitor {

	private static final String THIS_CLASS_NAME = WorkbenchPreferencesMonitor.class.getName();
	private static Logger logger = Logger.getLogger(THIS_CLASS_NAME);

	/**
	 * Set only for standalone installations; otherwise it stays null, so no automatic reload
	 * happens and cleanup does nothing.
	 */
	private PreferencesFileWatcher prefFileWatcher = null;
	private static final String PREF_FILE_WATCHER_THREAD_NAME = "TedPrefWatcher";
	
	private static final String PREFERENCES_FILE_NAME = "com.elnetec.fileaid.ex.ui.common.prefs";
	/**
	 * Holds the exact, case-sensitive keys read from the file; the whole map is replaced on every
	 * reload while prefMapLock is held.
	 */
	private Map<String, String> preferencesMap = new HashMap<String, String>();
	private Object prefMapLock = new Object();
	
	/**
	 * Keys compare ignoring case, so a listener added for "Key.A" is notified by a change to
	 * "key.a".
	 */
	private SortedMap<String, List<IWorkbenchPreferenceChangeListener>> listenersMap = new TreeMap<String, List<IWorkbenchPreferenceChangeListener>>(String.CASE_INSENSITIVE_ORDER);
	private Object listenersLock = new Object();
	
	private Path preferencesFilePath = null;
	
	/**
	 * Created eagerly during class initialization, so the file check, watcher start and first load
	 * all run the first time the class is used.
	 */
	private static final IWorkbenchPreferencesMonitor instance = new WorkbenchPreferencesMonitor();
	
	public static final IWorkbenchPreferencesMonitor getInstance() {
		return instance;
	}

	private WorkbenchPreferencesMonitor() {
		String tedWorkspaceDirPath = ApplicationComponentLocator.getAllUsersFolderLocation();
		// Resolves the settings file relative to the parent of the all-users folder, under
		// .metadata/.plugins/org.eclipse.core.runtime/.settings.
		this.preferencesFilePath = Paths.get(tedWorkspaceDirPath, "..", ".metadata", ".plugins", "org.eclipse.core.runtime", ".settings", PREFERENCES_FILE_NAME);
		// A missing file is only logged; construction continues and the map stays empty until a
		// watched reload finds the file.
		if (preferencesFilePath == null || !preferencesFilePath.toFile().exists() || preferencesFilePath.toFile().isDirectory()) {
			logger.severe("Failed to find the preferences file: " + Objects.toString(preferencesFilePath));
		}
		if (Globals.isStandaloneInstallation()) {
			prefFileWatcher = new PreferencesFileWatcher(preferencesFilePath.toFile());
			prefFileWatcher.start();
		}
		// The first load runs after the watcher starts; no listener can be registered yet, so any
		// notifications find empty lists.
		updatePrefMap();
	}
	
	@Override
	public String getPreference(String pref) {
		synchronized(prefMapLock) {
			// Trims the requested name but not the stored keys, so " a.b " finds "a.b"; an unknown
			// name returns null and a null name throws NullPointerException.
			return preferencesMap.get(pref.trim());
		}
	}
	
	@Override
	public void addListener(IWorkbenchPreferenceChangeListener listener, String preferenceName) {
		synchronized(listenersLock) {
			List<IWorkbenchPreferenceChangeListener> prefListeners = listenersMap.get(preferenceName);
			if (prefListeners == null) {
				prefListeners = new ArrayList<IWorkbenchPreferenceChangeListener>();
				listenersMap.put(preferenceName, prefListeners);
			}
			// Adding the same listener twice for one name keeps a single entry, judged by equals.
			if (!prefListeners.contains(listener)) {
				prefListeners.add(listener);
			}
		}
	}

	@Override
	public void removeListener(IWorkbenchPreferenceChangeListener listener, String preferenceName) {
		synchronized (listenersLock) {
			List<IWorkbenchPreferenceChangeListener> prefListeners = listenersMap.get(preferenceName);
			if (prefListeners != null) {
				if (prefListeners.contains(listener)) {
					prefListeners.remove(listener);
				}
			}
		}		
	}

	@Override
	public void notifyListeners(String preferenceName) {
		List<IWorkbenchPreferenceChangeListener> prefListeners = null;
		synchronized (listenersLock) {
			prefListeners = listenersMap.get(preferenceName);
			if (prefListeners != null) {
				// Copies the list under the lock and calls the listeners outside it, so a callback
				// may add or remove listeners without a ConcurrentModificationException.
				prefListeners = new ArrayList<IWorkbenchPreferenceChangeListener>(prefListeners);
			}
		}
		if (prefListeners != null) {
			for (IWorkbenchPreferenceChangeListener listener : prefListeners) {
				listener.onPreferencesChange();
			}
		}
	}

	@Override
	public void cleanup() throws InterruptedException {
		if (prefFileWatcher != null) {
			// The watcher polls with a one-second timeout, so join may wait about a second after
			// the flag is set.
			prefFileWatcher.stopWatcher();
			prefFileWatcher.join();
			prefFileWatcher = null;
		}
	}
	
	private boolean updatePrefMap() {
		boolean mapper = false;
		synchronized (prefMapLock) {
			// The previous values are kept only to detect changes: with old {x=1, y=2} and a new
			// file {x=1, y=3, z=4}, listeners for y and z are notified and those for x are not; a
			// key that disappears notifies nobody.
			Map<String, String> backupPrefMap = new HashMap<String, String>(preferencesMap);
			preferencesMap.clear();
			if (preferencesFilePath != null && preferencesFilePath.toFile().exists()) {
				mapper = true;
				BufferedReader bufferedReader = null;
				try {
					Properties props = new Properties();
					try (FileInputStream prefStream = new FileInputStream(preferencesFilePath.toFile())) {
						props.load(prefStream);
					}
					Enumeration<String> propNames = (Enumeration<String>) props.propertyNames();
					while (propNames.hasMoreElements()) {
						String key = propNames.nextElement();
						String value = props.getProperty(key);
						preferencesMap.put(key, value);
						if (!Objects.equals(value, backupPrefMap.get(key))) {
							// Listeners run here on the loading thread while prefMapLock is held;
							// a getPreference call from a listener re-enters the lock and sees
							// only the keys loaded so far.
							notifyListeners(key);
						}
					}
				} catch (IOException e) {
					// On a read failure the map keeps whatever was loaded before the error, which
					// after the clear may be nothing.
					logger.severe("Unable to open file: " + preferencesFilePath.toString());
				} finally {
					if (bufferedReader != null) {
						try {
							bufferedReader.close();
						} catch (IOException e) {
							// ignore
						}
					}
				}
			}
		}
		// True when the file existed at reload time, even if reading it then failed.
		return mapper;
	}

	/**
	 * Background thread that reloads the preferences map when the settings file is created or
	 * modified, until stopWatcher is called or watching fails.
	 */
	private class PreferencesFileWatcher extends Thread {

		private final File prefFile;
		private AtomicBoolean stop = new AtomicBoolean(false);

		public PreferencesFileWatcher(File prefFile) {
			super(PREF_FILE_WATCHER_THREAD_NAME);
			this.prefFile = prefFile;
		}

		public void stopWatcher() {
			stop.set(true);
		}

		@Override
		public void run() {
			try {
				try (WatchService watcher = FileSystems.getDefault().newWatchService();) {
					// A WatchService watches directories, so the parent is registered and events
					// are filtered by file name further down.
					Path path = prefFile.toPath ().getParent();
					path.register(watcher, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_CREATE);
					while (!stop.get()) {
						WatchKey watchKey = null;
						// timeout of 1 second in case we want to cancel waiting for a modification to the file system
						try {
							watchKey = watcher.poll(1, TimeUnit.SECONDS);
						} catch (InterruptedException ix) {
							break;
						}
						if (watchKey == null) {
							Thread.yield();
							continue;
						}
						for (WatchEvent<?> event : watchKey.pollEvents()) {
							WatchEvent.Kind kind = event.kind();
							@SuppressWarnings("unchecked")
							WatchEvent<Path> watchEvent = (WatchEvent<Path>) event;
							Path filename = watchEvent.context();
							// Overflow means events were lost; it triggers no reload.
							if (kind == StandardWatchEventKinds.OVERFLOW) {
								Thread.yield();
								continue;
							} else if (   kind == StandardWatchEventKinds.ENTRY_MODIFY
									   || kind == StandardWatchEventKinds.ENTRY_CREATE)
							{
								// The event context is the name relative to the watched directory,
								// compared exactly with the file's own name.
								if (filename.toString().equals(prefFile.getName())) {
									updatePrefMap();
								}
							}
						}
						// A key that cannot be reset means the directory is no longer watchable,
						// so the thread ends.
						boolean valid = watchKey.reset();
						if (!valid) {
							break;
						}
						Thread.yield();
					}
				}
			} catch (Throwable e) {
				// Any failure, including registration, ends the thread after logging, and no
				// further automatic reloads happen.
				logger.severe("WatchService has failed for the location: " + prefFile.getPath() + "; Exception: " + e.getMessage());
			}
		}
	}
}
