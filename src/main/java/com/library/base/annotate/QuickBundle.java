/*
 * Builds a Bundle from the arguments of whichever method called injectBundle, and fills annotated
 * fields from a Bundle. injectBundle walks the current stack to find its caller and looks that
 * method up by reflection from the arguments' runtime classes. It pairs each argument with the key
 * from the matching @InjectBundle parameter, and @InjectBundleCustom adds the caller's class name.
 * bindBundle works the other way, copying Bundle entries into @BindBundle fields.
 */
package com.library.base.annotate;

import android.os.Bundle;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressWarnings("unchecked")
public class QuickBundle {

    /**
     * The caller is found by its stack frame and signature, so its parameters must be declared
     * with the arguments' exact runtime classes (Integer, not int; String, not Object); a failed
     * lookup is caught and yields null.
     */
    public static Bundle injectBundle(Object... values) {
        StackTraceElement element = null;

        //找到带有此方法名的堆栈
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i = 0; i <= elements.length - 1; i++) {
            // The first frame named injectBundle is this method, and the frame after it is the
            // method that invoked it, e.g. open(String, Integer) calling injectBundle(id, page).
            if ("injectBundle".equals(elements[i].getMethodName())) {
                element = elements[i + 1];
                break;
            }
        }

        //如果堆栈为null，返回null
        if (element == null) {
            return null;
        }

        try {
            //获取当前方法的类
            Class<?> clazz = Class.forName(element.getClassName());
            Class<?>[] objects = new Class[values.length];

            //构建参数array
            for (int i = 0; i <= values.length - 1; i++) {
                objects[i] = values[i].getClass();
            }

            //构建方法
            Method method = clazz.getDeclaredMethod(element.getMethodName(), objects);

            //判空
            if (method == null) {
                return null;
            }

            //创建Bundle
            Bundle bundle = new Bundle();

            //获取注解，按照顺序取InjectBundle注解的值作key
            Annotation[][] annotations = method.getParameterAnnotations();
            if (annotations == null || annotations.length == 0) {
                //do nothing
            } else {
                // Keys are packed in the order of the annotated parameters, so keys[i] belongs to
                // values[i] only while every parameter carries @InjectBundle.
                String[] keys = new String[annotations.length];
                int length = annotations.length;
                for (int i = 0, j = 0; i <= length - 1; i++) {
                    for (Annotation annotation : annotations[i]) {
                        if (annotation instanceof InjectBundle) {
                            keys[j] = ((InjectBundle) annotation).value();
                            j++;
                        }
                    }
                }

                // Only Long, String, Integer, Float and Boolean arguments are stored; an argument
                // of any other type is skipped without error.
                for (int i = 0; i <= values.length - 1; i++) {
                    if (values[i] instanceof Long) {
                        //===============long===================
                        bundle.putLong(keys[i], (Long) values[i]);
                    } else if (values[i] instanceof String) {
                        //===============String===================
                        bundle.putString(keys[i], values[i].toString());
                    } else if (values[i] instanceof Integer) {
                        //===============int===================
                        bundle.putInt(keys[i], (int) values[i]);
                    } else if (values[i] instanceof Float) {
                        //===============float===================
                        bundle.putFloat(keys[i], (float) values[i]);
                    } else if (values[i] instanceof Boolean) {
                        //===============boolean===================
                        bundle.putBoolean(keys[i], (boolean) values[i]);
                    }
                }
            }

            //获取方法上的InjectBundleCustom注解，以其值为key保存类名
            InjectBundleCustom injectBundleCustom = method.getAnnotation(InjectBundleCustom.class);
            if (injectBundleCustom != null) {
                // The name saved here is the caller's declaring class, which a reader such as
                // ListDataActivity can instantiate by name.
                bundle.putString(injectBundleCustom.value(), clazz.getName());
            }
            return bundle;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only fields declared on the object's own class are set; inherited fields are not. A key
     * missing from the bundle sets the field to null, or leaves a primitive field as it is.
     */
    public static void bindBundle(Object object, Bundle bundle) {

        //获取类的变量
        Field[] fields = object.getClass().getDeclaredFields();

        //注入时找到对应的变量
        for (Field field : fields) {
            BindBundle bindBundle = field.getAnnotation(BindBundle.class);
            if (bindBundle != null) {
                try {
                    // Allows private fields to be written; access is switched back off after the
                    // write.
                    field.setAccessible(true);
                    Object value = bundle.get(bindBundle.value());
                    if (value != null || !field.getType().isPrimitive()) {
                        // A value whose type does not fit the field makes set throw
                        // IllegalArgumentException, which is not caught here.
                        field.set(object, value);
                    }
                    field.setAccessible(false);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
