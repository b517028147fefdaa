package crypto.digest;

import crypto.Md5Digest;
import crypto.Sha1Digest;
import crypto.Sha224Digest;
import crypto.Sha256Digest;
import crypto.Sha384Digest;
import crypto.Sha3Digest;
import crypto.Sha512Digest;
import crypto.ShakeDigest;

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

  static
  {
    defaultId = 0;
    // Keys are case-sensitive names. A later put under an existing name replaces the earlier
    // supplier.
    Map<String, Supplier<Object>> tempMap = new HashMap<>();
    new Md5Digest();
    // Each supplier builds a new digest per call, so callers never share digest state.
    tempMap.put("MD5", Md5Digest::new);

    new Sha1Digest();
    tempMap.put("SHA-1", Sha1Digest::new);

    new Sha224Digest();
    tempMap.put("SHA-224", Sha224Digest::new);
    new Sha256Digest();
    tempMap.put("SHA-256", Sha256Digest::new);

    new Sha384Digest();
    tempMap.put("SHA-384", Sha384Digest::new);
    new Sha512Digest();
    tempMap.put("SHA-512", Sha512Digest::new);

    // SHA-3 and SHAKE keys come from algorithmName() of a throwaway instance, so each key follows
    // that class's naming.
    tempMap.put(new Sha3Digest(224).algorithmName(), () -> new Sha3Digest(224));
    tempMap.put(new Sha3Digest(256).algorithmName(), () -> new Sha3Digest(256));
    tempMap.put(new Sha3Digest(384).algorithmName(), () -> new Sha3Digest(384));
    tempMap.put(new Sha3Digest(512).algorithmName(), () -> new Sha3Digest(512));
    tempMap.put(new ShakeDigest(128).algorithmName(), () -> new ShakeDigest(128));
    tempMap.put(new ShakeDigest(256).algorithmName(), () -> new ShakeDigest(256));
  }
}
