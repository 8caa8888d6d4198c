/*
 * Runs ASs.main with standard output captured and requires that it prints exactly "6" and then
 * throws NumberFormatException.
 */
package cybevo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ASsTest {
	@Test(expected = NumberFormatException.class)
	public void printsSixFieldsThenFailsOnTheEmptyOne() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			ASs.main(new String[0]);
		} finally {
			// Restoring stdout in finally keeps later tests printing normally. If the assertion
			// fails here, its error replaces the expected exception and the test fails.
			System.setOut(out);
			assertEquals("6", printed.toString().trim());
		}
	}
}
