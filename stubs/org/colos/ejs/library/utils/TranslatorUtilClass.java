// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * Translates the view's texts. No translations ship, so each text keeps its default.
 */
public class TranslatorUtilClass {

	public TranslatorUtilClass(Simulation simulation) {
	}

	public String translateString(String key, String defaultValue) {
		return defaultValue;
	}
}
