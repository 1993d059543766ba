/*
 * Generates mock object graphs by reflection for a requested type. create enters createValue,
 * which first asks the registry's generators. If none of them applies, it instantiates the class
 * and fills each public setter recursively, and it expands parameterized List types into lists of
 * generated elements. A MockValue annotation on a setter supplies the names handed to the
 * generators, and listSize sets how many list elements are made.
 */
package app.mock;

import com.sf.trtms.lib.common.mock.MockValue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MockDataUtil {


    public static final String TAG = "MockDataUtil";
    public final MockRegistry registry = new MockRegistry();
    public int listSize;

    /**
     * 模拟创建没有注解的对象
     */
    private Object createInstance(Class clazz) {
        Object object = null;
        try {
            // Requires a public no-argument constructor. If instantiation or a setter call fails,
            // the exception is printed and the partly filled object, or null, is returned.
            object = clazz.newInstance();
            Method[] methods = clazz.getMethods();
            for (Method m : methods) {
                // Every public method whose name starts with set is treated as a setter, and only
                // its first parameter type is read.
                if (m.getName().startsWith("set")) {
                    Type type = m.getGenericParameterTypes()[0];
                    m.invoke(object, createValue(type, m));
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return object;
    }


    private Object createValue(Type type, Method method) {
        if (type instanceof Class) {
            Class clazz = (Class) type;
            //检测是否注解了注解
            Object value = registry.createMock(clazz, getMockValues(method));
            if (value != null) {
                return value;
            }
            return createInstance(clazz);
        }
        if (this.isListType(type)) {
            List list = new ArrayList();
            // At least one element is always generated: a listSize of 0 or less still gives a
            // one-element list, and a listSize of 3 gives three elements.
            int length = Math.max(this.listSize, 1);
            for (int i = 0; i < length; i++) {
                // The element type is the first type argument, and the elements reuse the
                // enclosing setter's MockValue names.
                list.add(createValue(getElementClass(type), method));
            }
            return list;
        }
        // Any other type, such as a parameterized Map, is rejected here.
        throw new IllegalArgumentException("\u672a\u80fd\u8f6c\u6362\u7684\u7c7b\u578b:" + type);
    }


    private Class getElementClass(Type type) {
        ParameterizedType pt = (ParameterizedType) type;
        return (Class) pt.getActualTypeArguments()[0];
    }

    private String[] getMockValues(Method method) {
        if (method != null) {
            MockValue annotation = method.getAnnotation(MockValue.class);

            if (annotation != null) {
                return annotation.value();
            }
        }
        return null;
    }


    private boolean isListType(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            return List.class.isAssignableFrom((Class<?>) pt.getRawType());
        }
        return false;
    }

    public <T> T create(Type type) {
        return (T) createValue(type, null);
    }

    public MockDataUtil setListSize(int listSize) {
        this.listSize = listSize;
        return this;
    }
}
