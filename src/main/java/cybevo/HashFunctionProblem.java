/*
 * Counts hash collisions for a division hash and a multiplication hash over a sweep of key counts,
 * then writes the results as a CSV file. divisionMethod and multiplicationMethod step i from a
 * tenth of the bucket count up to twice it, and at each step an Impl method draws i keys through
 * generateRandomNumbers and counts the keys whose hash value was already seen. Keys come from
 * Math.random unless pathMap is set; then they are read line by line from the file mapped to i.
 * main runs both sweeps, builds the matching x values and writes every series through
 * generateCSVOutputFile.
 */
package cybevo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class HashFunctionProblem {
	private HashMap<Integer, String> pathMap;
	
	public HashMap<Integer, String> getPaths(){
		return pathMap;
	}
	
	public void setPaths(HashMap<Integer, String> pathMap){
		this.pathMap = pathMap;
	}
	
	/* Input: range for generating random numbers and number of generated numbers
	   Output: Array with generated random number (read from the file mapped to size, if paths are set) */
	public double[] generateRandomNumbers(int limit, int size){
		double [] resultArray = new double[size];
		
		// Without a path map the keys are whole numbers in [0, limit), stored as doubles.
		if (this.getPaths() == null) {
			for(int i=0;i<size;i++){
				resultArray[i] = (int)(Math.random()*limit);
			}
			
			return resultArray;
		}
		
		// pathMap must hold an entry for every size requested, because new File rejects a null
		// path.
		String path =  this.getPaths().get(size);
		File file = new File (path);
		Scanner scanner;
		try {
			scanner = new Scanner(file);
			int i = 0;
			// A file shorter than size leaves the remaining slots at zero, and extra lines are
			// ignored.
			while (scanner.hasNextLine() && i < resultArray.length) {
				String line = scanner.nextLine();
				
				resultArray[i] = Double.parseDouble(line);
				
				i++;
			}
			scanner.close();
		} catch (FileNotFoundException e) {
			// A missing file prints a trace and returns the array as filled so far, which is all
			// zeros.
			e.printStackTrace();
		}
		
		return resultArray;
		
	}
	
	/* 
	 * Input: filePathName - name of the generated file; 
	 *  	  x - array for data variable TODO also should be custom name 
	 *  	  ys - HashMap with key:name of the function, value: array with points for this function;
	 * Output: no output, but file.
	*/
	public void generateCSVOutputFile(String filePathName, double[] x, HashMap<String, double[]> ys){
		File file = new File(filePathName);
		FileWriter fw = null;
		
		try {
			fw = new FileWriter(file);
			
			//Generating header of new file
			//TODO Crate in some way the variable's name parameter for the method
			fw.append("X");
			// The header row is X followed by every x value, so each column lines up with one
			// sweep step.
			for (double d : x) {
				fw.append("," + d);
			}
			
			fw.append("\n");
			//Adding data into the new file
			for (Map.Entry<String, double[]> entry : ys.entrySet())
			{
			    // Each map entry becomes one row: its name, then its values; HashMap order decides
			    // the row order.
			    fw.append(entry.getKey());
			    for (double value : entry.getValue()) {
			    	fw.append("," + value);
			    }
			    fw.append("\n");
			}
			
			fw.flush();
			fw.close();	
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public double[] divisionMethod(int range, double hashFunctionRange, int expectedBucketsCount, int step){
		// For count 10 and step 2: (20 - 1)/2 = 9 in whole numbers, plus 1 gives 10 slots for i =
		// 1, 3, ..., 19.
		double[] y = new double[(2*expectedBucketsCount - (int)(0.1*expectedBucketsCount))/step + 1];
		
		int index = 0;
		for (int i = (int)(0.1*expectedBucketsCount);i<=2*expectedBucketsCount;i=i+step){
			// Each slot holds the collision count for i keys, in sweep order.
			y[index] = divisionMethodImpl(range, hashFunctionRange, i);
			index++;
		}
		return y;
	}
	
	public double divisionMethodImpl(int range, double hashFunctionRange, int expectedBucketsCount){
		HashMap<Double, Integer> map = new HashMap<Double,Integer>();
		
		double[] randomList = this.generateRandomNumbers(range, expectedBucketsCount);
		double y;
		int counter = 0;
		
		// Only keys after the first with the same hash are counted: keys 25, 45 and 65 with range
		// 20 all hash to 5, giving 2.
		for (double k:randomList){
			y = k % hashFunctionRange;
			if (map.containsKey(y)){
				map.put(y, map.get(y)+1);
				counter++;
			}
			else {
				map.put(y, 1);
			}
		}
		return counter;
	}
	
	
	public double[] multiplicationMethod(int range, int d, int m, int w, int step){
		double [] y;
		
		// A w not above d ends the sweep with null before any keys are drawn.
		if (w <= d){
			System.out.println("Incorrect value of d and w. It should be w>d");
			return null;
		}
		y = new double[(2*m - (int)(0.1*m))/step + 1];
		
		
		int index = 0;
		for (int i = (int)(0.1*m);i<=2*m;i=i+step){
			double temp = multiplicationMethodImpl(range,d,i,w);
			// The -1 from the Impl method aborts the whole sweep with null.
			if (temp < 0)
				return null;
			y[index] = temp;
			index++;
		}
		
		
		return y;
	}
	
	
	public double multiplicationMethodImpl(int range, int d, int expectedBucketsCount, int w){
		
		HashMap<Double, Integer> map = new HashMap<Double,Integer>();
		
		// For w = 35 the multiplier is 2^35 - 1, which is exact in a double.
		double multValue = Math.pow(2,w)-1;
		
		// The check holds for w from 2 up: for w = 1 the multiplier is 1 and 1/1 is not above 1,
		// and past 53 bits 2^w - 1 rounds to 2^w so the second ratio reaches 1.
		if (multValue / Math.pow(2,w-1) > 1 && multValue / Math.pow(2,w) < 1){
		
		double[] randomList = this.generateRandomNumbers(range, expectedBucketsCount);
		double y;
		int counter = 0;
		
		double _2POWw = Math.pow(2,w);
		
		for (double k:randomList){
			// This equals -k mod 2^w; with w = 35 and keys below 100 each distinct key gets its
			// own value, so only repeated keys collide.
			y = (multValue * k) % _2POWw;
			if (map.containsKey(y)){
				map.put(y, map.get(y)+1);
				counter++;
			}
			else {
				map.put(y, 1);
			}
		}
		
		return counter;
		}
		
		System.out.println("Incorrect value of A (Formula of A is not correct). Choose A according to the task description.");
		return -1;
	}
	
	
	public static void main(String[] args){
		HashFunctionProblem hf = new HashFunctionProblem();
		// With count 10 and step 2 the sweep covers i = 1, 3, ..., 19.
		int length = 10;
		int step = 2;	
		HashMap<String, double[]> ys = new HashMap<String, double[]>();
		
		System.out.println("===Division=Method==========");
		
		// Keys below 100 are hashed into 20 remainders.
		double yTemp[] = hf.divisionMethod(100, 20, length, step);
		
		
		if (yTemp == null){
			System.out.println("Something wrong with division method. Check your implementation, formula and all its parameters.");
			System.exit(-1);
		}
		
		ys.put("divisionMethod", yTemp);
		
		for (double y : ys.get("divisionMethod")){
			System.out.println(y);
		}
		
		
		System.out.println("============================");
		System.out.println("===Multiplication=Method====");
		
		// d = 20 and w = 35 pass the w > d check.
		yTemp = hf.multiplicationMethod(100, 20, length, 35, step);
		if (yTemp == null){
			System.out.println("Something wrong with multiplication method. Check your implementation, formula and all its parameters.");
			System.exit(-1);
		}
		ys.put("multiplicationMethod", yTemp);
		
		for (double y : ys.get("multiplicationMethod")){
			System.out.println(y);
		}
		
		// x repeats the sweep bounds of both methods, so its ten values line up with each y
		// series.
		double x[] = new double[(2*length - (int)(0.1*length))/step + 1];
		int index = 0;
		
		for (int i = (int)(0.1*length);i<=2*length;i=i+step){
			x[index] = i;
			index++;
		}
		
		// The first argument, if given, names the CSV file.
		hf.generateCSVOutputFile(args.length > 0 ? args[0] : "requestedFile3.csv",x,ys);
		
	}

}
