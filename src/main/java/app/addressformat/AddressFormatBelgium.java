/*
 * Supplies, for country code "BE", an ordered list of four address fields through one shared
 * instance. The list is rebuilt on each getFields call.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatBelgium implements AddressFormat {
    /**
     * The shared single instance; the private constructor allows no other.
     */
    public static final AddressFormatBelgium INSTANCE = new AddressFormatBelgium();
    public static final String countryCode = "BE";

    private AddressFormatBelgium() {
    }

    @Override
    public final List<AddressField> getFields() {
        // The postal code sits at index 2, ahead of locality at index 3, and the returned list
        // keeps that order.
        AddressField[] fields = new AddressField[4];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        AddressFieldType.PostalCodeType postalCode = AddressFieldType.PostalCode;
        FieldRule rule = new FieldRule(false, LocalityName.Postal);
        // Here the postal field's flag is true, like those of the first address line and locality.
        // Only the second line's flag is false.
        fields[2] = new AddressField(postalCode, true, rule);
        type = AddressFieldType.Locality;
        rule = new FieldRule(false, LocalityName.City);
        fields[3] = new AddressField(type, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
