/*
 * Annotation kept at runtime for long fields, carrying an optional storage key (empty by default)
 * and a fallback of 0.
 */
package com.sf.trtms.component.tocwallet.base.save.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 存在sp上的业务字段：long
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LongSavedField {
	String key() default "";
	long defaultValue() default 0;
}
