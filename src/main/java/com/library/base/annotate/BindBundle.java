/*
 * Runtime-retained field annotation whose value names the Bundle key that QuickBundle.bindBundle
 * copies into the field.
 */
package com.library.base.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接受保存在Bundle中的数据到类变量中
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BindBundle {
    String value();
}
