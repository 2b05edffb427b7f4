/*
 * Does decimal arithmetic on numbers written as digit strings, so results keep exact decimal
 * digits. Signs are handled before digits, with add and minus handing each other the signed cases,
 * and getAlign pads both operands to one shape so loops can walk them digit by digit. multiply
 * sums shifted partial products through add, chu divides by repeated minus, and sheRu rounds
 * through add. Results pass through convert and moveLing, so a whole number can end in a bare
 * point, as "3.".
 */
package peng.pb.lang;

public class Math {
	
	/**
	 * 两个同类型浮点数的加法
	 * @param num1
	 * @param num2
	 * @return
	 */
	public String add(double num1,double num2){
		
		return add(String.valueOf(num1),String.valueOf(num2));
		
	}
	/**
	 * 两个字符串数字的加法
	 * @param num1
	 * @param num2
	 * @return
	 */
	public String add(String num1, String num2){
		String retString = "";
		// a + (-b) is handed to minus as a - b, and (-a) + b as b - a.
		if(num2.charAt(0) == '-'){
			retString = minus(num1, num2.substring(1));
		}else if(num1.charAt(0) == '-'){
			retString = minus(num2, num1.substring(1));
		}else if(MathHelper.isNum(num1) && MathHelper.isNum(num2)){
			
			// For "9.5" and "0.75" the aligned pair is "9.50" and "0.75"; right to left the digits
			// give 5, then 2 carry 1, the point, then 0 carry 1, and the last carry makes "10.25".
			String []numS = getAlign(num1, num2);
			int qianJin = 0, danQianJie = 0;
			for(int i=numS[0].length()-1;i>=0;i--){
				if(numS[0].charAt(i) == '.') {
					retString = '.' + retString;
				}else{
						danQianJie = Integer.parseInt(String.valueOf(numS[0].charAt(i)))
						+ Integer.parseInt(String.valueOf(numS[1].charAt(i))) + qianJin;
						qianJin = danQianJie / 10;
						retString = danQianJie % 10 + retString;
				}
				
			}
			if(qianJin > 0){
				retString = qianJin + retString;
			}
			
		}
		
		return moveLing(convert(retString)); 
	}
	public String minus(double num1,double num2){
		return minus(String.valueOf(num1), String.valueOf(num2));
	}
	
	public String minus(String num1, String num2){
		String retString="", fu="";
		// a - (-b) becomes a + b, and (-a) - b becomes -(a + b) by flipping the sign of the sum.
		if(num2.charAt(0) == '-'){
			retString = add(num1, num2.substring(1));
		}else if(num1.charAt(0) == '-'){
			String addStr = add(num1.substring(1), num2);
			retString = addStr.charAt(0) == '-' ? addStr.substring(1) : '-' + addStr;
		}else if(MathHelper.isNum(num1) && MathHelper.isNum(num2)){
			
			String []numS;
			// The larger magnitude goes first and the sign is put in front: "1.2" - "3.45" aligns
			// as "3.45" and "1.20", giving 2.25 and so "-2.25".
			if(isBig(num1, num2)){
				numS = getAlign(num1, num2);
			}else{
				numS = getAlign(num2, num1);
				fu = "-";
			}
			int qianJian = 0, danQianJie = 0;
			for(int i=numS[0].length()-1;i>=0;i--){
				if(numS[0].charAt(i) == '.'){
					retString = '.' + retString;
				}else{
					danQianJie = Integer.parseInt(String.valueOf(numS[0].charAt(i)))
					- Integer.parseInt(String.valueOf(numS[1].charAt(i))) - qianJian;
					qianJian = danQianJie < 0 ? 1 : 0;
					danQianJie += qianJian * 10;
					retString = danQianJie +retString;
				}
			}
		}
		
		return fu+moveLing(convert(retString)); 
	}
	public String multiply(double num1,double num2){
		return multiply(String.valueOf(num1), String.valueOf(num2));
	}
	/**
	 * 乘法
	 * @param num1
	 * @param num2
	 * @return
	 */
	public  String multiply(String num1,String num2){
		String retString="0";
		if(num2.charAt(0) == '-'){
			String addStr = multiply(num1, num2.substring(1));
			retString = addStr.charAt(0) == '-' ? addStr.substring(1) : '-' + addStr;
		}else if(num1.charAt(0) == '-'){
			String addStr = multiply(num2, num1.substring(1));
			retString = addStr.charAt(0) == '-' ? addStr.substring(1) : '-' + addStr;
		}else if(MathHelper.isNum(num1) && MathHelper.isNum(num2)){
			String []numS = getAlign(num1, num2);
			int dian = numS[0].substring(numS[0].indexOf('.')+1).length();
			int qianJin = 0, danQianJie = 0;
			String addStr = "";
			numS[1] = numS[1].replace(".", ""); numS[0] = numS[0].replace(".", "");
			// Long multiplication: each digit of the second factor, from the right, times the
			// whole first factor gives a partial product, shifted by getLing zeros for its place
			// and summed through add.
			for(int j=numS[1].length()-1;j>=0;j--){
				for(int i=numS[0].length()-1;i>=0;i--){
					danQianJie = Integer.parseInt(String.valueOf(numS[0].charAt(i)))
					* Integer.parseInt(String.valueOf(numS[1].charAt(j))) + qianJin;
					qianJin = danQianJie / 10;
					addStr = danQianJie % 10 + addStr;
				}
				if(qianJin > 0){
					addStr = qianJin + addStr;qianJin = 0;
				}
				retString = add(retString,addStr+getLing(numS[1].length()-1-j));
				addStr = "";
			}
			// Drops the trailing point add leaves on whole numbers. For "1.5" times "2": 15 × 20 =
			// 300, and placing the point 2*dian = 2 digits from the right gives "3.00", returned
			// as "3.". A product shorter than that gets leading zeros: 2 × 3 = 6 gives "0.06".
			retString = retString.substring(0, retString.length()-1); 
			retString = getLing(dian * 2 - retString.length()) + retString;
			dian = retString.length() - dian * 2;
			retString = retString.substring(0, dian) + '.' + retString.substring(dian);
		}
		
		return moveLing(convert(retString));
		
	}
	public String chu(String num1,String num2){
		return chu(num1, num2, 0, 42);
	}
	public String chu(String num1,String num2,int baowei){
		return chu(num1, num2, 0, baowei);
	}
	/**
	 * 除法
	 * @param num1
	 * @param num2
	 * @return
	 */
	public String chu(double num1,double num2,int baowei){
		return chu(String.valueOf(num1), String.valueOf(num2),baowei);
	}
	public String chu(double num1,double num2){
		return chu(String.valueOf(num1), String.valueOf(num2));
	}
	
