/*
 * Supplies, for country code "VN", an ordered list of five address fields through one shared
 * instance. The code is also exposed through an instance getter, and getFields rebuilds the array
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

public final class AddressFormatVietnam implements AddressFormat {
    /**
     * The one shared instance; the private constructor prevents any other.
     */
    public static final AddressFormatVietnam INSTANCE = new AddressFormatVietnam();
    public static final String countryCode = "VN";

    /**
     * Returns the same "VN" constant as the static field.
     */
    public final String getCountryCode() {
        return countryCode;
    }

    private AddressFormatVietnam() {
    }

    @Override
    public final List<AddressField> getFields() {
        // Five slots in order: two address lines, locality, administrative area, postal code. Only
        // the first line and locality have a true flag.
        AddressField[] fields = new AddressField[5];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        type = AddressFieldType.Locality;
        FieldRule rule = new FieldRule(false, LocalityName.City);
        fields[2] = new AddressField(type, true, rule);
        type = AddressFieldType.AdministrativeArea;
        rule = new FieldRule(false, LocalityName.Province);
        // The administrative area takes the Province label with a false flag, unlike a State
        // layout where that field is true.
        fields[3] = new AddressField(type, false, rule);
        AddressFieldType.PostalCodeType postalCode = AddressFieldType.PostalCode;
        rule = new FieldRule(false, LocalityName.Postal);
        // The postal code comes last, with a false flag and the Postal label rule.
        fields[4] = new AddressField(postalCode, false, rule);
        return CollectionsKt.listOf(fields);
    }
}
