/*
 * Supplies, for country code "FR", an ordered list of four address fields through one shared
 * instance. getFields builds a new array and list on each call.
 */
package app.addressformat;

import java.util.List;

import address.AddressField;
import address.AddressFieldType;
import address.AddressFormat;
import address.FieldRule;
import address.LocalityName;
import kotlin.collections.CollectionsKt;

public final class AddressFormatFrance implements AddressFormat {
    /**
     * The shared single instance; the private constructor blocks other instances.
     */
    public static final AddressFormatFrance INSTANCE = new AddressFormatFrance();
    public static final String countryCode = "FR";

    private AddressFormatFrance() {
    }

    @Override
    public final List<AddressField> getFields() {
        // The postal code at index 2 comes ahead of locality at index 3, and the list keeps that
        // order.
        AddressField[] fields = new AddressField[4];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        AddressFieldType.PostalCodeType postalCode = AddressFieldType.PostalCode;
        FieldRule rule = new FieldRule(false, LocalityName.Postal);
        // The postal code flag is true, matching the first address line and locality. Only the
        // second line is false.
        fields[2] = new AddressField(postalCode, true, rule);
        type = AddressFieldType.Locality;
        rule = new FieldRule(false, LocalityName.City);
        fields[3] = new AddressField(type, true, rule);
        return CollectionsKt.listOf(fields);
    }
}
