package cybevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class MyCustomFilterTest {
	@Test
	public void showsFoldersAndCsvFilesOnly() {
		MyCustomFilter filter = new MyCustomFilter();
		assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
		assertTrue(filter.accept(new File("a.csv")));
		assertFalse(filter.accept(new File("a.txt")));
		assertEquals("CSV documents (*.csv)", filter.getDescription());
	}
}
