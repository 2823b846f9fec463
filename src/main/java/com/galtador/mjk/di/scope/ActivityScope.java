/*
 * Runtime-retained injection scope; bindings marked with it reuse one instance per component.
 */
package com.galtador.mjk.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {}
