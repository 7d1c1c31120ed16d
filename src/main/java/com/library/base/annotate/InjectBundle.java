/*
 * Runtime-retained parameter annotation; QuickBundle.injectBundle uses these values, in parameter
 * order, as the Bundle keys for the call's arguments.
 */
package com.library.base.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 保存数据到Bundle中
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface InjectBundle {
    String value();
}
