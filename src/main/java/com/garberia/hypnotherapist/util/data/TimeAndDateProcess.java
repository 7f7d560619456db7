/*
 * Works on timestamp strings in "yyyy-MM-dd HH:mm" form, measuring the gap between two of them in
 * whole minutes and presenting it as a minute count, a comparison, "XhYmin" text or a
 * SpannableString. DateToWeek instead builds a date label with a localized weekday name. When
 * parsing fails the exception is printed and the difference stays 0, so callers see 0 minutes or
 * false.
 */
package com.garberia.hypnotherapist.util.data;

import android.content.Context;
import android.text.SpannableString;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.MySpannable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeAndDateProcess {
	
	/**
	 * Returns end minus start in minutes, negative when end is earlier; 22:30 to 06:15 the next
	 * day gives 465.
	 */
	public static int Differ(String startTime,String endTime){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long diff = 0;
		long nm = 1000 * 60;// one minute in milliseconds
		try {
			diff = df.parse(endTime).getTime() - df.parse(startTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return (int) (diff / nm);
	}
	/**
	 * True only when time1 is more than three minutes after time2; a gap of exactly three minutes,
	 * or a negative gap, gives false.
	 */
	public static boolean IsLarger(String time1,String time2){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long diff = 0;
		long nm=3 * 1000 * 60;// three minutes in milliseconds
		try {
			diff = df.parse(time1).getTime() - df.parse(time2).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		boolean flag = false;
		if (diff>0) {
			if (diff>nm) {
				flag=true;
			}
		}
		return flag;
	}
	public static String InBed(String bed_time,String up_time)
	{
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long diff = 0;
		long nm = 1000 * 60;// one minute in milliseconds
		try {
			diff = df.parse(up_time).getTime() - df.parse(bed_time).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// For 465 minutes, m is 7 and f is 45, so the result is "7h45min".
		int difi = (int) (diff / nm);
		int m=difi/60;
		int f=difi%60;
		return m+"h"+f+"min";
	}
	public static SpannableString InBed4Span(String bed_time,String up_time)
	{
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long diff = 0;
		long nm = 1000 * 60;// one minute in milliseconds
		try {
			diff = df.parse(up_time).getTime() - df.parse(bed_time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
        int difi=(int) (diff / nm);
		String time1=String.valueOf(difi/60);
		String time2=String.valueOf(difi%60);
		// The pieces are handed to MySpannable.setText in this order, with an empty first element.
		String[] time={"",time1,"h",time2,"min"};
		return MySpannable.setText(time);
	}
	/**
	 * Same minute count as Differ, with bed time first and up time second.
	 */
	public static int InBedint(String bed_time,String up_time){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long diff = 0;
		long nm = 1000 * 60;// one minute in milliseconds
		try {
			diff = df.parse(up_time).getTime() - df.parse(bed_time).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (int) (diff / nm);
	}
	public static String DateToWeek(Context context,String bed_time,String up_time)
	{   
		// Either argument being null yields null.
		if(bed_time!=null&&up_time!=null){
			 String[] str={context.getString(R.string.sunday),context.getString(R.string.monday),context.getString(R.string.tuesday),context.getString(R.string.wednesday),
					 context.getString(R.string.thursday),context.getString(R.string.friday),context.getString(R.string.saturday)};
			 Calendar cal = null;
		  	 String date=null;
		  	 int number=0;
			 // Only the date part is parsed; parse reads from the start of up_time and ignores the
			 // trailing time.
			 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			  try {
					Date d = df.parse(up_time);
					cal=Calendar.getInstance();
					cal.setTime(d);
				} catch (Exception e) {
					e.printStackTrace();
				}
			String s=bed_time.substring(0, 10);
			String p=up_time.substring(0, 10);
			// The first ten characters of each timestamp are compared to tell whether bed and up
			// fall on the same calendar day.
			if(s.equals(p)){
				// DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so subtracting 1 indexes str,
				// which starts at Sunday.
				number=cal.get(Calendar.DAY_OF_WEEK)-1;
				date=up_time.substring(0, 4)+"年"+up_time.substring(5, 7)+"月"+up_time.substring(8, 10)+"日 "+str[number];
			}else{
				number=cal.get(Calendar.DAY_OF_WEEK)-1;
				// Different days give a range label such as "07-08日", using the year and month of
				// up_time.
				date=up_time.substring(0, 4)+"年"+up_time.substring(5, 7)+"月"+bed_time.substring(8, 10)+"-"+up_time.substring(8,10)+"日 "+str[number]; 
				
			}
			return date;
		}else{	
			return null;
		}
	}
}
