// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.tools;

/**
 * The tool in charge of managing data, set once by the model.
 */
public class ToolForData {
	private static ToolForData tool = new ToolForData();

	public static void setTool(ToolForData newTool) {
		tool = newTool;
	}
}
