// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Settings of the runtime.
 */
public class OSPRuntime {
	public static boolean loadExportTool = true;

	/**
	 * Sets the look and feel by one of Swing's names (Nimbus, Metal...) or a class name; windows
	 * are then decorated by the look and feel or not. Returns whether the look and feel was set.
	 */
	public static boolean setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
		JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
		JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
		String className = lookAndFeel;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if (info.getName().equalsIgnoreCase(lookAndFeel)) className = info.getClassName();
		}
		try {
			UIManager.setLookAndFeel(className);
			return true;
		} catch (Exception e) {
			System.err.println("No look and feel " + lookAndFeel + ": " + e);
			return false;
		}
	}
}
