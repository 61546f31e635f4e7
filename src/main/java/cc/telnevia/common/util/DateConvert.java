package cc.telnevia.common.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期转换
 */
public class DateConvert {

	/**
	 * @param time 毫秒时间
	 * @return 该时间所在日的零点
	 */
	public static Date longToDateDay(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		// Midnight in the JVM default time zone.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * @param date 日期
	 * @param days 天数
	 * @return days天后的日期
	 */
	public static Date theDateAfter(Date date, int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Negative days go back; month and year ends roll over.
		cal.add(Calendar.DATE, days);
		return cal.getTime();
	}

}
