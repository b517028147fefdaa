// Stands in for Firebase Installations' time.Clock (obfuscated name K4.a_2), which is not used from
// the registry here (see README). The code only stores one, so it carries no members.
package K4;

public interface a_2 {
}
