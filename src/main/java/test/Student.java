/*
 * Bean whose three private fields have setters but no getters, so they are visible only by
 * reflection, as with BeanTool.printFiled.
 */
package test;

/**
 * TestToolsTest 使用的学生Bean
 */
public class Student {
	private String name;
	private int age;
	private boolean good;

	public void setName(String name) {
		this.name = name;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setGood(boolean good) {
		this.good = good;
	}
}
