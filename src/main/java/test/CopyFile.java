/*
 * Copies D:/1.xml to d:/aa with FileTools.copyFile and prints the stack trace of any IOException.
 */
package test;

import easy.io.FileTools;

import java.io.File;
import java.io.IOException;

public class CopyFile {

	
	public static void main(String[] args) {
		try {
			FileTools.copyFile(new File("D:/1.xml"),new File("d:/aa"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
