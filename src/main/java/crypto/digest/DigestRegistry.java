/*
 * Builds a map from digest algorithm names to suppliers, once when the class loads. Each supplier
 * returns a new Bouncy Castle digest object. The static initializer fills a local HashMap and only
 * then assigns it to the public factories field. Callers look up a name and call get() on the
 * supplier, so every use gets its own digest instance.
 */
package crypto.digest;

import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Maps message digest algorithm names to factories that create digest objects
 *
 */
public final class DigestRegistry
{
  public static final int defaultId;

  /** The digest factories by algorithm name, filled once when the class loads. */
  public static final Map<String, Supplier<Object>> factories;

  static
  {
    // Fixed at 0; assigned here in the static initializer because the field is declared without a
    // value.
    defaultId = 0;
    Map<String, Supplier<Object>> tempMap = new HashMap<>();
    new MD5Digest();
    tempMap.put("MD5", MD5Digest::new);

    new SHA1Digest();
    tempMap.put("SHA-1", SHA1Digest::new);

    new SHA224Digest();
    tempMap.put("SHA-224", SHA224Digest::new);
    new SHA256Digest();
    tempMap.put("SHA-256", SHA256Digest::new);

    new SHA384Digest();
    tempMap.put("SHA-384", SHA384Digest::new);
    new SHA512Digest();
    tempMap.put("SHA-512", SHA512Digest::new);

    // The SHA-3 and SHAKE keys come from each digest's own getAlgorithmName, so each key is
    // whatever Bouncy Castle reports for that bit length.
    tempMap.put(new SHA3Digest(224).getAlgorithmName(), () -> new SHA3Digest(224));
    tempMap.put(new SHA3Digest(256).getAlgorithmName(), () -> new SHA3Digest(256));
    tempMap.put(new SHA3Digest(384).getAlgorithmName(), () -> new SHA3Digest(384));
    tempMap.put(new SHA3Digest(512).getAlgorithmName(), () -> new SHA3Digest(512));
    tempMap.put(new SHAKEDigest(128).getAlgorithmName(), () -> new SHAKEDigest(128));
    tempMap.put(new SHAKEDigest(256).getAlgorithmName(), () -> new SHAKEDigest(256));
    // Lookups are exact, case-sensitive string matches, and an unknown name yields null from
    // Map.get.
    factories = tempMap;
  }
}
