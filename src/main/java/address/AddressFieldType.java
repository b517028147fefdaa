/*
 * A fixed set of field kinds held as static instances and compared by identity; the private
 * constructors stop new kinds being made elsewhere, and toString returns the name.
 */
package address;

/**
 * The kinds of address field. The postal code has a type of its own.
 */
public class AddressFieldType {
    public static final AddressFieldType AddressLine1 = new AddressFieldType("AddressLine1");
    public static final AddressFieldType AddressLine2 = new AddressFieldType("AddressLine2");
    public static final AddressFieldType Locality = new AddressFieldType("Locality");
    public static final AddressFieldType AdministrativeArea = new AddressFieldType("AdministrativeArea");
    /**
     * Typed as the PostalCodeType subclass, so callers can single out the postal code by its type
     * rather than by its name.
     */
    public static final PostalCodeType PostalCode = new PostalCodeType();

    public final String name;

    private AddressFieldType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final class PostalCodeType extends AddressFieldType {
        private PostalCodeType() {
            super("PostalCode");
        }
    }
}
