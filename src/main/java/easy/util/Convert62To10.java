/*
 * Converts a non-negative long to base 62 over CHARS, taking digits from the lowest end and then
 * reversing them.
 */
package easy.util;

/**
 * 十进制与六十二进制转换工具
 */
public class Convert62To10 {
	/**
	 * 六十二进制字符：0-9、a-z、A-Z
	 */
	public static final char[] CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();

	/**
	 * 十进制转六十二进制
	 * 
	 * @param num
	 *            非负整数
	 * @return 六十二进制字符串，高位在前
	 */
	public static String _10to62(long num) {
		StringBuilder sb = new StringBuilder();
		do {
			// For 125: 125 % 62 = 1 gives '1', 125 / 62 = 2 gives '2', and reversing yields "21".
			// The do-while makes 0 produce "0".
			sb.append(CHARS[(int) (num % CHARS.length)]);
			num /= CHARS.length;
		} while (num > 0);
		return sb.reverse().toString();
	}
}
