package transit.model

/**
 * Three-state enum giving alert preference values to domain model and views.
 */
enum class AlertPreference {
    ON,
    OFF,
    DEFAULT;

    fun isDefault(): Boolean = (this == DEFAULT)
    /**
     * Returns false for DEFAULT as well as for OFF.
     */
    fun isOn(): Boolean = (this == ON)
}
