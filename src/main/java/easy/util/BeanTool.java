/*
 * Dumps, by reflection, the fields declared by the object's own class, not its superclasses,
 * including private and static ones.
 */
package easy.util;

import java.lang.reflect.Field;

/**
 * JavaBean 工具
 */
public class BeanTool {
	/**
	 * 打印对象所在类声明的每个字段，每行一个：name=value
	 */
	public static void printFiled(Object bean) {
		// setAccessible lets private fields be read; a field that still can't be read is skipped
		// after printing its stack trace.
		for (Field field : bean.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			try {
				System.out.println(field.getName() + "=" + field.get(bean));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
}
