package cybevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.util.HashMap;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlotMakerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void disposeWindows() {
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	static HashMap<String, double[]> series() {
		HashMap<String, double[]> ys = new HashMap<String, double[]>();
		ys.put("First", new double[] { 1, 3, 6 });
		ys.put("Second", new double[] { 4, 1, 11 });
		return ys;
	}

	@Test
	public void drawPlotOpensADefaultWindowAndSavesThePng() throws Exception {
		File png = new File(folder.getRoot(), "plot.png");
		PlotMaker.drawPlot(new double[] { 1, 2, 3 }, series(), png.getPath());

		assertTrue(png.length() > 0);
		JFrame frame = (JFrame) Frame.getFrames()[Frame.getFrames().length - 1];
		assertTrue(frame.isVisible());
		assertEquals("Plot", frame.getTitle());
		assertEquals(700, frame.getWidth());
		assertEquals(500, frame.getHeight());
	}
}
