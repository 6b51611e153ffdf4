/*
 * Parses http and https URL strings by plain string search rather than a URL parser, giving the
 * last path segment, the host, the last two host labels, the scheme prefix, or the host plus
 * parent path. getTopDomain builds on getDomain, and getDomain, getProtocol and getParent each
 * lowercase the input and throw for any scheme other than the two.
 */
package easy.http;

/**
 * 网址URL处理工具
 */
public class UrlTools {
	// HTTP协议字符串
	final static String HTTP = "http";
	// HTTPS协议字符串
	final static String HTTPS = "https";

	// HTTP协议字符串
	final static String HTTP_URL = "http://";
	// HTTPS协议字符串
	final static String HTTPS_URL = "https://";

	/**
	 * 获取url地址中的文件名
	 * 
	 * @param url
	 *            url地址
	 * @return 文件名
	 */
	public static String getFileName(String url) {
		String name = null;
		// The first "?" starts the query, which may hold further "/".
		int wenhaoIndex = url.indexOf("?");
		// With a query, the search for "/" starts at the "?" and goes backwards, so
		// "a/b/c.txt?x=1/2" gives "c.txt"; with no "/" at all the index is -1 and the name starts
		// at 0, and a trailing "/" gives an empty name.
		int xiegangIndex = wenhaoIndex > -1 ? url.lastIndexOf("/", wenhaoIndex) : url.lastIndexOf("/");
		if (wenhaoIndex > -1) {
			name = url.substring(xiegangIndex + 1, wenhaoIndex);
		} else {
			name = url.substring(xiegangIndex + 1);
		}

		return name;
	}

	/**
	 * 获取url地址中的域名
	 * 
	 * @param url
	 *            url地址
	 * @return 域名
	 * @throws Exception
	 */
	public static String getDomain(String url) throws Exception {
		String domain = url.toLowerCase();
		// The scheme is everything before the first ":"; a string with no ":" makes substring
		// throw StringIndexOutOfBoundsException.
		String protocol = domain.substring(0, domain.indexOf(":"));
		if (HTTP.equals(protocol)) {
			domain = domain.substring(HTTP_URL.length());
		} else if (HTTPS.equals(protocol)) {
			domain = domain.substring(HTTPS_URL.length());
		} else {
			throw new Exception("未知的协议！");
		}
		int index = domain.indexOf("/");
		if (index >= 0) {
			domain = domain.substring(0, index);
		}
		index = domain.indexOf("?");
		if (index >= 0) {
			domain = domain.substring(0, index);
		}
		return domain;
	}

	/**
	 * 获取url地址中的顶级域名
	 *
	 * @param url
	 *            url地址
	 * @return 顶级域名
	 * @throws Exception
	 */
	public static String getTopDomain(String url) throws Exception {
		String domain = getDomain(url);

		// Keeps the last two labels: for "a.b.c" the first dot search trims to "a.b", the second
		// finds index 1, and the result is "b.c"; a host with one dot or none comes back
		// unchanged.
		int index = domain.lastIndexOf(".");
		String tempDomain = domain;
		if (index >= 0) {
			tempDomain = domain.substring(0, index);
		}
		index = tempDomain.lastIndexOf(".");
		if (index >= 0) {
			domain = domain.substring(index + 1);
		}

		return domain;
	}

	/**
	 * 获取url地址中的协议
	 * 
	 * @param url
	 *            url地址
	 * @return 协议
	 * @throws Exception
	 */
	public static String getProtocol(String url) throws Exception {
		String domain = url.toLowerCase();
		String protocol = domain.substring(0, domain.indexOf(":"));
		String protocolUrl = "";
		if (HTTP.equals(protocol)) {
			protocolUrl = HTTP_URL;
		} else if (HTTPS.equals(protocol)) {
			protocolUrl = HTTPS_URL;
		} else {
			throw new Exception("未知的协议！");
		}
		return protocolUrl;
	}

	/**
	 * 获取url的父请求路径地址
	 * 
	 * @param url
	 *            url地址（例如：http://img.1985t.com/css/20141113/index.css?1=12&3=2 父路径地址为：img.1985t.com/css/20141113）
	 * @return 父路径地址
	 * @throws Exception
	 */
	public static String getParent(String url) throws Exception {
		String domain = url.toLowerCase();
		String protocol = domain.substring(0, domain.indexOf(":"));
		if (HTTP.equals(protocol)) {
			domain = domain.substring(HTTP_URL.length());
		} else if (HTTPS.equals(protocol)) {
			domain = domain.substring(HTTPS_URL.length());
		} else {
			throw new Exception("未知的协议！");
		}

		int index = domain.lastIndexOf("?");
		if (index >= 0) {
			domain = domain.substring(0, index);
		}

		index = domain.lastIndexOf("/");
		if (index >= 0) {
			domain = domain.substring(0, index);
		}
		return domain;
	}

	public static void main(String[] args) throws Exception {
		String name = getDomain("http://img.1985t.com/css/20141113/index.css?1=12&3=2323");
		String name2 = getParent("http://img.1985t.com/css/20141113/index.css?1=12&3=2323");
		String name3 = getDomain("http://img.1985t.com");
		System.out.println(name);
		System.out.println(name2);
		System.out.println(name3);

		String name4 = getTopDomain("http://img.1985t.com?1=12&3=2323");
		System.out.println(name4);

		String name5 = getParent("http://img.1985t.com?1=12&3=2323");
		System.out.println(name5);

		System.out.println(getProtocol("http://img.1985t.com?1=12&3=2323"));
	}
}
