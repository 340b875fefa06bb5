/*
 * Static helpers that turn epoch milliseconds and date strings into each other, describe a date
 * relative to now, parse numbers leniently, join and split strings, and run small file and pattern
 * checks. Most date helpers build a fresh SimpleDateFormat per call, while the yyyy-MM-dd
 * HH:mm:ss, yyyy-MM-dd and yyyy/MM/dd patterns come from per-thread cached formatters declared
 * near the end of the class. describeRelativeTime and isToday parse through parseDateTimeOrNull
 * and compare against the device clock, and describeRelativeTime first shifts from GMT+08 through
 * TimeZoneUtils when the device is in another zone. Most parse helpers catch failures and return
 * -1, null, 0 or a default instead of throwing.
 */
package com.galdara.commonbase.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class CommonUtils {
	
	/**
	 * Formats in the device default time zone and locale; time is unboxed, so a null Long throws
	 * NullPointerException.
	 */
	public static String formatTimestamp(Long time,String format){
		SimpleDateFormat sdf= new SimpleDateFormat(format);
		return sdf.format(new Date(time));
	}
	/**
	 * Same behaviour as formatTimestamp; every fixed-pattern formatter below routes through this
	 * one.
	 */
	public static String formatTimestampCustom(Long time,String format){
		SimpleDateFormat sdf= new SimpleDateFormat(format);
		return sdf.format(new Date(time));
	}
	
	public static String formatDateTime(Long time){
		return formatTimestampCustom(time, "yyyy-MM-dd HH:mm:ss");
	}
	public static String formatHourMinute(Long time){
		return formatTimestampCustom(time, "HH:mm");
	}
	public static String formatYear(Long time){
		return formatTimestampCustom(time, "yyyy");
	}

	public static String formatDate(Long time){
		return formatTimestampCustom(time, "yyyy-MM-dd");
	}
	public static String formatDateHourMinute(Long time){
		return formatTimestampCustom(time, "yyyy-MM-dd HH:mm");
	}
	public static String formatChineseDateTime(Long time){
		return formatTimestampCustom(time, "yyyy年MM月dd日 HH时mm分");
	}

	public static String formatMonthDayTime(Long time){
		// The pattern keeps a slash after the day, so the output has the form MM/dd/ HH:mm.
		return formatTimestampCustom(time, "MM/dd/ HH:mm");
	}

	public static String formatHour(Long time){
		return formatTimestampCustom(time, "HH");
	}

	/**
	 * Month and day are unpadded, so the ninth day of the third month prints as yyyy-3-9.
	 */
	public static String formatShortDate(Long time){
		return formatTimestampCustom(time, "yyyy-M-d");
	}

    public static String formatShortSlashDate(Long time){
        return formatTimestampCustom(time, "yyyy/M/d");
    }

    public static String formatShortSlashDateTime(Long time){
        return formatTimestampCustom(time, "yyyy/M/d HH:mm");
    }

	public static String formatSlashDate(Long time){
		return formatTimestampCustom(time, "yyyy/MM/dd");
	}
	/**
	 * Returns -1 through tryParse instead of throwing when the string does not match.
	 */
	public static Long parseDateTime(String dateString) {
		return tryParse(dateString, "yyyy-MM-dd HH:mm:ss");
	}

	public static Long parseDate(String dateString) {
		return tryParse(dateString, "yyyy-MM-dd");
	}

	public static Long parseTime(String timeString) {
		return tryParse(timeString, "HH:mm:ss");
	}
	
	/**
	 * When dateString does not match from, tryParse yields -1, and that instant, one millisecond
	 * before the epoch, is what gets formatted in the to pattern.
	 */
	public static String convertDateFormat(String dateString,String from,String to){
		Long time=tryParse(dateString, from);
		SimpleDateFormat sdf= new SimpleDateFormat(to);
		return sdf.format(new Date(time));
	}

	/**
	 * Parses the unpadded yyyy/M/d form and writes it back zero-padded as yyyy-MM-dd, so a
	 * single-digit month or day gains a leading zero; any exception gives null.
	 */
	public static String normalizeSlashDate(String dateString){
		try{
			SimpleDateFormat sdf= new SimpleDateFormat("yyyy/M/d");
			Long time=sdf.parse(dateString).getTime();
			return formatDate(time);
		}
		catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}
	/**
	 * Uses this thread's cached yyyy-MM-dd HH:mm:ss formatter and returns null when the text does
	 * not parse.
	 */
	public static Date parseDateTimeOrNull(String dateString) {
		return tryParse(dateString, dateTimeFormat.get());
	}
	/**
	 * Epoch milliseconds for dateString in format, or -1 on any exception, including a malformed
	 * pattern, so callers treat -1 as the failure value.
	 */
	public static Long tryParse(String dateString,String format){
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			return sdf.parse(dateString).getTime();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return -1L;
	}

	
	/**
	 * Returns null on ParseException only; any other exception from the given formatter propagates
	 * to the caller.
	 */
	public static Date tryParse(String dateString,SimpleDateFormat df){
		try {
			return df.parse(dateString);
		}
		catch(ParseException ex){
		}
		return null;
	}
	
	public static String formatDateTimeValue(Date date){
		return dateTimeFormat.get().format(date);
	}
	
	/**
	 * Input is read as GMT+08 wall-clock time; on other devices the parsed instant is shifted into
	 * the default zone before comparing with now. On the same calendar day the result is whole
	 * minutes or whole hours elapsed: 40 minutes ago gives 40分钟前, and 150 minutes gives 2小时前
	 * because 9,000,000 / 3,600,000 truncates to 2.
	 */
	public static String describeRelativeTime(String dateString){

		String result;
		Date time ;
		if(TimeZoneUtils.isDeviceInGmt8()){
			time=parseDateTimeOrNull(dateString);
		}
		else{
			Date origin=parseDateTimeOrNull(dateString);
			time=TimeZoneUtils.convertTimeZone(origin, TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
		}
		// Reached when parsing fails, since convertTimeZone passes a null date through as null.
		if (time == null){
			return "Unknown";
		}
		Calendar c = Calendar.getInstance();

		if(dateFormat.get().format(c.getTime()).equals(dateFormat.get().format(time))){
			int h=(int)((c.getTimeInMillis()-time.getTime())/3600000);
			if(h==0){
				long i=(c.getTimeInMillis()-time.getTime())/60000;
				// Clamps to 1, so anything under a minute, including a time slightly in the
				// future, reads as one minute.
				i=i>1?i:1;
				return i+"分钟前";
			}
			return h+"小时前";
		}
		// Day counts come from local milliseconds (UTC plus the zone offset) divided by 86,400,000,
		// so a day boundary here is local midnight.
		long t1 = (time.getTime() + c.getTimeZone().getOffset(time.getTime())) / (24 * 3600 * 1000);
		long t2 = (c.getTimeInMillis() + c.getTimeZone().getOffset(c.getTimeInMillis())) / (24 * 3600 * 1000);
		int days=(int)(t2-t1);

		// Reached only when the yyyy-MM-dd strings differed, so days counts local-midnight
		// crossings: one gives 昨天, two give 前天, 3 to 30 give a day count, and 31 to 124 fall into
		// one-, two- or three-month buckets of 31 days each.
		if(days==0){
			int h=(int)((c.getTimeInMillis()-time.getTime())/3600000);
			if(h==0){
				long i=(c.getTimeInMillis()-time.getTime())/60000;
				i=i>1?i:1;
				result= i+"分钟前";
			}
			else {
				result= h+"小时前";
			}
		}
		else if(days==1){
			result= "昨天";
		}
		else if(days==2){
			result="前天 ";
		}
		else if(days>2&&days<31){
			result=days+"天前";
		}
		else if(days>=31&&days<=62){
			result="一个月前";
		}
		else if(days>62&&days<=93){
			result="2个月前";
		}
		else if(days>93&&days<=124){
			result="3个月前";
		}
		else{
			result=dateFormat.get().format(time);
		}

		return result;
		
	}
	
	/**
	 * Expects dateString to start with yyyy-MM-dd, since the fixed offsets 0-4, 5-7 and 8-10 read
	 * year, month and day; a shorter string throws StringIndexOutOfBoundsException, and blank
	 * input returns an empty string.
	 */
	public static String describeDayLabel(String dateString) {
		if (isBlank(dateString)){  return "";  }
		String result = "";
		String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		SimpleDateFormat sdf= new SimpleDateFormat("MM-dd");
		// Today's month and day come from an MM-dd string, so substring(0, 2) is the month and
		// substring(3) is the day.
		String nows=sdf.format(new Date());
		
		int nowDay = toIntOrZero(nows.substring(3));
		int nowMon = toIntOrZero(nows.substring(0, 2));
		int nowYear = Calendar.getInstance().get(Calendar.YEAR);

		int currentMonth = toIntOrZero(dateString.substring(5, 7));
		int currentDay = toIntOrZero(dateString.substring(8, 10));
		int currentYear = toIntOrZero(dateString.substring(0, 4));

		// Date(int, int, int) takes the year as an offset from 1900
		Date date = new Date(currentYear - 1900, currentMonth - 1, currentDay);
		if (currentDay == nowDay && currentMonth== nowMon && currentYear == nowYear) {
			result = "今天" + " / " + weekDays[getDayOfWeekIndex(new Date())];
		} else if (currentDay == nowDay - 1 && currentMonth== nowMon && currentYear == nowYear) {
			// This branch only matches within the same month and year, so on the first of a month
			// the previous day falls through to the MM/dd form; the weekday is today's index plus
			// 6 mod 7, so Sunday 0 gives 6.
			result = "昨天"  + " / "
					+ weekDays[(getDayOfWeekIndex(new Date()) + 6) % 7];
		} else {
			// Pads month and day to two digits, giving the form MM/dd / weekday.
			if (currentMonth < 10) {
				result += "0";
			}
			result += currentMonth + "/";
			if (currentDay < 10) {
				result += "0";
			}
			result += currentDay + " / " + weekDays[getDayOfWeekIndex(date)];

		}

		return result;
	}

	/**
	 * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to
	 * 6, matching the Sunday-first weekDays array in describeDayLabel.
	 */
	public static int getDayOfWeekIndex(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int index = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (index < 0) {
			index = 0;
		}
		return index;
	}
	
	/**
	 * Compares yyyy-MM-dd strings in the default zone, so any time on the current local date
	 * counts; unparseable input gives false.
	 */
	public static boolean isToday(String dateString){
		Date date=parseDateTimeOrNull(dateString);
		Date today=new Date();
		return (date!=null&&dateFormat.get().format(today).equals(dateFormat.get().format(date)));
	}
	
	/**
	 * Strips the dashes from today's yyyy-MM-dd, giving an eight-digit yyyyMMdd number that sorts
	 * in date order.
	 */
	public static long getTodayNumber(){
        Calendar now = Calendar.getInstance();
		return Long.parseLong(dateFormat.get().format(now.getTime()).replace("-",""));
	}

	public static String getCurrentDateTime(){
        Calendar now = Calendar.getInstance();
        return dateTimeFormat.get().format(now.getTime());
	}

    public static String getCurrentSlashDate(){
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy/M/d");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

	public static String getCurrentDate(){
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * Parses both strings as yyyy-MM-dd HH:mm:ss and returns end minus start in whole seconds,
	 * truncated toward zero and negative when end is earlier; if either parse fails, diff stays 0
	 * and the result is 0.
	 */
	public static long secondsBetweenDateTimes(String start,String end){
		long diff=0;
		try {
			long c=dateTimeFormat.get().parse(start).getTime();
			long n=dateTimeFormat.get().parse(end).getTime();
			diff=n-c;
		} catch (Exception e) {

			e.printStackTrace();
		}
		return diff/1000;

	}

	/**
	 * Same as secondsBetweenDateTimes but with the yyyy-MM-dd pattern, so both values are
	 * midnights in the default zone.
	 */
	public static long secondsBetweenDates(String start,String end){
		long diff=0;
		try {
			long c=dateFormat.get().parse(start).getTime();
			long n=dateFormat.get().parse(end).getTime();
			diff=n-c;
		} catch (Exception e) {

			e.printStackTrace();
		}
		return diff/1000;

	}

    /**
     * Same again with the yyyy/MM/dd pattern, returning 0 when either string fails to parse.
     */
    public static long secondsBetweenSlashDates(String start,String end){
        long diff=0;
        try {
            long c=slashDateFormat.get().parse(start).getTime();
            long n=slashDateFormat.get().parse(end).getTime();
            diff=n-c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff/1000;
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance through
     * initialValue; the helpers above read these through get().
     */
    private static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>(){
		@Override
		protected SimpleDateFormat initialValue() {
			return createDateTimeFormat();
		}

		protected SimpleDateFormat createDateTimeFormat(){
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};

	private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>(){
		@Override
		protected SimpleDateFormat initialValue() {
			return createDateFormat();
		}

		protected SimpleDateFormat createDateFormat(){
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	private static final ThreadLocal<SimpleDateFormat> slashDateFormat = new ThreadLocal<SimpleDateFormat>(){
		@Override
		protected SimpleDateFormat initialValue() {
			return createSlashDateFormat();
		}

		protected SimpleDateFormat createSlashDateFormat(){
			return new SimpleDateFormat("yyyy/MM/dd");
		}
	};

	// String Functions //
	public static boolean isBlank(String s){
		// Null and empty count as blank; otherwise only space, tab, carriage return and newline
		// count as whitespace, so a string made of any other character is not blank.
		if (s == null || "".equals(s)){
			return true;
		}
		for(int i = 0; i < s.length(); i++){
			char c = s.charAt(i);
			if(c != ' ' && c != '\t' && c != '\r' && c != '\n'){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * matches() requires the whole text to fit: word characters with optional -, + or . joined
	 * parts, an @, then a domain containing at least one dot.
	 */
	private static final Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	public static boolean isEmail(String email) {
		if ((email != null) && (email.trim().length() != 0))
			return emailPattern.matcher(email).matches();
		return false;
    }
	
	/**
	 * Matching is case-sensitive and only needs the text to end in one of the listed names, with
	 * no dot required, so photo.PNG fails and anything ending in png passes.
	 */
	private static final Pattern imagePattern=Pattern.compile(".*?(gif|jpeg|png|jpg|bmp)");
	public static boolean isImageFile(String file) {
		if ((file != null) && (file.trim().length() != 0))
			return imagePattern.matcher(file).matches();
		return false;
    }

    private static final Pattern urlPattern=Pattern.compile("^(https|http)://.*?$(net|com|.com.cn|org|me|)");
    public static boolean isWebUrl(String url){
        if((url!=null)&&(url.trim().length()!=0))
            return  urlPattern.matcher(url).matches();
        return  false;
    }
	
	/**
	 * Null, empty, non-numeric and out-of-range input all yield d.
	 */
	public static int parseIntOrDefault(String s,int d){
		int result=d;
		try{
			result=Integer.parseInt(s);
		}
		catch(Exception ex){
			result=d;
		}
		return result;
	}
	
	/**
	 * Parses o.toString(), so an Integer 5 gives 5, but a Double 5.0 gives 0 because the text 5.0
	 * is not an integer.
	 */
	public static int toIntOrZero(Object o){
		if(o==null){
			return 0;
		}
		return parseIntOrDefault(o.toString(), 0); 
	}
	
	public static long parseLongOrZero(String s){
		long result=0;
		try{
			result=Long.parseLong(s);
		}
		catch(Exception ex){
			result=0;
		}
		return result;
	}
	
	/**
	 * Boolean.parseBoolean returns true only for the text true in any letter case and false for
	 * everything else, including null.
	 */
	public static boolean parseBooleanSafe(String s){
		boolean result=false;
		try{
			result=Boolean.parseBoolean(s);
		}
		catch(Exception ex){
			
		}
		return result;
	}
	
	/**
	 * Reads lines in the platform default charset and appends <br> after each, so a\nb becomes
	 * a<br>b<br>; on IOException the text read so far is returned, and close failures in finally
	 * are ignored.
	 */
	public static String readLinesAsHtml(InputStream inputStream){
		 StringBuffer sb = new StringBuffer();
		 
		 InputStreamReader isr = new InputStreamReader(inputStream);
		 BufferedReader br = new BufferedReader(isr);
		 try {
		  String line = br.readLine();
		  while (line != null) {
			   sb.append(line + "<br>");
			   line = br.readLine();
		  }
		 } catch (IOException e) {
		  e.printStackTrace();
		 } finally {
		  try {
		   isr.close();
		   isr.close();
		   br.close();
		   if (inputStream != null) {
		    inputStream.close();
		   }
		  } catch (IOException e) {
		  }
		 }
		 return sb.toString();
		}

	/**
	 * Clamps instead of throwing: start is forced into 0 to the string length, a negative length
	 * becomes 1, and end stops at the string end, so start 3 and length 10 on hello give lo; null
	 * data gives an empty string.
	 */
	public static String safeSubstring(int start,int length, String data){
		if(data==null){
			return "";
		}
		int strLen=data.length();

		if(start<0){
			start=0;
		}
		if(start>strLen){
			start=strLen;
		}
		length=length<0?1:length;
		int end=start+length;
		if(end>strLen){
			end=strLen;
		}

		return data.substring(start,end);
	}

	public static int getCurrentWeekNumber(){
		return getWeekOfYear(new Date());
	}
	
	/**
	 * Weeks start on Monday; Calendar's WEEK_OF_YEAR is reduced by one, and a result of 0, which
	 * comes from Calendar week 1, is reported as 52.
	 */
	public static int getWeekOfYear(Date date){
		Calendar cal=Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTime(date);
		int week=cal.get(Calendar.WEEK_OF_YEAR)-1;
		if(week==0){
			week=52;
		}
		if(week<=0){
			week=1;
		}
		return week;
	}
	/**
	 * Returns year, month and day of the local date in that order, each 0 if its part does not
	 * parse.
	 */
	public static int[] getTodayParts(){
		int[] result=new int[3];
		String now=formatCurrent("yyyy-MM-dd");
		String[] numbers=now.split("-");
		for(int i=0;i<3;i++){
			try{
				result[i]=Integer.parseInt(numbers[i]);
			}
			catch(Exception ex){
				result[i]=0;
			}
		}
		return result;
	}

	public static String formatCurrent(String format){
		SimpleDateFormat sdf= new SimpleDateFormat(format);
		return sdf.format(new Date());
	}

	/**
	 * An empty list gives an empty string, and separators go only between elements, so [a, b, c]
	 * gives a,b,c.
	 */
	public static String joinWithComma(List<String> list){
		if(list==null){
			return null;
		}
		StringBuilder sb=new StringBuilder();
		boolean first=true;
		for(String next:list){
			if(first){
				first=false;
			}
			else{
				sb.append(",");
			}
			sb.append(next);
		}
		return sb.toString();
	}

	public static String joinWithSemicolon(List<String> list){
		if(list==null){
			return null;
		}
		StringBuilder sb=new StringBuilder();
		boolean first=true;
		for(String next:list){
			if(first){
				first=false;
			}
			else{
				sb.append(";");
			}
			sb.append(next);
		}
		return sb.toString();
	}

	/**
	 * Arrays.asList returns a fixed-size list backed by the split array, so it cannot be cleared
	 * or grown; String.split drops trailing empty strings, so a;b; gives [a, b].
	 */
	public static List<String> splitBySemicolon(String source){
		return Arrays.asList(source.split(";"));
	}

	/**
	 * Edits source in place and returns it, keeping the first occurrence of each value in original
	 * order through LinkedHashSet; source must support clear and addAll.
	 */
	public static List<String> removeDuplicates(List<String> source){
		Set<String>set=new LinkedHashSet<String>();
		set.addAll(source);
		source.clear();
		source.addAll(set);
		return source;
	}

	/**
	 * A null or empty path gives false, and any exception thrown during the check is also reported
	 * as false.
	 */
	public static boolean fileExists(String file){
		if (TextUtils.isEmpty(file)) {
			return false;
		}

		try {
			File f = new File(file);
			if (!f.exists()) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * A plain substring test for .html, .com, .cn or scheme anywhere in the text; a null url
	 * throws NullPointerException.
	 */
	public static boolean looksLikeUrl(String url){
		return url.contains(".html")||url.contains(".com")||url.contains(".cn")||url.contains("scheme");
	}

	public static String nullToEmpty(String value){
		if(value==null){
			return "";
		}
		return value;
	}
}
