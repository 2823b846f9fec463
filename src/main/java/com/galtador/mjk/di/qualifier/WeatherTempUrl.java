/*
 * Runtime-retained injection qualifier that separates bindings marked with it from others of their
 * type.
 */
package com.galtador.mjk.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface WeatherTempUrl {}
