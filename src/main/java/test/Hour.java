/*
 * Holds an int hour; toString gives just the number as text.
 */
package test;

class Hour {
	int hour;

	Hour(int hour) {
		this.hour = hour;
	}

	@Override
	public String toString() {
		return hour + "";
	}

}
