/*
 * Concatenates prefix, the list's toString form, then separator: ("a", ";", [x]) gives "a[x];".
 */
package app.paymentsheet.inject;

import java.util.List;

public final class StringUtils {
    public static String joinWithList(String prefix, String separator, List items) {
        return new StringBuilder(prefix).append(items).append(separator).toString();
    }
}
