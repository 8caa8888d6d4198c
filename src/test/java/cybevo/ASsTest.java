package cybevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ASsTest {
	@Test
	public void printsSixFieldsThenFailsOnTheEmptyOne() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			ASs.main(new String[0]);
			fail("the empty field parsed");
		} catch (NumberFormatException e) {
			assertEquals("6", printed.toString().trim());
		} finally {
			System.setOut(out);
		}
	}
}