	public double sheRu(double num1,int wei){
		return Double.parseDouble(sheRu(String.valueOf(num1), wei));
	}
	/**
	 * Rounds half up on the magnitude; a negative number rounds its absolute value and gets its
	 * sign back, so "-2.346" to 2 places gives "-2.35".
	 */
	public String sheRu(String num1,int wei){
		num1 = convert(num1);
		String str = "";
		if(num1.charAt(0) == '-'){
			String str1 = sheRu(num1.substring(1), wei);
			str = str1.charAt(0) == '-' ? str1.substring(1) : '-' + str1;
		}else{
			// Padding against "0." plus wei+1 zeros guarantees wei+1 fraction digits for the cut
			// below, which keeps exactly that many.
			num1 = getAlign(num1,"0."+getLing(wei+1))[0];
			
			num1 = num1.substring(0, num1.indexOf('.')+wei+2);
			int num1Len = num1.length();
			str = num1.substring(0, num1Len-1);
			// isBig is true on equal, so a last digit of 5 or more rounds up. For "2.346" to 2
			// places: str is "2.34", the last digit is 6, adding 0.01 gives "2.35", and the
			// recursive call cuts it again.
			if(isBig(num1.substring(num1Len-1),"5")){
				str = sheRu(add(str,wei>0 ? "0."+getLing(wei-1)+"1" : "1"),wei);
			}
		}
		return str;
	}
	
