/*
 * Wraps the JDK codec: encoding emits padded output with no line breaks, and decoding skips line
 * separators.
 */
package easy.security;

/**
 * Base64 编码解码
 */
public class Base64 {
	/**
	 * Base64 编码
	 */
	public static byte[] encode(byte[] bytes) {
		return java.util.Base64.getEncoder().encode(bytes);
	}

	/**
	 * Base64 解码，跳过换行符
	 */
	public static byte[] decode(byte[] bytes) {
		return java.util.Base64.getMimeDecoder().decode(bytes);
	}
}
