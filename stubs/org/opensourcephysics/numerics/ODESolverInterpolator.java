// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.numerics;

/**
 * A solver of an ODE, made with a constructor taking the ODE.
 */
public interface ODESolverInterpolator {
	ODE getODE();

	/**
	 * Advances the ODE's own state by one step of the given size.
	 */
	void step(double stepSize);
}
