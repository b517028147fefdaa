/*
 * Supplies, for country code "VG", an ordered list of four address fields through one shared
 * instance. The code is also exposed through an instance getter.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatBritishVirginIslands implements AddressFormat {
    /**
     * The single instance; because the constructor is private, nothing else can create one.
     */
    public static final AddressFormatBritishVirginIslands INSTANCE = new AddressFormatBritishVirginIslands();
    public static final String countryCode = "VG";

    /**
     * Returns the same "VG" constant as the static field, for callers holding the instance.
     */
    public final String getCountryCode() {
        return countryCode;
    }

    private AddressFormatBritishVirginIslands() {
    }

    @Override
    public final List<AddressField> getFields() {
        // Four slots in order: two address lines, locality, postal code, with a new array built on
        // each call.
        AddressField[] fields = new AddressField[4];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        type = AddressFieldType.Locality;
        FieldRule rule = new FieldRule(false, LocalityName.City);
        // Locality's flag is false here, so the first address line is the only field of the four
        // with a true flag.
        fields[2] = new AddressField(type, false, rule);
        AddressFieldType.PostalCodeType postalCode = AddressFieldType.PostalCode;
        rule = new FieldRule(false, LocalityName.Postal);
        fields[3] = new AddressField(postalCode, false, rule);
        return CollectionsKt.listOf(fields);
    }
}
