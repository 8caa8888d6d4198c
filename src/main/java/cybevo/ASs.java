/*
 * Splits a comma string, prints field count, parses field two.
 */
package cybevo;

public class ASs {
	
	public static void main(String args[]) {
		String a = "asd,,aa,g,s,a";
		
		String s[] = a.split(",");
		
		System.out.println(s.length);
		
		Double.parseDouble(s[1]);
		
	}
	

}
