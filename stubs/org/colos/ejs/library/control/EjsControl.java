// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;

/**
 * A view built of named elements over a table of variables. The subclass fills the table from
 * the model in propagateValues(); elements bound to a name read it on every update. When the user
 * changes a bound value, the name is blocked, the value stored and that name's listener actions
 * run; then the element's own action and its "_ejs_SecondAction_".
 */
public class EjsControl {
	private static int defaultScreen = 0;

	private final Simulation simulation;
	private final Map<String, Object> targets = new HashMap<String, Object>();
	private final Map<String, Value> variables = new HashMap<String, Value>();
	private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private boolean updateSimulation = true, updating = false;
	private URL userCodebase;

	public EjsControl(Simulation simulation, String startingView, Frame frame) {
		this.simulation = simulation;
	}

	public static void setDefaultScreen(int screen) {
		defaultScreen = screen;
	}

	/**
	 * The bounds of the screen that the windows open on.
	 */
	public static Rectangle getDefaultScreenBounds() {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int screen = defaultScreen >= 0 && defaultScreen < screens.length ? defaultScreen : 0;
		return screens[screen].getDefaultConfiguration().getBounds();
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	/**
	 * Fills the table of variables from the model.
	 */
	public void initialize() {
		propagateValues();
	}

	public void setUpdateSimulation(boolean updateSimulation) {
		this.updateSimulation = updateSimulation;
	}

	public void setUserCodebase(URL userCodebase) {
		this.userCodebase = userCodebase;
	}

	/**
	 * The elements have no menu entries in this stand-in.
	 */
	public void addElementsMenuEntries() {
	}

	public void addListener(String variable, String action) {
		listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(action);
	}

	// Filled in by the view of a model
	public void propagateValues() {
	}

	public void blockVariable(String variable) {
	}

	public void read(String variable) {
	}

	/**
	 * Lets every element take up its state after a reset: a window waiting for it opens.
	 */
	public void reset() {
		for (ControlElement element : elements.values()) element.reset();
	}

	/**
	 * Takes the model's values and hands them to the elements bound to them.
	 */
	public void update() {
		quietly(() -> {
			propagateValues();
			for (ControlElement element : elements.values()) element.refresh();
		});
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	public Component getComponent(String name) {
		return elements.get(name).getComponent();
	}

	public void setValue(String name, double value) {
		variables.put(name, new Value(value));
	}

	public void setValue(String name, int value) {
		variables.put(name, new Value(value));
	}

	public void setValue(String name, boolean value) {
		variables.put(name, new Value(value));
	}

	public void setValue(String name, double[] value) {
		variables.put(name, new Value(value));
	}

	public Value getValue(String name) {
		return variables.get(name);
	}

	public double getDouble(String name) {
		return ((Number) variables.get(name).getObject()).doubleValue();
	}

	public int getInt(String name) {
		return ((Number) variables.get(name).getObject()).intValue();
	}

	public boolean getBoolean(String name) {
		return (Boolean) variables.get(name).getObject();
	}

	// Actions of the elements: "apply(\"name\")" and "updateAfterModelAction()"

	/**
	 * The model reads the variable back from the view.
	 */
	public void apply(String variable) {
		read(variable);
	}

	/**
	 * After a user's action the model's constraints and the view are brought up to date, so a
	 * paused run shows the change too.
	 */
	public void updateAfterModelAction() {
		simulation.getModel().update();
		update();
	}

	boolean isUpdating() {
		return updating;
	}

	boolean updatesSimulation() {
		return updateSimulation;
	}

	/**
	 * Runs a task whose changes to the elements are not the user's.
	 */
	void quietly(Runnable task) {
		boolean wasUpdating = updating;
		updating = true;
		try {
			task.run();
		} finally {
			updating = wasUpdating;
		}
	}

	/**
	 * The user set a variable: it is blocked, stored and its listeners run.
	 */
	void variableChanged(String variable, Object value) {
		blockVariable(variable);
		variables.put(variable, new Value(value));
		for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
	}

	/**
	 * A property value: "%call()%" is called, a name of the table gives its value, text in quotes
	 * is that text, true and false are booleans, a number is a Double; else the word itself.
	 */
	Object resolve(String value) {
		if (isCall(value)) return invoke(value.substring(1, value.length() - 1));
		Value variable = variables.get(value);
		if (variable != null) return variable.getObject();
		if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
		if (value.equals("true") || value.equals("false")) return Boolean.valueOf(value);
		try {
			return Double.valueOf(value);
		} catch (NumberFormatException e) {
			return value;
		}
	}

	static boolean isCall(String value) {
		return value.length() > 1 && value.startsWith("%") && value.endsWith("%");
	}

	boolean isVariable(String name) {
		return variables.containsKey(name);
	}

	/**
	 * Calls "target.method()", "target.method(\"text\")" or, on this view, "method(...)".
	 */
	public Object invoke(String action) {
		if (action == null) return null;
		int open = action.indexOf('('), dot = action.lastIndexOf('.', open);
		Object target = dot < 0 ? this : targets.get(action.substring(0, dot));
		String method = action.substring(dot + 1, open);
		String argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
		try {
			if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
			return target.getClass().getMethod(method, String.class).invoke(target, argument.replace("\"", ""));
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
			throw new IllegalStateException(action, e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(action, e);
		}
	}
}