	private String chu(String num1,String num2,int chi,int baowei){
		// num1 is not converted, since convert turns "0" into "". A zero divisor would never
		// run the subtraction out, so it is refused as Java's own division does.
		num2 = convert(num2);
		if(num2.replace(".", "").matches("0*")){
			throw new ArithmeticException("/ by zero");
		}
		String retString = "";
		if(num2.charAt(0) == '-'){
			String addStr = chu(num1, num2.substring(1), chi,baowei);
			retString = addStr.charAt(0) == '-' ? addStr.substring(1) : '-' + addStr;
		}else if(num1.charAt(0) == '-'){
			String addStr = chu(num1.substring(1), num2, chi,baowei);
			retString = addStr.charAt(0) == '-' ? addStr.substring(1) : '-' + addStr;
		}else if(MathHelper.isNum(num1) && MathHelper.isNum(num2)){
			
			// For 7 / 2 the digits are "7" and "2"; subtraction gives 5, 3, 1, then a negative, so
			// the quotient digit is 3 with remainder 1. Dividing 1 by 2 yields ".5", and the
			// result is "3.5".
			String []numS = getAlign(num1, num2);
			numS[1] = numS[1].replace(".", ""); numS[0] = numS[0].replace(".", "");
			int num2Len = numS[1].length();
			String jianQian="", jianHou = "";
			int jianNum = 1; String num1end = "";
			// getAlign gave both strings equal length, so the whole dividend is taken and the
			// integer quotient is counted by subtracting until the result is negative or zero.
			if(isBig(numS[0], numS[1])){
				num1 = numS[0].substring(0, num2Len);
				jianHou = minus(num1, numS[1]);jianQian = num1;
				while(true){
					if(jianHou.charAt(0) == '-'){
						retString = String.valueOf(jianNum-1); 
						num1end = jianQian + numS[0].substring(num2Len);
						break;
					}else if(jianHou.charAt(0) == '0'){
						retString = String.valueOf(jianNum); 
						num1end = numS[0].substring(num2Len);
						break;
					}
					jianNum++; 
					jianQian = jianHou;
					jianHou = minus(jianQian, numS[1]);
				}
				// A remainder is divided again; being below the divisor it yields a fraction, and
				// the leading "0" that convert puts on "0.5" is cut to ".5".
				if(!num1end.equals("")){
					String chuStr = chu(num1end, numS[1], chi,baowei);
					retString += chuStr.length()>1&&chuStr.charAt(1)=='.' ? chuStr.substring(1) : chuStr;
				}
			}else{
				// A dividend below the divisor gets a zero appended, and chi counts the fraction
				// digits. Digits stop at baowei, and only the first step writes the point. The next
				// digit is 0 when the dividend with its zero is still below the divisor.
				if(chi<baowei){
					retString = chi>0 ? "" : ".";
					String chuStr = chu(numS[0]+getLing(1), numS[1], chi+1,baowei);
					retString += (isBig(numS[0]+getLing(1), numS[1]) ? "" : "0") + chuStr;
						
				}
			}
			
		}
		
		// Fraction digits keep their leading zeros; only the first step trims.
		return chi>0 ? retString : moveLing(convert(retString));
	}
	
	/**
	 * Strips leading zeros and puts "0" before a leading point: "007.5" gives "7.5", "00.5" gives
	 * "0.5", and "0" gives "".
	 */
	private String convert(String num1){
		if(num1.length()>0){
			if(num1.charAt(0) == '0'){
				num1 = convert(num1.substring(1));
			}else if(num1.charAt(0) == '.'){
				num1 = '0' + num1;
			}
		}
		return num1;
	}
	/**
	 * Trims trailing zeros only when there is a point: "2.500" gives "2.5", and "100" stays.
	 */
	private String moveLing(String num1){
		if(num1.indexOf('.')!=-1){
			
			int len = num1.length();
			if(num1.charAt(len-1) == '0'){
				num1 = moveLing(num1.substring(0, len-1));
			}
		}
		
		return num1;
	}
	/**
	 * Pads fractions on the right and integer parts on the left, so both strings have equal length
	 * with the point at the same index: "12.5" and "3.75" give "12.50" and "03.75".
	 */
	private String [] getAlign(String num1,String num2){
		String shu1 = num1.indexOf('.') != -1 ? num1.substring(0, num1.indexOf('.')) : num1;
		String dianHou1 = num1.indexOf('.') != -1 ? num1.substring(num1.indexOf('.') + 1) : "";
		String shu2 = num2.indexOf('.') != -1 ? num2.substring(0, num2.indexOf('.')) : num2;
		String dianHou2 = num2.indexOf('.') != -1 ? num2.substring(num2.indexOf('.') + 1) : "";
		int houLen1 = dianHou1.length(), houLen2 = dianHou2.length();
		dianHou1 += houLen1 < houLen2 ? getLing(houLen2 - houLen1) : "";
		dianHou2 += houLen1 > houLen2 ? getLing(houLen1 - houLen2) : "";
		shu1 += "."+dianHou1; shu2 += "."+dianHou2;
		int shu1Len = shu1.length(), shu2Len = shu2.length();
		shu1 = (shu1Len < shu2Len ? getLing(shu2Len - shu1Len) : "") + shu1;
		shu2 = (shu1Len > shu2Len ? getLing(shu1Len - shu2Len) : "") + shu2;
		return new String []{shu1, shu2};
	}
	
	/**
	 * True when num1 is greater than or equal to num2, decided at the first differing digit from
	 * the left.
	 */
	public boolean isBig(String num1,String num2){
		String []numS = getAlign(num1, num2);
		boolean boo = true;
		int jie = 0, len = numS[0].length();
		for(int i=0;i<len;i++){
			if(numS[0].charAt(i)!='.'){
				jie = Integer.parseInt(String.valueOf(numS[0].charAt(i))) 
				- Integer.parseInt(String.valueOf(numS[1].charAt(i)));
				if(jie > 0) {
					break;
				}else if(jie < 0){
					boo = false;
					break;
				}
			}
		}
		
		return boo;
	}
	
	private String getLing(int len){
		String str = "";
		if(len > 0){
			str = "0"+getLing(len - 1);
		}
		return str;
	}
}
