/*
 * Base class that builds its parent with null and 0 and exposes defaultFlags, which is always 0.
 */
package app.service.client;

public abstract class AbstractServiceStub extends Y2.a_2 implements ClientFlags {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    protected AbstractServiceStub() {
        super(null, 0);
    }
}
