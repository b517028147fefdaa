/*
 * Supplies, for country code "LC", an ordered list of three address fields through one shared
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

public final class AddressFormatSaintLucia implements AddressFormat {
    /**
     * The single instance; the constructor is private, so no other can exist.
     */
    public static final AddressFormatSaintLucia INSTANCE = new AddressFormatSaintLucia();
    public static final String countryCode = "LC";

    private AddressFormatSaintLucia() {
    }

    @Override
    public final List<AddressField> getFields() {
        // Three slots: two address lines and a locality. There is no postal code or administrative
        // area.
        AddressField[] fields = new AddressField[3];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        type = AddressFieldType.Locality;
        FieldRule rule = new FieldRule(false, LocalityName.City);
        // Locality gets a true flag together with the City label rule.
        fields[2] = new AddressField(type, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
