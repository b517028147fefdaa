/*
 * Supplies, for country code "BB", an ordered list of five address fields through one shared
 * instance. Each getFields call builds the array and list anew.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatBarbados implements AddressFormat {
    /**
     * The one instance in use, since the constructor is private.
     */
    public static final AddressFormatBarbados INSTANCE = new AddressFormatBarbados();
    public static final String countryCode = "BB";

    private AddressFormatBarbados() {
    }

    @Override
    public final List<AddressField> getFields() {
        // Five slots in order: two address lines, locality, administrative area, postal code. The
        // flag is true only for the first line and locality.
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
        // The administrative area takes the Parish label, while locality uses City and postal code
        // uses Postal. Each of these rules has a false first argument.
        rule = new FieldRule(false, LocalityName.Parish);
        fields[3] = new AddressField(type, false, rule);
        AddressFieldType.PostalCodeType postalCode = AddressFieldType.PostalCode;
        rule = new FieldRule(false, LocalityName.Postal);
        fields[4] = new AddressField(postalCode, false, rule);
        return CollectionsKt.listOf(fields);
    }
}
