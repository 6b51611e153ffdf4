/*
 * Fills a Student's name, age and flag, then hands it to BeanTool.printFiled.
 */
package test;

import easy.util.BeanTool;

public class TestToolsTest {

	public static void main(String[] args) {
		Student s = new Student();
		s.setName("哈哈");
		s.setAge(10);
		s.setGood(true);
		BeanTool.printFiled(s);
	}

}
