// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.numerics;

/**
 * A system of ordinary differential equations: its state, and the rate of each state variable.
 */
public interface ODE {
	double[] getState();

	void getRate(double[] state, double[] rate);
}
