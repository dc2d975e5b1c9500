// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.external;

/**
 * An external application linked to a model; none is linked to this one.
 */
public interface ExternalApp {
}
