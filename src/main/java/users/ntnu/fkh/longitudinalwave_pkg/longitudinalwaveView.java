/*
 * Builds and keeps in step the interface of a wave simulation: a frame holding a 2D drawing panel
 * of point, segment, arrow and shape sets, and below it sliders, check boxes, radio buttons and
 * push buttons, each tied by name to a field or method of the longitudinalwave model. The
 * constructor resets the model, creates every element through createControl on the Swing event
 * thread, and then registers one listener per model variable. Values move two ways: read(name)
 * copies one variable from the view into the matching model field, and propagateValues pushes
 * model fields back out to the view. A boolean flag per variable decides whether propagateValues
 * may overwrite the view's copy. blockVariable clears that flag, and read and reset set it again.
 */
package users.ntnu.fkh.longitudinalwave_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

/**
 * View half of the simulation. It maps string variable names to fields of _model by hand, so every
 * name used in createControl's bindings also has a branch in read, a line in propagateValues, a
 * line in blockVariable and a flag field.
 */
class longitudinalwaveView extends EjsControl implements View {
  /**
   * Simulation that owns this view. reset and createControl use it to translate labels, formats
   * and image paths, and propagateValues uses it to report the play and pause state.
   */
  private longitudinalwaveSimulation _simulation;
  /**
   * Model whose public fields read writes and propagateValues reads. It is cast from
   * simulation.getModel() in the constructor, so a model of another class fails there with a
   * ClassCastException.
   */
  private longitudinalwave _model;

  /**
   * Each public field from here to buttonstep is assigned once, in createControl, from getObject()
   * of the element with the same name, cast to its Swing or drawing type. Until createControl has
   * run, each one is null.
   */
  public Component drawingFrame;
  public DrawingPanel2D drawingPanel;
  public Set segmentSet;
  public Set shapeSetL;
  public Set shapeSetT;
  public Set arrowSetVy;
  public ElementSegment segment;
  public Set arrowSetVx2;
  public Set arrowSetay;
  public ElementArrow arrow;
  public ElementSegment segment2;
  public ElementShape shape;
  public ElementArrow arrow2;
  public Set segmentSet2;
  public Set shapeSet;
  public ElementShape shapeSource;
  public JPanel panel;
  public JPanel panel2;
  public JSliderDouble sliderT;
  public JSliderDouble sliderV;
  public JSliderDouble sliderxc;
  public JSliderDouble sliderb;
  public JPanel panel6;
  public JPanel panel7;
  public JPanel panel3;
  public JCheckBox checkBoxvx;
  public JCheckBox checkBoxvx2;
  public JCheckBox checkBox;
  public JPanel buttonsPanel;
  public JButton buttoninit;
  public JButton buttonimpulse;
  public JPanel panel4;
  public JRadioButton radioButtonx;
  public JRadioButton radioButtony;
  public JPanel panel8;
  public JButton resetButton;
  public JButton playPauseButton;
  public JButton buttonstep;
  /**
   * One flag per model variable, all starting true. While a flag is true, propagateValues writes
   * that model field into the view. blockVariable sets it false, which stops the push. The
   * matching branch of read, or a full reset, sets it true again.
   */
  private boolean
    __range_canBeChanged__ = true,
    __xmin_canBeChanged__ = true,
    __xmax_canBeChanged__ = true,
    __ymin_canBeChanged__ = true,
    __ymax_canBeChanged__ = true,
    __t_canBeChanged__ = true,
    __dt_canBeChanged__ = true,
    __size_canBeChanged__ = true,
    __size1_canBeChanged__ = true,
    __size2_canBeChanged__ = true,
    __stroke_canBeChanged__ = true,
    __pi_canBeChanged__ = true,
    __twopi_canBeChanged__ = true,
    __psize_canBeChanged__ = true,
    __n_canBeChanged__ = true,
    __n2_canBeChanged__ = true,
    __ny_canBeChanged__ = true,
    __nxy_canBeChanged__ = true,
    __x_canBeChanged__ = true,
    __x0_canBeChanged__ = true,
    __x2_canBeChanged__ = true,
    __xs_canBeChanged__ = true,
    __ys_canBeChanged__ = true,
    __v2_canBeChanged__ = true,
    __a2_canBeChanged__ = true,
    __xl_canBeChanged__ = true,
    __vxl_canBeChanged__ = true,
    __yt_canBeChanged__ = true,
    __ayt_canBeChanged__ = true,
    __px_canBeChanged__ = true,
    __py_canBeChanged__ = true,
    __wl_canBeChanged__ = true,
    __k_canBeChanged__ = true,
    __T_canBeChanged__ = true,
    __f_canBeChanged__ = true,
    __w_canBeChanged__ = true,
    __dx_canBeChanged__ = true,
    __yl_canBeChanged__ = true,
    __v_canBeChanged__ = true,
    __d_canBeChanged__ = true,
    __dy_canBeChanged__ = true,
    __dxt_canBeChanged__ = true,
    __v0_canBeChanged__ = true,
    __y1_canBeChanged__ = true,
    __showvx_canBeChanged__ = true,
    __showp_canBeChanged__ = true,
    __xc_canBeChanged__ = true,
    __xc2_canBeChanged__ = true,
    __vxc_canBeChanged__ = true,
    __axc_canBeChanged__ = true,
    __y2c_canBeChanged__ = true,
    __dirx_canBeChanged__ = true,
    __diry_canBeChanged__ = true,
    __dragid_canBeChanged__ = true,
    __ks_canBeChanged__ = true,
    __ds_canBeChanged__ = true,
    __bs_canBeChanged__ = true,
    __wx_canBeChanged__ = true,
    __wy_canBeChanged__ = true,
    __m_canBeChanged__ = true,
    __np_canBeChanged__ = true,
    __c_canBeChanged__ = true,
    __A_canBeChanged__ = true,
    __showvy_canBeChanged__ = true;

