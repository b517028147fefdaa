// Stands in for Firebase Installations' PersistedInstallation (obfuscated name I4.c_2) with its
// RegistrationStatus (c_2.a_2), which are not used from the registry here (see README).
package I4;

public final class c_2 {
    private c_2() {
    }

    public enum a_2 {
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }
}
