/*
 * Supplies, for country code "BA", an ordered list of four address fields through one shared
 * instance. Every getFields call builds a new array.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatBosnia implements AddressFormat {
    /**
     * The single shared instance; the private constructor stops any other from being made.
     */
    public static final AddressFormatBosnia INSTANCE = new AddressFormatBosnia();
    public static final String countryCode = "BA";

    private AddressFormatBosnia() {
    }

    @Override
    public final List<AddressField> getFields() {
        // The postal code at index 2 comes before locality at index 3. The flag is true only for
        // the first address line and locality.
        AddressField[] fields = new AddressField[4];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        AddressFieldType.PostalCodeType postalCode = AddressFieldType.PostalCode;
        FieldRule rule = new FieldRule(false, LocalityName.Postal);
        // The postal field's flag is false here, though it still carries the Postal label rule.
        fields[2] = new AddressField(postalCode, false, rule);
        type = AddressFieldType.Locality;
        rule = new FieldRule(false, LocalityName.City);
        fields[3] = new AddressField(type, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
