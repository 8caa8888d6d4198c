/*
 * Plots one or more named y series against a shared x array with a Plot2DPanel, shows the panel in
 * a Swing frame and writes it to an image file. The shorter overloads fill in defaults (700 by 500
 * pixels, title "Plot", no axis labels) and all end in the full drawPlot. savePlot is drawPlot
 * with the frame disposed after the file is written.
 */
package cybevo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import org.math.plot.Plot2DPanel;

public class PlotMaker {
	
	public static void drawPlot(double[] x, Map<String,double[]> ys, boolean isJFrameOpen, String fileName, int plotWidth, int plotHeight) throws Exception {
		drawPlot(x,ys,isJFrameOpen, fileName, plotWidth, plotHeight, "Plot", null, null);
	}
	
	public static void drawPlot(double[] x, Map<String,double[]> ys, boolean isJFrameOpen, String fileName) throws Exception {
		drawPlot(x,ys,isJFrameOpen, fileName, 700, 500);
	}
	
	public static void drawPlot(double[] x, Map<String,double[]> ys, String fileName) throws Exception {
		drawPlot(x,ys,true, fileName);
	}
	
	public static void savePlot(double[] x, Map<String,double[]> ys, String fileName) throws Exception {
		drawPlot(x,ys,false, fileName);
	}
	
	public static void drawPlot(double[] x, Map<String,double[]> ys, boolean isJFrameOpen, String fileName, int plotWidth, 
			int plotHeight, String plotTitle, String xAxisName, String yAxisName) throws Exception {
		
		Plot2DPanel plot = new Plot2DPanel();
		
		plot.addLegend("SOUTH");
		
		// Axis labels are set only when both names are given.
		if (xAxisName != null && yAxisName != null){
			plot.setAxisLabels(xAxisName,yAxisName);
		}
		
		// add a line plot per function to the PlotPanel
		for (Map.Entry<String, double[]> entry : ys.entrySet())
		{
			plot.addLinePlot(entry.getKey(), x, entry.getValue());
		}
		
		   // put the PlotPanel in a JFrame as with Swing
		 final JFrame frame = new JFrame(plotTitle);
		 frame.setSize(plotWidth, plotHeight);
		 frame.setContentPane(plot);
		 frame.setVisible(true);
		 // Closing the window ends the whole program, not just the frame.
		 frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		 File file = new File(fileName);
		 // The image is written whether or not the frame stays open.
		 plot.toGraphicFile(file);
		 
		if (!isJFrameOpen){
			// Only this frame is closed, so savePlot returns to its caller.
			frame.dispose();
		}
	}
	
	
	public static void main(String[] args) throws Exception {
		
		
		double x[] = new double[]{1,2,3};
		double y1[] = new double[]{1,3,6};
		double y2[] = new double[]{4,1,11};
		
		HashMap<String, double[]> ys = new HashMap<String, double[]>();
		ys.put("First", y1);
		ys.put("Second", y2);
		
		// Draws two test series with labels and saves to the first argument or a default file.
		PlotMaker.drawPlot(x, ys, false, args.length > 0 ? args[0] : "save_image.png", 700, 500, "Test Plot","X Axis","Y Axis");
		
	}
	
	
	
}
