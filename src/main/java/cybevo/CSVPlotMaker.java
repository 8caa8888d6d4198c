/*
 * Reads a comma-separated file picked in a Swing open dialog into named numeric series, takes the
 * row named "X" as the shared x axis and hands the remaining series to PlotMaker.drawPlot. The
 * image path is the chosen path with a trailing ".csv" swapped for ".png". main only calls
 * readCSVFile after the dialog is approved.
 */
package cybevo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Scanner;

import javax.swing.JFileChooser;

/**
 * Opens a CSV written by HashFunctionProblem.generateCSVOutputFile in a file dialog and plots it
 * with PlotMaker; the PNG is saved beside the CSV.
 */
public class CSVPlotMaker {
	
	/* Input: filePathName - CSV with one series a line: name,v1,v2,...
	   Output: HashMap with key: name of the series, value: its points */
	public static HashMap<String, double[]> readCSVFile(String filePathName) throws FileNotFoundException{
		HashMap<String, double[]> ys = new HashMap<String, double[]>();
		
		Scanner scanner = new Scanner(new File(filePathName));
		while (scanner.hasNextLine()) {
			String s[] = scanner.nextLine().split(",");
			
			// The first field is the series name, so the value array has one slot fewer than the
			// split fields.
			double values[] = new double[s.length - 1];
			for (int i=1;i<s.length;i++){
				// A field that is not a number throws NumberFormatException, which propagates out
				// of main.
				values[i-1] = Double.parseDouble(s[i]);
			}
			// A repeated name replaces the earlier line's values.
			ys.put(s[0], values);
		}
		scanner.close();
		
		return ys;
	}
	
	public static void main(String[] args) throws Exception {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setFileFilter(new MyCustomFilter());
		
		if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION){
			String fileName = fileChooser.getSelectedFile().getPath();
			HashMap<String, double[]> ys = readCSVFile(fileName);
			// The X row is removed so it is not drawn as a series; without one, x is null.
			double x[] = ys.remove("X");
			
			// For example, "/tmp/sweep.csv" becomes "/tmp/sweep.png", while "data" becomes
			// "data.png".
			PlotMaker.drawPlot(x, ys, fileName.replaceAll("\\.csv$", "") + ".png");
		}
	}
	
}
