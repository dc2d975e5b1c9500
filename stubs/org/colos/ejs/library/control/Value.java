// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control;

/**
 * A value held under a name in the view's table of variables.
 */
public class Value {
	private final Object object;

	public Value(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}
}
