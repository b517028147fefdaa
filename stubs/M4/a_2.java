// Stands in for the obfuscated name of Firebase's `Firebase` object (M4.a_2; a = INSTANCE).
package M4;

import com.google.firebase.Firebase;

public final class a_2 {
    public static final Firebase a = Firebase.INSTANCE;

    private a_2() {
    }
}
