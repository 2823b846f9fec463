/*
 * Holds custom permission name strings, each prefixed with the app package, as constants in the
 * nested permission class.
 */
package com.galtador.mjk;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.galtador.mjk.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.galtador.mjk.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.galtador.mjk.permission.MIPUSH_RECEIVE";
    }
}
