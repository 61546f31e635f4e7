/*
 * Encodes bytes as standard padded Base64 text, without line breaks.
 */
package cc.telnevia.common.util;

import java.util.Base64;

/**
 * Base64编码
 */
public class BASE64Encoder {

	public String encode(byte[] buf) {
		return Base64.getEncoder().encodeToString(buf);
	}

}
