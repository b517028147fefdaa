/*
 * Supplies, for country code "FK", an ordered list of four address fields through one shared
 * instance. getFields returns a freshly built list on each call.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatFalklands implements AddressFormat {
    /**
     * The one shared instance; the private constructor prevents others.
     */
    public static final AddressFormatFalklands INSTANCE = new AddressFormatFalklands();
    public static final String countryCode = "FK";

    private AddressFormatFalklands() {
    }

    @Override
    public final List<AddressField> getFields() {
        // Order is two address lines, locality, then postal code. Every field except the second
        // address line has a true flag.
        AddressField[] fields = new AddressField[4];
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
        // The postal code's flag is true here, unlike the locality-first layouts where postal code
        // is false.
        fields[3] = new AddressField(postalCode, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
