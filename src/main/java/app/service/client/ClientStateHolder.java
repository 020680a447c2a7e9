/*
 * Static state for the whole process: a bind count, a bound flag and a shared lock object.
 */
package app.service.client;

public abstract class ClientStateHolder {
    public static int bindCount = 0;
    public static boolean isBound = false;
    public static final Object lock = new Object();
}
