/*
 * Single helper that sends exception traces to standard error without rethrowing.
 */
package easy.util;

/**
 * 日志工具
 */
public class Log {
	/**
	 * 输出异常及其堆栈到标准错误
	 */
	public static void OutException(Exception e) {
		e.printStackTrace();
	}
}
