/*
 * Picks a frame delay from the device model string. frameDelay is computed once at class load from
 * isLegacyModel, which compares Build.MODEL against each exceptionModels entry, both exactly and,
 * through matchesModelPrefix, with each modelPrefixes string appended.
 */
package device.quirks;

public class ModelQuirks {

    public static final String[] legacyModels = {
            "SM-N750",
            "SM-G710",
            "SHW-M440",
            "SHV-E310",
            "SHV-E250",
            "SHV-E220",
            "SHV-E210",
            "SHV-E160",
            "SHV-E120",
            "LG-F200",
            "LG-F180",
            "LG-F160",
            "Mi5",
            "Redmi Note 3",
            "LG-F520"
    };

    public static final String[] exceptionModels = {
            "Nexus 5",
            "Nexus 5X",
            "SHV-E300",
            "LG-F320",
            "SHV-E330",
            "LG-H960",
            "LG-F600",
            "SM-J100",
            "SM-J120",
            "SM-J200",
            "LG-F520",
            "LG-F460",
            "LG-D855",
            "LG-F400"
    };

    public static final String[] modelPrefixes = {"S", "K", "D", "L", "G", "F", "N0","N"};

    /**
     * Evaluated once during class initialization: 24 when isLegacyModel matches, otherwise 30.
     * Later edits to the arrays do not change it.
     */
    public static final int frameDelay = isLegacyModel() ? 24 : 30;

    public static boolean matchesModelPrefix(String model) {
        for (String prefix: modelPrefixes) {
            // Appends rather than prepends, so for "LG-F320" the candidates are "LG-F320S",
            // "LG-F320K" and so on through "LG-F320N0" and "LG-F320N".
            String modelName = String.format("%s%s", model, prefix);
            if (org.apache.commons.lang3.StringUtils.equals(android.os.Build.MODEL, modelName)) {
                return true;
            }
        }
        return false;
    }
    public static boolean isLegacyModel() {
        for (String model : exceptionModels) {
            if (org.apache.commons.lang3.StringUtils.equals(android.os.Build.MODEL, model) ||
                    matchesModelPrefix(model) ) {
                return true;
            }
        }
        return false;
    }
}
