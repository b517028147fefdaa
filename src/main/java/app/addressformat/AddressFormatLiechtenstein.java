/*
 * Supplies, for country code "LI", an ordered list of four address fields through one shared
 * instance. The array and list are built anew on every getFields call.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatLiechtenstein implements AddressFormat {
    /**
     * The single instance in use; the constructor is private.
     */
    public static final AddressFormatLiechtenstein INSTANCE = new AddressFormatLiechtenstein();
    public static final String countryCode = "LI";

    private AddressFormatLiechtenstein() {
    }

    @Override
    public final List<AddressField> getFields() {
        // The postal code at index 2 precedes locality at index 3, and listOf keeps that index
        // order.
        AddressField[] fields = new AddressField[4];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        AddressFieldType.PostalCodeType postalCode = AddressFieldType.PostalCode;
        FieldRule rule = new FieldRule(false, LocalityName.Postal);
        // The postal code's flag is true, as are those of the first address line and locality.
        // Only the second line is false.
        fields[2] = new AddressField(postalCode, true, rule);
        type = AddressFieldType.Locality;
        rule = new FieldRule(false, LocalityName.City);
        fields[3] = new AddressField(type, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
