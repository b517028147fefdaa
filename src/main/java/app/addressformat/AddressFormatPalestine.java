/*
 * Supplies, for country code "PS", an ordered list of three address fields through one shared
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

public final class AddressFormatPalestine implements AddressFormat {
    /**
     * The single shared instance; the private constructor stops others from being made.
     */
    public static final AddressFormatPalestine INSTANCE = new AddressFormatPalestine();
    public static final String countryCode = "PS";

    /**
     * Returns the same "PS" constant held in the static field.
     */
    public final String getCountryCode() {
        return countryCode;
    }

    private AddressFormatPalestine() {
    }

    @Override
    public final List<AddressField> getFields() {
        // Three slots: two address lines and a locality, with no postal code field.
        AddressField[] fields = new AddressField[3];
        Object companion = AddressField.Companion;
        AddressFieldType type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(type, true, null);
        type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(type, false, null);
        type = AddressFieldType.Locality;
        // The City rule is created inline here rather than through a local, with the same effect.
        fields[2] = new AddressField(type, true, new FieldRule(false, LocalityName.City));
        return CollectionsKt.listOf(fields);
    }
}
