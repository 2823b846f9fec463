/*
 * Serializable type with no fields or methods, so an instance carries nothing but its class.
 */
package com.galtador.mjk.model.bean;

import java.io.Serializable;

public class DataBean implements Serializable {
}
