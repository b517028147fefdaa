/*
 * Supplies, for country code "GA", an ordered list of just three address fields through one shared
 * instance. A new list is built on each getFields call.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatGabon implements AddressFormat {
    /**
     * The single instance; the private constructor allows no other.
     */
    public static final AddressFormatGabon INSTANCE = new AddressFormatGabon();
    public static final String countryCode = "GA";

    private AddressFormatGabon() {
    }

    @Override
    public final List<AddressField> getFields() {
        // Three slots: two address lines and a locality. No postal code or administrative area
        // field is included.
        AddressField[] fields = new AddressField[3];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        type = AddressFieldType.Locality;
        FieldRule rule = new FieldRule(false, LocalityName.City);
        // Locality carries a true flag and the City label rule.
        fields[2] = new AddressField(type, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
