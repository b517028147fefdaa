/*
 * The fixed label choices a FieldRule can carry for its field.
 */
package address;

/**
 * The name a locality, area or postal code field goes by in a country.
 */
public enum LocalityName {
    City,
    Postal,
    Province,
    State,
    Parish
}
