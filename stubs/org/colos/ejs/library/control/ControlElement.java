// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of a view. A property is set to a constant, bound to a variable of the view's table,
 * or bound to a model call ("%call()%"); bound properties are read again on every update. A
 * property whose name holds "action", and "onExit", keeps an action to run.
 */
public abstract class ControlElement {
	protected EjsControl control;
	private final Map<String, String> bindings = new LinkedHashMap<String, String>();
	private final Map<String, String> actions = new HashMap<String, String>();

	public abstract Object getObject();

	/**
	 * Takes a property's value: a Double, Boolean, String or double[].
	 */
	protected abstract void apply(String property, Object value);

	public Component getComponent() {
		return getObject() instanceof Component ? (Component) getObject() : null;
	}

	public ControlElement setProperty(String property, String value) {
		if (property.toLowerCase().contains("action") || property.equals("onExit")) {
			actions.put(property, value);
			return this;
		}
		bindings.remove(property);
		if (EjsControl.isCall(value) || control.isVariable(value)) bindings.put(property, value);
		control.quietly(() -> apply(property, control.resolve(value)));
		return this;
	}

	public void reset() {
	}

	void refresh() {
		for (Map.Entry<String, String> binding : bindings.entrySet()) apply(binding.getKey(), control.resolve(binding.getValue()));
	}

	/**
	 * The variable that a property is bound to, or null.
	 */
	protected String variable(String property) {
		String value = bindings.get(property);
		return value == null || EjsControl.isCall(value) ? null : value;
	}

	protected String action(String property) {
		return actions.get(property);
	}

	protected boolean isUserChange() {
		return !control.isUpdating();
	}

	/**
	 * The user changed a property: a variable bound to it takes the value.
	 */
	protected void userChange(String property, Object value) {
		String variable = variable(property);
		if (variable != null) control.variableChanged(variable, value);
	}

	/**
	 * Runs the given actions, then the second action that brings the model and view up to date.
	 */
	protected void act(String... properties) {
		for (String property : properties) control.invoke(actions.get(property));
		if (control.updatesSimulation()) control.invoke(actions.get("_ejs_SecondAction_"));
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
	}

	/**
	 * A colour by the name of a java.awt.Color constant, case and underscores aside: "DARKGRAY".
	 */
	protected static Color toColor(Object value) {
		for (Field field : Color.class.getFields()) {
			if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(value.toString())) {
				try {
					return (Color) field.get(null);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException("No colour " + value);
	}
}
