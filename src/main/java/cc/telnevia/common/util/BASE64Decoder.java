/*
 * Decodes standard (non-URL, non-MIME) Base64 text into bytes.
 */
package cc.telnevia.common.util;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64解码
 */
public class BASE64Decoder {

	// 数据错误时抛出CEFormatException
	public byte[] decodeBuffer(String input) throws IOException {
		try {
			return Base64.getDecoder().decode(input);
		} catch (IllegalArgumentException e) {
			// Malformed input surfaces as CEFormatException carrying the decoder's message.
			throw new CEFormatException(e.getMessage());
		}
	}

}
