// Adapter for the StringBuilder sequence R8 outlined under this name: buildFileName(sb, a, b) = sb.append(a).append(b).toString().
package app.util;

public final class ViewHolderLookup {

    public static String buildFileName(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
