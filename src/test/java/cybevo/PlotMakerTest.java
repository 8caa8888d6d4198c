/*
 * Checks that PlotMaker saves non-empty PNGs and closes the window afterwards, and that its main
 * runs to completion in a child JVM. Also drives CSVPlotMaker end to end: it writes a CSV with
 * HashFunctionProblem, finds the open dialog, approves the file and then inspects the plot window.
 */
package cybevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.math.plot.Plot2DPanel;
import org.math.plot.plots.Plot;

public class PlotMakerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Disposing every frame stops one test's window from being taken as newestFrame in the next.
	 */
	@After
	public void disposeWindows() {
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	private static HashMap<String, double[]> series() {
		HashMap<String, double[]> ys = new HashMap<String, double[]>();
		ys.put("First", new double[] { 1, 3, 6 });
		ys.put("Second", new double[] { 4, 1, 11 });
		return ys;
	}

	private static JFrame newestFrame() {
		// This relies on Frame.getFrames listing the most recently created frame last.
		return (JFrame) Frame.getFrames()[Frame.getFrames().length - 1];
	}

	@Test
	public void savePlotClosesItsWindowAndReturns() throws Exception {
		for (String name : new String[] { "a.png", "b.png" }) {
			PlotMaker.savePlot(new double[] { 1, 2, 3 }, series(), new File(folder.getRoot(), name).getPath());
			assertTrue(new File(folder.getRoot(), name).length() > 0);
			// Running the loop twice shows that a second save also works after the first window
			// has been disposed.
			assertFalse(newestFrame().isDisplayable());
		}
	}

	@Test
	public void mainSavesTheDemoPlotAndEnds() throws Exception {
		File png = new File(folder.getRoot(), "demo.png");
		// A separate process lets the exit value be checked, and an exit call there cannot end the
		// test runner.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "cybevo.PlotMaker", png.getPath()).inheritIO().start();

		// A main that never terminates fails the test after 60 seconds.
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, process.exitValue());
		assertTrue(png.length() > 0);
	}

	@Test
	public void csvPlotMakerOffersCsvFilesAndDrawsTheChosenOneInADefaultWindowWithItsPngBesideIt() throws Exception {
		File csv = new File(folder.getRoot(), "sweep.csv");
		double[] x = new double[] { 1, 2, 3 };
		HashMap<String, double[]> ys = series();
		// Using HashFunctionProblem's writer guarantees the X row and line format that readCSVFile
		// expects.
		new HashFunctionProblem().generateCSVOutputFile(csv.getPath(), x, ys);

		// main blocks inside the modal open dialog, so it runs on its own thread while this one
		// operates the dialog.
		Thread start = new Thread(() -> {
			try {
				CSVPlotMaker.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		start.start();
		JFileChooser chooser = null;
		// Polls for up to 200 × 50 ms = 10 seconds until the showing dialog appears.
		for (int tries = 0; chooser == null && tries < 200; tries++) {
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// This assumes the JFileChooser is the first component of the dialog's content
					// pane.
					chooser = (JFileChooser) ((JDialog) window).getContentPane().getComponent(0);
				}
			}
		}
		FileFilter filter = chooser.getFileFilter();
		assertTrue(filter instanceof MyCustomFilter);
		// Directories must also pass the filter so the user can navigate to the file.
		assertTrue(filter.accept(folder.getRoot()) && filter.accept(csv));
		assertFalse(filter.accept(new File("a.txt")));
		assertEquals("CSV documents (*.csv)", filter.getDescription());
		final JFileChooser dialog = chooser;
		// The chooser is a Swing component, so selecting and approving run on the event dispatch
		// thread.
		SwingUtilities.invokeAndWait(() -> {
			dialog.setSelectedFile(csv);
			dialog.approveSelection();
		});
		start.join(10000);

		assertTrue(new File(folder.getRoot(), "sweep.png").length() > 0);
		JFrame frame = newestFrame();
		assertTrue(frame.isVisible());
		assertEquals("Plot", frame.getTitle());
		assertEquals(700, frame.getWidth());
		assertEquals(500, frame.getHeight());
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		Plot2DPanel plot = (Plot2DPanel) frame.getContentPane();
		// The X row is removed before plotting, so only the two series appear.
		assertEquals(ys.size(), plot.getPlots().size());
		for (Plot line : plot.getPlots()) {
			for (int i = 0; i < x.length; i++) {
				// Each plot is matched to its series by name, and each point pairs x[i] with that
				// series' i-th value.
				assertArrayEquals(new double[] { x[i], ys.get(line.getName())[i] }, line.getData()[i], 0);
			}
		}
	}
}
