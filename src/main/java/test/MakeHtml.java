/*
 * Creates f:/html if it is missing, then calls MakeStaticPage.makeHtml with a site URL, the
 * absolute path of index.html in that folder, and "utf-8".
 */
package test;

import easy.http.MakeStaticPage;

import java.io.File;
import java.io.IOException;

public class MakeHtml {

	public static void main(String[] args) {
		try {
			File file = new File("f:/html");
			if(!file.exists()){
				file.mkdirs();
			}
			MakeStaticPage.makeHtml("http://www.demo-site.example",new File(file,"index.html").getAbsolutePath(), "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