  /**
   * Order matters here. The model is reset before any element exists, so the elements are built
   * from reset values. Simulation updating is switched off while the view is built and the first
   * two updates run, and it is switched back on only after that. Listeners are added last, once
   * every element they refer to exists.
   */
  public longitudinalwaveView(longitudinalwaveSimulation simulation, String _ref, Frame _frame) {
    super(simulation,_ref,_frame);
    _simulation = simulation;
    // Throws ClassCastException if the simulation's model is not a longitudinalwave, before any
    // target or element is registered.
    _model = (longitudinalwave) simulation.getModel();
    // Registers the simulation and the model as targets under the names _simulation and _model.
    // The "_model._method_for_...()" action strings and "%...%" expressions in createControl refer
    // to the model by that name.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Puts the model fields in their starting state before initialize and the first update read
    // them.
    _model.reset();
    initialize();
      // Turned off around the build phase and turned back on once the second update has finished.
      setUpdateSimulation(false);
      // Uses the jnlp.codebase system property as the codebase URL when it is present. When the
      // property is missing or not a valid URL, the URL constructor throws, the exception is
      // dropped, and the codebase stays as it was.
      try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) {}; // for Java Web Start
      // Runs once before any element exists and again once createControl has finished.
      update();
      // Swing components must be built on the event dispatch thread. If this constructor already
      // runs there, createControl is called directly. Otherwise invokeAndWait queues it and blocks
      // until it is done. If createControl throws, or the wait is interrupted, the stack trace is
      // printed and construction goes on, which can leave some public element fields null.
      if(SwingUtilities.isEventDispatchThread()) createControl();
      else try { SwingUtilities.invokeAndWait(new Runnable() { public void run() { 
        createControl(); 
      }});} catch(InvocationTargetException exc) {exc.printStackTrace();} catch(InterruptedException exc2) {exc2.printStackTrace();}
      // Called only after createControl, so the elements exist by the time their menu entries are
      // added.
      addElementsMenuEntries();
      // Second update, now with every element present, so the bound properties receive the reset
      // model values.
      update();
      setUpdateSimulation(true);
    // Each model variable gets a listener whose action is the script string apply("name"), with
    // the same names used in read, propagateValues and blockVariable. A variable added to the
    // model has to appear in all of these places, and have a flag, before this class moves it in
    // both directions.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    // "t" and "T" are separate variables, because String.equals is case-sensitive. T is the one
    // bound to sliderT.
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size1","apply(\"size1\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("pi","apply(\"pi\")");
    addListener("twopi","apply(\"twopi\")");
    addListener("psize","apply(\"psize\")");
    addListener("n","apply(\"n\")");
    addListener("n2","apply(\"n2\")");
    addListener("ny","apply(\"ny\")");
    addListener("nxy","apply(\"nxy\")");
    addListener("x","apply(\"x\")");
    addListener("x0","apply(\"x0\")");
    addListener("x2","apply(\"x2\")");
    addListener("xs","apply(\"xs\")");
    addListener("ys","apply(\"ys\")");
    addListener("v2","apply(\"v2\")");
    addListener("a2","apply(\"a2\")");
    addListener("xl","apply(\"xl\")");
    addListener("vxl","apply(\"vxl\")");
    addListener("yt","apply(\"yt\")");
    addListener("ayt","apply(\"ayt\")");
    addListener("px","apply(\"px\")");
    addListener("py","apply(\"py\")");
    addListener("wl","apply(\"wl\")");
    addListener("k","apply(\"k\")");
    addListener("T","apply(\"T\")");
    addListener("f","apply(\"f\")");
    addListener("w","apply(\"w\")");
    addListener("dx","apply(\"dx\")");
    addListener("yl","apply(\"yl\")");
    addListener("v","apply(\"v\")");
    addListener("d","apply(\"d\")");
    addListener("dy","apply(\"dy\")");
    addListener("dxt","apply(\"dxt\")");
    addListener("v0","apply(\"v0\")");
    addListener("y1","apply(\"y1\")");
    addListener("showvx","apply(\"showvx\")");
    addListener("showp","apply(\"showp\")");
    addListener("xc","apply(\"xc\")");
    addListener("xc2","apply(\"xc2\")");
    addListener("vxc","apply(\"vxc\")");
    addListener("axc","apply(\"axc\")");
    addListener("y2c","apply(\"y2c\")");
    addListener("dirx","apply(\"dirx\")");
    addListener("diry","apply(\"diry\")");
    addListener("dragid","apply(\"dragid\")");
    addListener("ks","apply(\"ks\")");
    addListener("ds","apply(\"ds\")");
    addListener("bs","apply(\"bs\")");
    addListener("wx","apply(\"wx\")");
    addListener("wy","apply(\"wy\")");
    addListener("m","apply(\"m\")");
    addListener("np","apply(\"np\")");
    addListener("c","apply(\"c\")");
    addListener("A","apply(\"A\")");
    addListener("showvy","apply(\"showvy\")");
  }

