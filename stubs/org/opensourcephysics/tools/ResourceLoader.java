// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Finds resources such as images on the class path, then in the search paths: folders of the
 * class path or URLs.
 */
public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String>();

	public static void addSearchPath(String path) {
		String folder = path.endsWith("/") ? path : path + "/";
		if (!searchPaths.contains(folder)) searchPaths.add(folder);
	}

	/**
	 * The image of the given name, or null.
	 */
	public static ImageIcon getIcon(String name) {
		String relative = name.startsWith("/") ? name.substring(1) : name;
		URL url = find(relative);
		for (String path : searchPaths) if (url == null) url = find(path + relative);
		return url == null ? null : new ImageIcon(url);
	}

	private static URL find(String name) {
		URL url = ResourceLoader.class.getResource("/" + name);
		if (url == null) try {
			url = new URL(name);
			url.openStream().close();
		} catch (IOException e) {
			url = null;
		}
		return url;
	}
}
