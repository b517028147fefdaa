/*
 * Supplies, for country code "BD", an ordered list of four address fields through one shared
 * instance. Each getFields call builds a new array and list.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatBangladesh implements AddressFormat {
    /**
     * The single instance callers use; the private constructor keeps any other from being created.
     */
    public static final AddressFormatBangladesh INSTANCE = new AddressFormatBangladesh();
    public static final String countryCode = "BD";

    private AddressFormatBangladesh() {
    }

    @Override
    public final List<AddressField> getFields() {
        // Slots fill in index order: two address lines, then locality, then postal code. Only the
        // first line and locality get a true flag.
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
        fields[3] = new AddressField(postalCode, false, rule);
        // listOf wraps the filled array, so the list's element order is exactly the index order
        // set above.
        return CollectionsKt.listOf(fields);
    }
}
