package address;

import java.util.List;

/**
 * The address fields one country asks for.
 */
public interface AddressFormat {

    /**
     * The fields in the order they are shown.
     */
    List<AddressField> getFields();
}
