package cybevo;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class MyCustomFilter extends FileFilter {

	/**
	 * Directories stay visible for navigation; the .csv match is case-sensitive on the full path.
	 */
	@Override
	public boolean accept(File file) {
	    // Allow only directories, or files with ".csv" extension
		if (file.isDirectory() || file.getAbsolutePath().endsWith(".csv"))
	        return (true);
		return false;
	}

	@Override
	public String getDescription() {
		// This description will be displayed in the dialog
		return "CSV documents (*.csv)";
	}
	
}
