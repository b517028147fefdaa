// Stands in for Firebase Installations' PersistedInstallationEntry (obfuscated name I4.d_2;
// f = getRegistrationStatus, c = getFirebaseInstallationId, a = getAuthToken, b = getExpiresInSecs,
// g = getTokenCreationEpochInSecs), which is not used from the registry here (see README).
package I4;

public final class d_2 {
    private final String firebaseInstallationId;
    private final c_2.a_2 registrationStatus;
    private final String authToken;
    private final long expiresInSecs;
    private final long tokenCreationEpochInSecs;

    public d_2(String firebaseInstallationId, c_2.a_2 registrationStatus, String authToken,
            long expiresInSecs, long tokenCreationEpochInSecs) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    }

    public c_2.a_2 f() {
        return registrationStatus;
    }

    public String c() {
        return firebaseInstallationId;
    }

    public String a() {
        return authToken;
    }

    public long b() {
        return expiresInSecs;
    }

    public long g() {
        return tokenCreationEpochInSecs;
    }
}
