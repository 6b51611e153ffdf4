/*
 * Sends text to the BosonNLP keyword analysis service and turns the JSON reply into a
 * keyword-to-weight map; key builds the headers and body, posts through one shared client and
 * parses the reply, while main runs it on a sample phrase.
 */
package easy.util.word;

import easy.io.EHttpClient;
import easy.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.util.JSONUtils;

import org.apache.http.client.ClientProtocolException;

/**
 * bosonnlp 相关操作
 */
public class Bosonnlp{
	private static EHttpClient client = new EHttpClient();
	private static final String TOKEN = "YOUR_BOSONNLP_TOKEN";
	
	/**
	 * 关键词提取
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static Map<String, Double> key(String con) throws ClientProtocolException, IOException{
		// LinkedHashMap keeps keywords in reply order; a repeated keyword keeps its first position
		// but takes the later weight.
		Map<String, Double> map = new LinkedHashMap<String, Double>();
		
		String url = "http://api.bosonnlp.com/keywords/analysis";
		HashMap<String, String> head = new HashMap<String, String>();
		head.put("Content-Type", "application/json");
		head.put("Accept", "application/json");
		head.put("X-Token", TOKEN);
		HashMap<String, String> post = new HashMap<String, String>();
		// JSONUtils.quote wraps the text as a JSON string literal, escaping quotes and control
		// characters.
		post.put("", JSONUtils.quote(con));
		String html = client.postToString(url, post, head);
		
		JSONArray arr = JSONArray.fromObject(html);
		int len = arr.size();
		for(int i = 0; i < len; i++){
			JSONArray row = arr.getJSONArray(i);
			// Each row holds the weight at index 0 and the word at index 1, so [0.5, "tee"] maps
			// "tee" to 0.5.
			map.put(row.getString(1), row.getDouble(0));
		}
		return map;
	}
	
	public static void main(String[] args) {
		try {
			System.out.println(key("韩版宽松连帽T恤短袖卫衣男印花潮t男士运动带帽衫夏薄款休闲半袖"));
		} catch (IOException e) {
			Log.OutException(e);
		}
	}
	
}
