/*
 * Builds short text IDs from a three-character host prefix, a time part taken from System.nanoTime
 * and one rolling character. init runs once at class load and derives the prefix from the MAC
 * address, or else the local IP, or else random numbers. randomID then joins that prefix, the
 * shifted time and the next character from getCount.
 */
package easy.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.HashSet;
import java.util.Random;

public class ShortID {
	public static int[] mac = null;
	public static int[] ip = null;
	private static short counter = 0;
	private static String first = "";

	static {
		init();
	}

	public static void init() {
		try {
			InetAddress ia = InetAddress.getLocalHost();
			if (ia != null) {
				// 获得网络接口对象（即网卡），并得到mac地址，mac地址存在于一个byte数组中。
				byte[] macTemp = NetworkInterface.getByInetAddress(ia).getHardwareAddress();

				if (macTemp != null) {
					mac = new int[macTemp.length];
					int macNum = 0;
					for (int i = 0; i < mac.length; i++) {
						mac[i] = macTemp[i] & 0xFF;
						// Each byte adds its unsigned value plus 300 times its index, so six bytes
						// add 4500 on top of their sum, giving at most 6030.
						macNum += mac[i] + i * 300;
					}
					String str = Convert62To10._10to62(macNum);
					first = format(str);
					return;
				}
				byte[] ipTemp = ia.getAddress();
				if (ipTemp != null) {
					ip = new int[ipTemp.length];
					int ipNum = 0;
					for (int i = 0; i < ipTemp.length; i++) {
						ip[i] = ipTemp[i] & 0xFF;
						ipNum += ip[i] + i * 300;
					}
					String str = Convert62To10._10to62(ipNum);
					first = format(str);
					return;
				}
				first = randomFirst();
			}
		} catch (Exception e) {
			// Any exception here leaves a random prefix in place of a host-based one.
			first = randomFirst();
			e.printStackTrace();
		}
	}

	private static String randomFirst() {
		Random r = new Random();
		int[] array = new int[4];
		int num = 0;
		// 设置随机的inet地址
		for (int i = 0; i < array.length; i++) {
			array[i] = r.nextInt(254);
			// Four values in 0..253 plus 300·(0+1+2+3) give num from 1800 to 2816.
			num += array[i] + i * 300;
		}
		String str = Convert62To10._10to62(num);
		return format(str);
	}

	public static String randomID() {
		long l = System.nanoTime();
		StringBuffer result = new StringBuffer();
		result.append(first);
		// Dropping the low 12 bits makes the time part change once every 4096 ns, so calls within
		// one such step differ only by the counter character.
		l = (l >>> 12);
		String timeStr = Convert62To10._10to62(l);
		result.append(timeStr);
		result.append(getCount());
		return result.toString();
	}

	/**
	 * 若字符串小于3位;就用0补足;
	 */
	private static String format(String str) {
		StringBuffer sbu = new StringBuffer("000");
		int length = str.length();
		// Left-pads to three characters, so "5A" becomes "05A". Input longer than three makes the
		// start index negative, and replace throws.
		sbu.replace(3 - length, 3, str);
		return sbu.toString();
	}

	/**
	 * 依次循环返回62个字符中的一个。
	 * 
	 * @return 一个char类型的数字字母
	 */
	protected static char getCount() {
		synchronized (UUIDHexGenerator.class) {
			if (counter > 61) {
				counter = 0;
			}
			char b = Convert62To10.CHARS[counter];
			counter++;
			return b;
		}
	}

	public static void main(String[] args) {
		HashSet hs = new HashSet();
		for (int i = 0; i < 20000; i++) {
			String id = randomID();
			System.out.println(id);
			hs.add(id);
		}
		System.out.println(hs.size());
	}
}
