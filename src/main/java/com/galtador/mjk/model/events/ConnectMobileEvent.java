/*
 * Event that carries no data; its type is the whole signal to receivers.
 */
package com.galtador.mjk.model.events;

public class ConnectMobileEvent {
    public ConnectMobileEvent() {

    }
}
