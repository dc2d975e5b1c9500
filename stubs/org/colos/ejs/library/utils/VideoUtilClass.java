// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.utils;

/**
 * The simulation's video tool: this project records no video, so it is only made.
 */
public class VideoUtilClass {
}
