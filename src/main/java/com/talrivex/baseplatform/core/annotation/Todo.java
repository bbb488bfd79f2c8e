/*
 * Marker annotation, kept at runtime, that flags a type, annotation, constructor or method as
 * needing further work.
 */
package com.talrivex.baseplatform.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注释用于标识其注释的元素需要完善
 * 
 *
 */
@Documented
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Todo {
	// Required note describing what still has to be done.
	String value();
}
