package cybevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MyCustomFilterTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void showsFoldersAndCsvFilesOnly() {
		MyCustomFilter filter = new MyCustomFilter();
		assertTrue(filter.accept(folder.getRoot()));
		assertTrue(filter.accept(new File(folder.getRoot(), "a.csv")));
		assertFalse(filter.accept(new File(folder.getRoot(), "a.txt")));
		assertEquals("CSV documents (*.csv)", filter.getDescription());
	}
}
