// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

/**
 * Handles the external applications of a model. No external application is linked to this
 * model, so there are no initial conditions to reset.
 */
public class ExternalAppsHandler {

	public ExternalAppsHandler(AbstractModel model) {
	}

	public void resetIC() {
	}
}
