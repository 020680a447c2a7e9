// Adapter for R8's name of Kotlin's ArraysKt (s6.h_2): f0(array, comparator) = sortWith(array, comparator).
package s6;

import java.util.Comparator;

import kotlin.collections.ArraysKt;

public final class h_2 {

    public static <T> void f0(T[] array, Comparator<? super T> comparator) {
        ArraysKt.sortWith(array, comparator);
    }
}
