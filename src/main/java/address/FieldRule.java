/*
 * Immutable rule attached to a field: a digits-only flag plus a LocalityName label, both set once
 * by the constructor.
 */
package address;

/**
 * How a field is filled in: whether it takes digits only, and the name it goes by in its country.
 */
public final class FieldRule {
    public final boolean numeric;

    public final LocalityName name;

    public FieldRule(boolean numeric, LocalityName name) {
        this.numeric = numeric;
        this.name = name;
    }

    @Override
    public String toString() {
        return "FieldRule(numeric=" + numeric + ", name=" + name + ")";
    }
}
