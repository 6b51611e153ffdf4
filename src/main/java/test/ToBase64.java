/*
 * Converts a file to Base64 text and back through FileTools.readFile, Base64.encode or
 * Base64.decode, and FileTools.writeFile on fixed paths. main runs only the decoding direction.
 */
package test;

import easy.io.FileTools;
import easy.security.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ToBase64 {

	/**
	 * base64 编码
	 */
	static void testEncodeBase64(){
		File readFile = new File("C:/CCI00001.JPG");
		File writeFile = new File("C:/CCI00001.txt");
		try {
			// Output is written only after the whole file has been read and encoded, so an
			// IOException in either step leaves no write.
			byte[] byteArray = FileTools.readFile(readFile);
			byte[] base64Array = Base64.encode(byteArray);
			FileTools.writeFile(writeFile, base64Array);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * base64 解码
	 */
	static void testDecodeBase64(){
		File readFile = new File("d:/\ufffd\u00bd\ufffd \ufffd\u0131\ufffd\ufffd\u0135\ufffd.txt");
		File writeFile = new File("d:/1.jpg");
		try {
			// An IOException from any of these three calls is printed and skips the steps after
			// it.
			byte[] byteArray = FileTools.readFile(readFile);
			byte[] decodeByteArray = Base64.decode(byteArray);
			FileTools.writeFile(writeFile, decodeByteArray);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		testDecodeBase64();
	}
}
