/*
 * Runtime-retained method annotation; QuickBundle.injectBundle stores the method's declaring class
 * name in the Bundle under this value.
 */
package com.library.base.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 保存方法所在类的类名到Bundle中
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface InjectBundleCustom {
    String value();
}
