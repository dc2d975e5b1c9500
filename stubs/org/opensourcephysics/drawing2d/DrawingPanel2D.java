// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that maps the world rectangle minimumX..maximumX by minimumY..maximumY onto its pixels
 * and draws its elements there.
 */
public class DrawingPanel2D extends JPanel {
	private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	private final List<Element> elements = new ArrayList<Element>();

	public DrawingPanel2D() {
		setBackground(Color.WHITE);
	}

	public void setPreferredMinMax(double minimumX, double maximumX, double minimumY, double maximumY) {
		this.minimumX = minimumX;
		this.maximumX = maximumX;
		this.minimumY = minimumY;
		this.maximumY = maximumY;
		repaint();
	}

	public void addElement(Element element) {
		elements.add(element);
	}

	public double xToPix(double x) {
		return (x - minimumX) / (maximumX - minimumX) * getWidth();
	}

	public double yToPix(double y) {
		return (maximumY - y) / (maximumY - minimumY) * getHeight();
	}

	public double toWorldX(int px) {
		return minimumX + px * (maximumX - minimumX) / getWidth();
	}

	public double toWorldY(int py) {
		return maximumY - py * (maximumY - minimumY) / getHeight();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (Element element : elements) if (element.visible) element.draw(this, g2);
	}
}
