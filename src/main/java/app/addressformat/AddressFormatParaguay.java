/*
 * Supplies, for country code "PY", an ordered list of four address fields through one shared
 * instance. The code is also exposed through an instance getter, and getFields rebuilds the list
 * on each call.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatParaguay implements AddressFormat {
    /**
     * The one instance in use, since the constructor is private.
     */
    public static final AddressFormatParaguay INSTANCE = new AddressFormatParaguay();
    public static final String countryCode = "PY";

    /**
     * Returns the same "PY" constant as the static field.
     */
    public final String getCountryCode() {
        return countryCode;
    }

    private AddressFormatParaguay() {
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
        // The postal code is false-flagged but still carries the Postal label rule.
        fields[2] = new AddressField(postalCode, false, rule);
        type = AddressFieldType.Locality;
        rule = new FieldRule(false, LocalityName.City);
        fields[3] = new AddressField(type, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
