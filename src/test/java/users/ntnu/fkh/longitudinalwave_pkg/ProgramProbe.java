package users.ntnu.fkh.longitudinalwave_pkg;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The program in a JVM of its own, for the jobs that set the whole JVM or end it. "close" builds the
 * model as main does, closes its window as a user does and tells the model's state when the
 * program ends; other arguments go to main, and it tells the look and feel and the windows.
 */
public class ProgramProbe {

	public static void main(String[] args) throws Exception {
		if (args.length > 0 && args[0].equals("close")) {
			longitudinalwave model = new longitudinalwave(new String[0]);
			Runtime.getRuntime().addShutdownHook(new Thread(() ->
					System.out.println("ended: playing=" + model._simulation.isPlaying() + " x=" + model.x)));
			JFrame frame = (JFrame) model._view.drawingFrame;
			SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
			Thread.sleep(60000);
			System.out.println("still running");
			return;
		}
		longitudinalwave.main(args);
		SwingUtilities.invokeAndWait(() -> {
			System.out.println(UIManager.getLookAndFeel().getName() + " decorated=" + JFrame.isDefaultLookAndFeelDecorated());
			for (Frame frame : Frame.getFrames()) {
				if (frame.isShowing()) System.out.println(frame.getTitle() + " at " + frame.getX() + "," + frame.getY());
			}
		});
		System.exit(0);
	}
}
