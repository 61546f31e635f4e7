/*
 * Packs a 21-digit SIP account, an 11-digit mobile, a seconds timestamp and a validity-day digit
 * into one decimal number, then passes its bytes to BASE64Encoder. unCompress reverses this and
 * rejects stale stamps. Only 13 account digits are kept.
 */
package cc.telnevia.common.util;

import java.math.BigInteger;
import java.util.Date;

/**
 * Sip帐号压缩,保护sip安全
 */
public class SipCompress {

	// 允许误差时间,以秒为单位
	private final static long deviation = 30 * 60;

	/**
	 * @param sipnum, sip帐号
	 * @param mobile, 手机号码
	 * @return 压缩后字串
	 */
	public static String compress(String sipnum, String mobile) {
		return compress(sipnum, mobile, 0);
	}

	/**
	 * @param sipnum, sip帐号
	 * @param mobile, 手机号码
	 * @param validDays 加密信息的有效天数, 0表示只在允许误差时间内有效
	 * @return 压缩后字串
	 */
	public static String compress(String sipnum, String mobile, int validDays) {
		// 解析sipnum
		String shortSip = getShortSip(sipnum);
		// 取当前时间, 精确到秒
		String date = String
				.valueOf(new java.util.Date().getTime()).substring(0, 10);

		// 13位shortSip, 11位mobile, 10位date, 1位validDays
		BigInteger val = new BigInteger(shortSip + mobile + date + validDays);
		return new BASE64Encoder().encode(val.toByteArray());
	}

	/**
	 * 解压字串, 返回字符串为sip帐号&手机号, 数据错误时返回空串, 时间过期时返回-1
	 * @param input 压缩后字串
	 * @return sip帐号&手机号
	 */
	public static String unCompress(String input) {
		try {

			String uncompress = new BigInteger(new BASE64Decoder()
					.decodeBuffer(input)).toString();
			// BigInteger drops leading zeros, so one restored zero keeps the fields at their fixed
			// offsets.
			if (uncompress.length() < 35) {
				uncompress = "0" + uncompress;
			}

			// 获取date及phone
			long time = Long
					.parseLong(uncompress.substring(24, 34) + "000");
			long now = Long.parseLong(String.valueOf(
					new java.util.Date().getTime()).substring(0, 10)
					+ "000");

			// 检验时间是否在有效范围内
			int validDays = Integer
					.parseInt(uncompress.substring(uncompress.length() - 1));
			if (validDays > 0) {
				Date date = DateConvert.longToDateDay(time);
				long validTime = DateConvert.theDateAfter(date, validDays + 1).getTime();

				if (now > validTime) {
					return "-1";
				}
			} else {
				
				// Without validDays, the stamp must lie within 1,800,000 ms, thirty minutes either
				// side of now.
				if(Math.abs(now - time) > deviation * 1000){
					return "-1";
				}
			}
			String mobile = uncompress.substring(13, 24);

			StringBuilder sipnum;

			// sipnum
			sipnum = new StringBuilder();
			sipnum.append(getLongSip(uncompress.substring(0, 13)));

			// mobile
			sipnum.append("&").append(mobile);// 返回sip帐号及手机号

			return sipnum.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any decode or parse failure yields an empty string, distinct from "-1" for expiry.
			return "";
		}

	}

	/**
	 * 获取压缩后的13位短帐号
	 */
	private static String getShortSip(String sipnum) {
		StringBuilder shortSip = new StringBuilder();
		// For 075500010300010101011, this keeps 755, 01 and 01010101, giving 7550101010101.
		shortSip.append(sipnum.substring(1, 4));
		shortSip.append(sipnum.substring(6, 8));
		shortSip.append(sipnum.substring(12, 20));

		return shortSip.toString();
	}

	/**
	 * 获取21位长帐号
	 * 
	 * @param shortSip 13位短帐号
	 * @return 长帐号
	 */
	private static String getLongSip(String shortSip) {
		// Reinserts the fixed digits 0, 00, 0300 and a trailing 1 around the three kept groups.
		StringBuilder longSip = new StringBuilder();

		// 0755
		longSip.append("0" + shortSip.substring(0, 3));

		// 0001
		longSip.append("00" + shortSip.substring(3, 5));

		// 0300010101011
		longSip.append("0300" + shortSip.substring(5, 13) + "1");

		return longSip.toString();
	}

	/**
	 * A round trip that prints the account, its compressed form and
	 * 075500010300010101011&13800000000.
	 */
	public static void main(String[] args) throws Exception {
		String sipnum = "075500010300010101011";
		System.out.println(sipnum);
		String comp = compress(sipnum, "13800000000");
		System.out.println(comp);
		System.out.println(unCompress(comp));
	}

}
