/*
 * Sends POST requests through one Apache HttpClient held by each EHttpClient instance and reused
 * for every call. A request carries either a raw text body or a URL-encoded form, and the response
 * body is returned as a string.
 */
package easy.io;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * HTTP 请求工具，代理等取自JVM系统属性
 */
public class EHttpClient {
	/**
	 * useSystemProperties makes the client take proxy and similar settings from JVM system
	 * properties (for example http.proxyHost) rather than from code.
	 */
	private CloseableHttpClient client = HttpClientBuilder.create().useSystemProperties().build();

	/**
	 * POST 请求
	 * 
	 * @param url
	 *            请求地址
	 * @param post
	 *            表单参数；名称为空的参数作为UTF-8请求体原样发送
	 * @param head
	 *            请求头
	 * @return 响应内容
	 */
	public String postToString(String url, Map<String, String> post, Map<String, String> head)
			throws ClientProtocolException, IOException {
		HttpPost httpPost = new HttpPost(url);
		// head must not be null; an empty map adds no headers.
		for (Map.Entry<String, String> entry : head.entrySet()) {
			httpPost.addHeader(entry.getKey(), entry.getValue());
		}
		// An entry under the empty key switches to a raw body: only its value is sent, encoded as
		// UTF-8, and every other entry in post is ignored.
		if (post.containsKey("")) {
			httpPost.setEntity(new StringEntity(post.get(""), "UTF-8"));
		} else {
			// Otherwise each entry becomes one form field, percent-encoded in UTF-8, in the map's
			// iteration order; for example {a=1, b=x y} gives a=1&b=x+y.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			for (Map.Entry<String, String> entry : post.entrySet()) {
				params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
			}
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		}
		CloseableHttpResponse response = client.execute(httpPost);
		try {
			// A charset named in the response's Content-Type wins over UTF-8. Closing in finally
			// releases the connection even when reading the body throws.
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} finally {
			response.close();
		}
	}
}
