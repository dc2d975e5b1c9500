// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.tools;

/**
 * The full data tool.
 */
public class ToolForDataFull extends ToolForData {
}
