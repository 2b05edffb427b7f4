/*
 * Static helpers for loose string input: null or blank values are swapped for defaults, date-time
 * text becomes a Calendar, non-blank parts are joined with a separator, and texts found between
 * two markers are collected. Joining relies on the one-argument isNull to decide what counts as
 * blank, and hasSame keeps the collected texts unique.
 */
package peng.pb.helper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ObjectHelper {
	/**
	 * 检查字符串是不是null的 返回原字母或默认字母，默认编码为UTF-8
	 * @param str
	 * @param returnStr
	 * @return
	 */
	public static String isNull(String str,String returnStr){
		return isNull(str, returnStr, "UTF-8");
	}
	/**
	 * @param str 原字符串
	 * @param returnStr 返回字符串 可为默认值
	 * @param encoding 编码
	 * @return
	 */
	public static String isNull(String str,String returnStr,String encoding){
		 
		// "".endsWith(x) is true only for an empty x, so null or whitespace-only input returns
		// returnStr untouched, without any re-encoding.
		if(str== null || "".endsWith(str.trim())){
			return returnStr;
		}
		
		try{
			String eco = "UTF-8";
			// The bytes are taken as UTF-8 and read again in encoding. An unsupported encoding is
			// printed and str is returned unchanged.
			if(!eco.equals(encoding)){
				str=new String(str.getBytes(eco),encoding);
			}
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		
				
		return str;
	}
	/**
	 * 检查字符串是不是null的 返回原字母或默认字母
	 * @param str 原字符串
	 * @param returnStr 默认字符串
	 * @return
	 */
	public static String isNull(String str,int returnStr){
		return isNull(str, String.valueOf(returnStr));
	}
	 
	public static Calendar getData(String dataStr){
		// Expects year-month-day, optionally followed by a space and hours:minutes[:seconds].
		// Blank input returns null, and null input throws from trim.
		Calendar calendar = null;
		if (!dataStr.trim().equals("")) {
			calendar = Calendar.getInstance();
			String [] strs = dataStr.split(" ");
			String [] datas = strs[0].split("-");
			// Without a time part, the hour, minute and second keep the current time's values from
			// getInstance.
			if (strs.length>1) {
				String []backDay = strs[1].split(":");
				calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(backDay[0]));
				calendar.set(Calendar.MINUTE, Integer.parseInt(backDay[1]));
				if (backDay.length>2) {
					// Points are removed and two digits kept, so "07.5" gives second 7.
					calendar.set(Calendar.SECOND, Integer.parseInt(backDay[2].replace(".", "").substring(0, 2)));
				}
			}
			calendar.set(Calendar.YEAR, Integer.parseInt(datas[0]));
			// Calendar months count from 0, so the month in the text is lowered by one.
			calendar.set(Calendar.MONTH, Integer.parseInt(datas[1])-1);
			calendar.set(Calendar.DATE, Integer.parseInt(datas[2]));
		}
		return calendar;
	}
	/**
	 * True when any entry is null or blank; a null or empty array gives false.
	 */
	public static boolean isNull(String[] param){
		boolean boo = false;
		if(param != null){
			for(int i=0;i<param.length;i++){
				if(param[i] == null || param[i].trim().equals("")){
					boo = true;
					break;
				}
			}
		}
		return boo;
	}
	public static boolean isNull(String param){
		// Wrapped in a one-element array, so a null string counts as blank.
		return isNull(new String[]{param});
	}
	/**
	 * 按分隔符组合数据 先将数组每个元素外加分隔符后连接后去除后加的第一个分隔符
	 * @param strS
	 * @param fuhao
	 * @return
	 */
	public static String combination(String[] strS, String fuhao){
		StringBuffer sBuffer = new StringBuffer();
		for(int i=0;i<strS.length;i++){
			if(!isNull(strS[i])){
				sBuffer.append(fuhao).append(strS[i]);	
			}
		}
		// For {"a", " ", "b"} and ",", the buffer holds ",a,b" and the first separator is cut,
		// giving "a,b"; if nothing is kept the result is empty.
		if(sBuffer.length() > 0){
			sBuffer.delete(0, fuhao.length());
		}
		return sBuffer.toString();
	}
	public static String combination(List<String> list, String fuhao){
		StringBuffer sBuffer = new StringBuffer();
		for(int i=0;i<list.size();i++){
			if(!isNull(list.get(i))){
				sBuffer.append(fuhao).append(list.get(i));
			}
		}
		if(sBuffer.length() > 0){
			sBuffer.delete(0, fuhao.length());
		}
		return sBuffer.toString();
	}
	
	 
	 
	/**
	 * 取得Map的值
	 * @param map
	 * @param key
	 * @return
	 */
	public static String getValue(Map<String, Object> map, String key){
		// The key is lower-cased before lookup, so it must not be null and map keys match only in
		// lower case; null and empty-string values both give "".
		Object object = map.get(key.toLowerCase());
		return object == null || "".equals(object) ? "" : object.toString();
	}
	public static List<String> getStrRepList(String str){
		return getStrRepList(str, "&", "&");
	}
	public static List<String> getStrRepList(String str,String jieFu,String jieFuEnd){
		return getStrRepList(str, jieFu, jieFuEnd, "", "");
	}
	/**
	 * 从字符串中得到要匹配的字符串
	 * @param str
	 * @param jieFu
	 * @param jieFuEnd
	 * @return
	 */
	public static List<String> getStrRepList(String str,String jieFu,String jieFuEnd,String xieFu,String xieFuEnd){
		// strTi is the text not yet scanned: each pass cuts past jieFu, takes what lies before the
		// next jieFuEnd and moves beyond it. With markers "{" and "}", "a{x}b{y}" gives ["x",
		// "y"], or ["[x]", "[y]"] with xieFu "[" and xieFuEnd "]"; empty pieces and repeats are
		// skipped.
		String strTi = str;List<String> list = new ArrayList<String>(); String str1="";
		while(strTi.indexOf(jieFu) != -1 && strTi.indexOf(jieFuEnd) != -1){
			strTi = strTi.substring(strTi.indexOf(jieFu)+jieFu.length());
			if(str.indexOf(jieFu) != -1 ){
				if(str1.indexOf(jieFuEnd)>str1.indexOf(jieFu)){
					strTi = strTi.substring(strTi.indexOf(jieFu)+jieFu.length());
				}else{
					str1 = strTi.substring(0, strTi.indexOf(jieFuEnd));
					strTi = strTi.substring(strTi.indexOf(jieFuEnd)+jieFuEnd.length());
					if(!str1.equals("") && !hasSame(xieFu+str1+xieFuEnd, list)){
						list.add(xieFu+str1+xieFuEnd);
					}
				}
 			}
		}str1=null;
		return list;
	}
	
	private static boolean hasSame(String str,List<String> list){
		
		// Only str is trimmed; list entries are compared as stored.
		for(String string:list){
			if(string.equals(str.trim())){
				return true;
			}
		}
		
		return false;
	}
 
}
