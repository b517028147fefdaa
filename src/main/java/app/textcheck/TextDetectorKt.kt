package app.textcheck

import okio.Buffer
import java.io.EOFException

// Inspects up to the first 64 bytes and 16 code points for control characters.
fun Buffer.isProbablyText(): Boolean {
  try {
    val prefix = Buffer()
    val byteCount = size.coerceAtMost(64)
    copyTo(prefix, 0, byteCount)
    repeat(16) {
      // An empty buffer, or one shorter than 16 code points, counts as text.
      if (prefix.exhausted()) return true
      val codePoint = prefix.readUtf8CodePoint()
      if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
    }
    return true
  } catch (e: EOFException) {
    return false
  }
}
