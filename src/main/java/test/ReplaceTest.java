package test;

public class ReplaceTest {
	public static void main(String[] arg) {
		// 测试
		String s1 = "%BC%AA%B4%F3%D5%FD%D4%AA";
		s1 = s1.replaceAll("%", "^");
		System.out.println(s1);
		// "^" is a regex metacharacter, so it is escaped here; "%" above needs no escape.
		String s2 = s1.replaceAll("\\^", "%");
		System.out.println(s2);
	}
}
