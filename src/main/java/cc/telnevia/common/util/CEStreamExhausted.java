package cc.telnevia.common.util;

import java.io.IOException;

/**
 * Signals input that ends early; IOException handlers also catch it.
 */
public class CEStreamExhausted extends IOException {
	/* ...if a byte stream ends unexpectedly */
}
