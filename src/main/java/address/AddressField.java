/*
 * Immutable value pairing a field type with its required flag and rule; the three public final
 * fields are set once by the constructor, and toString prints all three.
 */
package address;

/**
 * One field of an address format: its type, whether it must be filled in, and the rule for the
 * field (null for the street lines).
 */
public final class AddressField {
    public static final Companion Companion = new Companion();

    public final AddressFieldType type;

    public final boolean required;

    public final FieldRule rule;

    public AddressField(AddressFieldType type, boolean required, FieldRule rule) {
        this.type = type;
        this.required = required;
        this.rule = rule;
    }

    @Override
    public String toString() {
        return "AddressField(type=" + type + ", required=" + required + ", rule=" + rule + ")";
    }

    /**
     * The private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
