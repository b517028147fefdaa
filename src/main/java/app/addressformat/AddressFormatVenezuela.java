/*
 * Supplies, for country code "VE", an ordered list of five address fields through one shared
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

public final class AddressFormatVenezuela implements AddressFormat {
    /**
     * The single instance callers use; the constructor is private.
     */
    public static final AddressFormatVenezuela INSTANCE = new AddressFormatVenezuela();
    public static final String countryCode = "VE";

    /**
     * Returns the same "VE" constant as the static field.
     */
    public final String getCountryCode() {
        return countryCode;
    }

    private AddressFormatVenezuela() {
    }

    @Override
    public final List<AddressField> getFields() {
        // Five slots in order: two address lines, locality, postal code, administrative area. The
        // administrative area comes last here, after the postal code.
        AddressField[] fields = new AddressField[5];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        type = AddressFieldType.Locality;
        FieldRule rule = new FieldRule(false, LocalityName.City);
        fields[2] = new AddressField(type, true, rule);
        AddressFieldType.PostalCodeType postalCode = AddressFieldType.PostalCode;
        rule = new FieldRule(false, LocalityName.Postal);
        // The postal code's flag is false, so it is the only field after index 1 without a true
        // flag.
        fields[3] = new AddressField(postalCode, false, rule);
        type = AddressFieldType.AdministrativeArea;
        rule = new FieldRule(false, LocalityName.State);
        // The administrative area uses the State label and a true flag, so three of the five
        // fields are true: the first line, locality and this one.
        fields[4] = new AddressField(type, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
