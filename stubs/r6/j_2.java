// Adapter for R8's name of kotlin.Unit (r6.j_2): a = Unit.INSTANCE.
package r6;

import kotlin.Unit;

public final class j_2 {

    public static final Unit a = Unit.INSTANCE;
}
