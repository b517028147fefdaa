/*
 * Supplies, for country code "FO", an ordered list of four address fields through one shared
 * instance. The list is rebuilt on every getFields call.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatFaroe implements AddressFormat {
    /**
     * The single instance callers use; the constructor is private.
     */
    public static final AddressFormatFaroe INSTANCE = new AddressFormatFaroe();
    public static final String countryCode = "FO";

    private AddressFormatFaroe() {
    }

    @Override
    public final List<AddressField> getFields() {
        // The postal code at index 2 precedes locality at index 3. The flag is true only for the
        // first address line and locality.
        AddressField[] fields = new AddressField[4];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        AddressFieldType.PostalCodeType postalCode = AddressFieldType.PostalCode;
        FieldRule rule = new FieldRule(false, LocalityName.Postal);
        // The postal field gets a false flag alongside its Postal label rule.
        fields[2] = new AddressField(postalCode, false, rule);
        type = AddressFieldType.Locality;
        rule = new FieldRule(false, LocalityName.City);
        fields[3] = new AddressField(type, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
