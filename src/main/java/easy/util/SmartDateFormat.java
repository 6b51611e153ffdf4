/*
 * Normalizes date and time text by turning "/" into "-" and zero-padding one-character fields.
 * formatLongDateTime splits on spaces and passes each half to formatLongDate or formatLongTime.
 */
package easy.util;

/**
 * 简单的日期时间格式化工具.
 */
@SuppressWarnings("all")
public class SmartDateFormat {


	public static String formatLongDate(String date) {
		String reDate = "";
		date = date.replace("/", "-");
		String[] dateTempArray = date.split("-");
		for (String temp : dateTempArray) {
			// Only one-character parts get a leading zero, so "2015/6/9" becomes "2015-06-09". The
			// trailing "-" is cut after the loop.
			if (temp.length() == 1) {
				reDate += "0" + temp + "-";
			} else {
				reDate += temp + "-";
			}
		}
		reDate = reDate.substring(0, reDate.length() - 1);
		return reDate;
	}

	public static String formatLongTime(String time, boolean isCompletion) {
		String reDate = "";
		String[] dateTempArray = time.split(":");
		for (String temp : dateTempArray) {
			if (temp.length() == 1) {
				reDate += "0" + temp + ":";
			} else {
				reDate += temp + ":";
			}
		}
		reDate = reDate.substring(0, reDate.length() - 1);
		if (isCompletion) {
			// With completion on, hour:minute gains seconds, so "5:16" becomes "05:16:00". Three
			// fields are left unchanged.
			if (dateTempArray.length == 2) {
				reDate += ":00";
			}
		}
		return reDate;
	}

	public static String formatLongDateTime(String dateTime, boolean isCompletion) {
		String reTime = "";
		if (dateTime != null && !"".equals(dateTime)) {
			dateTime = dateTime.replace("/", "-");
			dateTime = dateTime.trim();
			// After trim, a space can only sit past index 0. The " +" pattern lets several spaces
			// separate date and time.
			if (dateTime.indexOf(" ") >= 1) {
				String[] parts = dateTime.split(" +");
				if (parts.length == 2) {
					String dateTemp = parts[0];
					String timeTemp = parts[1];
					reTime = formatLongDate(dateTemp);
					reTime += " ";
					reTime += formatLongTime(timeTemp, isCompletion);
				} else if (parts.length > 2) {
					// With more than two parts the result is the part count as text, not a date.
					return "" + parts.length;
				}
			} else  if(dateTime.indexOf("-") >= 0 ){
				reTime = formatLongDate(dateTime);
			}else if( dateTime.indexOf(":") >= 0){
				reTime = formatLongTime(dateTime, isCompletion);
			}
		}
		// Null, empty, or text with no space, "-" or ":" returns the empty string.
		return reTime;
	}

	public static void main(String[] args) {
		String date = "2015/6/9 5:16";
		String newDateTime = formatLongDateTime(date, true);
		System.out.println(newDateTime);
	}
}
