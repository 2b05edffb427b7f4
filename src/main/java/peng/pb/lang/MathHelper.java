/*
 * Reports whether Double.parseDouble accepts num; any exception means false.
 */
package peng.pb.lang;

public class MathHelper {
	
	public static boolean isNum(String num){
		boolean boo =true;
		try{
			Double.parseDouble(num);
		}catch(Exception e){
			boo = false;
		}
		return boo;
	}
}