  /**
   * Restores the view's fixed settings. Each element gets back the literal properties given in
   * createControl, such as colours, fixed sizes, slider limits and translated texts. Properties
   * bound to model variables or to "%...%" expressions are not set here and are left to
   * propagateValues. Then every push flag is set true, so values blocked earlier are written
   * again, and last the base reset runs.
   */
  public void reset() {
    // Translated texts are fetched again through _simulation.translateString with the same key and
    // literal as in createControl, so both places must be kept in step if either changes.
    getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title", "\"Frame\""));
    getElement("drawingFrame").setProperty("visible","true");
    // Autoscaling stays off, so the axis range keeps following the xmin, xmax, ymin and ymax
    // bindings made in createControl.
    getElement("drawingPanel").setProperty("autoscaleX","false");
    getElement("drawingPanel").setProperty("autoscaleY","false");
    getElement("segmentSet").setProperty("sizeX","0");
    getElement("segmentSet").setProperty("lineColor","GRAY");
    getElement("shapeSetL").setProperty("sizeX","1");
    getElement("shapeSetL").setProperty("sizeY","1");
    getElement("shapeSetL").setProperty("pixelSize","true");
    getElement("shapeSetL").setProperty("lineColor","GRAY");
    getElement("shapeSetL").setProperty("fillColor","GRAY");
    getElement("shapeSetT").setProperty("pixelSize","true");
    getElement("arrowSetVy").setProperty("sizeX","0");
    getElement("arrowSetVy").setProperty("scalex","1");
    getElement("arrowSetVy").setProperty("scaley","2");
    getElement("arrowSetVy").setProperty("lineColor","RED");
    getElement("arrowSetVy").setProperty("fillColor","RED");
    getElement("segment").setProperty("sizeY","0");
    getElement("arrowSetVx2").setProperty("sizeY","0");
    getElement("arrowSetVx2").setProperty("lineColor","RED");
    getElement("arrowSetVx2").setProperty("fillColor","RED");
    getElement("arrowSetay").setProperty("sizeX","0");
    getElement("arrowSetay").setProperty("scalex","0");
    getElement("arrowSetay").setProperty("lineColor","BLUE");
    getElement("arrowSetay").setProperty("fillColor","BLUE");
    getElement("arrow").setProperty("y","0");
    getElement("arrow").setProperty("sizeY","0");
    getElement("arrow").setProperty("lineColor","RED");
    getElement("arrow").setProperty("fillColor","RED");
    getElement("segment2").setProperty("sizeX","0");
    getElement("shape").setProperty("y","0");
    getElement("shape").setProperty("lineColor","DARKGRAY");
    getElement("shape").setProperty("fillColor","DARKGRAY");
    getElement("arrow2").setProperty("y","0");
    getElement("arrow2").setProperty("sizeY","0");
    getElement("arrow2").setProperty("lineColor","BLUE");
    getElement("arrow2").setProperty("fillColor","BLUE");
    getElement("segmentSet2").setProperty("sizeX","0");
    getElement("shapeSet").setProperty("pixelSize","true");
    getElement("shapeSet").setProperty("enabledPosition","true");
    getElement("shapeSet").setProperty("style","ELLIPSE");
    getElement("shapeSource").setProperty("style","RECTANGLE");
    getElement("shapeSource").setProperty("elementposition","EAST");
    getElement("shapeSource").setProperty("lineColor","BLACK");
    getElement("shapeSource").setProperty("fillColor","BLUE");
    // Bare lookups of the panels: these elements have no fixed property to restore here, because
    // their layout, parent and position are not reapplied.
    getElement("panel");
    getElement("panel2");
    getElement("sliderT").setProperty("minimum","1.0");
    getElement("sliderT").setProperty("maximum","10.0");
    // Only the format of the period slider is restored here. Its variable binding and drag action
    // stay as createControl set them.
    getElement("sliderT").setProperty("format",_simulation.translateString("View.sliderT.format", "\"period T=0.0s\""));
    getElement("sliderV").setProperty("minimum","25");
    getElement("sliderV").setProperty("maximum","100");
    getElement("sliderV").setProperty("format",_simulation.translateString("View.sliderV.format", "\"wave speed v=0.0\""));
    getElement("sliderxc").setProperty("format",_simulation.translateString("View.sliderxc.format", "\"view point xc=0.0\""));
    getElement("sliderb").setProperty("minimum","0.0");
    getElement("sliderb").setProperty("maximum","2.0");
    getElement("sliderb").setProperty("format",_simulation.translateString("View.sliderb.format", "\"damping constant b=0.0\""));
    getElement("panel6");
    getElement("panel7");
    getElement("panel3");
    getElement("checkBoxvx").setProperty("text",_simulation.translateString("View.checkBoxvx.text", "\"show vx\""));
    getElement("checkBoxvx2").setProperty("text",_simulation.translateString("View.checkBoxvx2.text", "\"point\""));
    getElement("checkBox").setProperty("text",_simulation.translateString("View.checkBox.text", "\"show vy\""));
    getElement("buttonsPanel");
    getElement("buttoninit").setProperty("text",_simulation.translateString("View.buttoninit.text", "\"init\""));
    getElement("buttonimpulse").setProperty("text",_simulation.translateString("View.buttonimpulse.text", "\"impause\""));
    getElement("panel4");
    getElement("radioButtonx").setProperty("text",_simulation.translateString("View.radioButtonx.text", "\"x\""));
    getElement("radioButtony").setProperty("text",_simulation.translateString("View.radioButtony.text", "\"y\""));
    getElement("panel8");
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("playPauseButton").setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
    getElement("playPauseButton").setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("buttonstep").setProperty("text",_simulation.translateString("View.buttonstep.text", "\"step\""));
    // Set true again before super.reset(), so that anything the base reset triggers pushes every
    // model value, including ones that blockVariable had frozen.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size1_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __twopi_canBeChanged__ = true;
    __psize_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __n2_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __nxy_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __xs_canBeChanged__ = true;
    __ys_canBeChanged__ = true;
    __v2_canBeChanged__ = true;
    __a2_canBeChanged__ = true;
    __xl_canBeChanged__ = true;
    __vxl_canBeChanged__ = true;
    __yt_canBeChanged__ = true;
    __ayt_canBeChanged__ = true;
    __px_canBeChanged__ = true;
    __py_canBeChanged__ = true;
    __wl_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __T_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __dx_canBeChanged__ = true;
    __yl_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __dy_canBeChanged__ = true;
    __dxt_canBeChanged__ = true;
    __v0_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __showvx_canBeChanged__ = true;
    __showp_canBeChanged__ = true;
    __xc_canBeChanged__ = true;
    __xc2_canBeChanged__ = true;
    __vxc_canBeChanged__ = true;
    __axc_canBeChanged__ = true;
    __y2c_canBeChanged__ = true;
    __dirx_canBeChanged__ = true;
    __diry_canBeChanged__ = true;
    __dragid_canBeChanged__ = true;
    __ks_canBeChanged__ = true;
    __ds_canBeChanged__ = true;
    __bs_canBeChanged__ = true;
    __wx_canBeChanged__ = true;
    __wy_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __A_canBeChanged__ = true;
    __showvy_canBeChanged__ = true;
    super.reset();
  }

  /**
   * The all-variables read does nothing. Values come into the model only through read(String), one
   * variable per call.
   */
  public void read() {
  }

  /**
   * Copies the view's current value of one named variable into the matching _model field and sets
   * that variable's flag true again, so later pushes are not held back. Every branch is a separate
   * if, but the names are all different, so at most one branch runs. A name that matches no
   * branch, or null (for which equals returns false), changes nothing. Integer variables use
   * getInt, flags use getBoolean, arrays are copied element by element, and the rest use
   * getDouble.
   */
  public void read(String _vName) {
    // Scalar branch pattern: the model field takes the view's value outright, then the flag is set
    // true so propagateValues will push this variable again.
    if("range".equals(_vName)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_vName)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_vName)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_vName)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_vName)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("t".equals(_vName)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_vName)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("size".equals(_vName)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("size1".equals(_vName)) {
      _model.size1 = getDouble("size1");
      __size1_canBeChanged__ = true;
    }
    if("size2".equals(_vName)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if("stroke".equals(_vName)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if("pi".equals(_vName)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if("twopi".equals(_vName)) {
      _model.twopi = getDouble("twopi");
      __twopi_canBeChanged__ = true;
    }
    if("psize".equals(_vName)) {
      _model.psize = getDouble("psize");
      __psize_canBeChanged__ = true;
    }
    // n, n2, ny, nxy, dragid and np are read with getInt. n, n2 and nxy give the element counts of
    // the drawing sets, and dragid is the selected index of shapeSet.
    if("n".equals(_vName)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("n2".equals(_vName)) {
      _model.n2 = getInt("n2");
      __n2_canBeChanged__ = true;
    }
    if("ny".equals(_vName)) {
      _model.ny = getInt("ny");
      __ny_canBeChanged__ = true;
    }
    if("nxy".equals(_vName)) {
      _model.nxy = getInt("nxy");
      __nxy_canBeChanged__ = true;
    }
    // Array branch pattern, used for x, x0, x2, xs, ys, v2, a2, xl, vxl, yt, ayt, px and py.
    // Values are copied into the model's own array instead of replacing the reference, so the
    // model keeps the same array object and its length.
    if("x".equals(_vName)) {
      // Throws ClassCastException if the object held for this name is not a double[].
      double[] _tempValue = (double[])getValue("x").getObject();
      // The copy length is the smaller of the two lengths. With 5 incoming values and a model
      // array of 3, only indexes 0 to 2 are written and the last two values are dropped. With 2
      // incoming values and a model array of 3, indexes 0 and 1 are written and index 2 keeps its
      // old value.
      int _size = _tempValue.length;
      if(_size>_model.x.length) _size = _model.x.length;
      for(int i=0; i<_size; i++) _model.x[i] = _tempValue[i];
      __x_canBeChanged__ = true;
    }
    if("x0".equals(_vName)) {
      double[] _tempValue = (double[])getValue("x0").getObject();
      int _size = _tempValue.length;
      if(_size>_model.x0.length) _size = _model.x0.length;
      for(int i=0; i<_size; i++) _model.x0[i] = _tempValue[i];
      __x0_canBeChanged__ = true;
    }
    if("x2".equals(_vName)) {
      double[] _tempValue = (double[])getValue("x2").getObject();
      int _size = _tempValue.length;
      if(_size>_model.x2.length) _size = _model.x2.length;
      for(int i=0; i<_size; i++) _model.x2[i] = _tempValue[i];
      __x2_canBeChanged__ = true;
    }
    if("xs".equals(_vName)) {
      double[] _tempValue = (double[])getValue("xs").getObject();
      int _size = _tempValue.length;
      if(_size>_model.xs.length) _size = _model.xs.length;
      for(int i=0; i<_size; i++) _model.xs[i] = _tempValue[i];
      __xs_canBeChanged__ = true;
    }
    if("ys".equals(_vName)) {
      double[] _tempValue = (double[])getValue("ys").getObject();
      int _size = _tempValue.length;
      if(_size>_model.ys.length) _size = _model.ys.length;
      for(int i=0; i<_size; i++) _model.ys[i] = _tempValue[i];
      __ys_canBeChanged__ = true;
    }
    if("v2".equals(_vName)) {
      double[] _tempValue = (double[])getValue("v2").getObject();
      int _size = _tempValue.length;
      if(_size>_model.v2.length) _size = _model.v2.length;
      for(int i=0; i<_size; i++) _model.v2[i] = _tempValue[i];
      __v2_canBeChanged__ = true;
    }
    if("a2".equals(_vName)) {
      double[] _tempValue = (double[])getValue("a2").getObject();
      int _size = _tempValue.length;
      if(_size>_model.a2.length) _size = _model.a2.length;
      for(int i=0; i<_size; i++) _model.a2[i] = _tempValue[i];
      __a2_canBeChanged__ = true;
    }
    if("xl".equals(_vName)) {
      double[] _tempValue = (double[])getValue("xl").getObject();
      int _size = _tempValue.length;
      if(_size>_model.xl.length) _size = _model.xl.length;
      for(int i=0; i<_size; i++) _model.xl[i] = _tempValue[i];
      __xl_canBeChanged__ = true;
    }
    if("vxl".equals(_vName)) {
      double[] _tempValue = (double[])getValue("vxl").getObject();
      int _size = _tempValue.length;
      if(_size>_model.vxl.length) _size = _model.vxl.length;
      for(int i=0; i<_size; i++) _model.vxl[i] = _tempValue[i];
      __vxl_canBeChanged__ = true;
    }
    if("yt".equals(_vName)) {
      double[] _tempValue = (double[])getValue("yt").getObject();
      int _size = _tempValue.length;
      if(_size>_model.yt.length) _size = _model.yt.length;
      for(int i=0; i<_size; i++) _model.yt[i] = _tempValue[i];
      __yt_canBeChanged__ = true;
    }
    if("ayt".equals(_vName)) {
      double[] _tempValue = (double[])getValue("ayt").getObject();
      int _size = _tempValue.length;
      if(_size>_model.ayt.length) _size = _model.ayt.length;
      for(int i=0; i<_size; i++) _model.ayt[i] = _tempValue[i];
      __ayt_canBeChanged__ = true;
    }
    if("px".equals(_vName)) {
      double[] _tempValue = (double[])getValue("px").getObject();
      int _size = _tempValue.length;
      if(_size>_model.px.length) _size = _model.px.length;
      for(int i=0; i<_size; i++) _model.px[i] = _tempValue[i];
      __px_canBeChanged__ = true;
    }
    if("py".equals(_vName)) {
      double[] _tempValue = (double[])getValue("py").getObject();
      int _size = _tempValue.length;
      if(_size>_model.py.length) _size = _model.py.length;
      for(int i=0; i<_size; i++) _model.py[i] = _tempValue[i];
      __py_canBeChanged__ = true;
    }
    if("wl".equals(_vName)) {
      _model.wl = getDouble("wl");
      __wl_canBeChanged__ = true;
    }
    if("k".equals(_vName)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    // Capital T, the variable bound to sliderT, kept apart from the lowercase t branch above.
    if("T".equals(_vName)) {
      _model.T = getDouble("T");
      __T_canBeChanged__ = true;
    }
    if("f".equals(_vName)) {
      _model.f = getDouble("f");
      __f_canBeChanged__ = true;
    }
    if("w".equals(_vName)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    if("dx".equals(_vName)) {
      _model.dx = getDouble("dx");
      __dx_canBeChanged__ = true;
    }
    if("yl".equals(_vName)) {
      _model.yl = getDouble("yl");
      __yl_canBeChanged__ = true;
    }
    if("v".equals(_vName)) {
      _model.v = getDouble("v");
      __v_canBeChanged__ = true;
    }
    if("d".equals(_vName)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if("dy".equals(_vName)) {
      _model.dy = getDouble("dy");
      __dy_canBeChanged__ = true;
    }
    if("dxt".equals(_vName)) {
      _model.dxt = getDouble("dxt");
      __dxt_canBeChanged__ = true;
    }
    if("v0".equals(_vName)) {
      _model.v0 = getDouble("v0");
      __v0_canBeChanged__ = true;
    }
    if("y1".equals(_vName)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
    }
    // showvx, showp, dirx, diry and showvy are booleans. They drive the visibility or enabled
    // state of elements and the state of the check boxes and radio buttons.
    if("showvx".equals(_vName)) {
      _model.showvx = getBoolean("showvx");
      __showvx_canBeChanged__ = true;
    }
    if("showp".equals(_vName)) {
      _model.showp = getBoolean("showp");
      __showp_canBeChanged__ = true;
    }
    if("xc".equals(_vName)) {
      _model.xc = getDouble("xc");
      __xc_canBeChanged__ = true;
    }
    if("xc2".equals(_vName)) {
      _model.xc2 = getDouble("xc2");
      __xc2_canBeChanged__ = true;
    }
    if("vxc".equals(_vName)) {
      _model.vxc = getDouble("vxc");
      __vxc_canBeChanged__ = true;
    }
    if("axc".equals(_vName)) {
      _model.axc = getDouble("axc");
      __axc_canBeChanged__ = true;
    }
    if("y2c".equals(_vName)) {
      _model.y2c = getDouble("y2c");
      __y2c_canBeChanged__ = true;
    }
    if("dirx".equals(_vName)) {
      _model.dirx = getBoolean("dirx");
      __dirx_canBeChanged__ = true;
    }
    if("diry".equals(_vName)) {
      _model.diry = getBoolean("diry");
      __diry_canBeChanged__ = true;
    }
    if("dragid".equals(_vName)) {
      _model.dragid = getInt("dragid");
      __dragid_canBeChanged__ = true;
    }
    if("ks".equals(_vName)) {
      _model.ks = getDouble("ks");
      __ks_canBeChanged__ = true;
    }
    if("ds".equals(_vName)) {
      _model.ds = getDouble("ds");
      __ds_canBeChanged__ = true;
    }
    if("bs".equals(_vName)) {
      _model.bs = getDouble("bs");
      __bs_canBeChanged__ = true;
    }
    if("wx".equals(_vName)) {
      _model.wx = getDouble("wx");
      __wx_canBeChanged__ = true;
    }
    if("wy".equals(_vName)) {
      _model.wy = getDouble("wy");
      __wy_canBeChanged__ = true;
    }
    if("m".equals(_vName)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if("np".equals(_vName)) {
      _model.np = getInt("np");
      __np_canBeChanged__ = true;
    }
    if("c".equals(_vName)) {
      _model.c = getDouble("c");
      __c_canBeChanged__ = true;
    }
    if("A".equals(_vName)) {
      _model.A = getDouble("A");
      __A_canBeChanged__ = true;
    }
    if("showvy".equals(_vName)) {
      _model.showvy = getBoolean("showvy");
      __showvy_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model values out to the view. The playing and paused states are always written. After
   * that, each model variable is written only while its flag is true, so a variable frozen by
   * blockVariable keeps whatever value the view has until read or reset lifts the block.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused have no flags and are taken from the simulation on every call.
    // playPauseButton is bound to _isPaused, so its state follows the simulation here.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Scalar pushes hand over the model's current value. The order of the lines has no effect on
    // the result, because each one touches only its own name.
    if(__range_canBeChanged__) setValue("range",_model.range);
    if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__size_canBeChanged__) setValue("size",_model.size);
    if(__size1_canBeChanged__) setValue("size1",_model.size1);
    if(__size2_canBeChanged__) setValue("size2",_model.size2);
    if(__stroke_canBeChanged__) setValue("stroke",_model.stroke);
    if(__pi_canBeChanged__) setValue("pi",_model.pi);
    if(__twopi_canBeChanged__) setValue("twopi",_model.twopi);
    if(__psize_canBeChanged__) setValue("psize",_model.psize);
    if(__n_canBeChanged__) setValue("n",_model.n);
    if(__n2_canBeChanged__) setValue("n2",_model.n2);
    if(__ny_canBeChanged__) setValue("ny",_model.ny);
    if(__nxy_canBeChanged__) setValue("nxy",_model.nxy);
    // Array fields are passed as they are. What the view does with the array object is up to
    // setValue in the base class.
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__x0_canBeChanged__) setValue("x0",_model.x0);
    if(__x2_canBeChanged__) setValue("x2",_model.x2);
    if(__xs_canBeChanged__) setValue("xs",_model.xs);
    if(__ys_canBeChanged__) setValue("ys",_model.ys);
    if(__v2_canBeChanged__) setValue("v2",_model.v2);
    if(__a2_canBeChanged__) setValue("a2",_model.a2);
    if(__xl_canBeChanged__) setValue("xl",_model.xl);
    if(__vxl_canBeChanged__) setValue("vxl",_model.vxl);
    if(__yt_canBeChanged__) setValue("yt",_model.yt);
    if(__ayt_canBeChanged__) setValue("ayt",_model.ayt);
    if(__px_canBeChanged__) setValue("px",_model.px);
    if(__py_canBeChanged__) setValue("py",_model.py);
    if(__wl_canBeChanged__) setValue("wl",_model.wl);
    if(__k_canBeChanged__) setValue("k",_model.k);
    if(__T_canBeChanged__) setValue("T",_model.T);
    if(__f_canBeChanged__) setValue("f",_model.f);
    if(__w_canBeChanged__) setValue("w",_model.w);
    if(__dx_canBeChanged__) setValue("dx",_model.dx);
    if(__yl_canBeChanged__) setValue("yl",_model.yl);
    if(__v_canBeChanged__) setValue("v",_model.v);
    if(__d_canBeChanged__) setValue("d",_model.d);
    if(__dy_canBeChanged__) setValue("dy",_model.dy);
    if(__dxt_canBeChanged__) setValue("dxt",_model.dxt);
    if(__v0_canBeChanged__) setValue("v0",_model.v0);
    if(__y1_canBeChanged__) setValue("y1",_model.y1);
    if(__showvx_canBeChanged__) setValue("showvx",_model.showvx);
    if(__showp_canBeChanged__) setValue("showp",_model.showp);
    if(__xc_canBeChanged__) setValue("xc",_model.xc);
    if(__xc2_canBeChanged__) setValue("xc2",_model.xc2);
    if(__vxc_canBeChanged__) setValue("vxc",_model.vxc);
    if(__axc_canBeChanged__) setValue("axc",_model.axc);
    if(__y2c_canBeChanged__) setValue("y2c",_model.y2c);
    if(__dirx_canBeChanged__) setValue("dirx",_model.dirx);
    if(__diry_canBeChanged__) setValue("diry",_model.diry);
    if(__dragid_canBeChanged__) setValue("dragid",_model.dragid);
    if(__ks_canBeChanged__) setValue("ks",_model.ks);
    if(__ds_canBeChanged__) setValue("ds",_model.ds);
    if(__bs_canBeChanged__) setValue("bs",_model.bs);
    if(__wx_canBeChanged__) setValue("wx",_model.wx);
    if(__wy_canBeChanged__) setValue("wy",_model.wy);
    if(__m_canBeChanged__) setValue("m",_model.m);
    if(__np_canBeChanged__) setValue("np",_model.np);
    if(__c_canBeChanged__) setValue("c",_model.c);
    if(__A_canBeChanged__) setValue("A",_model.A);
    if(__showvy_canBeChanged__) setValue("showvy",_model.showvy);
  }

  /**
   * Stops propagateValues from pushing one named variable by clearing its flag. An unknown name or
   * null has no effect. The block stays until the matching branch of read runs or reset sets every
   * flag true.
   */
  public void blockVariable(String _vName) {
    if("range".equals(_vName)) __range_canBeChanged__ = false;
    if("xmin".equals(_vName)) __xmin_canBeChanged__ = false;
    if("xmax".equals(_vName)) __xmax_canBeChanged__ = false;
    if("ymin".equals(_vName)) __ymin_canBeChanged__ = false;
    if("ymax".equals(_vName)) __ymax_canBeChanged__ = false;
    if("t".equals(_vName)) __t_canBeChanged__ = false;
    if("dt".equals(_vName)) __dt_canBeChanged__ = false;
    if("size".equals(_vName)) __size_canBeChanged__ = false;
    if("size1".equals(_vName)) __size1_canBeChanged__ = false;
    if("size2".equals(_vName)) __size2_canBeChanged__ = false;
    if("stroke".equals(_vName)) __stroke_canBeChanged__ = false;
    if("pi".equals(_vName)) __pi_canBeChanged__ = false;
    if("twopi".equals(_vName)) __twopi_canBeChanged__ = false;
    if("psize".equals(_vName)) __psize_canBeChanged__ = false;
    if("n".equals(_vName)) __n_canBeChanged__ = false;
    if("n2".equals(_vName)) __n2_canBeChanged__ = false;
    if("ny".equals(_vName)) __ny_canBeChanged__ = false;
    if("nxy".equals(_vName)) __nxy_canBeChanged__ = false;
    if("x".equals(_vName)) __x_canBeChanged__ = false;
    if("x0".equals(_vName)) __x0_canBeChanged__ = false;
    if("x2".equals(_vName)) __x2_canBeChanged__ = false;
    if("xs".equals(_vName)) __xs_canBeChanged__ = false;
    if("ys".equals(_vName)) __ys_canBeChanged__ = false;
    if("v2".equals(_vName)) __v2_canBeChanged__ = false;
    if("a2".equals(_vName)) __a2_canBeChanged__ = false;
    if("xl".equals(_vName)) __xl_canBeChanged__ = false;
    if("vxl".equals(_vName)) __vxl_canBeChanged__ = false;
    if("yt".equals(_vName)) __yt_canBeChanged__ = false;
    if("ayt".equals(_vName)) __ayt_canBeChanged__ = false;
    if("px".equals(_vName)) __px_canBeChanged__ = false;
    if("py".equals(_vName)) __py_canBeChanged__ = false;
    if("wl".equals(_vName)) __wl_canBeChanged__ = false;
    if("k".equals(_vName)) __k_canBeChanged__ = false;
    if("T".equals(_vName)) __T_canBeChanged__ = false;
    if("f".equals(_vName)) __f_canBeChanged__ = false;
    if("w".equals(_vName)) __w_canBeChanged__ = false;
    if("dx".equals(_vName)) __dx_canBeChanged__ = false;
    if("yl".equals(_vName)) __yl_canBeChanged__ = false;
    if("v".equals(_vName)) __v_canBeChanged__ = false;
    if("d".equals(_vName)) __d_canBeChanged__ = false;
    if("dy".equals(_vName)) __dy_canBeChanged__ = false;
    if("dxt".equals(_vName)) __dxt_canBeChanged__ = false;
    if("v0".equals(_vName)) __v0_canBeChanged__ = false;
    if("y1".equals(_vName)) __y1_canBeChanged__ = false;
    if("showvx".equals(_vName)) __showvx_canBeChanged__ = false;
    if("showp".equals(_vName)) __showp_canBeChanged__ = false;
    if("xc".equals(_vName)) __xc_canBeChanged__ = false;
    if("xc2".equals(_vName)) __xc2_canBeChanged__ = false;
    if("vxc".equals(_vName)) __vxc_canBeChanged__ = false;
    if("axc".equals(_vName)) __axc_canBeChanged__ = false;
    if("y2c".equals(_vName)) __y2c_canBeChanged__ = false;
    if("dirx".equals(_vName)) __dirx_canBeChanged__ = false;
    if("diry".equals(_vName)) __diry_canBeChanged__ = false;
    if("dragid".equals(_vName)) __dragid_canBeChanged__ = false;
    if("ks".equals(_vName)) __ks_canBeChanged__ = false;
    if("ds".equals(_vName)) __ds_canBeChanged__ = false;
    if("bs".equals(_vName)) __bs_canBeChanged__ = false;
    if("wx".equals(_vName)) __wx_canBeChanged__ = false;
    if("wy".equals(_vName)) __wy_canBeChanged__ = false;
    if("m".equals(_vName)) __m_canBeChanged__ = false;
    if("np".equals(_vName)) __np_canBeChanged__ = false;
    if("c".equals(_vName)) __c_canBeChanged__ = false;
    if("A".equals(_vName)) __A_canBeChanged__ = false;
    if("showvy".equals(_vName)) __showvy_canBeChanged__ = false;
  }

/**
 * Creates every view element and wires it to the model through string properties. A plain name
 * such as "n" or "xl" binds a property to that model variable. A "%_model._method_for_...()%"
 * string computes the property from a model method. An action string names the model method to
 * call. Every element is added after the parent it names, and every element carries the same
 * "_ejs_SecondAction_" string.
 */
private void createControl() {
  // An extra frame kept hidden: not visible, 100 by 100, green background, with waitForReset on.
  // It is not stored in any field.
  addElement(new ControlFrame()
    ,"_TOP_SECRET_").setProperty("waitForReset","true")
    .setProperty("visible","false")
    .setProperty("background","green")
    .setProperty("size","100,100")
  ;
  // Main window with a border layout. drawingPanel takes its centre and panel its south edge. exit
  // is set true and onExit calls _model._onExit(). The title and size are translated strings, and
  // the size default is 840 by 575.
  drawingFrame = (Component) addElement(new ControlFrame()
    ,"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("exit","true")
    .setProperty("onExit","_model._onExit()")
    .setProperty("waitForReset","true")
    .setProperty("title",_simulation.translateString("View.drawingFrame.title", "\"Frame\""))
    .setProperty("layout","border")
    .setProperty("visible","true")
    .setProperty("location","-85,8")
    .setProperty("size",_simulation.translateString("View.drawingFrame.size", "\"840,575\""))
    .getObject();
  // Plotting area. With autoscale off, the x range comes from xmin and xmax and the y range from
  // ymin and ymax, so changing those model fields moves the axes.
  drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel()
    ,"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","drawingFrame")
    .setProperty("autoscaleX","false")
    .setProperty("autoscaleY","false")
    .setProperty("minimumX","xmin")
    .setProperty("maximumX","xmax")
    .setProperty("minimumY","ymin")
    .setProperty("maximumY","ymax")
    .getObject();
  // n vertical segments starting at (xl[i], yl). sizeX is 0, so each one is upright, and its
  // height comes from a model method.
  segmentSet = (Set) addElement(new ControlSegmentSet2D()
    ,"segmentSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("numberOfElements","n")
    .setProperty("x","xl")
    .setProperty("y","yl")
    .setProperty("sizeX","0")
    .setProperty("sizeY","%_model._method_for_segmentSet_sizeY()%")
    .setProperty("lineColor","GRAY")
    .getObject();
  // nxy gray dots at (px[i], py[i]), each 1 by 1 pixel because pixelSize is true, so they keep the
  // same size on screen whatever the scale.
  shapeSetL = (Set) addElement(new ControlShapeSet2D()
    ,"shapeSetL").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("numberOfElements","nxy")
    .setProperty("x","px")
    .setProperty("y","py")
    .setProperty("sizeX","1")
    .setProperty("sizeY","1")
    .setProperty("pixelSize","true")
    .setProperty("lineColor","GRAY")
    .setProperty("fillColor","GRAY")
    .getObject();
  // n shapes at (x[i], yt[i]), each psize pixels across.
  shapeSetT = (Set) addElement(new ControlShapeSet2D()
    ,"shapeSetT").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("numberOfElements","n")
    .setProperty("x","x")
    .setProperty("y","yt")
    .setProperty("sizeX","psize")
    .setProperty("sizeY","psize")
    .setProperty("pixelSize","true")
    .getObject();
  // Vertical red arrows drawn from (x[i], yt[i]). Their length comes from vxl, scaled by 2 in y,
  // and they are shown only while showvy is true.
  arrowSetVy = (Set) addElement(new ControlArrowSet2D()
    ,"arrowSetVy").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("numberOfElements","n")
    .setProperty("x","x")
    .setProperty("y","yt")
    .setProperty("sizeX","0")
    .setProperty("sizeY","vxl")
    .setProperty("scalex","1")
    .setProperty("scaley","2")
    .setProperty("visible","showvy")
    .setProperty("lineColor","RED")
    .setProperty("fillColor","RED")
    .getObject();
  // Horizontal line that starts at xmin at height y1. Its length comes from a model method and its
  // sizeY is 0, so it stays flat.
  segment = (ElementSegment) addElement(new ControlSegment2D()
    ,"segment").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("x","xmin")
    .setProperty("y","y1")
    .setProperty("sizeX","%_model._method_for_segment_sizeX()%")
    .setProperty("sizeY","0")
    .getObject();
  // Horizontal red arrows along the line y = size2 at the xl positions. Their length comes from
  // vxl, and they are shown only while showvx is true.
  arrowSetVx2 = (Set) addElement(new ControlArrowSet2D()
    ,"arrowSetVx2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("numberOfElements","n")
    .setProperty("x","xl")
    .setProperty("y","size2")
    .setProperty("sizeX","vxl")
    .setProperty("sizeY","0")
    .setProperty("visible","showvx")
    .setProperty("lineColor","RED")
    .setProperty("fillColor","RED")
    .getObject();
  // Blue vertical arrows at the same points as shapeSetT, with length ayt. scalex is 0 and scaley
  // is size2, so only the vertical part counts. Like arrowSetVy, they follow showvy.
  arrowSetay = (Set) addElement(new ControlArrowSet2D()
    ,"arrowSetay").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("numberOfElements","n")
    .setProperty("x","x")
    .setProperty("y","yt")
    .setProperty("sizeX","0")
    .setProperty("sizeY","ayt")
    .setProperty("scalex","0")
    .setProperty("scaley","size2")
    .setProperty("visible","showvy")
    .setProperty("lineColor","BLUE")
    .setProperty("fillColor","BLUE")
    .getObject();
  // Red horizontal arrow at (xc2, 0) with length vxc. It belongs, with shape and arrow2, to the
  // single-point display that showp turns on and off.
  arrow = (ElementArrow) addElement(new ControlArrow2D()
    ,"arrow").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("x","xc2")
    .setProperty("y","0")
    .setProperty("sizeX","vxc")
    .setProperty("sizeY","0")
    .setProperty("visible","showp")
    .setProperty("lineColor","RED")
    .setProperty("fillColor","RED")
    .getObject();
  // Single vertical segment whose position and height all come from model methods. It has no
  // visibility binding.
  segment2 = (ElementSegment) addElement(new ControlSegment2D()
    ,"segment2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("x","%_model._method_for_segment2_x()%")
    .setProperty("y","%_model._method_for_segment2_y()%")
    .setProperty("sizeX","0")
    .setProperty("sizeY","%_model._method_for_segment2_sizeY()%")
    .getObject();
  // Dark gray marker at (xc2, 0). Its size comes from model methods, and it is shown only while
  // showp is true.
  shape = (ElementShape) addElement(new ControlShape2D()
    ,"shape").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("x","xc2")
    .setProperty("y","0")
    .setProperty("sizeX","%_model._method_for_shape_sizeX()%")
    .setProperty("sizeY","%_model._method_for_shape_sizeY()%")
    .setProperty("visible","showp")
    .setProperty("lineColor","DARKGRAY")
    .setProperty("fillColor","DARKGRAY")
    .getObject();
  // Blue horizontal arrow at (xc2, 0) with length axc, drawn from the same point as the red arrow
  // so the two can be compared.
  arrow2 = (ElementArrow) addElement(new ControlArrow2D()
    ,"arrow2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("x","xc2")
    .setProperty("y","0")
    .setProperty("sizeX","axc")
    .setProperty("sizeY","0")
    .setProperty("visible","showp")
    .setProperty("lineColor","BLUE")
    .setProperty("fillColor","BLUE")
    .getObject();
  // n2 vertical segments at xs[i]. Their y and height come from model methods, and they are shown
  // only while dirx is true.
  segmentSet2 = (Set) addElement(new ControlSegmentSet2D()
    ,"segmentSet2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("numberOfElements","n2")
    .setProperty("x","xs")
    .setProperty("y","%_model._method_for_segmentSet2_y()%")
    .setProperty("sizeX","0")
    .setProperty("sizeY","%_model._method_for_segmentSet2_sizeY()%")
    .setProperty("visible","dirx")
    .getObject();
  // n2 ellipses at (xs[i], ys[i]), wx by wy pixels. The user can move them because enabledPosition
  // is true. The index of the picked ellipse is written to dragid, and press, drag and release
  // each call their own model method.
  shapeSet = (Set) addElement(new ControlShapeSet2D()
    ,"shapeSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("numberOfElements","n2")
    .setProperty("x","xs")
    .setProperty("y","ys")
    .setProperty("sizeX","wx")
    .setProperty("sizeY","wy")
    .setProperty("pixelSize","true")
    .setProperty("enabledPosition","true")
    .setProperty("elementSelected","dragid")
    .setProperty("pressAction","_model._method_for_shapeSet_pressAction()")
    .setProperty("dragAction","_model._method_for_shapeSet_dragAction()")
    .setProperty("releaseAction","_model._method_for_shapeSet_releaseAction()")
    .setProperty("style","ELLIPSE")
    .getObject();
  // Blue rectangle anchored at its EAST point, at height yl. Its x and both sizes come from model
  // methods.
  shapeSource = (ElementShape) addElement(new ControlShape2D()
    ,"shapeSource").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel")
    .setProperty("x","%_model._method_for_shapeSource_x()%")
    .setProperty("y","yl")
    .setProperty("sizeX","%_model._method_for_shapeSource_sizeX()%")
    .setProperty("sizeY","%_model._method_for_shapeSource_sizeY()%")
    .setProperty("style","RECTANGLE")
    .setProperty("elementposition","EAST")
    .setProperty("lineColor","BLACK")
    .setProperty("fillColor","BLUE")
    .getObject();
  // South strip of the frame with a border layout. panel2, holding the sliders, fills its centre
  // and panel6, holding the controls, sits on its east side.
  panel = (JPanel) addElement(new ControlPanel()
    ,"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","south")
    .setProperty("parent","drawingFrame")
    .setProperty("layout","border")
    .getObject();
  // Grid panel for the four sliders, which are added to it in order: period, speed, view point,
  // damping.
  panel2 = (JPanel) addElement(new ControlPanel()
    ,"panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","panel")
    .setProperty("layout","GRID:0,2,0,0")
    .getObject();
  // Sets T between 1.0 and 10.0 and calls the model's drag method while the knob is moved. The
  // format text is translated.
  sliderT = (JSliderDouble) addElement(new ControlSlider()
    ,"sliderT").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel2")
    .setProperty("variable","T")
    .setProperty("minimum","1.0")
    .setProperty("maximum","10.0")
    .setProperty("format",_simulation.translateString("View.sliderT.format", "\"period T=0.0s\""))
    .setProperty("dragaction","_model._method_for_sliderT_dragaction()")
    .getObject();
  // Sets v between 25 and 100 and, like sliderT, calls its own model drag method.
  sliderV = (JSliderDouble) addElement(new ControlSlider()
    ,"sliderV").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel2")
    .setProperty("variable","v")
    .setProperty("minimum","25")
    .setProperty("maximum","100")
    .setProperty("format",_simulation.translateString("View.sliderV.format", "\"wave speed v=0.0\""))
    .setProperty("dragaction","_model._method_for_sliderV_dragaction()")
    .getObject();
  // Picks xc anywhere between xmin and xmax, following the drawing panel's x range. It is usable
  // only while showp is true, the same flag that shows the point marker and its arrows.
  sliderxc = (JSliderDouble) addElement(new ControlSlider()
    ,"sliderxc").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel2")
    .setProperty("variable","xc")
    .setProperty("minimum","xmin")
    .setProperty("maximum","xmax")
    .setProperty("format",_simulation.translateString("View.sliderxc.format", "\"view point xc=0.0\""))
    .setProperty("enabled","showp")
    .getObject();
  // Sets bs between 0.0 and 2.0. It has no action, so a change only reaches the model through the
  // variable binding.
  sliderb = (JSliderDouble) addElement(new ControlSlider()
    ,"sliderb").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel2")
    .setProperty("variable","bs")
    .setProperty("minimum","0.0")
    .setProperty("maximum","2.0")
    .setProperty("format",_simulation.translateString("View.sliderb.format", "\"damping constant b=0.0\""))
    .getObject();
  // Right-hand control area. It is a horizontal box holding panel7, which in turn stacks panel3,
  // buttonsPanel and panel8 vertically.
  panel6 = (JPanel) addElement(new ControlPanel()
    ,"panel6").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","panel")
    .setProperty("layout","HBOX")
    .getObject();
  // Vertical stack holding, in order, the check boxes, the init and impulse buttons with the
  // direction choice, and the run buttons.
  panel7 = (JPanel) addElement(new ControlPanel()
    ,"panel7").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel6")
    .setProperty("layout","VBOX")
    .getObject();
  // Row holding the three check boxes that toggle showvx, showp and showvy.
  panel3 = (JPanel) addElement(new ControlPanel()
    ,"panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel7")
    .setProperty("layout","HBOX")
    .getObject();
  // Bound to showvx, the flag that controls arrowSetVx2's visibility.
  checkBoxvx = (JCheckBox) addElement(new ControlCheckBox()
    ,"checkBoxvx").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel3")
    .setProperty("variable","showvx")
    .setProperty("text",_simulation.translateString("View.checkBoxvx.text", "\"show vx\""))
    .getObject();
  checkBoxvx2 = (JCheckBox) addElement(new ControlCheckBox()
    ,"checkBoxvx2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel3")
    .setProperty("variable","showp")
    .setProperty("text",_simulation.translateString("View.checkBoxvx2.text", "\"point\""))
    .getObject();
  checkBox = (JCheckBox) addElement(new ControlCheckBox()
    ,"checkBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel3")
    .setProperty("variable","showvy")
    .setProperty("text",_simulation.translateString("View.checkBox.text", "\"show vy\""))
    .getObject();
  // Row holding init, impulse and the x/y radio panel.
  buttonsPanel = (JPanel) addElement(new ControlPanel()
    ,"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","panel7")
    .setProperty("layout","HBOX")
    .getObject();
  // Calls the model's init method. The text is translated.
  buttoninit = (JButton) addElement(new ControlButton()
    ,"buttoninit").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonsPanel")
    .setProperty("text",_simulation.translateString("View.buttoninit.text", "\"init\""))
    .setProperty("action","_model._method_for_buttoninit_action()")
    .getObject();
  buttonimpulse = (JButton) addElement(new ControlButton()
    ,"buttonimpulse").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonsPanel")
    .setProperty("text",_simulation.translateString("View.buttonimpulse.text", "\"impause\""))
    .setProperty("action","_model._method_for_buttonimpulse_action()")
    .getObject();
  // Grid holding the x and y radio buttons.
  panel4 = (JPanel) addElement(new ControlPanel()
    ,"panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","buttonsPanel")
    .setProperty("layout","GRID:1,0,0,0")
    .getObject();
  // Bound to dirx, which also controls segmentSet2's visibility. It runs its model method on every
  // action.
  radioButtonx = (JRadioButton) addElement(new ControlRadioButton()
    ,"radioButtonx").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel4")
    .setProperty("variable","dirx")
    .setProperty("text",_simulation.translateString("View.radioButtonx.text", "\"x\""))
    .setProperty("action","_model._method_for_radioButtonx_action()")
    .getObject();
  // Bound to diry. Unlike radioButtonx, it calls its model method only through actionon.
  radioButtony = (JRadioButton) addElement(new ControlRadioButton()
    ,"radioButtony").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel4")
    .setProperty("variable","diry")
    .setProperty("text",_simulation.translateString("View.radioButtony.text", "\"y\""))
    .setProperty("actionon","_model._method_for_radioButtony_actionon()")
    .getObject();
  // Grid holding the reset, play/pause and step buttons.
  panel8 = (JPanel) addElement(new ControlPanel()
    ,"panel8").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel7")
    .setProperty("layout","GRID:1,0,0,0")
    .getObject();
  // Calls the model's reset method. The icon path goes through translateString, the same as the
  // texts.
  resetButton = (JButton) addElement(new ControlButton()
    ,"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel8")
    .setProperty("image",_simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
    .setProperty("action","_model._method_for_resetButton_action()")
    .getObject();
  // Two-state button bound to _isPaused, which propagateValues takes from the simulation on every
  // call. The On state shows the play icon and runs actionOn. The Off state shows the pause icon
  // and runs actionOff.
  playPauseButton = (JButton) addElement(new ControlTwoStateButton()
    ,"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel8")
    .setProperty("variable","_isPaused")
    .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
    .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
    .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
    .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
    .getObject();
  // Calls the model's step method. Its enabled state is worked out from a model method each time
  // the view updates.
  buttonstep = (JButton) addElement(new ControlButton()
    ,"buttonstep").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","panel8")
    .setProperty("text",_simulation.translateString("View.buttonstep.text", "\"step\""))
    .setProperty("enabled","%_model._method_for_buttonstep_enabled()%")
    .setProperty("action","_model._method_for_buttonstep_action()")
    .getObject();
}

}
