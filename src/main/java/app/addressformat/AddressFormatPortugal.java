/*
 * Supplies, for country code "PT", an ordered list of four address fields through one shared
 * instance. The code is also exposed through an instance getter, and each getFields call builds a
 * new list.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatPortugal implements AddressFormat {
    /**
     * The single shared instance; the private constructor keeps it unique.
     */
    public static final AddressFormatPortugal INSTANCE = new AddressFormatPortugal();
    public static final String countryCode = "PT";

    /**
     * Returns the same "PT" constant as the static field.
     */
    public final String getCountryCode() {
        return countryCode;
    }

    private AddressFormatPortugal() {
    }

    @Override
    public final List<AddressField> getFields() {
        // The postal code at index 2 precedes locality at index 3, and the returned list keeps
        // that order.
        AddressField[] fields = new AddressField[4];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        AddressFieldType.PostalCodeType postalCode = AddressFieldType.PostalCode;
        FieldRule rule = new FieldRule(false, LocalityName.Postal);
        // The postal code's flag is true, like those of the first address line and locality. Only
        // the second line is false.
        fields[2] = new AddressField(postalCode, true, rule);
        type = AddressFieldType.Locality;
        rule = new FieldRule(false, LocalityName.City);
        fields[3] = new AddressField(type, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
