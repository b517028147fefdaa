/*
 * Supplies, for country code "LK", an ordered list of four address fields through one shared
 * instance. A new list is built on every getFields call.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatSriLanka implements AddressFormat {
    /**
     * The one shared instance; the private constructor blocks others.
     */
    public static final AddressFormatSriLanka INSTANCE = new AddressFormatSriLanka();
    public static final String countryCode = "LK";

    private AddressFormatSriLanka() {
    }

    @Override
    public final List<AddressField> getFields() {
        // The order is two address lines, locality, then postal code. Only the first line and
        // locality have a true flag.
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
        // The postal code comes last, with a false flag and the Postal label rule.
        fields[3] = new AddressField(postalCode, false, rule);
        return CollectionsKt.listOf(fields);
    }
}
