package com.galtador.mjk.model.dto;

import java.io.Serializable;

/**
 * The device a message refers to (the "device" of a message's extData); nothing reads its details.
 */
public class SimpleDevDTO implements Serializable {
}
