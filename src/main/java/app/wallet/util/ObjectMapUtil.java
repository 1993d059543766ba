/*
 * Turns an object into a name-to-value map by reflection, logging each field name while masking
 * its value.
 */
package app.wallet.util;

import android.util.Log;

import com.sf.trtms.lib.logger.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class ObjectMapUtil {
	
	public static final String TAG = "Utils-Wallet";

	// Copies the object's non-static declared fields into a map keyed by field name.
	public static HashMap<String, Object> toMap(Object object) {
		HashMap<String, Object> map = new HashMap<>(8);
		// Declared fields only, so inherited fields are left out of the map.
		Field[] fields = object.getClass().getDeclaredFields();
		for (Field field : fields) {
			String name = field.getName();
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			Object value = null;
			field.setAccessible(true);
			try {
				value = field.get(object);
			} catch (IllegalAccessException e) {
				// On failure the field is still added, with a null value.
				Logger.e(TAG, e);
			}
			Log.d(TAG, "属性名：" + name);
			Log.d(TAG, "属性值：" + (value == null ? "null" : "***"));
			map.put(name, value);
		}
		return map;
	}
}
