/*
 * An IOException subtype that carries only a caller-supplied reason message.
 */
package cc.telnevia.common.util;

import java.io.IOException;

public class CEFormatException extends IOException {

	public CEFormatException(String reason) {
		super(reason);
	}

}
