/*
 * Exercises HashFunctionProblem's key generation, its collision counts and its CSV sweep output.
 * withKeys maps a key count to a temporary file so that generateRandomNumbers reads keys from it.
 */
package cybevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HashFunctionProblemTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A null lines argument deletes the file, to cover a mapped path that does not exist.
	 */
	private HashFunctionProblem withKeys(int size, String lines) throws Exception {
		File file = folder.newFile();
		if (lines == null) {
			file.delete();
		} else {
			Files.writeString(file.toPath(), lines);
		}
		HashMap<Integer, String> paths = new HashMap<Integer, String>();
		paths.put(size, file.getPath());
		HashFunctionProblem hf = new HashFunctionProblem();
		hf.setPaths(paths);
		return hf;
	}

	@Test
	public void mainWritesOneRowPerMethodAfterTheXRow() throws Exception {
		File csv = new File(folder.getRoot(), "out.csv");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			HashFunctionProblem.main(new String[] { csv.getPath() });
		} finally {
			System.setOut(out);
		}
		// Splitting on runs of whole-number lines leaves only the banner text, so the number of
		// values printed is not fixed by the test.
		String[] headers = printed.toString().split("\n(\\d+\\.0\n)+");
		assertArrayEquals(new String[] { "===Division=Method==========", "============================\n===Multiplication=Method====" }, headers);

		List<String> lines = Files.readAllLines(csv.toPath());
		assertEquals(3, lines.size());
		// The x axis holds the ten odd numbers from 1 to 19.
		assertEquals("X,1.0,3.0,5.0,7.0,9.0,11.0,13.0,15.0,17.0,19.0", lines.get(0));
		for (String method : new String[] { "divisionMethod", "multiplicationMethod" }) {
			// Only the presence of each method's row is checked, not its order after the X row.
			assertTrue(method, lines.stream().anyMatch(line -> line.matches(method + "(,\\d+\\.0){10}")));
		}
	}

	@Test
	public void keysAreRandomWholeNumbersOrReadFromTheMappedFile() throws Exception {
		for (double k : new HashFunctionProblem().generateRandomNumbers(5, 200)) {
			assertTrue(k >= 0 && k < 5 && k == Math.floor(k));
		}
		// A file with fewer lines than requested pads with zeros, and fractional keys are kept as
		// they are.
		assertArrayEquals(new double[] { 1, 2.5, 0, 0 }, withKeys(4, "1\n2.5\n").generateRandomNumbers(100, 4), 0);
		// Lines beyond the requested count are ignored.
		assertArrayEquals(new double[] { 1, 2 }, withKeys(2, "1\n2\n3\n").generateRandomNumbers(100, 2), 0);
		assertArrayEquals(new double[] { 0, 0 }, withKeys(2, null).generateRandomNumbers(100, 2), 0);
	}

	@Test
	public void divisionMethodCountsKeysOnAnAlreadyUsedHashValue() throws Exception {
		// All three keys leave remainder 5 when divided by 20, so after the first one each lands
		// on a used value, giving 2.
		assertEquals(2, withKeys(3, "5\n25\n45\n").divisionMethodImpl(100, 20, 3), 0);
	}

	@Test
	public void sweepsGiveOneValuePerBucketCountWhenATenthOfTheCountIsNotWhole() {
		HashFunctionProblem hf = new HashFunctionProblem();
		assertEquals(25, hf.divisionMethod(100, 20, 25, 2).length);
		assertEquals(25, hf.multiplicationMethod(100, 20, 25, 35, 2).length);
	}

	@Test
	public void multiplicationMethodCountsCollisionsAndRefusesBadParameters() throws Exception {
		// A = 7, 2^w = 8: keys 2, 10, 6 hash to 6, 6, 2.
		assertEquals(1, withKeys(3, "2\n10\n6\n").multiplicationMethodImpl(100, 2, 3, 3), 0);

		HashFunctionProblem hf = new HashFunctionProblem();
		// Rejected arguments give null from the sweeps and -1 from the single-run method.
		assertNull(hf.multiplicationMethod(100, 20, 10, 20, 2));
		assertEquals(-1, hf.multiplicationMethodImpl(100, 0, 3, 1), 0);
		assertNull(hf.multiplicationMethod(100, 0, 10, 1, 2));
	}
}
