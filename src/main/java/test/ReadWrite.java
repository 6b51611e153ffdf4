/*
 * Runs each TextFileReader.read overload on test.txt, the last with a listener whose two callbacks
 * return null. It then reads the raw bytes and decodes them as both GBK and UTF-8 without printing
 * either string.
 */
package test;

import easy.io.TextFileReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ReadWrite {

	public static void main(String[] args) {
		File file = new File("test.txt");
		try {
			TextFileReader.read(file);
			TextFileReader.read(file, "utf-8");
			TextFileReader.read(file, "utf-8", new TextFileReader.IReaderListener() {
				
				@Override
				public String readLine(String line) {
					return null;
				}
				
				@Override
				public String lineSeparator() {
					return null;
				}
			});
			FileInputStream fis = new FileInputStream(file);
			byte[] b = new byte[fis.available()];
			fis.read(b);
			fis.close();
			String gbk = new String(b,"GBK");
			String utf8 = new String(b,"utf-8");
			System.out.println();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
