package installations;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Generate a new Firebase installation ID.
 */
public final class FidGenerator {

  public static final byte headerBits =
      Byte.parseByte("01110000", 2); // fixed value of the first nibble.
  public static final byte lowBitsMask = Byte.parseByte("00001111", 2); // mask to clear first nibble

  /** Generate FID. */
  public static String generate() {
    UUID uuid = UUID.randomUUID(); // length of 16 bytes
    // FID needs to fit in 17 bytes.
    ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
    buffer.putLong(uuid.getMostSignificantBits());
    buffer.putLong(uuid.getLeastSignificantBits());
    byte[] bytes = buffer.array();
    // The original first byte is moved to the last position before its first nibble is replaced.
    bytes[0] = (byte) (((bytes[16] = bytes[0]) & lowBitsMask) | headerBits);
    // Flags 11 are URL_SAFE|NO_WRAP|NO_PADDING. The 22 characters keep 132 bits: bytes 0 to 15
    // plus the high nibble of byte 16, which is the displaced original bits.
    return new String(Base64.encode(bytes, 11), Charset.defaultCharset()).substring(0, 22);
  }
}
