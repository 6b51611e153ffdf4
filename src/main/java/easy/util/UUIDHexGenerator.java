/*
 * Strips the four hyphens from a random UUID's text, leaving 32 hex characters.
 */
package easy.util;

import java.util.UUID;

/**
 * UUID 十六进制字符串生成器
 */
public class UUIDHexGenerator {
	/**
	 * 生成32位小写十六进制的UUID字符串
	 */
	public static String generate() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
