/*
 * Wraps a two-argument function as a java.util.Comparator, so a FileTimeComparator can be passed
 * wherever a Comparator is expected.
 */
package app.history2;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a FileTimeComparator to Comparator. Both type values compare the same way.
 */
public final class FunctionComparator implements Comparator {
    public final Function2 function;
    public final int type;

    public FunctionComparator(FileTimeComparator fileTimeComparator, int type) {
        this.type = type;
        this.function = fileTimeComparator;
    }

    /**
     * The function's result is unboxed from Number, so a non-Number return fails with
     * ClassCastException. The sign of its int value is used as the comparison result.
     */
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number) function.invoke(obj, obj2)).intValue();
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number) function.invoke(obj, obj2)).intValue();
        }
    }
}
