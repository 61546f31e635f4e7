/*
 * Tests SipCompress: compress/unCompress round trips give sip&phone, expired tokens give -1, and
 * non-Base64 input gives an empty string. The token helper fakes a creation time by
 * Base64-encoding the bytes of a decimal number built from a fixed digit run, the phone, creation
 * seconds and valid days.
 */
package cc.telnevia.common.util;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.util.Calendar;

import org.junit.Test;

public class SipCompressTest {

	private static final String SIP = "075500010300010101011";
	private static final String RESULT = SIP + "&13800000000";

	// 按compress的方式生成指定时间(毫秒)的压缩串
	private static String token(long millis, int validDays) {
		return new BASE64Encoder().encode(new BigInteger("7550101010101"
				+ "13800000000" + millis / 1000 + validDays).toByteArray());
	}

	@Test
	public void testCompress() {
		assertEquals(RESULT, SipCompress.unCompress(SipCompress.compress(SIP, "13800000000")));
		// 短帐号以0开头
		String sip = "002000020300123456781";
		assertEquals(sip + "&13800000000", SipCompress.unCompress(SipCompress.compress(sip, "13800000000")));
	}

	@Test
	public void testExpired() {
		long now = System.currentTimeMillis();
		// With zero valid days, a token created 31 minutes in the past or in the future counts as
		// expired.
		assertEquals("-1", SipCompress.unCompress(token(now - 31 * 60 * 1000, 0)));
		assertEquals("-1", SipCompress.unCompress(token(now + 31 * 60 * 1000, 0)));
	}

	@Test
	public void testMalformed() {
		assertEquals("", SipCompress.unCompress("%%%"));
	}

	@Test
	public void testValidDays() {
		assertEquals(RESULT, SipCompress.unCompress(SipCompress.compress(SIP, "13800000000", 3)));
		// 前天23:59生成, 有效1天, 从当日零点算起已过期
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(DateConvert.longToDateDay(System.currentTimeMillis()).getTime());
		cal.add(Calendar.DATE, -1);
		cal.add(Calendar.MINUTE, -1);
		// Today's midnight minus one day and one minute is 23:59 two days back, so a single valid
		// day ends before now.
		assertEquals("-1", SipCompress.unCompress(token(cal.getTimeInMillis(), 1)));
	}

}
